/*
 * Runs one translation request off the UI thread. It shows the given progress dialog, fetches the
 * translation from the URL in the static url field and joins the translated segments. The result
 * goes to the callback on the UI thread, where a null result means failure and is reported with
 * status false.
 */
package com.raltevo.uzbek_russian;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public class AsyncTranslate extends AsyncTask<Void, Void, ModelAns> {

    /**
     * Static and mutable, so tests can point every later task at a local server. Only the query is
     * URL-encoded; from and to are appended as given.
     */
    public static String url = "https://translate.googleapis.com/translate_a/single";

    ProgressDialog progressDialog;
    String from, to, query;
    OnResponse onResponse;

    public interface OnResponse {
        void GetAns(ModelAns modelAns, Boolean status);
    }

    public AsyncTranslate(ProgressDialog progressDialog, String from, String to, String query, OnResponse onResponse) {
        this.progressDialog = progressDialog;
        this.from = from;
        this.to = to;
        this.query = query;
        this.onResponse = onResponse;
    }

    @Override
    protected void onPreExecute() {
        progressDialog.show();
    }

    @Override
    protected ModelAns doInBackground(Void... voids) {
        try {
            URL request = new URL(url + "?client=gtx&sl=" + from + "&tl=" + to + "&dt=t&q=" + URLEncoder.encode(query, "UTF-8"));
            // The \A delimiter makes next() return the whole body, and element 0 holds the
            // segments, each an array whose first string is translated text: [["привет
            // ","salom"],["мир","dunyo"]] joins to "привет мир".
            JSONArray segments = new JSONArray(new Scanner(request.openStream(), "UTF-8").useDelimiter("\\A").next()).getJSONArray(0);
            String op = "";
            for (int i = 0; i < segments.length(); i++) {
                op += segments.getJSONArray(i).getString(0);
            }
            return new ModelAns(op);
        } catch (Exception e) {
            Log.e("AAA", "Translate : " + e);
            // Any network or JSON failure becomes null, which onPostExecute turns into status
            // false.
            return null;
        }
    }

    @Override
    protected void onPostExecute(ModelAns modelAns) {
        progressDialog.dismiss();
        onResponse.GetAns(modelAns, modelAns != null);
    }
}
