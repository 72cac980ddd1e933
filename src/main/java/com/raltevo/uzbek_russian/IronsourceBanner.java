/*
 * Creates an IronSource banner, adds it to the given layout and only then starts loading it.
 */
package com.raltevo.uzbek_russian;

import android.app.Activity;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

public class IronsourceBanner {

    public static void loadBanner(Activity activity, LinearLayout layout) {
        IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        layout.addView(banner);
        IronSource.loadBanner(banner);
    }
}
