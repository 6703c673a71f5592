/*
 * Holds two style resource ids as integer constants for the base and app themes.
 */
package com.example.FeedbackLibrary;

public final class StyleIds {

	   public static final int AppBaseTheme  = 2131427417;
	   public static final int AppTheme = 2131427418 ;
}
