/*
 * Stand-in for the Google Mobile Ads full-screen ad; the app names it only as a field type.
 */
package com.google.android.gms.ads;

public class InterstitialAd {
}
