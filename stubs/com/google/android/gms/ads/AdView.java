/*
 * Stand-in for the Google Mobile Ads banner view, which this build cannot use: an empty View that
 * the layouts can hold. loadAd accepts the request and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
