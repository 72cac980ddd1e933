// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves: a field type only.
package com.google.android.gms.ads;

public class InterstitialAd {
}
