// Stand-in for the online translation service: answers its request on 127.0.0.1, word by word from a small uz-ru table.
package com.raltevo.uzbek_russian;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TranslateService {

    static List<String> langs = Arrays.asList("uz", "ru");
    static String[][] words = {{"salom", "привет"}, {"dunyo", "мир"}, {"kitob", "книга"}, {"rahmat", "спасибо"},
            {"suv", "вода"}, {"non", "хлеб"}, {"uy", "дом"}, {"do'st", "друг"}, {"ona", "мать"}, {"ota", "отец"},
            {"maktab", "школа"}, {"yaxshi", "хорошо"}};

    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                HashMap<String, String> params = new HashMap<>();
                for (String param : exchange.getRequestURI().getRawQuery().split("&")) {
                    String[] pair = param.split("=", 2);
                    params.put(pair[0], URLDecoder.decode(pair[1], "UTF-8"));
                }
                int sl = langs.indexOf(params.get("sl")), tl = langs.indexOf(params.get("tl"));
                String[] op = params.get("q").split(" ");
                for (int i = 0; i < op.length; i++) {
                    for (String[] pair : words) {
                        // Each word is looked up alone, ignoring case, and unknown words or
                        // language codes pass through unchanged; Google's service translates whole
                        // text.
                        if (sl >= 0 && tl >= 0 && pair[sl].equalsIgnoreCase(op[i])) {
                            op[i] = pair[tl];
                        }
                    }
                }
                byte[] body = new JSONArray().put(new JSONArray().put(new JSONArray().put(String.join(" ", op)).put(params.get("q"))))
                        .put(params.get("sl")).toString().getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/translate_a/single";
    }
}
