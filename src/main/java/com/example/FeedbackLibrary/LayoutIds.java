/*
 * Holds layout resource ids as fixed integer constants. The preview adapter inflates its two row
 * layouts from here, so each value must match the compiled layout resources or inflation fails.
 */
package com.example.FeedbackLibrary;

public final class LayoutIds 
{
	public static final int activity_feedback  = 2130903067;
	   public static final int activity_log_list = 2130903070 ;
	   public static final int activity_main = 2130903071;
	   public static final int activity_preview = 2130903075;
	   public static final int activity_process_list = 2130903076;
	   /**
	    * Inflated by the preview adapter for every plain text row.
	    */
	   public static final int row_normal = 2130903103;
	   public static final int row_screenshot = 2130903104;
	   public static final int running_apps = 2130903105;


	   
}
