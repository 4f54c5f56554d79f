/*
 * Holds two static app-wide flags, one constant and one mutable.
 */
package com.bradaza.frases;

public class Selection 
{

	public static final boolean mIsPremium = false;
	public static boolean flag_open_one_time=false;
		
}
