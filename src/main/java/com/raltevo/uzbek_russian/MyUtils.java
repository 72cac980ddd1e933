/*
 * Static helpers taking a Context: a short toast, copying text to the clipboard with a
 * confirmation toast, sending text to WhatsApp, and layout params scaled from a 1080 by 1920
 * design to the current screen.
 */
package com.raltevo.uzbek_russian;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class MyUtils {

    public static void Toast(Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void copyClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast(context, "Copied");
    }

    public static void sharetextonWhatsApp(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Binding the intent to the WhatsApp package makes startActivity throw
        // ActivityNotFoundException when that app is absent, and the catch turns this into a
        // toast.
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast(context, "WhatsApp is not installed");
        }
    }

    public static LinearLayout.LayoutParams getParamsL(Context context, int w, int h) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Scales design pixels to the screen with integer division. On a 720 by 1280 display,
        // w=540 gives 540*720/1080 = 360 and h=960 gives 960*1280/1920 = 640.
        return new LinearLayout.LayoutParams(w * metrics.widthPixels / 1080, h * metrics.heightPixels / 1920);
    }

    public static RelativeLayout.LayoutParams getParamsR(Context context, int w, int h) {
        // Copies the scaled LinearLayout params into RelativeLayout params, so both helpers give
        // the same size.
        return new RelativeLayout.LayoutParams(getParamsL(context, w, h));
    }
}
