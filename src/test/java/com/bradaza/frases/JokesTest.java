/*
 * Opens the phrase viewer under Robolectric with each kind of selection and reads its text,
 * counter and delete button. It covers wrap-around stepping, the best and random sets, the empty
 * favourites message, deleting a favourite after confirming, and the JokesData rules for
 * duplicates and out-of-range deletes.
 */
package com.bradaza.frases;

import static com.bradaza.frases.TestScreens.pressPositive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welrelor.apps.jokes.es.dataprovider.JokesData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class JokesTest {
	@Before
	public void freshDatabase() {
		// Clears JokesData's static db so that no handle left from an earlier test carries over.
		ReflectionHelpers.setStaticField(JokesData.class, "db", null);
	}

	private Jokes open(String selection) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Jokes.class).putExtra("selection", selection);
		// setup runs the activity through create, start and resume, so the first phrase is already
		// drawn.
		return Robolectric.buildActivity(Jokes.class, intent).setup().get();
	}

	private static String text(Jokes jokes, int id) {
		return ((TextView) jokes.findViewById(id)).getText().toString();
	}

	@Test
	public void categoryStepsForwardAndBackWrapping() {
		// frases1 is expected to hold four phrases, as the 1/4 counter shows.
		Jokes jokes = open("frases1");
		String[] frases = jokes.getResources().getStringArray(R.array.frases1);
		assertEquals(frases[0], text(jokes, R.id.TextViewJoke));
		assertEquals("1/4", text(jokes, R.id.num_pregunta));
		// Previous from index 0 wraps to index 3, the last of four.
		jokes.findViewById(R.id.anterior).performClick();
		assertEquals(frases[3], text(jokes, R.id.TextViewJoke));
		assertEquals("4/4", text(jokes, R.id.num_pregunta));
		jokes.findViewById(R.id.siguiente).performClick();
		// Two nexts go from 3 to 0 and then to 1.
		jokes.findViewById(R.id.siguiente).performClick();
		assertEquals(frases[1], text(jokes, R.id.TextViewJoke));
		assertEquals(View.GONE, jokes.findViewById(R.id.borrar).getVisibility());
	}

	@Test
	public void bestAndRandomSets() {
		Jokes best = open("Mejores");
		assertEquals(best.getResources().getStringArray(R.array.Mejores)[0], text(best, R.id.TextViewJoke));
		Jokes random = open("Aleatorio");
		int total = 0;
		for (int i = 1; i <= 30; i++)
			total += random.getResources().getStringArray(random.getResources().getIdentifier("frases" + i, "array", random.getPackageName())).length;
		// The random start makes the phrase unpredictable, so only the total after the slash is
		// checked. It must be the sum of all thirty array lengths.
		assertTrue(text(random, R.id.num_pregunta).endsWith("/" + total));
	}

	@Test
	public void favouritesEmptySaysSo() {
		Jokes jokes = open("Favoritos");
		// With nothing saved, the viewer shows the empty message and hides delete.
		assertEquals(jokes.getString(R.string.sin_favoritos), text(jokes, R.id.TextViewJoke));
		assertEquals(View.GONE, jokes.findViewById(R.id.borrar).getVisibility());
	}

	@Test
	public void favouriteDeletedAfterConfirm() {
		JokesData data = new JokesData(RuntimeEnvironment.getApplication());
		// addFavJoke is expected to return false when the phrase was not saved before.
		assertFalse(data.addFavJoke(null, "uno"));
		assertFalse(data.addFavJoke(null, "dos"));
		Jokes jokes = open("MyFavorites");
		assertEquals("uno", text(jokes, R.id.TextViewJoke));
		jokes.findViewById(R.id.borrar).performClick();
		// The delete runs only after the dialog's positive button.
		pressPositive();
		assertEquals("dos", text(jokes, R.id.TextViewJoke));
		// Deleting "uno" at index 0 leaves "dos" alone, shown as 1/1.
		assertEquals("1/1", text(jokes, R.id.num_pregunta));
		assertEquals(1, data.getFavJokes(null).size());
	}

	@Test
	public void databaseRefusesDuplicatesAndIgnoresOutOfRangeDelete() {
		JokesData data = new JokesData(RuntimeEnvironment.getApplication());
		data.addFavJoke(null, "uno");
		// A second add of the same phrase returns true and stores nothing new.
		assertTrue(data.addFavJoke(null, "uno"));
		// With one entry, index 5 is out of range and must leave the store unchanged.
		data.delete_byID(5);
		assertEquals(1, data.getFavJokes(null).size());
	}
}
