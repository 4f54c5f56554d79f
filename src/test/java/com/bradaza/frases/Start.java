package com.bradaza.frases;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and prints the texts of its home screen (README, "Start").
 * Surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		VpiAbsTestActivity activity = Robolectric.setupActivity(VpiAbsTestActivity.class);
		System.out.println("== " + activity.getSupportActionBar().getTitle());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
