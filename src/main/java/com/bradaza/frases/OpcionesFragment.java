/*
 * Builds a menu screen. The fragment reads a label from its arguments, shows it after a resource
 * prefix in a text view, and fills a grid through GridViewInicio with six resource-string captions
 * and drawable ids. Tapping cells 0 to 4 starts an activity with a "selection" extra, and cell 5
 * opens a URI read from resources. Create it with newInstance so the label is stored, because
 * onCreate reads it back from the arguments before onCreateView builds the view.
 */
package com.bradaza.frases;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

public class OpcionesFragment extends SherlockFragment {
    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    private static final String KEY_TAB_NUM = "key.tab.num";
    /**
     * Placeholder kept when the fragment has no arguments; onCreate overwrites it otherwise.
     */
    private String mContent =  "???";

    /**
     * Putting the text in the arguments bundle lets it survive when the framework recreates the
     * fragment through its no-argument constructor.
     */
    public static OpcionesFragment newInstance(String text) {
        OpcionesFragment fragment = new OpcionesFragment();

        Bundle bundle = new Bundle();
        bundle.putString(KEY_TAB_NUM, text);
        fragment.setArguments(bundle);

        return fragment;
    }


   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with no parent, so the container's layout params are not applied here; the
        // framework attaches the returned view itself.
        View v = inflater.inflate(R.layout.text, null);
        // The label is the resource prefix followed by the argument text, e.g. a prefix of "Tab "
        // and an argument of "2" give "Tab 2".
        String text = getString(R.string.tab_page_num) + mContent;

        TextView tv = (TextView) v.findViewById(R.id.text);
        tv.setText(text);

        String array_text[];
       
        // The click listener maps grid positions 0 to 5 to these captions by index, so reordering
        // them changes what each cell opens.
        array_text =  new String[] {
                getResources().getString(R.string.empezar),
                getResources().getString(R.string.mis_favoritos),
                getResources().getString(R.string.top_frases),
                getResources().getString(R.string.FraseDelDia),
                getResources().getString(R.string.buscar_frase),
                getResources().getString(R.string.Comentar)
        };
        
        int array_imgs[];
        // Each cell uses the same drawable.
        array_imgs =  new int[] {R.drawable.com_facebook_close,
        		R.drawable.com_facebook_close,
        		R.drawable.com_facebook_close,
        		R.drawable.com_facebook_close,
        		R.drawable.com_facebook_close,
        		R.drawable.com_facebook_close,
        		R.drawable.com_facebook_close,
        		R.drawable.com_facebook_close,
        		R.drawable.com_facebook_close,
        		R.drawable.com_facebook_close,
        };


        GridView grid = (GridView)v.findViewById(R.id.gridView);
        GridViewInicio mAdapter = new GridViewInicio(getActivity(), array_text, array_imgs, false, array_text[0]);
        grid.setAdapter(mAdapter);
        
        
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
        		@Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
        		{
        		

                // Positions 0 to 2 open the same activity and differ only in the extra:
                // "Aleatorio", "Favoritos" or "Mejores".
                if((position == 0) )
                {
                	
                	Intent i = new Intent(getActivity(), Jokes.class);
                	i.putExtra("selection", "Aleatorio");
                	getActivity().startActivity(i);                      
                 

                }else{
                	 if((position == 1) )
                     {
                     	
                     	Intent i = new Intent(getActivity(), Jokes.class);
                     	i.putExtra("selection", "Favoritos");
                     	getActivity().startActivity(i);                      
                      

                     }else{
                    	  if((position == 2) )
                          {
                          	
                          	Intent i = new Intent(getActivity(), Jokes.class);
                          	i.putExtra("selection", "Mejores");
                          	getActivity().startActivity(i);                      
                           

                          }else{
                        	   if((position == 3) )
                               {
                               	
                               	// Cell 3 goes to a different activity and passes "ads" as the
                               	// extra.
                               	Intent i = new Intent(getActivity(), Notification.class);
                               	i.putExtra("selection", "ads");
                               	getActivity().startActivity(i);                      
                                

                               }else{
                            	   if((position == 4) )
                                   {
                                   	
                                   	// Cell 4 reuses the "Aleatorio" value but sends it to
                                   	// Busqueda2.
                                   	Intent i = new Intent(getActivity(), Busqueda2.class);
                                   	i.putExtra("selection", "Aleatorio");
                                   	getActivity().startActivity(i);                      
                                    

                                   }else{	   
                            	
                            	   
                            	   if((position == 5) )
                                   {
                                   	

                                   	 // Opens the resource URI with any app that handles
                                   	 // ACTION_VIEW, through the fragment's startActivity. No
                                   	 // branch follows, so positions past 5 do nothing.
                                   	 Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.uri_market)));
                             		    startActivity(intent);	                               
                                    

                                   }
                               }
                          }
                     }
                }
        		}
        		}
        });

        return v;
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // getArguments is null when the fragment was built with the plain constructor, and then
        // the placeholder stays. A bundle that lacks the key yields null.
        mContent = (getArguments() != null) ? getArguments().getString(KEY_TAB_NUM) : "???";
    }   
    
    
}
