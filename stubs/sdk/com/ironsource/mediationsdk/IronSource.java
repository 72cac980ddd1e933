// Stand-in for the IronSource ads SDK, which no registry here serves: no network, no ads.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

public class IronSource {

    public enum AD_UNIT {INTERSTITIAL, BANNER, OFFERWALL}

    static boolean interstitialReady;

    public static void setUserId(String userId) {
    }

    public static String getAdvertiserId(Context context) {
        return "";
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
    }

    /**
     * Ready at once here; the real IronSource SDK loads an ad asynchronously first.
     */
    public static void loadInterstitial() {
        interstitialReady = true;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        interstitialReady = false;
    }
}
