/*
 * Holds view resource ids as integer constants for lookups with findViewById. The preview adapter
 * finds mainText, subText and screenshotImage inside its inflated row layouts, so those layouts
 * need views carrying these ids. Each value must match the compiled resources, or the lookup finds
 * no view.
 */
package com.example.FeedbackLibrary;

public final class ViewIds {
	
	   public static final int action_settings = 2131034314;
	   
	   public static final int bottomLayout = 2131034185;
	   public static final int checkBoxSnapshot = 2131034192;
	   
	public static final int EditText = 2131034189;
	public static final int listview = 2131034211;

	public static final int logText = 2131034199;

	public static final int progressBar = 2131034183;
	public static final int layoutMain = 2131034184;
	public static final int layoutEditText = 2131034188;
	public static final int previewButton = 2131034187;
	public static final int sendButton = 2131034186;
	

	 public static final int sendAsSpinner = 2131034194;
	 public static final int buttonSnapShot = 2131034193;
	 public static final int buttonSystemData = 2131034191;
	 public static final int checkBoxSystemData = 2131034190;
	 
	 public static final int screenshotImage = 2131034292;
	 public static final int mainText = 2131034290;
	 public static final int subText = 2131034291;
	 
	 

}
