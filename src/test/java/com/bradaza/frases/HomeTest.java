package com.bradaza.frases;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Test
	public void homeGridOpensEachScreen() {
		VpiAbsTestActivity activity = Robolectric.setupActivity(VpiAbsTestActivity.class);
		GridView grid = (GridView) activity.findViewById(R.id.gridView);
		assertEquals(6, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("Aleatorio", started.getStringExtra("selection"));
	}
}
