// Stand-in for Google Mobile Ads' AdView, which no registry here serves: a field type only.
package com.google.android.gms.ads;

/**
 * Unlike the real AdView, this is not a View.
 */
public class AdView {
}
