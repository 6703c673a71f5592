/*
 * Shows help as a swipeable ViewFlow of pages from an ImageAdapter, with a circle indicator linked
 * to it. It logs the visit to Flurry and opens a Flurry session in onStart that it closes in
 * onStop. init must run only after the content view is set, because it looks its views up by id.
 */
package com.raldazo.transzilla;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;

import com.raldazo.transzilla.config.Config;
import com.raldazo.tranzilla.R;
import com.flurry.android.FlurryAgent;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

@SuppressLint("Registered")
public class HelpActivity extends Activity {
	private ViewFlow viewFlow;

	public void init() {
		setTitle("Help");
		FlurryAgent.logEvent("HELP ACTIVITY");
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		// setAdapter gets a new ImageAdapter, so calling init again replaces the pages instead of
		// adding to them.
		viewFlow.setAdapter(new ImageAdapter(this), 5);
		
		CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
		viewFlow.setFlowIndicator(indic);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// This uses the viewFlow field, which is null until init has run.
		viewFlow.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// The session key comes from the shared Config, and onStop closes the session again.
		FlurryAgent.onStartSession(this, Config.getConfig().getFlurryKey());		
	}
	
	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
