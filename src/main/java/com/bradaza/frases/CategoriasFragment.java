/*
 * Shows a grid of sixteen phrase categories, each with a label, an icon and the number of entries
 * that VpiAbsTestActivity.getChanges returns for its string array. Tapping a cell opens Jokes with
 * a "selection" extra that names that category's array. Each onCreateView also raises a static
 * open count, advances a counter kept in a private SharedPreferences file, and reads a "tank"
 * value from the host activity's own preferences. onCreateView, alertBoxPurchase and
 * alertBoxNotificaciones all advance that counter under one shared key, so each dialog's modulo
 * test depends on every earlier increment. The load/save helpers all call getActivity(), so they
 * need the fragment to be attached.
 */
package com.bradaza.frases;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.welrelor.apps.jokes.es.dataprovider.JokesData;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Fragment used as one tab. Its arguments carry a tab value that onCreate reads back.
 */
public class CategoriasFragment extends SherlockFragment {

	/**
	 * Menu1, Menu2 and Menu3 hold the same values as ID_ADD2, ID_ADD3 and ID_ADD4 (2, 3 and 4). A
	 * switch on a menu item id therefore cannot tell those pairs apart.
	 */
	public static final int ID_ADD6=6,ID_ADD5=5,ID_ADD2=2,ID_ADD=1,ID_ADD3=3,ID_ADD4=4,Menu3=4,Menu2=3,Menu1=2;
	/**
	 * Bundle key that newInstance writes and onCreate reads.
	 */
	private static final String KEY_TAB_NUM="key.tab.num";
	/**
	 * SKU_GAS and SKU_INFINITE_GAS hold the same product id string, so code comparing a purchase
	 * against either matches both.
	 */
	static final String SKU_GAS = "desactivador_de_publicidad2";
	static final String SKU_INFINITE_GAS = "desactivador_de_publicidad2";
	static final String SKU_PREMIUM = "desactivador_de_publicidad";
	/**
	 * Holds the tab value from the arguments. It stays "???" when the fragment was created without
	 * arguments.
	 */
	private String mContent = "???";
	/**
	 * Assigned in LoadData2. It keeps its earlier value, null the first time, if the JokesData
	 * constructor throws.
	 */
	public JokesData dataBase;
	TextView tvName;
	TextView tvJoke;
	Button btMore;
	ActionItem addItem8;
	private InterstitialAd interstitial;
	ImageView ivImage;
	/**
	 * Keys in the shared preferences file. check_idioma8 holds the shared counter, check_idioma88
	 * the purchase-done flag, check_date an int, and the other two hold boolean flags.
	 */
	private static String check_notification="id4",check_idioma2="id6",check_date="id444",check_idioma8="id4448",check_idioma88="id44488";
	/**
	 * Static, so every instance in the process shares it. It counts onCreateView calls and goes
	 * back to 0 only when the process restarts.
	 */
	public static int TIMES_APP_OPEN=0;
	
	/**
	 * Puts the value in the arguments Bundle so it is still there when the system recreates the
	 * fragment. onCreate copies it into mContent.
	 */
	public static CategoriasFragment newInstance(String num){
		CategoriasFragment fragment = new CategoriasFragment();
		Bundle args = new Bundle();
		args.putString(KEY_TAB_NUM, num);
		fragment.setArguments(args);
		
		return fragment;

		
	}
	
	GoogleAnalyticsTracker tracker;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflating with a null parent means the layout_ attributes on the XML root are not
		// applied. The fragment manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.selection, null);


	
		
		
		// The order here sets the grid order. Index n must match entry n of the counts list and
		// the click branch that sends "frases" + (n + 1).
		String []array_text = {getResources().getString(R.string.lb_frases1),getResources().getString(R.string.lb_frases2),
				getResources().getString(R.string.lb_frases3),getResources().getString(R.string.lb_frases4),
				getResources().getString(R.string.lb_frases5), getResources().getString(R.string.lb_frases6),
				getResources().getString(R.string.lb_frases7),getResources().getString(R.string.lb_frases8),
				getResources().getString(R.string.lb_frases9),getResources().getString(R.string.lb_frases10),
				getResources().getString(R.string.lb_frases11),getResources().getString(R.string.lb_frases12),
				getResources().getString(R.string.lb_frases13),getResources().getString(R.string.lb_frases14),
				getResources().getString(R.string.lb_frases15),
				getResources().getString(R.string.lb_frases16)};
		
		// The length of this array, 16, is the loop bound below. A new category needs an entry
		// here as well as a label and a count branch.
		int []drawable_images = {R.drawable.logo_act,R.drawable.logo_act,R.drawable.logo_act,R.drawable.logo_act,R.drawable.logo_act,
				R.drawable.logo_act,R.drawable.logo_act,R.drawable.logo_act,R.drawable.logo_act,R.drawable.logo_act,
				R.drawable.logo_act,R.drawable.logo_act,R.drawable.logo_act,R.drawable.logo_act,R.drawable.logo_act,
				R.drawable.logo_act};
		
		
		// Number of phrases in each category, in grid order
		ArrayList<Integer> list = new ArrayList<Integer>();
		// Each pass adds exactly one count, for the branch whose index equals i, so list.get(i) is
		// the count for grid cell i.
		for(int i=0;i<drawable_images.length;i++){
			
			if(i==0){
				// Stores the length of the array that getChanges returns, not the raw resource
				// length. If getChanges drops entries, the cell shows the reduced count.
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases1)).length);
			}
			if(i==1){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases2)).length);
			}
			if(i==2){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases3)).length);
			}
			if(i==3){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases4)).length);
			}
			if(i==4){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases5)).length);
			}
			if(i==5){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases6)).length);
			}
			if(i==6){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases7)).length);
			}
			if(i==7){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases8)).length);
			}
			if(i==8){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases9)).length);
			}
			if(i==9){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases10)).length);
			}
			if(i==10){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases11)).length);
			}
			if(i==11){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases12)).length);
			}
			if(i==12){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases13)).length);
			}
			if(i==13){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases14)).length);
			}
			
			if(i==14){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases15)).length);
			}
			if(i==15){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases16)).length);
			}
			if(i==16){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases17)).length);
			}
			if(i==17){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases18)).length);
			}
			if(i==18){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases19)).length);
			}
			if(i==19){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases20)).length);
			}
			if(i==20){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases21)).length);
			}
			if(i==21){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases22)).length);
			}
			if(i==22){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases23)).length);
			}
			if(i==23){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases24)).length);
			}
			if(i==24){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases25)).length);
			}
			if(i==25){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases26)).length);
			}
			if(i==26){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases27)).length);
			}
			if(i==27){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases28)).length);
			}
			if(i==28){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases29)).length);
			}
			if(i==29){
				list.add(VpiAbsTestActivity.getChanges(getResources().getStringArray(R.array.frases30)).length);
			}
			
			
		}
				
		 GridView gridView = (GridView)view.findViewById(R.id.gridView);
		 
		 // The adapter receives the labels, the icons, the first label and the per-category
		 // counts, all in matching order.
		 GridViewCategorias mAdapter = new GridViewCategorias(getActivity() ,array_text, drawable_images, false,array_text[0],list);
		 gridView.setAdapter(mAdapter);

		 
		 
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position picks the category as "frases" + (position + 1). For example,
				// tapping position 4 sends "frases5". A position above 29 matches no branch, so
				// the tap does nothing.
				if(position == 0){	
			Intent intent = new Intent(getActivity(), Jokes.class);

	        intent.putExtra("selection","frases1");
	        // The Jokes activity is started through the host activity, so the selection lives in
	        // the intent's extras and not in this fragment.
	        getActivity().startActivity(intent);
	        
				}else if(position == 1){
			
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases2");
			        getActivity().startActivity(intent);
			        
				}
					
				else if(position == 2){
					
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases3");
			        getActivity().startActivity(intent);
			        
				}
				
				else if(position == 3){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases4");
			        getActivity().startActivity(intent);
			        }
					
				
				else if(position == 4){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases5");
			        getActivity().startActivity(intent);
			       
				}
				
				else if(position == 5){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases6");
			        getActivity().startActivity(intent);
				}
					
				else if(position == 6){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases7");
			        getActivity().startActivity(intent);
				}
					
				else if(position == 7){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases8");
			        getActivity().startActivity(intent);
			        
			        
				}
				
				else if(position == 8){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases9");
			        getActivity().startActivity(intent);
			       
				}
				
				else if(position == 9){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases10");
			        getActivity().startActivity(intent);				
			      
				}
	
				else if(position == 10){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases11");
			        getActivity().startActivity(intent);
			       
				}
				
				else if(position == 11){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases12");
			        getActivity().startActivity(intent);
				}
					
				else if(position == 12){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases13");
			        getActivity().startActivity(intent);
			    
				}
				
				else if(position == 13){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases14");
			        getActivity().startActivity(intent);
				}
				
				else if(position == 14){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases15");
			        getActivity().startActivity(intent);
				
				}
				
				else if(position == 15){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases16");
			        getActivity().startActivity(intent);
				    }
				
				else if(position == 16){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases17");
			        getActivity().startActivity(intent);
				}
					
				else if(position == 17){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases18");
			        getActivity().startActivity(intent);
				
				}
				
				else if(position == 18){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases19");
			        getActivity().startActivity(intent);
				
				}
				
				else if(position == 19){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases20");
			        getActivity().startActivity(intent);
			        	
				}
							
				else if(position == 20){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases21");
			        getActivity().startActivity(intent);
			    
					}
				
				else if(position == 21){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases22");
			        getActivity().startActivity(intent);
			        
					}
				
				else if(position == 22){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases23");
			        getActivity().startActivity(intent);
			  
					}
				
				else if(position == 23){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases24");
			        getActivity().startActivity(intent);
			  
					}
				
				else if(position == 24){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases25");
			        getActivity().startActivity(intent);
			    
					}
				
				else if(position == 25){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases26");
			        getActivity().startActivity(intent);
			   
					}
				
				else if(position == 26){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases27");
			        getActivity().startActivity(intent);
			   
					}
				
				else if(position == 27){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases28");
			        getActivity().startActivity(intent);
			  
					}
				
				else if(position == 28){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases29");
			        getActivity().startActivity(intent);
			    
					}
				
				else if(position == 29){
					Intent intent = new Intent(getActivity(), Jokes.class);
			        intent.putExtra("selection","frases30");
			        getActivity().startActivity(intent);
			    
					}
				
	
			}
		});

		// Runs on every view creation, including a rebuild after a configuration change. It is not
		// tied to the app actually being opened.
		TIMES_APP_OPEN = TIMES_APP_OPEN+1;
		
		
		// mIsPremium starts false, and this class only reads it.
		Log.i(null, "State purchase, : "+mIsPremium);

		
		
		  
		 ScrollView view1 = (ScrollView)view.findViewById(R.id.scroll);
	
						
		// Reads the shared counter, which is 0 when nothing has been saved yet.
		int contador_mas=load_alert_purchase();
		
		System.out.println(" numero: "+contador_mas);
		
		System.out.println(" numero contador_mas%2: "+contador_mas%7);
		
		// The pre-increment skips the value 1. A stored 0 becomes 1, is bumped to 2 and saved as
		// 2. A stored 2 is saved as 3. The same rule appears in both dialog methods.
		if(++contador_mas==1){
			contador_mas=contador_mas+1;
		}
		
		
		
		// This is the same key that alertBoxPurchase and alertBoxNotificaciones advance. Every
		// view creation therefore moves the counter that those dialogs test with % 18 and % 10.
		save_alert_purchase(contador_mas);
		
		// Reads from the activity's own preferences file, not the named file used by the other
		// helpers.
		loadData();
		
		
		return view;
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		
		// Runs before onCreateView. If the arguments are missing, the "???" default is kept.
		mContent = getArguments() != null ? getArguments().getString(KEY_TAB_NUM) : "???";
	}
	
	


	/**
	 * Fragment has no key callback, so this method runs only when something calls it directly. On
	 * Back it sets the static flag and kills the process, so the return is reached only for other
	 * keys, which are passed to the activity.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode  == KeyEvent.KEYCODE_BACK) {
			flag_open_one_time = true;
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		return getActivity().onKeyDown(keyCode, event);
	}
	
	/**
	 * Adds item ID_ADD with an 's' shortcut, then lets the activity add its own items and decide
	 * the return value.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, ID_ADD, 0, "Dejar un comentario").setAlphabeticShortcut('s');

		
		return getActivity().onCreateOptionsMenu(menu);
	}

	
	
	/**
	 * Any exception from LoadData2 is caught and ignored, so a failure to build JokesData does not
	 * stop the fragment from resuming.
	 */
	@Override
	public void onResume() {
		super.onResume();

		try{
			LoadData2();
		}catch(Exception e){
			
		}
		
		
	}
	
	
	/**
	 * About dialog that can be dismissed with Back. Its one button shares a fixed recommendation
	 * text through an ACTION_SEND chooser of plain-text targets.
	 */
	public void alertbox() {
		new AlertDialog.Builder(getActivity())
				.setMessage(
						"Aplicación de Estudio Ejemplo\n"
								+ "Descargable en GOOGLE PLAY \n"
								+ "Versión 1.8 \n"
								+ "   contacto@estudio.example")
				.setTitle("Acerca de")
				.setCancelable(true)

				.setPositiveButton("Recomendar a un amigo",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

								Intent intent = new Intent(
										Intent.ACTION_SEND);
								intent.setType("text/plain");

								intent
										.putExtra(
												Intent.EXTRA_TEXT,
												"Recomiendo la app de Android Chistes Cortos Buenos de Estudio Ejemplo descargable en GOOGLE PLAY");
								// createChooser makes the system show a target picker each time
								// instead of reusing a default app.
								startActivity(Intent.createChooser(
										intent, "Recomendar a un amigo por:"));
							}

						})
				.show();
	}
	
	

	
	

	
	/**
	 * commit() writes synchronously on the calling thread. Its boolean result is ignored, so a
	 * failed write is not reported.
	 */
	public void save_notification(Boolean isChecked){
		SharedPreferences mPreferences = getActivity().getSharedPreferences("pasoNombreCiudad", getActivity().MODE_PRIVATE);
	      SharedPreferences.Editor editor = mPreferences.edit();
	      editor.putBoolean(check_notification, isChecked);
	      editor.commit();
	}
	
	/**
	 * Reads false when the flag was never saved.
	 */
	private Boolean load_notification(){

		SharedPreferences mPreferences = getActivity().getSharedPreferences("pasoNombreCiudad", getActivity().MODE_PRIVATE);
		return mPreferences.getBoolean(check_notification, false);
	}
	
	
	public void save_idioma2(Boolean isChecked){
		SharedPreferences mPreferences = getActivity().getSharedPreferences("pasoNombreCiudad", getActivity().MODE_PRIVATE);
	    SharedPreferences.Editor editor = mPreferences.edit();
	      editor.putBoolean(check_idioma2, isChecked);
	      editor.commit();
	}
	/**
	 * Defaults to true, unlike the other boolean loaders, so an unset flag reads as enabled.
	 */
	private Boolean load_idioma2(){
		SharedPreferences mPreferences = getActivity().getSharedPreferences("pasoNombreCiudad", getActivity().MODE_PRIVATE);
		return mPreferences.getBoolean(check_idioma2, true);
	}

	
	/**
	 * Despite the parameter name, this stores an int under check_date.
	 */
	public void save_date(int isChecked){
		SharedPreferences mPreferences = getActivity().getSharedPreferences("pasoNombreCiudad", getActivity().MODE_PRIVATE);
	      SharedPreferences.Editor editor = mPreferences.edit();
	      editor.putInt(check_date, isChecked);
	      editor.commit();
	}
	
	/**
	 * Reads 0 when nothing has been saved.
	 */
	private int load_date(){
	
		SharedPreferences mPreferences = getActivity().getSharedPreferences("pasoNombreCiudad", getActivity().MODE_PRIVATE);
		return mPreferences.getInt(check_date, 0);
	}
	
	
	
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		}
	
	// Debug tag, for logging
			  static final String TAG = "TrivialDrive";
			  
			    boolean mSubscribedToInfiniteGas = false;

			    /**
			     * Request code that would identify a purchase result when it comes back to this
			     * screen.
			     */
			    static final int RC_REQUEST = 10001;

			    /**
			     * Upper bound meant for mTank. Nothing in saveData or loadData enforces it.
			     */
			    static final int TANK_MAX = 4;

			    // Value stored under "tank" in the activity preferences
			    int mTank;	 
			    
			    
			  public void updateUi() {
			  }
			  
			  

			    /**
			     * The purchase dialog's "SI" button calls this. With an empty body, that button
			     * only dismisses the dialog and logs.
			     */
			    void setWaitScreen(boolean set) {
					
				}


			    /**
			     * The OK button has a null listener. An AlertDialog button still dismisses the
			     * dialog when clicked, so OK just closes it.
			     */
			    void alert(String message) {
			        AlertDialog.Builder bld = new AlertDialog.Builder(getActivity());
			        bld.setMessage(message);
			        bld.setNeutralButton("OK", null);
			        Log.d(TAG, "Showing alert dialog: " + message);
			        bld.create().show();
			    }

			    void complain(String message) {
			    }

			    /**
			     * getPreferences uses a file tied to the activity class. The value is therefore
			     * shared with that activity and not with the named file used by the other helpers.
			     */
			    void saveData() {

			        SharedPreferences.Editor spe = getActivity().getPreferences(getActivity().MODE_PRIVATE).edit();
			        spe.putInt("tank", mTank);
			        spe.commit();
			        Log.d(TAG, "Saved data: tank = " + String.valueOf(mTank));
			    }

			    /**
			     * Called from onCreateView, so mTank is reloaded on every view creation. It is 2
			     * the first time.
			     */
			    void loadData() {
			        SharedPreferences sp = getActivity().getPreferences(getActivity().MODE_PRIVATE);
			        mTank = sp.getInt("tank", 2);
			        Log.d(TAG, "Loaded data: tank = " + String.valueOf(mTank));
			    }
			    
			   
			    /**
			     * Static, so it outlives this instance. It is set true just before the process is
			     * killed on Back.
			     */
			    static boolean flag_open_one_time=true;
				
				static boolean mIsPremium = false;
			    
			    
			    /**
			     * Advances the shared counter by the same rule as onCreateView, then shows the
			     * offer only when not premium and the new value is a multiple of 18. For example,
			     * a stored 17 becomes 18 and the dialog appears; a stored 0 becomes 2 and it does
			     * not.
			     */
			    void alertBoxPurchase(){
				     
				     int contador_mas=load_alert_purchase();
				     
					 	
				if(++contador_mas==1){
					contador_mas=contador_mas+1;
				}
				save_alert_purchase(contador_mas);
				Log.i(null, "contador pruebas: "+contador_mas+" purchase activado: "+mIsPremium);
				
				// Because view creation and the notifications dialog also advance this counter,
				// the number of calls between offers here varies. It is 18 increments in total
				// from any source.
				if(!mIsPremium && contador_mas%18==0){
					 
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setTitle(" Obtener la versión sin publicidad ");
					builder.setMessage("Puedes activar la versión sin publicidad en la aplicación mediante una compra. ¿Quieres hacerlo ahora?");
					
					builder.setPositiveButton("SI", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
					    
							 Log.d(TAG, "Upgrade button clicked; launching purchase flow for upgrade.");
							  
							   setWaitScreen(true);
							  
						}
					});
					
					builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					
					AlertDialog alert = builder.create();
					alert.show();
					
					
					}
				}
			    
			    
			    /**
			     * Both dialog methods and onCreateView read the shared counter through this
			     * method. It returns 0 before the first save.
			     */
			    private int load_alert_purchase(){
			    	
			    
					SharedPreferences mPreferences = getActivity().getSharedPreferences("pasoNombreCiudad", getActivity().MODE_PRIVATE);
					return mPreferences.getInt(check_idioma8, 0);
				}
			    
			    /**
			     * Stores the counter as given. The pre-increment rule is applied by the callers,
			     * not here.
			     */
			    public void save_alert_purchase(int isChecked){
			    	SharedPreferences mPreferences = getActivity().getSharedPreferences("pasoNombreCiudad", getActivity().MODE_PRIVATE);
				      SharedPreferences.Editor editor = mPreferences.edit();
				      editor.putInt(check_idioma8, isChecked);
				      editor.commit();
				}
			    
			    
			    /**
			     * Uses the same counter as alertBoxPurchase but tests % 10 and ignores mIsPremium.
			     * For example, a stored 9 becomes 10 and the dialog appears. A value such as 90, a
			     * multiple of both 10 and 18, triggers whichever dialog method advanced the
			     * counter to it.
			     */
			    void alertBoxNotificaciones(){
			     int contador_mas=load_alert_purchase();
			
			     
			if(++contador_mas==1){
				contador_mas=contador_mas+1;
			}
			save_alert_purchase(contador_mas);
			Log.i(null, "contador pruebas: "+contador_mas);
			
			if(contador_mas%10==0){
			
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle("Obtener la versión sin publicidad.");
				builder.setMessage("Puedes activar la versión sin publicidad en la aplicación mediante una compra. ¿Quieres hacerlo ahora?");
				
				// Both buttons only dismiss, so the choice made here has no further effect.
				builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						
					}
				});
				
				builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				
				AlertDialog alert = builder.create();
				alert.show();
					
			}
			}
			    
			    
 
			    /**
			     * Reads false until save_purchase_done(true) has been written.
			     */
			    private boolean load_purchase_done(){
					SharedPreferences mPreferences = getActivity().getSharedPreferences("pasoNombreCiudad", getActivity().MODE_PRIVATE);
					return mPreferences.getBoolean(check_idioma88, false);
				}
			    
			    /**
			     * Uses the same preferences file as the counter, but a separate key.
			     */
			    public void save_purchase_done(boolean isChecked){
			    	SharedPreferences mPreferences = getActivity().getSharedPreferences("pasoNombreCiudad", getActivity().MODE_PRIVATE);
				      SharedPreferences.Editor editor = mPreferences.edit();
				      editor.putBoolean(check_idioma88, isChecked);
				      editor.commit();
				}
				


/**
 * Called from onResume, so a new JokesData is built on every resume. If construction throws, the
 * old reference is kept and SetFavVisibility still runs.
 */
public void LoadData2() {

	try {
		dataBase = new JokesData(getActivity());
		
	} catch (Exception e) {
	}
	
	SetFavVisibility();
}
	
public void SetFavVisibility() {
}
	



private static final ArrayList[] ArrayList = null;


   
	/**
	 * Only Menu1 (id 2) is handled. It shares the app name as subject and the market link resource
	 * as body through a chooser. The method returns false for every id, including the handled one.
	 */
	public boolean applyMenuChoice(MenuItem mi) {
		switch (mi.getItemId()) {
		case Menu1:
			
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT,
					getResources().getText(R.string.chistes_cortos));
			intent
					.putExtra(
							Intent.EXTRA_TEXT,
							getResources()
									.getText(R.string.uri_market));
			startActivity(Intent.createChooser(intent,
					"Recomendar a un amigo"));
			break;

		}
		return false;
	}
	

	
	


	/**
	 * Builds an explicit intent that uses the same string resource as both package name and class
	 * name. The target activity's fully qualified class name must therefore equal that string, or
	 * startActivity throws.
	 */
	public void onBackPressed1() {


		Intent intent = new Intent();
		intent.setClassName(getString(R.string.text_package), getString(R.string.text_package));
		startActivity(intent);
	}
	
	
	
}
