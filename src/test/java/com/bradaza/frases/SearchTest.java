package com.bradaza.frases;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuItemWrapper;
import com.welrelor.apps.jokes.es.dataprovider.JokesData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	private Busqueda2 search;

	@Before
	public void open() {
		ReflectionHelpers.setStaticField(JokesData.class, "db", null);
		search = Robolectric.setupActivity(Busqueda2.class);
	}

	private String find(String word) {
		((EditText) search.findViewById(R.id.palabra_buscada)).setText(word);
		search.findViewById(R.id.buscarchiste).performClick();
		return ((TextView) search.findViewById(R.id.chiste_encontrado)).getText().toString();
	}

	@Test
	public void eachPressShowsTheNextMatchAcrossArrays() {
		String[] frases2 = search.getResources().getStringArray(R.array.frases2);
		assertEquals(frases2[2], find("amigo"));
		assertEquals(frases2[3], find("amigo"));
	}

	@Test
	public void emptyWordMatchesTheNextPhrase() {
		assertEquals(search.getResources().getStringArray(R.array.frases1)[1], find(""));
	}

	@Test
	public void favouriteAddedOnceThenRefused() {
		String found = find("amigo");
		search.onOptionsItemSelected(new MenuItemWrapper(new RoboMenuItem(11)));
		assertEquals("Añadido a Mis Favoritos", ShadowToast.getTextOfLatestToast());
		search.onOptionsItemSelected(new MenuItemWrapper(new RoboMenuItem(1)));
		assertEquals("Ya existe a Mis Favoritos", ShadowToast.getTextOfLatestToast());
		assertEquals(1, new JokesData(search).getFavJokes(search).size());
		assertEquals(found, new JokesData(search).getFavJokes(search).get(0));
	}

	@Test
	public void sharesCopiesAndSpeaksTheMatch() {
		String found = find("amigo");
		search.findViewById(R.id.aleatorio).performClick();
		Intent text = shadowOf(search).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(found, text.getStringExtra(Intent.EXTRA_TEXT));

		NotificationTest.offerImageApp(search);
		search.onOptionsItemSelected(new MenuItemWrapper(new RoboMenuItem(7)));
		Intent image = shadowOf(search).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(found + search.getString(R.string.short_url), image.getStringExtra(Intent.EXTRA_TEXT));

		search.onOptionsItemSelected(new MenuItemWrapper(new RoboMenuItem(8)));
		ClipboardManager clipboard = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(found, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		search.onOptionsItemSelected(new MenuItemWrapper(new RoboMenuItem(3)));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(found, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
	}
}
