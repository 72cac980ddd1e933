/*
 * Loads and shows IronSource interstitials through static calls. Asking to show when no ad is
 * ready starts a load instead, so a later call can show it.
 */
package com.raltevo.uzbek_russian;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

public class IronsourceInterstitals {

    public static int counter = 0, showPerClick = 3;

    public static void load_IronAds(Activity activity) {
        IronSource.loadInterstitial();
    }

    public static void show_IronAds(Activity activity) {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        } else {
            load_IronAds(activity);
        }
    }
}
