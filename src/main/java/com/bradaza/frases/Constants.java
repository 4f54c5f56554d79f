package com.bradaza.frases;

public class Constants {
	/**
	 * The top padding copies this value when the class loads. Later changes to either field leave
	 * the other unchanged.
	 */
	static public int constant_padding_top_image_shared_instagram = 9;

	/* PAdding para la imagen que se utilizara para compartir en Instagram */
	static public int padding_top_image_shared_instagram = constant_padding_top_image_shared_instagram;
	static public int padding_bottom_image_shared_instagram = 15;
	static public int padding_right_image_shared_instagram = 0;
	static public int padding_left_image_shared_instagram = 25;
	
	static public int margin_floating_button = 25;
	
	static public int size_floating_button = 80;


	
	/* variable para controlar las proporciones de los carateres en la imagen que se comparte en facebook */
	static public int factor_para_reducir_las_proporciones_en_facebook = 2;
}
