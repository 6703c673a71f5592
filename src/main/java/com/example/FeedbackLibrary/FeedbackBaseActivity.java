/*
 * A base Activity whose onCreate and setContentView overrides only pass through to the platform
 * Activity, adding nothing.
 */
package com.example.FeedbackLibrary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

class FeedbackBaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void setContentView(View view){
		super.setContentView(view);
	}
}
