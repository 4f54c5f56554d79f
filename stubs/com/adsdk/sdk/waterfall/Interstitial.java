/*
 * Stand-in for the ad network's full-screen ad; the app names it only as a field type.
 */
package com.adsdk.sdk.waterfall;

public class Interstitial {
}
