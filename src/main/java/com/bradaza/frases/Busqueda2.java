/*
 * Searches a series of phrase string arrays for a typed substring and shows one match per button
 * press, resuming after the last match instead of starting over. The match is kept in tvJoke
 * and in the chiste_encontrado view, and every action reads it from there. Those actions
 * are saving to favorites, sharing as text, sharing as rendered images, copying to the clipboard
 * and reading aloud through TextToSpeech with pitch and rate controls. For image sharing,
 * onShareClick first sets sizeTextShare and constant_padding_top_image_shared_instagram, and then
 * the bitmap methods and their inner View helpers read those fields while drawing.
 */
package com.bradaza.frases;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.adsdk.sdk.waterfall.Interstitial;
import com.welrelor.apps.jokes.es.dataprovider.JokesData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Busqueda2 extends  SherlockFragmentActivity implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener {
	/**
	 * Speech-rate seekbar, looked up each time alertbox_hablar inflates its dialog.
	 */
	SeekBar sb;
	private int vTono = 50;
	private int vVelocidad = 50;
	private TextToSpeech tts;
	/**
	 * Holds the progress value of whichever seekbar in the speech dialog moved last.
	 */
	int nivel_velocidad;
	/**
	 * Parameter map passed to every speak call, carrying the utterance id "END".
	 */
	HashMap<String, String> miHas;
	private SeekBar sb2;
	private SeekBar velocidad;
	int contador;

	/**
	 * 1-based number of the array the search is scanning. The search button advances it when that
	 * array's cursor reaches the end with no match.
	 */
	int numero_array = 1;
	/**
	 * Set to 1 when the current array's loop finds a match, which stops that loop. Each array
	 * block sets it back to 0 before the next block is checked.
	 */
	int chiste_encontrado_while = 0;

	/**
	 * Per-array scan cursors, one per numbered array. They start at 1, so the first scan of each
	 * array begins at its second element. Each one only grows until the search field's click
	 * listener puts it back to 1, which a new word and using up the last array also do.
	 */
	int i1 = 1;
	int i2 = 1;
	int i3 = 1;
	int i4 = 1;
	int i5 = 1;
	int i6 = 1;
	int i7 = 1;
	int i8 = 1;
	int i9 = 1;

	int i10 = 1;
	int i11 = 1;
	int i12 = 1;
	int i13 = 1;
	int i14 = 1;
	int i15 = 1;
	int i16 = 1;
	int i17 = 1;
	int i18 = 1;

	int i19 = 1;
	int i20 = 1;
	int i21 = 1;

	int count = 0;

	/**
	 * Length of the array most recently loaded by the search button, used as the end bound of its
	 * scan loop.
	 */
	int position = 0;
	/**
	 * Last bitmap produced by drawTextToBitmap or drawTextToBitmap2; each call overwrites it.
	 */
	Bitmap bitmap;
	Button btMore;
	public Uri uri;
	public Uri uri2;

	private static final int ID_ADD = 1;
	private static final int ID_ADD2 = 2;
	private static final int ID_ADD3 = 3;
	private static final int ID_ADD4 = 4;
	private static final int ID_ADD5 = 5;
	private static final int ID_ADD6 = 6;
	public static final int Menu1 = Menu.FIRST + 1;
	public static final int Menu2 = Menu.FIRST + 2;
	public static final int Menu3 = Menu.FIRST + 3;

	/**
	 * Top padding chosen by onShareClick from the text length and read by both canvas helpers
	 * while they draw.
	 */
	public int constant_padding_top_image_shared_instagram;
	/**
	 * Snapshot of the stored favorites, used by addToFavorites for its duplicate check.
	 */
	private String[] jokes2;
	/**
	 * Array currently being searched, reloaded from resources on every search press.
	 */
	String[] jokes;
	/**
	 * View showing the current match; share, copy and speech all read their text from it.
	 */
	TextView chiste_encontrado;

	static Interstitial inter;
	String palabra_buscada2;
	Button busqueda_nueva;

	Button buscar_chiste;

	JokesData dataBase;
	ImageButton btAddToFav;
	/**
	 * Text of this screen's last match, "0" until a search succeeds; it is the value saved to
	 * favorites and shared by the aleatorio button.
	 */
	String tvJoke = "0";
	TextView tvName;
	/**
	 * Duplicate flag for addToFavorites: 1 once a stored favorite equals tvJoke, reset to 0 at the
	 * end of every call.
	 */
	private int verificador;

	/**
	 * Text size picked by onShareClick for the image being drawn; drawTextToBitmap scales it by
	 * screen density.
	 */
	int sizeTextShare;

	/**
	 * Saves tvJoke to favorites unless an exact copy is already stored. Every stored entry is
	 * compared with compareTo, so only identical strings count as duplicates, and an empty
	 * favorites list always leads to an add. For example, if the stored entries are "a" and "b"
	 * and tvJoke is "b", the flag becomes 1 and only the toast saying it already exists appears.
	 * Before any match there is nothing to save.
	 */
	protected void addToFavorites() {
		if (tvJoke.equals("0"))
			return;
		ArrayList<String> array1 = dataBase.getFavJokes(this);

		// convert array list to a string array
		jokes2 = array1.toArray(new String[array1.size()]);

		for (int i = 0; i < jokes2.length; i++) {

			if (jokes2[i].compareTo(tvJoke) == 0) {
				verificador = 1;

			}

		}
		if (verificador == 0) {
			dataBase.addFavJoke(this, tvJoke);
			Toast.makeText(getApplicationContext(), "Añadido a Mis Favoritos",
					Toast.LENGTH_SHORT).show();

		} else {
			Toast.makeText(getApplicationContext(),
					"Ya existe a Mis Favoritos", Toast.LENGTH_SHORT).show();
		}
		// Resetting the flag here keeps a duplicate found in this call from blocking the next,
		// different phrase.
		verificador = 0;

	}

	/** Actions for the menus */

	public boolean applyMenuChoice(MenuItem item) {
		// Handles only Menu1, opening a plain-text share chooser; it returns false for every item.
		switch (item.getItemId()) {

		case Menu1:
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.chistes_cortos));
			intent.putExtra(Intent.EXTRA_TEXT, getText(R.string.uri_market));
			startActivity(Intent.createChooser(intent, "Recomendar a un amigo"));
			break;
		}
		return false;
	}

	/**
	 * Joins two arrays in order, array1 first. For example, {"a"} and {"b","c"} give
	 * {"a","b","c"}. The list is sized to the combined length up front, and a null argument throws
	 * when its length is read.
	 */
	String[] con(String[] array1, String[] array2) {
		// Compute the length of the concatenated array, and allocate the array
		// of that size.
		ArrayList<String> tmpList = new ArrayList<String>(array1.length
				+ array2.length);
		// Add the first array's items to the list.
		Collections.addAll(tmpList, array1);

		// Add the second array's items to the list.
		Collections.addAll(tmpList, array2);

		return tmpList.toArray(new String[0]);
	}

	public String query() {

		return null;
	}

	public String keywords() {
		return null;
	}

	/**
	 * Builds the screen: action bar styling, a banner ad request, the favorites database, the
	 * TextToSpeech engine, and listeners for back, favorite, search and share.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.busqueda2);
		getSupportActionBar().setTitle(
				getResources().getString(R.string.buscar_frase));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(
				(new ColorDrawable(getResources().getColor(
						R.color.actionbar_main))));
		AdView mAdView = (AdView) findViewById(R.id.ad);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		dataBase = new JokesData(this);

		/* GUI */

		tvName = (TextView) findViewById(R.id.TextViewName);
		ImageButton back_b = (ImageButton) findViewById(R.id.back_b);
		back_b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		ImageButton favoritos_nuevo = (ImageButton) findViewById(R.id.mas);
		favoritos_nuevo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				addToFavorites();
			}
		});

		miHas = new HashMap<String, String>();
		miHas.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "END");

		// The activity is both the context and the init listener; onInit is empty, so speech calls
		// do not wait for the engine to be ready.
		tts = new TextToSpeech(this, this);

		chiste_encontrado = (TextView) findViewById(R.id.chiste_encontrado);

		final EditText palabra_buscada = (EditText) findViewById(R.id.palabra_buscada);
		// Tapping the search field sets the search back to array 1 and every array cursor back to 1,
		// so the next search restarts at the second element of array 1.
		palabra_buscada.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				numero_array = 1;
				i1 = 1;
				i2 = 1;
				i3 = 1;
				i4 = 1;
				i5 = 1;
				i6 = 1;
				i7 = 1;
				i8 = 1;
				i9 = 1;

				i10 = 1;
				i11 = 1;
				i12 = 1;
				i13 = 1;
				i14 = 1;
				i15 = 1;
				i16 = 1;
				i17 = 1;
				i18 = 1;

				i19 = 1;
				i20 = 1;
				i21 = 1;

			}
		});
		buscar_chiste = (Button) findViewById(R.id.buscarchiste);
		// Each press finds at most one new match. The current array is scanned from its cursor
		// until a match, and the cursor moves past the match so the next press resumes after it.
		// The test is a case-sensitive indexOf, so an empty query matches every element it
		// reaches. When an array is used up without a match, numero_array is incremented, and
		// because the blocks are plain sequential ifs, the next array's block runs in the same
		// press.
		buscar_chiste.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				chiste_encontrado.setVisibility(View.VISIBLE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(palabra_buscada.getWindowToken(), 0);
				// A new word starts over too, since the first tap on the field may only focus it.
				if (!palabra_buscada.getText().toString().equals(palabra_buscada2))
					palabra_buscada.callOnClick();
				palabra_buscada2 = palabra_buscada.getText().toString();

				if (numero_array == 1) {

					// The array is loaded again on every press; only the cursor fields keep
					// progress between presses.
					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases1)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i1 != position) {

						if (jokes[i1].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i1]);
							tvJoke = jokes[i1];
							chiste_encontrado_while = 1;
						}

						i1++;

					}
					// Example: with 40 elements, reaching i1 == 40 without a match moves the search
					// to array 2. If the match was the last element, the cursor also equals the
					// length, but the move waits for the next press so the match stays shown.
					if (i1 == position && chiste_encontrado_while == 0)
						numero_array++;

					// Clearing the flag lets the next block's loop run when numero_array has just
					// advanced.
					chiste_encontrado_while = 0;

				}

				if (numero_array == 2) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases2)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i2 != position) {
						if (jokes[i2].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i2]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i2];
						}
						i2++;

					}
					if (i2 == position && chiste_encontrado_while == 0)
						numero_array++;

					chiste_encontrado_while = 0;

				}

				if (numero_array == 3) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases3)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i3 != position) {
						if (jokes[i3].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i3]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i3];
						}
						i3++;

					}
					if (i3 == position && chiste_encontrado_while == 0)
						numero_array++;

					chiste_encontrado_while = 0;

				}

				if (numero_array == 4) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases4)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i4 != position) {

						if (jokes[i4].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i4]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i4];

						}
						i4++;

					}
					if (i4 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 5) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases5)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i5 != position) {
						if (jokes[i5].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i5]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i5];

						}
						i5++;

					}
					if (i5 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 6) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases6)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i6 != position) {
						if (jokes[i6].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i6]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i6];

						}
						i6++;

					}
					if (i6 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 7) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases7)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i7 != position) {
						if (jokes[i7].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i7]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i7];

						}
						i7++;

					}
					if (i7 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 8) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases8)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i8 != position) {
						if (jokes[i8].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i8]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i8];

						}
						i8++;
					}
					if (i8 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 9) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases9)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i9 != position) {
						if (jokes[i9].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i9]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i9];

						}

						i9++;

					}
					if (i9 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 10) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases10)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i10 != position) {
						if (jokes[i10].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i10]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i10];

						}
						i10++;

					}
					if (i10 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 11) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases11)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i11 != position) {
						if (jokes[i11].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i11]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i11];

						}
						i11++;

					}

					if (i11 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 12) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases12)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i12 != position) {
						if (jokes[i12].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i12]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i12];

						}
						i12++;

					}

					if (i12 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 13) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases13)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i13 != position) {
						if (jokes[i13].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i13]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i13];

						}
						i13++;

					}

					if (i13 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 14) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases14)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i14 != position) {
						if (jokes[i14].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i14]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i14];

						}
						i14++;

					}

					if (i14 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 15) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases15)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i15 != position) {
						if (jokes[i15].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i15]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i15];

						}
						i15++;

					}

					if (i15 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 16) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases16)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i16 != position) {
						if (jokes[i16].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i16]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i16];

						}
						i16++;

					}

					if (i16 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 17) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases17)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i17 != position) {
						if (jokes[i17].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i17]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i17];

						}
						i17++;

					}

					if (i17 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 18) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases18)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i18 != position) {
						if (jokes[i18].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i18]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i18];

						}
						i18++;

					}

					if (i18 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 19) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases19)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i19 != position) {
						if (jokes[i19].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i19]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i19];

						}
						i19++;

					}

					if (i19 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 20) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases20)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i20 != position) {
						if (jokes[i20].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i20]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i20];

						}
						i20++;

					}

					if (i20 == position && chiste_encontrado_while == 0)
						numero_array++;
					chiste_encontrado_while = 0;

				}

				if (numero_array == 21) {

					jokes = (VpiAbsTestActivity.getChanges(getResources().getStringArray(
							R.array.frases21)));
					position = jokes.length;
					while ((chiste_encontrado_while == 0) && i21 != position) {
						if (jokes[i21].indexOf(palabra_buscada2) >= 0) {
							chiste_encontrado.setText(jokes[i21]);
							chiste_encontrado_while = 1;
							tvJoke = jokes[i21];

						}
						i21++;

					}

					// Using up the last array starts the search over, as tapping the field does.
					if (i21 == position && chiste_encontrado_while == 0)
						palabra_buscada.callOnClick();
					chiste_encontrado_while = 0;

				}

			}
		});

		// Shares tvJoke as plain text under the subject "Chiste:". Before any match it sends "0".
		findViewById(R.id.aleatorio).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, "Chiste:"); 
																  
				intent.putExtra(Intent.EXTRA_TEXT, tvJoke); 
				startActivity(Intent.createChooser(intent, Busqueda2.this.getResources().getString(R.string.compartir_frase_via)));
			}
		});
	}

	/**
	 * Deletes one favorite by id through a new database helper, then finishes and opens Jokes with
	 * selection "MyFavorites". finish only schedules the close, so the startActivity after it
	 * still runs.
	 */
	protected void removeFromFavorites(int i) {
		JokesData dataBase2 = new JokesData(this);
		dataBase2.delete_byID(i);
		finish();
		Intent intent = new Intent(getBaseContext(), Jokes.class);
		intent.putExtra("selection", "MyFavorites");
		startActivity(intent);
	}

	/**
	 * Asks for confirmation before deleting. The id passed is position modulo the current array's
	 * length. Since position is set to jokes.length whenever an array is loaded, a length of 40
	 * gives 40 % 40 = 0. The cancel button does nothing beyond the dialog's default dismiss.
	 */
	public void alertbox() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("¿Estas seguro de eliminar el chiste?");
		alertbox.setTitle("");
		alertbox.setCancelable(true);
		alertbox.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						removeFromFavorites(position % jokes.length);

						Toast.makeText(getApplicationContext(),
								"Chiste borrado", Toast.LENGTH_SHORT).show();
					}
				});

		alertbox.setNeutralButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		alertbox.show();
	}

	/**
	 * Shows the speech dialog with two seekbars and a play button that calls hablar. The listeners
	 * are attached after show() because the bars live in the inflated layout, which findViewById
	 * can reach right away. The new settings take effect on the next speak call.
	 */
	public void alertbox_hablar() {

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.seekbar,
				(ViewGroup) findViewById(R.id.layout_seekbar));

		AlertDialog.Builder ad = new AlertDialog.Builder(this).setPositiveButton(R.string.reproducir,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						hablar();
					}
				}).setView(layout);
		AlertDialog alertDialog = ad.create();

		alertDialog.show();

		sb = (SeekBar) layout.findViewById(R.id.seekBar);
		sb2 = (SeekBar) layout.findViewById(R.id.seekBar2);

		// Maps pitch progress in buckets of 5 to 0.1 × (progress / 5 + 1): for example 0 gives
		// 0.1, 47 gives 1.0, and 99 and 100 give 2.0.
		sb2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromTouch) {
				nivel_velocidad = progress;

				if (progress >= 0 && progress < 5)
					tts.setPitch(0.1f);

				if (5 <= progress && progress < 10)
					tts.setPitch(0.2f);

				if (10 <= progress && progress < 15)
					tts.setPitch(0.3f);

				if (15 <= progress && progress < 20)
					tts.setPitch(0.4f);

				if (20 <= progress && progress < 25)
					tts.setPitch(0.5f);

				if (25 <= progress && progress < 30)
					tts.setPitch(0.6f);

				if (30 <= progress && progress < 35)
					tts.setPitch(0.7f);

				if (35 <= progress && progress < 40)
					tts.setPitch(0.8f);

				if (40 <= progress && progress < 45)
					tts.setPitch(0.9f);

				if (45 <= progress && progress < 50)
					tts.setPitch(1f);

				if (50 <= progress && progress < 55)
					tts.setPitch(1.1f);

				if (55 <= progress && progress < 60)
					tts.setPitch(1.2f);

				if (60 <= progress && progress < 65)
					tts.setPitch(1.3f);

				if (65 <= progress && progress < 70)
					tts.setPitch(1.4f);

				if (70 <= progress && progress < 75)
					tts.setPitch(1.5f);

				if (75 <= progress && progress < 80)
					tts.setPitch(1.6f);

				if (80 <= progress && progress < 85)
					tts.setPitch(1.7f);

				if (85 <= progress && progress < 90)
					tts.setPitch(1.8f);

				if (90 <= progress && progress < 95)
					tts.setPitch(1.9f);

				if (95 <= progress && progress <= 100)
					tts.setPitch(2f);

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});

		// Same buckets for speech rate: 7 gives 0.2 and 10 gives 0.3.
		sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromTouch) {
				nivel_velocidad = progress;

				if (progress >= 0 && progress < 5)
					tts.setSpeechRate(0.1f);

				if (5 <= progress && progress < 10)
					tts.setSpeechRate(0.2f);

				if (10 <= progress && progress < 15)
					tts.setSpeechRate(0.3f);

				if (15 <= progress && progress < 20)
					tts.setSpeechRate(0.4f);

				if (20 <= progress && progress < 25)
					tts.setSpeechRate(0.5f);

				if (25 <= progress && progress < 30)
					tts.setSpeechRate(0.6f);

				if (30 <= progress && progress < 35)
					tts.setSpeechRate(0.7f);

				if (35 <= progress && progress < 40)
					tts.setSpeechRate(0.8f);

				if (40 <= progress && progress < 45)
					tts.setSpeechRate(0.9f);

				if (45 <= progress && progress < 50)
					tts.setSpeechRate(1f);

				if (50 <= progress && progress < 55)
					tts.setSpeechRate(1.1f);

				if (55 <= progress && progress < 60)
					tts.setSpeechRate(1.2f);

				if (60 <= progress && progress < 65)
					tts.setSpeechRate(1.3f);

				if (65 <= progress && progress < 70)
					tts.setSpeechRate(1.4f);

				if (70 <= progress && progress < 75)
					tts.setSpeechRate(1.5f);

				if (75 <= progress && progress < 80)
					tts.setSpeechRate(1.6f);

				if (80 <= progress && progress < 85)
					tts.setSpeechRate(1.7f);

				if (85 <= progress && progress < 90)
					tts.setSpeechRate(1.8f);

				if (90 <= progress && progress < 95)
					tts.setSpeechRate(1.9f);

				if (95 <= progress && progress <= 100)
					tts.setSpeechRate(2f);

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});

	}

	@Override
	protected void onDestroy() {
		// Stops any speech and releases the engine before the activity is torn down.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}

		super.onDestroy();
	}

	/**
	 * Stops the current utterance first so that pressing play again restarts from the beginning.
	 * QUEUE_FLUSH also drops anything still queued. speak returns SUCCESS or ERROR, and only
	 * SUCCESS calls the empty desHabilitarControles.
	 */
	private void hablar() {
		
		
		tts.stop();
		
	if(tts.speak(chiste_encontrado.getText().toString(), TextToSpeech.QUEUE_FLUSH,
				miHas) == TextToSpeech.SUCCESS)
			desHabilitarControles();
	}

	private void desHabilitarControles() {

	}

	public void onInit(int status) {

	}

	public void onUtteranceCompleted(String utteranceId) {

	}

	@Override
	public void onStart() {
		super.onStart();

	}

	/**
	 * Ids 7, 10 and 11 are added as submenus with empty titles whose items always show as
	 * action-bar icons. Ids 1–6 and 8 appear as text entries in the overflow. Group, item id and
	 * order are the same number in each call, and onOptionsItemSelected dispatches on those ids.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

	
		SubMenu  shareMenu = menu.addSubMenu(7,7,7,"");
		MenuItem addFavorites = shareMenu.getItem();
		addFavorites.setIcon(R.drawable.abs__ic_menu_share_holo_dark);
		addFavorites.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS
				| MenuItem.SHOW_AS_ACTION_WITH_TEXT);
	
		
		SubMenu  copy = menu.addSubMenu(10,10,10,"");
		MenuItem copy_to_clip= copy.getItem();
		copy_to_clip.setIcon(R.drawable.ic_menu_copy_holo_dark);
		copy_to_clip.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS
				| MenuItem.SHOW_AS_ACTION_WITH_TEXT);
	
		SubMenu  add = menu.addSubMenu(11,11,11,"");
		MenuItem addFavorites2 = add.getItem();
		addFavorites2.setIcon(R.drawable.rate_star_med_off_holo_dark);
		addFavorites2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS
				| MenuItem.SHOW_AS_ACTION_WITH_TEXT);

		menu.addSubMenu(1, 1, 1, getResources().getString(R.string.save_to_favorites));

		menu.addSubMenu(2, 2, 2, getResources().getString(R.string.mis_favoritos));
		
		menu.addSubMenu(8, 8, 8, getResources().getString(R.string.msg_toast_copy_toclipboard));
		
		menu.addSubMenu(3, 3, 3, getResources().getString(R.string.reproducir));

		menu.addSubMenu(4, 4, 4, getResources().getString(R.string.post_status_update));

		menu.addSubMenu(5, 5, 5, getResources().getString(R.string.Comentar));
		menu.addSubMenu(6, 6, 6, getResources().getString(R.string.Salir));

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Dispatches on the numeric ids set in onCreateOptionsMenu and returns true for every item,
	 * unknown ids included.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			System.out.println("test 1: " + item.getItemId()); 

			addToFavorites();
			
			break;
		case 2:
			System.out.println("test 2: " + item.getItemId());

			// Opens the Jokes screen with selection "Favoritos".
			Intent ih = new Intent(getBaseContext(), Jokes.class);
			ih.putExtra("selection", "Favoritos");
			startActivity(ih);
			break;

		case 3:
			
			System.out.println("test 2: "+item.getItemId());

			alertbox_hablar();

			break;

		case 4:
			// Passes the shown text under the bundle key "text".
			Intent facebook = new Intent(getBaseContext(),HelloFacebookSampleActivity.class);
			Bundle b = new Bundle();
			b.putString("text", chiste_encontrado.getText().toString());
			facebook.putExtras(b);
			startActivity(facebook);

			break;

		case 5:
			System.out.println("test 2: "+item.getItemId());
			// Opens the URI stored in the uri_market string resource.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(getResources().getString( R.string.uri_market))));

			break;
		case 6:

			System.out.println("test 2: "+item.getItemId());

			finish();
			break;

		case 7:
			onShareClick();
			break;

		// ClipData and android.content.ClipboardManager exist only from Honeycomb on; older
		// devices use the text-only android.text.ClipboardManager. The toast is shown on either
		// path.
		case 8:
			
			///////copy to clipboard
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("label", chiste_encontrado.getText().toString() );
				clipboard.setPrimaryClip(clip);

			}
			else  {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				clipboard.setText(chiste_encontrado.getText().toString());
			}
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.msg_toast_copy_toclipboard), Toast.LENGTH_LONG).show();
			
			break;
			
			
		// Uses only the newer clipboard API; any exception is swallowed, and the toast is shown
		// whether or not the copy worked.
		case 10:
			
			///copy to clipboard
			try {
				ClipboardManager  myClipboard =(ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				ClipData myClip = ClipData.newPlainText("", chiste_encontrado.getText().toString() );
				myClipboard.setPrimaryClip(myClip);
			}
			
			catch (Exception e) {
			}           
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.msg_toast_copy_toclipboard), Toast.LENGTH_LONG).show();
			
			break;


		case 11:
			
			addToFavorites();
			
			break;
			
		// The up arrow enabled in onCreate finishes the activity.
		case android.R.id.home:
			finish();
			
			break;
		default:
			System.out.println("test: " + item.getItemId());
		}
		return true;
	}

	/**
	 * Draws the shown phrase onto a copy of a drawable resource. Resource bitmaps are immutable,
	 * so the copy is needed before a Canvas can draw on it. The text comes from chiste_encontrado
	 * through CanvasHelper, which reads sizeTextShare and the padding field, so onShareClick must
	 * set both first. mText is used only for the bounds measurement. Any exception, such as a null
	 * decode, returns null.
	 */
	public Bitmap drawTextToBitmap(Context mContext, int resourceId, String mText) {

		try {
			
			Resources resources = mContext.getResources();
			float scale = resources.getDisplayMetrics().density;
			bitmap = BitmapFactory.decodeResource(resources, resourceId);

			Bitmap.Config bitmapConfig = bitmap.getConfig();
			// set default bitmap config if none
			if (bitmapConfig == null) {
				bitmapConfig = Bitmap.Config.ARGB_8888;
			}
			// resource bitmaps are imutable,
			// so we need to convert it to mutable one
			bitmap = bitmap.copy(bitmapConfig, true);
			Canvas canvas = new Canvas(bitmap);
			// new antialised Paint
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.rgb(110, 110, 110));
			// text size in pixels
			paint.setTextSize((int) (sizeTextShare * scale));

			// text shadow
			paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY);

			Rect bounds = new Rect();
			paint.getTextBounds(mText, 0, mText.length(), bounds);

			int x = (bitmap.getWidth() - bounds.width()) / 6;
			int y = (bitmap.getHeight() + bounds.height()) / 5;

			/////////////// CANVAS HELPER///////////////
			CanvasHelper ch = new CanvasHelper(this);
			ch.setText((String) chiste_encontrado.getText());
			ch.onDraw(canvas);

			return bitmap;
		} catch (Exception e) {

			return null;
		}

	}

	/**
	 * Renders the phrase into two images and opens a chooser built per target app. The first
	 * ladder sets the size and padding for bmp, and the second resets them for the other bitmap.
	 * Each draw call reads the fields assigned just before it. Example: a 55-character phrase gets
	 * padding 175 and size 28 for bmp, then padding 150 on the small background for the second
	 * image.
	 */
	void onShareClick() {
		String st = (String) chiste_encontrado.getText();
		int lenght = st.length();
		System.out.println("test lenght: " + lenght);

		Bitmap bmp = null;
		Bitmap bmp_for_twitter_facebook = null;

		System.out.println(" size text: " + lenght);

		if (lenght <= 50) {
			constant_padding_top_image_shared_instagram = 200;

			sizeTextShare = 28;
			bmp = drawTextToBitmap(this, R.drawable.background_joke_size3,
					(String) chiste_encontrado.getText());
		}

		if (50 < lenght && lenght <= 100) {
			constant_padding_top_image_shared_instagram = 175;
			sizeTextShare = 28;
			bmp = drawTextToBitmap(this, R.drawable.background_joke_size3,
					(String) chiste_encontrado.getText());

		}

		if (100 < lenght && lenght <= 200) {
			constant_padding_top_image_shared_instagram = 120;
			sizeTextShare = 22;
			bmp = drawTextToBitmap(this, R.drawable.background_joke_size3,
					(String) chiste_encontrado.getText());
		}

		if (200 < lenght && lenght <= 400) {
			constant_padding_top_image_shared_instagram = 90;
			sizeTextShare = 17;
			bmp = drawTextToBitmap(this, R.drawable.background_joke_size3,
					(String) chiste_encontrado.getText());

		}

		if (400 < lenght && lenght < 550) {
			constant_padding_top_image_shared_instagram = 75;
			sizeTextShare = 14;
			bmp = drawTextToBitmap(this, R.drawable.background_joke_size3,
					(String) chiste_encontrado.getText());

		}

		if (550 <= lenght) {
			constant_padding_top_image_shared_instagram =45;
			sizeTextShare = 12;
			bmp = drawTextToBitmap(this, R.drawable.background_joke_size3,
					(String) chiste_encontrado.getText());

		}

		/////////////////título con colocación en función de la letra
		
		if (lenght <= 60) {
			constant_padding_top_image_shared_instagram = 150;

			sizeTextShare = 28;

			bmp_for_twitter_facebook = drawTextToBitmap2(this,
					R.drawable.background_text_facebook_small, (String) chiste_encontrado.getText());
		}

		if (60 < lenght && lenght <= 100) {
			constant_padding_top_image_shared_instagram = 175;

			sizeTextShare = 28;

			bmp_for_twitter_facebook = drawTextToBitmap2(this,	R.drawable.background_text_facebook,(String) chiste_encontrado.getText());


		}

		if (100 < lenght && lenght <=200) {
			constant_padding_top_image_shared_instagram = 120;

			sizeTextShare = 22;

			bmp_for_twitter_facebook =  drawTextToBitmap2(this,	R.drawable.background_text_facebook,(String) chiste_encontrado.getText());


		}

		if (200 < lenght && lenght <= 400) {
			constant_padding_top_image_shared_instagram = 90;

			sizeTextShare = 20;

			bmp_for_twitter_facebook =  drawTextToBitmap2(this,	R.drawable.background_text_facebook,(String) chiste_encontrado.getText());


		}

		if (400 < lenght && lenght < 550) {
			constant_padding_top_image_shared_instagram = 75;

			sizeTextShare = 17;

			bmp_for_twitter_facebook =  drawTextToBitmap2(this,	R.drawable.background_text_facebook,(String) chiste_encontrado.getText());

		}

		if (550 <= lenght) {
			constant_padding_top_image_shared_instagram =45;

			sizeTextShare = 14;

			bmp_for_twitter_facebook =  drawTextToBitmap2(this,	R.drawable.background_text_facebook,(String) chiste_encontrado.getText());

		}

		// insertImage stores each bitmap in the media store and returns its content URI string. If
		// either step fails, the rest of the block is skipped and uri or uri2 stays null, so no
		// earlier image goes out with this text.
		uri = null;
		uri2 = null;
		try {
			String path = MediaStore.Images.Media.insertImage(getContentResolver(), bmp,
					"imagetext", null);
			uri = Uri.parse(path);

			String path2 = MediaStore.Images.Media.insertImage(getContentResolver(),
					bmp_for_twitter_facebook, "imagetext", null);
			uri2 = Uri.parse(path2);
		} catch (Exception e) {
		}

		Resources res = getResources();
		Intent emailIntent = new Intent();

		emailIntent.setAction(Intent.ACTION_SEND);

		emailIntent.setType("image/*");

		emailIntent.putExtra(Intent.EXTRA_TEXT,
				((String) chiste_encontrado.getText()) + getResources().getString( R.string.short_url));
		emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
		PackageManager pm = getPackageManager();

		// Generic image-plus-text intent, used both to find the apps that can handle it and as the
		// intent for apps not matched below.
		Intent sendIntent = new Intent(Intent.ACTION_SEND);

		sendIntent.setType("image/*");

		sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
		sendIntent.putExtra(Intent.EXTRA_TEXT,
				((String) chiste_encontrado.getText()) + getResources().getString( R.string.short_url));

		// Builds one labeled entry per matching app. Packages containing the two listed substrings
		// get an explicit component. The first gets the text cut to 100 characters plus "... "
		// with the second image, and the second gets plain text only. Packages containing the
		// third substring are left out, and all others get sendIntent. Example: a 130-character
		// phrase becomes 104 characters before short_url is appended.
		List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
		List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
		for (int i = 0; i < resInfo.size(); i++) {
			// Extract the label, append it, and repackage it in a LabeledIntent
			ResolveInfo ri = resInfo.get(i);
			String packageName = ri.activityInfo.packageName;
			
			if (packageName.contains("twitter") || packageName.contains("whatsapp")) {
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(packageName,
						ri.activityInfo.name));
				intent.setAction(Intent.ACTION_SEND);

				if (packageName.contains("twitter")) {
					System.out.println(" twitter");
					String split = ((String) chiste_encontrado.getText());
					if (split.length() > 100)
						split = split.substring(0, 100) + "... ";
					System.out.println(" split: " + split);
					
					intent.putExtra(Intent.EXTRA_TEXT,split  +getResources().getString( R.string.short_url));
					intent.setType("image/*");
					intent.putExtra(Intent.EXTRA_STREAM, uri2);

				}
				else if (packageName.contains("whatsapp")) {

					System.out.println("whats");
					
					intent = new Intent(Intent.ACTION_SEND);
					intent.setComponent(new ComponentName(packageName,
							ri.activityInfo.name));
				
					intent.setType("text/plain");

			
					intent.putExtra(Intent.EXTRA_TEXT,((String) chiste_encontrado.getText())+getResources().getString( R.string.short_url));
					
				}
				
				intentList.add(new LabeledIntent(intent, packageName, ri
						.loadLabel(pm), ri.icon));

			}
			
			
			else if (packageName.contains("facebook")) {
				 continue; // Skip facebook app
	            }


			else {

				intentList.add(new LabeledIntent(sendIntent, packageName, ri
						.loadLabel(pm), ri.icon));

			}

		}
		// The first entry is the chooser's target and the rest are its extra choices. If no app
		// matched, the plain image intent is the target.
		Intent openInChooser = Intent.createChooser(intentList.isEmpty() ? sendIntent : intentList.remove(0),
				res.getString(R.string.compartir_frase_via));
		LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList
				.size()]);
		openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

		startActivity(openInChooser);

	}

	 /**
	  * Same steps as drawTextToBitmap, but the text size is divided by the Constants factor and
	  * drawing goes through CanvasHelper2. It returns null on any exception.
	  */
	 public Bitmap drawTextToBitmap2(Context mContext, int resourceId, String mText) {

		    try {
		        Resources resources = mContext.getResources();
		        float scale = resources.getDisplayMetrics().density;
		        bitmap  = BitmapFactory.decodeResource(resources, resourceId);

		        Bitmap.Config bitmapConfig =   bitmap.getConfig();
		        // set default bitmap config if none
		        if (bitmapConfig == null) {
		            bitmapConfig = Bitmap.Config.ARGB_8888;
		        }
		        // resource bitmaps are imutable, 
		        // so we need to convert it to mutable one
		        bitmap = bitmap.copy(bitmapConfig, true);
		        Canvas canvas = new Canvas(bitmap);
		        // new antialised Paint
		         Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		        paint.setColor(Color.rgb(110, 110, 110));
		        // text size in pixels
		        paint.setTextSize((int) (sizeTextShare * scale/Constants.factor_para_reducir_las_proporciones_en_facebook));

		        // text shadow
		        paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY);

		        Rect bounds = new Rect();
		        paint.getTextBounds(mText, 0, mText.length(), bounds);

		        int x = (bitmap.getWidth() - bounds.width())/6;
		        int y = (bitmap.getHeight() + bounds.height())/5;
		        
		        /////////////// CANVAS HELPER///////////////
		        CanvasHelper2 ch = new CanvasHelper2(this);
		        ch.setText(chiste_encontrado.getText().toString());
		        ch.onDraw(canvas);

		        return bitmap;
		    } catch (Exception e) {
		        return null;   
		    }

		}
	 
	 
	 /**
	  * View used only as a drawing helper: it is never attached to a window, and its onDraw is
	  * called directly with the bitmap's canvas. As an inner class it reads the outer
	  * sizeTextShare and padding field at draw time, each divided by the same factor.
	  */
	 public class CanvasHelper2 extends View {
		  
	     String mText;
	     Paint paint=new Paint();
	     Context mContext;
	  
	     public CanvasHelper2(Context context) {
	         super(context);
	         mContext = context;
	     }
	   
	     @Override
	     protected void onDraw(Canvas canvas) {
	         super.onDraw(canvas);
	         drawTextOnCanvas(canvas, mText);
	     }
	   
	     /**
	      * Lays out a throwaway TextView to exactly the canvas width minus 25 pixels and the full
	      * canvas height, then copies its drawing cache onto the canvas at the origin. This lets
	      * TextView wrap the lines. setTextSize with a plain float is in scaled pixels.
	      */
	     private void drawTextOnCanvas(Canvas canvas, String text) {
	         TextView tv = new TextView(mContext);
	         tv.setTextSize(sizeTextShare /Constants.factor_para_reducir_las_proporciones_en_facebook );

	         tv.setText(mText);
	         tv.setPadding(Constants.padding_bottom_image_shared_instagram,constant_padding_top_image_shared_instagram/Constants.factor_para_reducir_las_proporciones_en_facebook ,Constants.padding_right_image_shared_instagram,Constants.padding_bottom_image_shared_instagram);
	         tv.setTextColor(Color.BLACK);
	         tv.setDrawingCacheEnabled(true);
	         tv.measure(MeasureSpec.makeMeasureSpec(canvas.getWidth()-25, MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(canvas.getHeight(),MeasureSpec.EXACTLY));
	         tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
	         canvas.drawBitmap(tv.getDrawingCache(), 0, 0, paint);
	         tv.setDrawingCacheEnabled(false);
	   
	     }
	   
	     public void setText(String text) {
	         this.mText = text;
	     }
	 
	 }
	
	
	/**
	 * Same helper as CanvasHelper2, but it uses sizeTextShare and the top padding unscaled.
	 */
	public class CanvasHelper extends View {
		  
	     String mText;
	     Paint paint=new Paint();
	     Context mContext;
	  
	     public CanvasHelper(Context context) {
	         super(context);
	         mContext = context;
	     }
	   
	     @Override
	     protected void onDraw(Canvas canvas) {
	         super.onDraw(canvas);
	         drawTextOnCanvas(canvas, mText);
	     }
	   
	     private void drawTextOnCanvas(Canvas canvas, String text) {
	         TextView tv = new TextView(mContext);
	         tv.setTextSize(sizeTextShare);
	         tv.setText(mText);
	         tv.setPadding(Constants.padding_bottom_image_shared_instagram,constant_padding_top_image_shared_instagram,Constants.padding_right_image_shared_instagram,Constants.padding_bottom_image_shared_instagram);
	         tv.setTextColor(Color.BLACK);
	         tv.setDrawingCacheEnabled(true);
	         tv.measure(MeasureSpec.makeMeasureSpec(canvas.getWidth()-25, MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(canvas.getHeight(),MeasureSpec.EXACTLY));
	         tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
	         canvas.drawBitmap(tv.getDrawingCache(), 0, 0, paint);
	         tv.setDrawingCacheEnabled(false);
	   
	     }
	   
	     public void setText(String text) {
	         this.mText = text;
	     }
	 
	 }
	 
	 
	 /**
	  * Picks the first row of the table whose width and height, multiplied by density, fit in the
	  * screen's pixels, and returns that row's first column. It returns 15 when no row fits.
	  * Example: density 2.0 on a 1080×1920 screen fails 728×2 = 1456 > 1080, then fits 468×2 = 936
	  * and 60×2 = 120, so it returns 12.
	  */
	 public static Integer getOptimalSlotSize(Activity ctxt){
	        Display display = ((WindowManager) ctxt.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	        DisplayMetrics dm= new DisplayMetrics();
	        display.getMetrics(dm);

	        double density = dm.density;
	        double widthPixels = dm.widthPixels;
	        double heightPixels = dm.heightPixels;

	        int map[][] =
	            {
	                { 11, 728, 90 },
	                { 12, 468, 60 },
	                { 15, 320, 50 },
	            };

	        Integer dfpSlotSize = 15;

	        for (int i = 0; i < map.length; i++)
	        {
	            if (map[i][1] * density <= widthPixels && map[i][2] * density <= heightPixels)
	            {
	                dfpSlotSize = map[i][0];
	                break;
	            }
	        }

	        return dfpSlotSize;
	    }

}
