package com.bradaza.frases;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * The launcher: the home grid (OpcionesFragment) and the categories grid (CategoriasFragment) as
 * two pages.
 */
public class VpiAbsTestActivity extends SherlockFragmentActivity {

	/**
	 * Hands the phrase arrays to the screens that read them, entries unchanged.
	 */
	public static String[] getChanges(String[] changes) {
		return changes;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewPager pager = new ViewPager(this);
		pager.setId(R.id.pager);
		setContentView(pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return 2;
			}

			@Override
			public Fragment getItem(int position) {
				return position == 0 ? OpcionesFragment.newInstance("1") : CategoriasFragment.newInstance("2");
			}
		});
	}
}
