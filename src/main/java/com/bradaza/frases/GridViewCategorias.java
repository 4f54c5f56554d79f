/*
 * Supplies the cells of a category grid from arrays kept in parallel: the text labels, the
 * drawable ids and a list of counts, all matched by position. For each cell, getView inflates
 * item_grid if no recycled view is passed in. It then fills the cell through a fresh ViewHolder:
 * the image first, then the name, then the count shown in parentheses. The name fades in over one
 * second through countDown.
 */
package com.bradaza.frases;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class GridViewCategorias extends BaseAdapter 
{

   public boolean flag_one_time = true, flag1 = true, flag2 = true, flag3 = true, flag4 = true, flag5 = true, flag6 = true, flag7 = true,
		   flag8 = true, flag9 = true,
			   flag10 = true, flag11 = true,flag12 = true, flag13 = true, flag14 = true, flag15 = true,
			   flag16 = true, flag17 = true, flag18 = true;


    private String[] array_text;
    private int[] drawable_images ;
    private Activity activity;
    private boolean data_extra; 
    
    private String categoria;



    /**
     * Number shown under each category, read at the same position as the label. It needs at least
     * as many entries as array_text.
     */
    ArrayList<Integer> list ;
    /**
     * The caller must keep array_text, drawable_images and list aligned by index. Each cell reads
     * all three at its own position.
     */
    public GridViewCategorias(Activity activity,String [] array_text,int[] drawable_images,boolean datos_extra, String categoria, ArrayList<Integer> list)
    {
    	this.array_text = array_text;
        this.drawable_images = drawable_images;
    	this.activity = activity;
    	data_extra = datos_extra;
    	this.categoria = categoria;
    	this.list = list;
    }
    
	@Override
	public int getCount() 
	{
	        // Only the text array sets the cell count. If drawable_images or list is shorter,
	        // getView throws for the later positions.
	        return array_text.length;
	}

	@Override
	public String getItem(int position) 
	{
		// Always null, and getItemId always returns 0. Click handlers must work from the position,
		// not from the adapter's items.
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {

    	if(view == null){    		

            LayoutInflater inflator = activity.getLayoutInflater();


            
		// Both branches inflate the same item_grid layout, so data_extra and position 3 do not
		// change which view is built.
		if( position  == 3 && data_extra){

            view = inflator.inflate(R.layout.item_grid, null);
		
		}else{
               view = inflator.inflate(R.layout.item_grid, null);

			} 
    	}

            // The holder is rebuilt on every call and never stored as the view's tag. A recycled
            // view is therefore looked up again with findViewById each time it is bound.
            if(view!= null)
            {
                ViewHolder holder = new ViewHolder(view);
                
             	// The image is set before the text, and the text step also starts the fade-in.
             	holder.setAllHolderValues(array_text[position],drawable_images[position],position,list);
                
            }

        return view;    	
    }
    
 
    
	
    class ViewHolder
    {
        TextView name,number_of_frases;
        ImageView image;
        FrameLayout imageBorder;

        @SuppressWarnings("unused")
        public ViewHolder(View v)
        {
            name = (TextView)v.findViewById(R.id.textViewCategorias);
            image = (ImageView)v.findViewById(R.id.ImageViewGrid);
            number_of_frases = (TextView)v.findViewById(R.id.number_of_frases);
        }

        public void setAllHolderValues(String name,int image,int position,ArrayList<Integer> list)
        {

            setImage(image);
            setName(name,position,list);
        }

        private void setName(String name,int pos,ArrayList<Integer> list)
        {
        	// Wraps the count in parentheses. A list value of 12 at this position shows "(12)".
        	number_of_frases.setText( "(" + String.valueOf(list.get(pos)) + ")" );
            this.name.setText(name);        
            // Passing 1 makes countDown run the fade. A KEY of 0 would return before animating.
            countDown(this.name, 1);
        }
 

        private void setImage(int image_id)
        {
            Drawable res =  activity.getResources().getDrawable(image_id);
             this.image.setImageDrawable(res);
        }
    }
    
	
    /**
     * Fades the view from fully transparent to opaque over 1000 ms. The listener methods do
     * nothing, so nothing happens after the animation ends.
     */
    private void countDown(final TextView textView,int KEY){
    	  
    	if(KEY ==0){
    		return;
    	}

 
    	final Animation animation = new AlphaAnimation(0.0f, 1.0f);
    	animation.setDuration(1000);
    	animation.setAnimationListener(new Animation.AnimationListener() {
    	public void onAnimationEnd(Animation animation) {
    	}
    	    public void onAnimationRepeat(Animation animation) {}
    	    @Override
    		public void onAnimationStart(Animation animation) {}
    	 });
    	 
    	textView.startAnimation(animation);
  }   
    
       

}
