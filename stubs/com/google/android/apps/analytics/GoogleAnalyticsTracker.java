/*
 * Stand-in for the Google Analytics tracker; the app names it only as a field type.
 */
package com.google.android.apps.analytics;

public class GoogleAnalyticsTracker {
}
