/*
 * Shows one phrase at a time from the set the starting intent names, with a one-based counter, and
 * loops through it with next and previous buttons. onCreate reads the selection, sets favoritos,
 * loads the set into jokes through loadJokes, wires the buttons and calls show. step and the
 * delete dialog change position and then redraw through show. In favourites mode a confirmed
 * delete removes the entry through JokesData and reloads the list.
 */
package com.bradaza.frases;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.welrelor.apps.jokes.es.dataprovider.JokesData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Shows the phrases of the set named by the "selection" extra one at a time, stepping forward and
 * back: an array "frases1".."frases30", "Aleatorio" (every category array, starting at a random
 * phrase), "Mejores", or the saved favourites ("Favoritos", "MyFavorites"), which can be deleted.
 */
public class Jokes extends SherlockActivity {
	/**
	 * The set being shown; the delete handler replaces it with a fresh load.
	 */
	String[] jokes;
	/**
	 * Index of the shown phrase, kept in 0..jokes.length-1 by step and by the delete handler, and
	 * left at 0 for an empty set.
	 */
	int position = 0;
	/**
	 * True only for the two favourites selections; it makes loadJokes read the saved list and
	 * makes the delete button visible.
	 */
	boolean favoritos;
	TextView tvJoke;
	TextView tvNum;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jokes);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.actionbar_main)));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		String selection = getIntent().getStringExtra("selection");
		favoritos = "Favoritos".equals(selection) || "MyFavorites".equals(selection);
		tvJoke = (TextView) findViewById(R.id.TextViewJoke);
		tvNum = (TextView) findViewById(R.id.num_pregunta);
		// Must run after favoritos is set, because loadJokes branches on it first.
		jokes = loadJokes(selection);
		// Aleatorio starts at a random index in 0..length-1; every other set starts at 0.
		if ("Aleatorio".equals(selection))
			position = new Random().nextInt(jokes.length);

		findViewById(R.id.siguiente).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				step(1);
			}
		});
		findViewById(R.id.anterior).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				step(-1);
			}
		});
		View borrar = findViewById(R.id.borrar);
		borrar.setVisibility(favoritos ? View.VISIBLE : View.GONE);
		borrar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertbox();
			}
		});
		show();
	}

	/**
	 * Favourites come from JokesData. Mejores and each frasesN are string arrays, the name
	 * resolved with getIdentifier. Aleatorio joins frases1 to frases30 in that order into one
	 * list.
	 */
	String[] loadJokes(String selection) {
		if (favoritos) {
			ArrayList<String> list = new JokesData(this).getFavJokes(this);
			return list.toArray(new String[list.size()]);
		}
		if ("Mejores".equals(selection))
			return VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.Mejores));
		if ("Aleatorio".equals(selection)) {
			ArrayList<String> all = new ArrayList<String>();
			for (int i = 1; i <= 30; i++)
				Collections.addAll(all, VpiAbsTestActivity.getChanges(getResources().getStringArray(
						getResources().getIdentifier("frases" + i, "array", getPackageName()))));
			return all.toArray(new String[all.size()]);
		}
		return VpiAbsTestActivity.getChanges(getResources().getStringArray(
				getResources().getIdentifier(selection, "array", getPackageName())));
	}

	void step(int delta) {
		// An empty set has nothing to step to, and the modulo below would divide by zero.
		if (jokes.length == 0)
			return;
		// Adding the length keeps the left operand non-negative, since Java's % keeps the
		// dividend's sign. From 0 of 4, stepping -1 gives (0-1+4)%4 = 3; from 3, stepping +1 gives
		// 4%4 = 0.
		position = (position + delta + jokes.length) % jokes.length;
		show();
	}

	void show() {
		getSupportActionBar().setTitle(favoritos ? getString(R.string.mis_favoritos) : getString(R.string.app_name));
		// An empty list shows the no-favourites text, clears the counter and hides delete.
		// Otherwise the counter is one-based, so index 0 of 4 reads 1/4.
		if (jokes.length == 0) {
			tvJoke.setText(R.string.sin_favoritos);
			tvNum.setText("");
			findViewById(R.id.borrar).setVisibility(View.GONE);
			return;
		}
		tvJoke.setText(jokes[position]);
		tvNum.setText((position + 1) + "/" + jokes.length);
	}

	/**
	 * Asks before deleting the shown favourite, as Busqueda2 and Notification do; the list is then
	 * shown again without it.
	 */
	public void alertbox() {
		new AlertDialog.Builder(this).setMessage("¿Estas seguro de eliminar el chiste?").setCancelable(true)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Passes the shown index, then reloads. In this mode the argument to
						// loadJokes is not read, because favoritos is true.
						new JokesData(Jokes.this).delete_byID(position);
						jokes = loadJokes("MyFavorites");
						// Clamps the index to the shorter list. Deleting index 1 of two leaves
						// length 1, so min(1, 0) = 0.
						position = jokes.length == 0 ? 0 : Math.min(position, jokes.length - 1);
						show();
					}
				}).setNeutralButton(android.R.string.cancel, null).show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home closes the screen; every item is reported as handled by returning true.
		if (item.getItemId() == android.R.id.home)
			finish();
		return true;
	}
}
