/*
 * Shows a quote for the current day, picked from a string-array resource by day-of-year index. It
 * offers several actions on that quote: saving it to a favorites store, copying it, reading it
 * aloud through TextToSpeech, sharing it as text or as an image, and scheduling a daily alarm
 * broadcast. Every action reads the quote from the tvJoke view. Image sharing draws the
 * text twice onto background drawables through the CanvasHelper views, stores both bitmaps in the
 * MediaStore and routes them to a custom chooser. TTS startup is asynchronous: the engine made in
 * onCreate calls back onInit, and utterance completion is passed on through a Handler.
 */
package com.bradaza.frases;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.adsdk.sdk.waterfall.Interstitial;
import com.welrelor.apps.jokes.es.dataprovider.JokesData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Activity that is also its own TextToSpeech init and utterance listener, so tts is created with
 * this as the listener and onInit arrives here.
 */
public class Notification extends SherlockActivity implements  TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener{
	
	
	

	/**
	 * Day-indexed quote array filled by LoadData; alertbox also uses its length to wrap position.
	 */
	String[] jokes;
	public static final int Menu1 = 2;
	private static final int ID_ADD = 1;
	private static final int ID_ADD2 = 2;
	private static final int ID_ADD3 = 3;
	private static final int ID_ADD4 = 4;
	private static final int ID_ADD5 = 5;
	private static final int ID_ADD6 = 6;

	static final int IDIOMA_POR_DEFECTO = 0;
	static final int MAX_BAR_TONO = 100;
	static final int MAX_BAR_VELOCIDAD = 100;
	static final int MAX_TONO = 2;
	static final int MAX_VELOCIDAD = 3;
	static final int MED_VELOCIDAD = 1;
	static final int MIN_BAR = 41;
	static final int MIN_TONO = 0;
	static final int MIN_VELOCIDAD = 0;

	private static final String FACEBOOK_PERMISSION = "publish_stream";
	
	private static final String TAG = "FacebookSample";
	private static final String MSG = "Message from FacebookSample";
	public static final int Menu2 = 3;
	private Button btEnviarSMS, btFin, btLimpiar; 
	private ImageButton btParar, btPlay;
	private Spinner comboIdioma;
	private EditText texto;
	private ImageButton play, stop;
	ImageButton btAddToFav;  
	int count = 0;// fb
	int position = 0;
	Bitmap bitmap;
	private TextView loginStatus;
	public static final int Menu3 = 4;
	
	AlarmService as;
	JokesData dataBase;
	Button btMore;
	private String[] jokes2;
	/**
	 * Assigned on each onCreate, it is the single source of the text that is shared, copied,
	 * spoken or saved.
	 */
	TextView tvJoke;
	TextView tvName;
	/**
	 * Speak parameters carrying the utterance id "END"; without an utterance id the engine does
	 * not report completion to onUtteranceCompleted.
	 */
	private HashMap<String, String> miHas;
	/**
	 * Parallel to loc and idiomas, one slot per language; onInit sets a slot to true when the
	 * engine supports that locale.
	 */
	private boolean[] idiDisponible = new boolean[5];
	private Locale[] loc = new Locale[5];
	private boolean recepSMS = false;
	private int vIdioma = 0;
	/**
	 * Bar positions in 0..100; 50 maps to pitch 1.0 and rate 1.0 through setTono and setVelocidad.
	 */
	private int vTono = 50;
	private int vVelocidad = 50;
	private TextToSpeech tts;
	
	/**
	 * The "prefSMS" store and its editor, opened in onCreate; grbPreferencias needs both to be
	 * non-null.
	 */
	private SharedPreferences prefe = null;
	private SharedPreferences.Editor editor = null;
	
	final String FACEBOOK_APPID = "YOUR_FACEBOOK_APP_ID";
	private final Handler mFacebookHandler = new Handler();
	final Runnable mUpdateFacebookNotification = new Runnable() {
		@Override
		public void run() {
		}
	};
	/**
	 * Keys into the "pasoNombreCiudad" preferences: check_notification holds the daily-notification
	 * checkbox state, check_date the day of year saved with it, and check_idioma88 the flag
	 * read by load_purchase_done.
	 */
	private static String check_notification="id4",check_date="id444",check_idioma88="id44488";
	private AlertDialog.Builder acercaDe;
	private SeekBar tono,velocidad;

	
	int nivel_velocidad;
	
	SeekBar sb,sb2;
	
	static Interstitial inter;
	
	/**
	 * Text size in sp shared by CanvasHelper, CanvasHelper2 and the drawTextToBitmap methods;
	 * onShareClick sets it before each render.
	 */
	int sizeTextShare;
	
	/**
	 * MediaStore locations of the two rendered images of the last share, null where an insert
	 * failed.
	 */
	public Uri uri;
	public Uri uri2;

	/**
	 * Top padding in pixels for rendered text, set per length bracket by onShareClick and read by
	 * the CanvasHelper views at draw time.
	 */
	public int constant_padding_top_image_shared_instagram;
	
	/**
	 * Set to 1 by addToFavorites when a duplicate is found and reset to 0 at its end.
	 */
	private int verificador;
	
	
	
	/**
	 * Puts the title and today's quote on screen. Calendar numbers the day of year from 1 to 365
	 * or 366, so the processed array must hold more entries than the largest day number, and index
	 * 0 is never shown. For example, on the 40th day of the year jokes[40] is displayed.
	 */
	protected void LoadData(){

		tvName.setText(getResources().getString(R.string.FraseDelDia));
		
		// The resource array passes through VpiAbsTestActivity.getChanges before use, and the day
		// index applies to its result.
		jokes = VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.Notificaciones));

		Date utilDate = new Date(); //fecha actual
		Calendar cal = Calendar.getInstance();
		cal.setTime(utilDate);
		// The day of the year is the only value used for selection.
		int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);
		
		
	    Log.i("Chiste", "Notificacion -->> YEAH day number: "+dayOfYear);
	    // Same view as tvJoke, looked up again by id.
	    TextView textViewJoke = (TextView)findViewById(R.id.TextViewJoke);
	    textViewJoke.setText(jokes[dayOfYear]);
	    Log.i("Chiste", "Notificacion -->> year day: "+dayOfYear);
	}			
 

	
	/**
	 * Adds the displayed quote to the favorites store unless an identical string is already there.
	 * It loads all favorites, compares each one with tvJoke's text and flags a match in
	 * verificador.
	 */
	protected void addToFavorites() {

		ArrayList<String>joke_aux = dataBase.getFavJokes(Notification.this);
		
		// Copies the list into an array of matching size.
		jokes2 = joke_aux.toArray(new String[joke_aux.size()]);

		for (int i = 0; i < jokes2.length; i++) {
			// compareTo returns 0 only for identical strings, so a difference in case or spacing
			// counts as a new entry.
			if (0 == jokes2[i].compareTo(
					tvJoke.getText().toString())) {
				verificador = 1;

			}
		}

		// An empty favorites list leaves verificador at 0, so the first save always succeeds.
		if (verificador == 0) {
			dataBase.addFavJoke(Notification.this, tvJoke.getText().toString());
			Toast.makeText(getApplicationContext(), "Añadido a Mis Favoritos",
					Toast.LENGTH_SHORT).show();
		} else {


			
			Toast.makeText(getApplicationContext(), "Ya existe a Mis Favoritos",
					Toast.LENGTH_SHORT).show();
		}
		// Resetting here is required: verificador is a field, and a leftover 1 would make every
		// later call report a duplicate.
		verificador = 0;

		

	}
	
	/**
	 * Reloads the day's title and quote without touching the favorites store; the overload that
	 * takes a position is the one that deletes.
	 */
	protected void removeFromFavorites() {
		
		LoadData();
		
		

	}	
	
	
	
	/**
	 * Handles item ids by the ID_ADD constants and always returns false. For ID_ADD2 it opens a
	 * send chooser and then falls through into the ID_ADD4 case, whose break ends the switch.
	 */
	public boolean applyMenuChoice(MenuItem item) {

		switch (item.getItemId()) {

		case ID_ADD2:
			
			  Intent i = new Intent(Intent.ACTION_SEND);
             i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.chistes_cortos));
                 i.putExtra(Intent.EXTRA_TEXT, getText(R.string.uri_market));
                 
               startActivity(Intent.createChooser(i, "Recomendar a un amigo"));
               case ID_ADD4:
       			break;

       		case ID_ADD3:
       			break;

		}


		return false;
	}
	
	/**
	 * Concatenates two arrays into a new one, keeping order: {"a"} and {"b","c"} give
	 * {"a","b","c"}. Both arrays must be non-null.
	 */
	String[] con(String[] a1, String[] a2) {
	    ArrayList<String> r = new ArrayList<String>(a1.length + a2.length);
	    Collections.addAll(r, a1);
	    Collections.addAll(r, a2);
	    return r.toArray(new String[0]);
	}
	
	/**
	 * Returns null, so any caller has to handle a null result.
	 */
	public String query() {
		return null;
	}

	public String keywords() {
		return null;

	}
	
	/*
	 * Funcion que permite realizar un ajuste de un valor en un rango mediante
	 * simple regla de 3 f(x) = ((f(b)-f(a))/(b-a)) * (x-a) + f(a)
	 */
	private float cambioEscala(int a1, int b1, int a2, int b2, int x) {
		// Linear map of x from [a1,b1] onto [a2,b2]; the float cast keeps the ratio from being
		// truncated by integer division. Example: cambioEscala(0, 100, 0, 2, 50) is (2/100f)*50 +
		// 0 = 1.0. When a1 equals b1 the float division yields Infinity or NaN instead of
		// throwing.
		return (((b2 - a2) / (float) (b1 - a1)) * (x - a1)) + a2;
	}
	
	 /**
	  * Persists the daily-notification checkbox state under check_notification; commit writes
	  * synchronously before returning.
	  */
	 public void save_notification(Boolean si){
		    	
		    	SharedPreferences hola = getSharedPreferences("pasoNombreCiudad", 0);
		        SharedPreferences.Editor mostrar = hola.edit();
		        mostrar.putBoolean(check_notification, si);
		     
		     mostrar.commit();			
		    }
		    /**
		     * Reads the checkbox state back, defaulting to false when it was never saved.
		     */
		    private Boolean load_notification(){
		    	
		    	SharedPreferences hola = getSharedPreferences("pasoNombreCiudad", 0);
		    	
		    	Boolean load = hola.getBoolean(check_notification, false);	
		    	
		    	return load;

		    	
		    }	 
		    /**
		     * Stores the day of year on which the daily notification was switched on.
		     */
		    public void save_date(int s){
		    	
		    	SharedPreferences hola = getSharedPreferences("pasoNombreCiudad", 0);
		        SharedPreferences.Editor mostrar = hola.edit();
		        mostrar.putInt(check_date, s);
		     
		     mostrar.commit();			
		    }
		    /**
		     * Returns the saved day of year, or 0 if none was stored; Calendar.DAY_OF_YEAR never
		     * yields 0, so 0 marks the unset case.
		     */
		    private int load_date(){
		    	
		    	SharedPreferences hola = getSharedPreferences("pasoNombreCiudad", 0);
		    	
		    	int load = hola.getInt(check_date, 0);	
		    	
		    	return load;

		    	
		    }	 
		    /**
		     * Reads the check_idioma88 flag, false by default.
		     */
		    private boolean load_purchase_done(){//id44488
		    	
		    	SharedPreferences hola = getSharedPreferences("pasoNombreCiudad", 0);
		    	
		    	Boolean load = hola.getBoolean(check_idioma88, false);	
		    	
		    	
		    	return load;

		    	
		    }	 
		    
		    /**
		     * Writes the check_idioma88 flag synchronously.
		     */
		    public void save_purchase_done(boolean si){
		    	
		    	SharedPreferences hola = getSharedPreferences("pasoNombreCiudad", 0);
		        SharedPreferences.Editor mostrar = hola.edit();
		        mostrar.putBoolean(check_idioma88, si);
		     
		     mostrar.commit();			
		    }	
	 
	/**
	 * Builds the screen, restores the checkbox, wires the buttons and starts the TTS engine, then
	 * ends with LoadData.
	 */
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView, otherwise the views are
		// inflated with the default theme.
		setTheme(SampleList.THEME);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_notification);	
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Notification.this.getResources().getColor(R.color.actionbar_main)));
		 // Look up the AdView as a resource and load a request.
	    AdView mAdView = (AdView) this.findViewById(R.id.ad);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // The banner request is sent as soon as the view exists, and loading happens
	    // asynchronously.
	    mAdView.loadAd(adRequest);
		
		 getSupportActionBar().setTitle(getResources().getString(R.string.FraseDelDia));
		 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		 getSupportActionBar().setHomeButtonEnabled(true);

		    load_purchase_done();
			// dataBase must exist before any favorites action runs, because addToFavorites uses
			// it.
			dataBase = new JokesData(this);			
			tvName = (TextView)findViewById(R.id.TextViewName);
	        // tvJoke has to be assigned before LoadData and the button handlers read it.
	        tvJoke = (TextView)findViewById(R.id.TextViewJoke);
	  	    CheckBox myCheckBox = (CheckBox) findViewById(R.id.checkBox1);
	  	   
	  	   // Restores the daily-notification checkbox; NotificationDay keeps the stored flag in
	  	   // step with later toggles.
	  	   if (load_notification()){
	  		   myCheckBox.setChecked(true);
	  	   }
	  	   TextView tv = (TextView)findViewById(R.id.num_pregunta);
	  	   tv.setVisibility(View.INVISIBLE);
	  	   
			ImageButton back_b = (ImageButton) findViewById(R.id.back_b);

			back_b.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Notification.this.finish();

				}
			});
	  	   
	      
	  	   
	  	 miHas = new HashMap<String, String>();
	        // Tags every utterance with id "END" so the engine reports its completion.
	        miHas.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,"END");
	        // Engine startup is asynchronous, so speech requests made before onInit runs are not
	        // guaranteed to work; onInit is called back on this activity.
	        tts = new TextToSpeech(this, this);
	        

			prefe = getSharedPreferences("prefSMS",Context.MODE_PRIVATE);
			// Editor used later by grbPreferencias.
			editor = prefe.edit();
		
			ImageButton imageButton33 = (ImageButton) findViewById(R.id.imageButton3);

			imageButton33.setOnClickListener(new View.OnClickListener() {

				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					
					

					    // Opens the page whose address is kept in the uri_market string.
					    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Notification.this.getResources().getString(R.string.uri_market)))); 
				}
			});
			
			ImageButton compartir_nuevo = (ImageButton) findViewById(R.id.aleatorio); 

			compartir_nuevo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
	
						// Shares only the quote text, with a fixed subject from resources.
						Intent i = new Intent(Intent.ACTION_SEND);  
				        i.setType("text/plain");
				        i.putExtra(Intent.EXTRA_SUBJECT, Notification.this.getResources().getString(R.string.chistes_cortos));
				        i.putExtra(Intent.EXTRA_TEXT,tvJoke.getText());
			
				        Notification.this.startActivity(Intent.createChooser(i, Notification.this.getResources().getString(R.string.compartir_frase_via)));		      	        

				}
			});		
			
	         ImageButton favoritos_nuevo = (ImageButton) findViewById(R.id.mas); 

	         favoritos_nuevo.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View view) {
	            	addToFavorites();
	  		      	        
	            }
	         });		   
	        
	  	// Runs last, so every view it touches has already been found.
	  	LoadData();


	}

	 /**
	  * Stops any speech and releases the engine; tts must not be used after shutdown.
	  */
	 @Override
	         protected void onDestroy() {
	                 //Shuting tts down.
	                 if(tts != null){
	                         tts.stop();
	                         tts.shutdown();
	                         Log.d(TAG, "TTS Destroyed");
	                 }
	                 super.onDestroy();
	         }
	
	 @Override
     public void onStart() {
      super.onStart();
  }
	    

    /**
     * View used only as a renderer: drawTextToBitmap calls onDraw directly with a bitmap-backed
     * canvas instead of adding the view to a layout. As an inner class it reads the activity's
     * sizeTextShare and constant_padding_top_image_shared_instagram at draw time, so both must be
     * set before drawing.
     */
    public class CanvasHelper extends View {
          Paint paint = new Paint();
          String mText;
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
          
          /**
           * Lays out a throwaway TextView to the canvas width minus 25 pixels and the full canvas
           * height, so the text wraps within that width. It then copies the view's drawing cache
           * onto the canvas at the top-left corner. The drawn text is mText, set through setText.
           */
          private void drawTextOnCanvas(Canvas canvas, String text) {
           TextView tv = new TextView(mContext);
           tv.setTextSize(sizeTextShare);
           tv.setText(mText);
           tv.setPadding(Constants.padding_bottom_image_shared_instagram, constant_padding_top_image_shared_instagram, Constants.padding_right_image_shared_instagram,Constants.padding_bottom_image_shared_instagram);
           tv.setTextColor(Color.BLACK);
           tv.setDrawingCacheEnabled(true);

           // Both specs are EXACTLY, so the view takes this size whatever the text length, and
           // text beyond the height is cut off.
           tv.measure(MeasureSpec.makeMeasureSpec(canvas.getWidth() - 25, MeasureSpec.EXACTLY),
                         MeasureSpec.makeMeasureSpec(canvas.getHeight(), MeasureSpec.EXACTLY));           
           tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
           
           // The cache exists only while drawing cache is enabled, which is why it is switched on
           // before measuring and off afterwards.
           canvas.drawBitmap(tv.getDrawingCache(),0f,0f,paint);
           
           tv.setDrawingCacheEnabled(false);
          }          

          public void setText(String text) {
                mText = text;
          }
   }      
    
    
    /**
     * Same renderer as CanvasHelper, but the text size and top padding are divided by
     * Constants.factor_para_reducir_las_proporciones_en_facebook; onShareClick uses it for the
     * image sent to Twitter.
     */
    public class CanvasHelper2 extends View {
          Paint paint = new Paint();
          String mText;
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
          
          private void drawTextOnCanvas(Canvas canvas, String text) {
           TextView tv = new TextView(mContext);
           tv.setTextSize(sizeTextShare/Constants.factor_para_reducir_las_proporciones_en_facebook);
           tv.setText(mText);
           tv.setPadding(Constants.padding_bottom_image_shared_instagram, constant_padding_top_image_shared_instagram/Constants.factor_para_reducir_las_proporciones_en_facebook, Constants.padding_right_image_shared_instagram,Constants.padding_bottom_image_shared_instagram);
           tv.setTextColor(Color.BLACK);
           tv.setDrawingCacheEnabled(true);

           tv.measure(MeasureSpec.makeMeasureSpec(canvas.getWidth() - 25, MeasureSpec.EXACTLY),
                         MeasureSpec.makeMeasureSpec(canvas.getHeight(), MeasureSpec.EXACTLY));           
           tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
           
           canvas.drawBitmap(tv.getDrawingCache(),0f,0f,paint);
           
           tv.setDrawingCacheEnabled(false);
          }          

          public void setText(String text) {
                mText = text;
          }
   }    
	
	private void desHabilitarControles() {

	}
	
	/**
	 * Writes the SMS flag, pitch, rate and language values to the "prefSMS" store in one commit;
	 * editor must already exist from onCreate.
	 */
	private void grbPreferencias() {
		editor.putBoolean("activarSMS", recepSMS);
		editor.putInt("valTono", vTono);
		editor.putInt("valVelocidad", vVelocidad);
		editor.putInt("valIdioma", vIdioma);
		editor.commit();
	}
	
	private void habilitarControles() {
	}
	/**
	 * Speaks the displayed quote and drops anything still queued. On a SUCCESS return it calls
	 * desHabilitarControles, and onUtteranceCompleted later leads to habilitarControles.
	 */
	private void hablar() {
		
		if(tts.speak(tvJoke.getText().toString(), TextToSpeech.QUEUE_FLUSH, miHas) == TextToSpeech.SUCCESS){
			desHabilitarControles();
		}
	}
	
	private void setTono(int valor) {
		// Maps bar position 0..100 linearly onto pitch 0..2, so 50 gives 1.0 and 75 gives 1.5.
		float tono = cambioEscala(0, MAX_BAR_TONO, MIN_TONO, MAX_TONO, valor);
		tts.setPitch(tono);
	}

	/**
	 * Uses two linear pieces so the midpoint stays at normal speed: 0..50 maps to 0..1 and 50..100
	 * maps to 1..3. For 25 the rate is (1/50)*25 = 0.5; for 75 it is (2/50)*25 + 1 = 2.0.
	 */
	private void setVelocidad(int valor) {
		float velocidad;
		if (valor > 50) {
			velocidad = cambioEscala(50, MAX_BAR_VELOCIDAD, MED_VELOCIDAD, MAX_VELOCIDAD, valor);
		} else {
			velocidad = cambioEscala(0, 50, MIN_VELOCIDAD, MED_VELOCIDAD, valor);
		}
		tts.setSpeechRate(velocidad);
	}
	
	/**
	 * Called by the engine once it has started. It probes each of the five locales, appends "(no
	 * disponible)" to the label of any unsupported one, and marks supported ones in idiDisponible.
	 */
	@Override
	public void onInit(int status) {
		int disponibles = 0;
        // Registers this activity for completion callbacks, which are reported only for utterances
        // carrying the id set in miHas.
        tts.setOnUtteranceCompletedListener(this);
		loc[0] = new Locale("es", "", "");
		loc[1] = new Locale("en", "", "");
		loc[2] = new Locale("fr", "", "");
		loc[3] = new Locale("it", "", "");
		loc[4] = new Locale("de", "", "");
		
		// idiomas, loc and idiDisponible all have five entries in the same language order, so one
		// index serves all three.
		for (int i = 0; i < idiomas.length; i++) {
			// isLanguageAvailable returns negative codes when the language or its data is missing,
			// and zero or more when some variant is supported.
			if (tts.isLanguageAvailable(loc[i]) < 0) {
				// The label is changed in place, so a second onInit would append the suffix again.
				idiomas[i] = idiomas[i] + " " + "(no disponible)";
				disponibles++;
			} else {
				idiDisponible[i] = true;
			}
		}
	}
	
	 /**
	  * Created with the activity on the main thread, so the messages it receives are handled
	  * there.
	  */
	 private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			habilitarControles();		
		}
	};
	
	
	@Override
    public void onUtteranceCompleted(String utteranceId) {
        // Completion arrives on a speech-engine thread; posting an empty message moves the
        // follow-up onto the handler's thread.
        handler.sendEmptyMessage(0);
    }
	
	/**
	 * Display labels for the five languages, in the same order as loc.
	 */
	private String[] idiomas = { "  Español", "  Inglés", "  Francés",
			"  Italiano", "  Alemán" };  
	
	/**
	 * Shows a dialog with two seek bars for speech rate and pitch, plus a play button that calls
	 * hablar. The bars change the engine settings while being dragged, so the values apply to the
	 * next utterance.
	 */
	public void alertbox_hablar()
	{
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.seekbar,
			                               (ViewGroup) findViewById(R.id.layout_seekbar));
		
		AlertDialog.Builder builder = new AlertDialog.Builder(Notification.this)
			.setPositiveButton(R.string.reproducir, new
			    DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				hablar();
			}
		}).setView(layout);
		
		AlertDialog dialog = builder.create();
		dialog.show();	
		
		// Listeners are attached after show; the bars live in the layout already inflated into the
		// dialog, so they still respond.
		sb = (SeekBar)layout.findViewById(R.id.seekBar); 
		sb2 = (SeekBar)layout.findViewById(R.id.seekBar2); 
		// seekBar2 controls the pitch in steps of 0.1
		sb2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				
			  // Each band of five positions sets one 0.1 pitch step: progress 37 falls in 35..39
			  // and sets 0.8, and progress 0 sets 0.1. The position also goes into
			  // nivel_velocidad, which the rate bar writes as well.
			  nivel_velocidad = progress;

              if(0 <= progress && progress < 5)
                 { tts.setPitch(0.1f);}
              if((5 <= progress && progress < 10) == true)
                   {tts.setPitch(0.2f);}
              if((10 <= progress && progress < 15) == true)
                   {tts.setPitch(0.3f);}
              if((15 <= progress && progress < 20) == true)
                   {tts.setPitch(0.4f);}
              if((20 <= progress && progress < 25) == true)
                   {tts.setPitch(0.5f);}
              if((25 <= progress && progress < 30) == true)
                   {tts.setPitch(0.6f);}
              if((30 <= progress && progress < 35) == true)
                   {tts.setPitch(0.7f);}
              if((35 <= progress && progress < 40) == true)
                   {tts.setPitch(0.8f);}
              if((40 <= progress && progress < 45) == true)
                   {tts.setPitch(0.9f);}
              if((45 <= progress && progress < 50) == true)
                   {tts.setPitch(1.0f);}
              if((50 <= progress && progress < 55) == true)
                   {tts.setPitch(1.1f);}
              if((55 <= progress && progress < 60) == true)
                   {tts.setPitch(1.2f);}
              if((60 <= progress && progress < 65) == true)
                   {tts.setPitch(1.3f);}
              if((65 <= progress && progress < 70) == true)
                   {tts.setPitch(1.4f);}
              if((70 <= progress && progress < 75) == true)
                   {tts.setPitch(1.5f);}
              if((75 <= progress && progress < 80) == true)
                   {tts.setPitch(1.6f);}
              if((80 <= progress && progress < 85) == true)
                   {tts.setPitch(1.7f);}
              if((85 <= progress && progress < 90) == true)
                   {tts.setPitch(1.8f);}
              if((90 <= progress && progress < 95) == true)
                   {tts.setPitch(1.9f);}
              if((95 <= progress && progress <= 100) == true)
                   {tts.setPitch(2.0f);}

              

             
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
		});

		// seekBar controls the speech rate in steps of 0.1
		sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				
			  // Bands of five positions set the rate in 0.1 steps; for example, progress 62 falls
			  // in 60..64 and sets 1.3, and 100 sets 2.0.
			  nivel_velocidad = progress;

              if(0 <= progress && progress < 5)
                 { tts.setSpeechRate(0.1f);}
              if((5 <= progress && progress < 10) == true)
                   {tts.setSpeechRate(0.2f);}
              if((10 <= progress && progress < 15) == true)
                   {tts.setSpeechRate(0.3f);}
              if((15 <= progress && progress < 20) == true)
                   {tts.setSpeechRate(0.4f);}
              if((20 <= progress && progress < 25) == true)
                   {tts.setSpeechRate(0.5f);}
              if((25 <= progress && progress < 30) == true)
                   {tts.setSpeechRate(0.6f);}
              if((30 <= progress && progress < 35) == true)
                   {tts.setSpeechRate(0.7f);}
              if((35 <= progress && progress < 40) == true)
                   {tts.setSpeechRate(0.8f);}
              if((40 <= progress && progress < 45) == true)
                   {tts.setSpeechRate(0.9f);}
              if((45 <= progress && progress < 50) == true)
                   {tts.setSpeechRate(1.0f);}
              if((50 <= progress && progress < 55) == true)
                   {tts.setSpeechRate(1.1f);}
              if((55 <= progress && progress < 60) == true)
                   {tts.setSpeechRate(1.2f);}
              if((60 <= progress && progress < 65) == true)
                   {tts.setSpeechRate(1.3f);}
              if((65 <= progress && progress < 70) == true)
                   {tts.setSpeechRate(1.4f);}
              if((70 <= progress && progress < 75) == true)
                   {tts.setSpeechRate(1.5f);}
              if((75 <= progress && progress < 80) == true)
                   {tts.setSpeechRate(1.6f);}
              if((80 <= progress && progress < 85) == true)
                   {tts.setSpeechRate(1.7f);}
              if((85 <= progress && progress < 90) == true)
                   {tts.setSpeechRate(1.8f);}
              if((90 <= progress && progress < 95) == true)
                   {tts.setSpeechRate(1.9f);}
              if((95 <= progress && progress <= 100) == true)
                   {tts.setSpeechRate(2.0f);}

             
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
		});
	}
	
	
	/**
	 * Deletes the entry with this id from the favorites store, then closes this screen and opens
	 * Jokes on the "MyFavorites" selection so the list is shown afresh. It uses a JokesData of its
	 * own rather than the field.
	 */
	protected void removeFromFavorites(int pos) {
		
		JokesData dataBase = new JokesData(this);
		dataBase.delete_byID(pos);
		// finish only schedules the close, so the startActivity below still runs.
		this.finish();
		Intent i = new Intent(getBaseContext(), Jokes.class);
		i.putExtra("selection", "MyFavorites");
		startActivity(i);

	}	
	
	/**
	 * Asks for confirmation before deleting; only the OK button calls removeFromFavorites, and
	 * cancel just closes the dialog.
	 */
	public void alertbox()

    {

                                 new AlertDialog.Builder(this)

                                 .setMessage("¿Estas seguro de eliminar el chiste?")

                                 .setTitle("")

                                 .setCancelable(true)

                                 .setPositiveButton(android.R.string.ok,

                                                               new DialogInterface.OnClickListener() {

                                                                             public void onClick(DialogInterface dialog,

                                                                                                                         int whichButton){    

                                                                	 // The modulo keeps the id within 0..jokes.length-1;
                                                                	 // with 365 entries, position 370 becomes 5. jokes
                                                                	 // must be loaded and non-empty, or the modulo
                                                                	 // throws.
                                                                	 removeFromFavorites(position%jokes.length);                                                                                                                                                                                                                   

                                                                                                                       Toast.makeText(getApplicationContext(),  "Chiste borrado", Toast.LENGTH_SHORT).show();

                                                                                                        }})                                                                                   



                                                                            .setNeutralButton(android.R.string.cancel,

                                                                                                           new DialogInterface.OnClickListener() {

                                                                                                                                        public void onClick(DialogInterface dialog,

                                                                                                                                                                                  int whichButton){

                                                                                                                         /* User clicked Cancel */

                                                                                                                                        }

                                                                                                           })

                                 .show(); 

   }



	 /**
	  * The cast holds only while the view's text is a plain String.
	  */
	 private String getFacebookMsg() {
	    	CharSequence msg = tvJoke.getText();
	        return (String) msg;
	    }	

	/**
	 * When the checkbox is on, it saves the flag and today's day of year, then schedules a
	 * broadcast to AlarmReceiver at 15:15:00 local time. The broadcast repeats every 1000*60*60*24
	 * = 86,400,000 ms, one day.
	 */
	public void NotificationDay(View v){
		CheckBox myCheckBox = (CheckBox) findViewById(R.id.checkBox1);
		if (myCheckBox.isChecked()){
			save_notification(true);
		
			   Date utilDate = new Date(); //fecha actual
		
		    	    Calendar cal = Calendar.getInstance();
		    	      cal.setTime(utilDate);
		    		int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);
		    		
		    	    save_date(dayOfYear);
		    	

		    	    Calendar update_time= Calendar.getInstance();
		    	    // Only the hour, minute and second change, so the date stays today; if 15:15
		    	    // has already passed, the first trigger lies in the past and AlarmManager
		    	    // delivers it right away.
		    	    update_time.set(Calendar.HOUR_OF_DAY, 15);
		    	    update_time.set(Calendar.MINUTE, 15);
		    	    update_time.set(Calendar.SECOND, 0);		    	    
		    	    Intent myIntent = new Intent(getApplicationContext(), AlarmReceiver.class);
		    	    PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);		    	    
		    	    AlarmManager updateAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		    	    // RTC alarms use wall-clock time and do not wake a sleeping device; they are
		    	    // delivered when it next wakes.
		    	    updateAlarmManager.setRepeating(AlarmManager.RTC, update_time.getTimeInMillis(), 1000 * 60 * 60 * 24, pendingIntent);
		}
		else{
			// Unchecking stores false only, and no AlarmManager call is made here.
			save_notification(false);
		}
	}
	  
	     
	
	
	/**
	 * Builds the action bar: three icon-only submenus (7 share, 10 copy, 11 favorite) that are
	 * always shown, then seven labelled entries with ids 1 to 6 and 8. Each id equals its group
	 * and order, and onOptionsItemSelected switches on these numbers, so the two methods must stay
	 * in step.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
         // The empty title leaves only the icon showing.
         SubMenu share = menu.addSubMenu(7, 7, 7, ""); // on main menu   
         MenuItem item =share.getItem();
         item.setIcon(R.drawable.abs__ic_menu_share_holo_dark);
         item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);  
         
         SubMenu copy = menu.addSubMenu(10, 10, 10, ""); // on main menu  
         MenuItem item2 =copy.getItem();
         item2.setIcon(R.drawable.ic_menu_copy_holo_dark);
         item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);  
         
         SubMenu fav = menu.addSubMenu(11, 11, 11, ""); // on main menu  
         MenuItem item3 =fav.getItem();
         item3.setIcon(R.drawable.rate_star_med_off_holo_dark);
         item3.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);          
		
		menu.addSubMenu(1, 1, 1,getResources().getString(R.string.save_to_favorites));
		menu.addSubMenu(2, 2, 2,getResources().getString(R.string.mis_favoritos));
		menu.addSubMenu(8, 8, 8,getResources().getString(R.string.msg_toast_copy_toclipboard));
		menu.addSubMenu(3, 3, 3, getResources().getString(R.string.reproducir));
		menu.addSubMenu(4, 4, 4, getResources().getString(R.string.post_status_update));
		menu.addSubMenu(5, 5, 5, getResources().getString(R.string.Comentar));
		menu.addSubMenu(6, 6, 6, getResources().getString(R.string.Salir));

		
        return super.onCreateOptionsMenu(menu);
}


	 
	/**
	 * Dispatches on the ids created in onCreateOptionsMenu plus android.R.id.home, and always
	 * reports the event as handled by returning true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	  @SuppressWarnings("deprecation")
	int sdk_version = Build.VERSION.SDK_INT;
		switch (item.getItemId()) {
		 

		case 1:
			// sub_menu_2
			System.out.println("test 1: " + item.getItemId());
			addToFavorites();
			break;

		case 2:
			// sub_menu_3
			System.out.println("test 2: " + item.getItemId());
			Intent i = new Intent(getBaseContext(), Jokes.class);
			i.putExtra("selection", "Favoritos");
			startActivity(i);
			break;			

		// The home/up button only closes this screen.
		case android.R.id.home:
	        this.finish();
	        break;
		case 3:
			System.out.println("test 2: " + item.getItemId());
			alertbox_hablar();
			break;

		case 4:
			// Passes the quote to HelloFacebookSampleActivity under the "text" extra.
			Intent ii = new Intent(getBaseContext(), HelloFacebookSampleActivity.class);
			Bundle b = new Bundle();
			b.putString("text", tvJoke.getText().toString());
			ii.putExtras(b);
			startActivity(ii);
			
			break;
		case 5:
			System.out.println("test 2: " + item.getItemId());
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Notification.this.getResources().getString(R.string.uri_market)))); 
			break;			
		case 6:
			System.out.println("test 2: " + item.getItemId());
			this.finish();
			break;			
		case 7:
			// Image sharing through a custom chooser; see onShareClick.
			onShareClick();
			break;
			
		case 8:
			{
				// ClipData needs API 11, while case 10 keeps a path for older releases.
				ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				ClipData myClip = ClipData.newPlainText("", tvJoke.getText().toString());
				myClipboard.setPrimaryClip(myClip);
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.msg_toast_copy_toclipboard), Toast.LENGTH_LONG).show();
			}
			break;
		case 10:
			
           // Before API 11 only the android.text clipboard exists, so the older class is used
           // there.
           if(sdk_version < Build.VERSION_CODES.HONEYCOMB){
				android.text.ClipboardManager myClipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				myClipboard.setText(tvJoke.getText().toString());	
			}
           else{
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			@SuppressLint("NewApi")
			ClipData clip = ClipData.newPlainText("label", tvJoke.getText().toString());
			clipboard.setPrimaryClip(clip);	
         }
           Toast.makeText(getApplicationContext(), getResources().getString(R.string.msg_toast_copy_toclipboard), Toast.LENGTH_LONG).show();
           break;
		case 11:
			addToFavorites();
			break;
		default:
			System.out.println("test: " + item.getItemId());
			break;

		}
		
		
		return true;
	
	}



/**
 * Returns a mutable copy of a drawable resource with the current quote drawn on it by
 * CanvasHelper, or null if any step throws. The result is also kept in the bitmap field, which
 * drawTextToBitmap2 overwrites.
 */
public Bitmap drawTextToBitmap(Context mContext,  int resourceId,  String mText) {
    try{
      Resources resources = mContext.getResources();
      // density turns sp into pixels: sizeTextShare 28 on a density-2.0 screen gives a paint size
      // of 56.
      float scale = resources.getDisplayMetrics().density;
      bitmap = BitmapFactory.decodeResource(resources, resourceId);
 

      Bitmap.Config bitmapConfig =   bitmap.getConfig();
      // set default bitmap config if none
      if(bitmapConfig == null) {
        bitmapConfig = Bitmap.Config.ARGB_8888;
      }
      // resource bitmaps are imutable,
      // so we need to convert it to mutable one
      bitmap = bitmap.copy(bitmapConfig, true);

      Canvas canvas = new Canvas(bitmap);
      // new antialised Paint
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      // text color - #6E6E6E
     paint.setColor(Color.rgb(110, 110, 110));
      // text size in pixels
    paint.setTextSize((int) (sizeTextShare * scale));
      // text shadow
      paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY);
 

      Rect bounds = new Rect();
      paint.getTextBounds(mText, 0, mText.length(), bounds);
      int x = (bitmap.getWidth() - bounds.width())/6;
      int y = (bitmap.getHeight() + bounds.height())/5;
      

      // The drawn text is read from tvJoke, so it matches the mText argument only when callers
      // pass that same text, as onShareClick does.
      CanvasHelper ch = new CanvasHelper(Notification.this);
      ch.setText((String) tvJoke.getText());
      
      // onDraw is called directly on the bitmap's canvas, so the text lands in the bitmap without
      // the view ever being attached.
      ch.onDraw(canvas);

      return bitmap;
    }catch (Exception e) {
      return null;
    }
  }
	
	
	/**
	 * Renders the quote into two images, stores them in the MediaStore and opens a chooser with a
	 * per-app intent. Length brackets pick the text size and top padding for each image: the first
	 * set drives b through CanvasHelper, the second drives b_para_twitter_facebook through
	 * CanvasHelper2. The second set overwrites sizeTextShare and the padding, so b has to be
	 * rendered before it.
	 */
	void onShareClick() {
        String st = (String) tvJoke.getText();
        int length = st.length();
        System.out.println("test lenght: " + length);
        
        Bitmap b = null,b_para_twitter_facebook= null;
        System.out.println(" size text: " + length);
 
// Example: a 120-character quote uses padding 120 and size 22 for both images. A 55-character
// quote gets padding 175 here but 150 below, where the small cut-off is 60 and a different
// background is used.
if(length<=50){
   constant_padding_top_image_shared_instagram=200;

   sizeTextShare = 28;
   
   b = drawTextToBitmap(this,R.drawable.background_joke_size3, (String) tvJoke.getText());
   }
if(50<length && length<=100){
       constant_padding_top_image_shared_instagram=175;

       sizeTextShare = 28;
       b = drawTextToBitmap(this,R.drawable.background_joke_size3, (String) tvJoke.getText());
       }
if(100<length && length<=200){
       constant_padding_top_image_shared_instagram=120;
       sizeTextShare = 22;
       b = drawTextToBitmap(this,R.drawable.background_joke_size3, (String) tvJoke.getText());
       }
if(200<length && length<=400){
       constant_padding_top_image_shared_instagram=90;
       sizeTextShare = 17;
       b = drawTextToBitmap(this,R.drawable.background_joke_size3, (String) tvJoke.getText());
       }
if(400<length && length<550){
       constant_padding_top_image_shared_instagram=75;
       sizeTextShare = 14;
       b = drawTextToBitmap(this,R.drawable.background_joke_size3, (String) tvJoke.getText());
       }
if(550<=length){
       constant_padding_top_image_shared_instagram=45;
       sizeTextShare = 12;
       
       b = drawTextToBitmap(this,R.drawable.background_joke_size3, (String) tvJoke.getText());
       } 


// Second pass, for the image sent to Twitter: quotes up to 60 characters use the small background,
// and longer ones use the regular one.
if(length<=60){
	constant_padding_top_image_shared_instagram=150;
  sizeTextShare = 28;
  
  b_para_twitter_facebook = drawTextToBitmap2(this,R.drawable.background_text_facebook_small, (String) tvJoke.getText());
}
if(60<length && length<=100){
	  constant_padding_top_image_shared_instagram=175;

   sizeTextShare = 28;
   b_para_twitter_facebook = drawTextToBitmap2(this,R.drawable.background_text_facebook, (String) tvJoke.getText());
   }
if(100<length && length<=200){
	   constant_padding_top_image_shared_instagram=120;
    sizeTextShare = 22;
    b_para_twitter_facebook = drawTextToBitmap2(this,R.drawable.background_text_facebook, (String) tvJoke.getText());
    }
if(200<length && length<=400){
	   constant_padding_top_image_shared_instagram=90;
    sizeTextShare = 20;
    b_para_twitter_facebook = drawTextToBitmap2(this,R.drawable.background_text_facebook, (String) tvJoke.getText());
    }
if(400<length && length<550){
	   constant_padding_top_image_shared_instagram=75;
    sizeTextShare = 17;
    b_para_twitter_facebook = drawTextToBitmap2(this,R.drawable.background_text_facebook, (String) tvJoke.getText());
    }
if(550<=length){
	   constant_padding_top_image_shared_instagram=45;
    sizeTextShare = 14;
    
    b_para_twitter_facebook = drawTextToBitmap2(this,R.drawable.background_text_facebook, (String) tvJoke.getText());
    }  


uri = null;
uri2 = null;
try {
        // insertImage stores the bitmap in the shared image collection and returns its content URI
        // as a string. If either step fails, the rest is skipped and uri or uri2 stays null, so no
        // earlier image goes out with this quote.
        String path= MediaStore.Images.Media.insertImage(getContentResolver(), b, "imagetext", null);
        
        uri = Uri.parse(path);
        
        String path2= MediaStore.Images.Media.insertImage(getContentResolver(), b_para_twitter_facebook, "imagetext", null);
        
        uri2 = Uri.parse(path2);
   } catch (Exception e) { }

Resources res = getResources();
Intent email = new Intent();
email.setAction(Intent.ACTION_SEND);
email.setType("image/*");
email.putExtra(Intent.EXTRA_TEXT, (String) tvJoke.getText() + getResources().getString(R.string.short_url));
email.putExtra(Intent.EXTRA_STREAM, uri);

PackageManager pm = getPackageManager();
Intent waIntent = new Intent(Intent.ACTION_SEND);
waIntent.setType("image/*");
waIntent.putExtra(Intent.EXTRA_STREAM, uri);
waIntent.putExtra(Intent.EXTRA_TEXT, (String) tvJoke.getText() + getResources().getString(R.string.short_url));
// Lists every activity that accepts an image send; each becomes one chooser entry below.
List<ResolveInfo> resInfo = pm.queryIntentActivities(waIntent, 0);
List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();

// Twitter and WhatsApp get their own intents, Facebook is left out, the rest share the image intent
for (int i = 0; i < resInfo.size(); i++) {
       
 ResolveInfo ri = resInfo.get(i);
 String packageName = ri.activityInfo.packageName;

 // Package names are matched by substring, so any package containing "twitter" or "whatsapp" gets
 // its own intent pinned to that activity.
 if(packageName.contains("twitter") || packageName.contains("whatsapp")){
       Intent pullIntent  = new Intent();
       pullIntent.setComponent(new ComponentName( packageName, ri.activityInfo.name));
       pullIntent.setAction(Intent.ACTION_SEND);
       if(packageName.contains("twitter")){
    	 System.out.println(" twitter");
    	 String split = (String) tvJoke.getText();
       	 // Twitter text is cut to the first 100 characters plus "... " before the link is added: a
       	 // 150-character quote sends characters 0..99, then "... ", then short_url. Twitter also
       	 // gets uri2, the image drawn by CanvasHelper2.
       	 if(split.length()>100){
       	   split=split.substring(0, 100) + "... ";
      	 }
       	 System.out.println(" split: "+ split);
       	 pullIntent.putExtra(Intent.EXTRA_TEXT, split + getResources().getString(R.string.short_url));      	   
        pullIntent.setType("image/*");
        pullIntent.putExtra(Intent.EXTRA_STREAM, uri2);
       }
       else if(packageName.contains("whatsapp")){
    	System.out.println("whats");  
    	  // Replaces the intent built above with a text-only send, so WhatsApp receives no image.
    	  pullIntent  = new Intent(Intent.ACTION_SEND);
    	  pullIntent.setComponent(new ComponentName( packageName, ri.activityInfo.name));
    	  pullIntent.setType("text/plain");
         pullIntent.putExtra(Intent.EXTRA_TEXT, (String) tvJoke.getText() + getResources().getString(R.string.short_url));      
       }   
       
       // LabeledIntent keeps the app's own label and icon in the chooser.
       intentList.add(new LabeledIntent(pullIntent, packageName, ri.loadLabel(pm), ri.icon));
 }
 else if(!packageName.contains("facebook")){
       // All other apps, except those whose package contains "facebook", share the same image
       // intent carrying uri.
       intentList.add(new LabeledIntent(waIntent, packageName, ri.loadLabel(pm), ri.icon));
 }

}

// The first entry is the chooser's main target and the rest are its extra choices; with no entry,
// the plain image intent is the target.
Intent openInChooser = Intent.createChooser(intentList.isEmpty() ? waIntent : intentList.remove(0), res.getString(R.string.compartir_frase_via));
LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);

// EXTRA_INITIAL_INTENTS adds these as extra choices next to the main target.
openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

startActivity(openInChooser);


}



/**
 * Same steps as drawTextToBitmap, but it draws with CanvasHelper2 and divides the paint size by
 * the same factor; it returns null on any exception.
 */
public Bitmap drawTextToBitmap2(Context mContext, int resourceId,  String mText) {
try{
  Resources resources = mContext.getResources();
  float scale = resources.getDisplayMetrics().density;
  bitmap = BitmapFactory.decodeResource(resources, resourceId);


  Bitmap.Config bitmapConfig =   bitmap.getConfig();
  // set default bitmap config if none
  if(bitmapConfig == null) {
    bitmapConfig = Bitmap.Config.ARGB_8888;
  }
  // resource bitmaps are imutable,
  // so we need to convert it to mutable one
  bitmap = bitmap.copy(bitmapConfig, true);

  Canvas canvas = new Canvas(bitmap);
  // new antialised Paint
  Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  // text color - #6E6E6E
 paint.setColor(Color.rgb(110, 110, 110));
  // text size in pixels
paint.setTextSize((int) ((sizeTextShare * scale)/Constants.factor_para_reducir_las_proporciones_en_facebook));
  // text shadow
  paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY);


  Rect bounds = new Rect();
  paint.getTextBounds(mText, 0, mText.length(), bounds);
  int x = (bitmap.getWidth() - bounds.width())/6;
  int y = (bitmap.getHeight() + bounds.height())/5;
  

  CanvasHelper2 ch = new CanvasHelper2(Notification.this);
  // toString accepts any CharSequence in the view, unlike the String cast in drawTextToBitmap.
  ch.setText(tvJoke.getText().toString());
  
  ch.onDraw(canvas);

  return bitmap;
}catch (Exception e) {
  return null;
}
}
/**
 * Picks the first ad format, largest first, whose dp size scaled by density fits the screen in
 * pixels, and returns that format's code from the table, or 15 when none fits. Example: density
 * 2.0, width 720: 728*2 = 1456 and 468*2 = 936 exceed 720, while 320*2 = 640 fits, so 15 comes
 * from the third row. Width 1600 at density 1.0 fits 728 and returns 11.
 */
public static Integer getOptimalSlotSize(Activity activity)
{
    WindowManager winManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    Display display = winManager.getDefaultDisplay();
    DisplayMetrics metrics = new DisplayMetrics();
    display.getMetrics(metrics);
    
    double density = metrics.density;
    double width = metrics.widthPixels;
    double height = metrics.heightPixels;
    
    // Each row is {code, width dp, height dp}; order matters because the loop stops at the first
    // fit.
    int[][] maparray = new int[][] {
        {11, 728, 90},   // leaderboard,
        {12, 468, 60},  // full banner
        {15, 320, 50}  // mobile leaderboard
    };
    // The default equals the last row's code, so a screen too small for every format gets the
    // smallest one.
    int retval = 15; // default
    for(int i = 0; i < maparray.length; i++)
    {
        if(maparray[i][1]*density <= width && maparray[i][2]*density <= height)
        {
            retval = maparray[i][0];
            break;
        }
    }
    return retval;

}
	
}
