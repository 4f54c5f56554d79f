/*
 * Drives the launcher's two pages under Robolectric and reads the next intent the activity started
 * after each action. Home-grid clicks must start Jokes with each selection, then Notification,
 * Busqueda2 and a market view. The categories grid must label and count its sets and open the one
 * clicked, and the categories menu must recommend the app through a chooser.
 */
package com.bradaza.frases;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * JUnit makes a new instance for each test, so every test gets a freshly set-up launcher.
	 */
	private final VpiAbsTestActivity activity = Robolectric.setupActivity(VpiAbsTestActivity.class);

	/**
	 * Assumes the pager's child at this index holds the page of the same position, each page with
	 * a gridView.
	 */
	private GridView page(int index) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		return (GridView) pager.getChildAt(index).findViewById(R.id.gridView);
	}

	@Test
	public void homeGridOpensEachScreen() {
		GridView grid = page(0);
		String[] selections = { "Aleatorio", "Favoritos", "Mejores" };
		for (int i = 0; i < 3; i++) {
			// Positions 0 to 2 map in order to the three selections listed above.
			grid.performItemClick(null, i, 0);
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Jokes.class.getName(), started.getComponent().getClassName());
			assertEquals(selections[i], started.getStringExtra("selection"));
		}
		// Positions 3, 4 and 5 must open Notification, the search screen and a view of the market
		// address.
		grid.performItemClick(null, 3, 0);
		assertEquals(Notification.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		grid.performItemClick(null, 4, 0);
		assertEquals(Busqueda2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		grid.performItemClick(null, 5, 0);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(activity.getString(R.string.uri_market), rate.getDataString());
	}

	@Test
	public void categoriesGridShowsCountsAndOpensItsSet() {
		GridView grid = page(1);
		ListAdapter adapter = grid.getAdapter();
		// Sixteen category cells are expected.
		assertEquals(16, adapter.getCount());
		// Steps 0 then 15, so only the first and last cells are checked.
		for (int i = 0; i < 16; i += 15) {
			android.view.View item = adapter.getView(i, null, grid);
			String label = activity.getString(i == 0 ? R.string.lb_frases1 : R.string.lb_frases16);
			assertEquals(label, ((TextView) item.findViewById(R.id.textViewCategorias)).getText().toString());
			// The shown count is the length of the array frases(i+1), drawn in brackets.
			int count = activity.getResources().getStringArray(activity.getResources().getIdentifier("frases" + (i + 1), "array", activity.getPackageName())).length;
			assertEquals("(" + count + ")", ((TextView) item.findViewById(R.id.number_of_frases)).getText().toString());
			grid.performItemClick(null, i, 0);
			assertEquals("frases" + (i + 1), shadowOf(activity).getNextStartedActivity().getStringExtra("selection"));
		}
	}

	@Test
	public void categoriesRecommendTheApp() {
		// FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
		// finds the categories page.
		CategoriasFragment categories = (CategoriasFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
		categories.applyMenuChoice(new RoboMenuItem(CategoriasFragment.Menu1));
		// The chooser carries the real share intent under EXTRA_INTENT, whose text must be the
		// market address.
		Intent recommend = (Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.getString(R.string.uri_market), recommend.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
	}
}
