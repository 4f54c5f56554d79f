/*
 * Drives the word search under Robolectric by typing a word and pressing the search button, then
 * reads the found phrase. Each press with the same word moves to the next match across the frasesN
 * arrays, and it starts over once the matches run out. A new word restarts from the first array,
 * an empty word matches too, and the found phrase can then be saved once, shared as text or image,
 * copied and spoken.
 */
package com.bradaza.frases;

import static com.bradaza.frases.TestScreens.chosen;
import static com.bradaza.frases.TestScreens.menuItem;
import static com.bradaza.frases.TestScreens.offerImageApp;
import static com.bradaza.frases.TestScreens.pressPositive;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.welrelor.apps.jokes.es.dataprovider.JokesData;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	private Busqueda2 search;

	/**
	 * Each test gets a cleared favourites handle and a new search screen, so no match position
	 * carries over.
	 */
	@Before
	public void open() {
		ReflectionHelpers.setStaticField(JokesData.class, "db", null);
		search = Robolectric.setupActivity(Busqueda2.class);
	}

	/**
	 * Sets the word, presses search and returns whatever the result view now shows.
	 */
	private String find(String word) {
		((EditText) search.findViewById(R.id.palabra_buscada)).setText(word);
		search.findViewById(R.id.buscarchiste).performClick();
		return ((TextView) search.findViewById(R.id.chiste_encontrado)).getText().toString();
	}

	@Test
	public void eachPressShowsTheNextMatchAcrossArrays() {
		String[] frases2 = search.getResources().getStringArray(R.array.frases2);
		// The first two presses for amigo land on frases2 indexes 2 and 3.
		assertEquals(frases2[2], find("amigo"));
		assertEquals(frases2[3], find("amigo"));
		find("amigo");
		// After the third press uses up the matches, the fourth returns to frases2[2].
		assertEquals("used up, the search starts over", frases2[2], find("amigo"));
	}

	@Test
	public void aMatchAtAnArraysEndStaysShownAndArrays19To21AreSearched() {
		find("día");
		// The second press for día must still show frases4[3], a match at the end of its array.
		assertEquals(search.getResources().getStringArray(R.array.frases4)[3], find("día"));
		// loco is found in frases21, so arrays as high as 21 are searched.
		assertEquals(search.getResources().getStringArray(R.array.frases21)[2], find("loco"));
	}

	@Test
	public void aNewWordSearchesFromTheFirstArray() {
		find("amigo");
		// After amigo, the new word amor starts again and finds frases1[1].
		assertEquals(search.getResources().getStringArray(R.array.frases1)[1], find("amor"));
	}

	@Test
	public void emptyWordMatchesTheNextPhrase() {
		// The empty string is expected to yield frases1[1] on the first press.
		assertEquals(search.getResources().getStringArray(R.array.frases1)[1], find(""));
	}

	@Test
	public void favouriteAddedOnceThenRefused() {
		String found = find("amigo");
		// Id 11 saves the shown match; id 1 then tries the same phrase and is refused.
		search.onOptionsItemSelected(menuItem(11));
		assertEquals("Añadido a Mis Favoritos", ShadowToast.getTextOfLatestToast());
		search.onOptionsItemSelected(menuItem(1));
		assertEquals("Ya existe a Mis Favoritos", ShadowToast.getTextOfLatestToast());
		List<String> favourites = new JokesData(search).getFavJokes(search);
		assertEquals(1, favourites.size());
		// The single saved phrase must be exactly the match that was shown.
		assertEquals(found, favourites.get(0));
	}

	@Test
	public void sharesCopiesAndSpeaksTheMatch() {
		String found = find("amigo");
		// The aleatorio button shares the match as text through a chooser.
		search.findViewById(R.id.aleatorio).performClick();
		Intent text = chosen(shadowOf(search).getNextStartedActivity());
		assertEquals(found, text.getStringExtra(Intent.EXTRA_TEXT));

		offerImageApp(search);
		search.onOptionsItemSelected(menuItem(7));
		Intent image = chosen(shadowOf(search).getNextStartedActivity());
		// The image share appends short_url to the match text.
		assertEquals(found + search.getString(R.string.short_url), image.getStringExtra(Intent.EXTRA_TEXT));

		search.onOptionsItemSelected(menuItem(8));
		ClipboardManager clipboard = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(found, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		// Id 3 speaks the match only after the dialog's positive button.
		search.onOptionsItemSelected(menuItem(3));
		pressPositive();
		assertEquals(found, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
	}
}
