package com.bradaza.frases;

/**
 * Holds the theme that Notification sets before it builds its views.
 */
public class SampleList {
	public static int THEME = R.style.Theme_Sherlock;
}
