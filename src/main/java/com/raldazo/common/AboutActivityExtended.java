/*
 * Shows the about screen: a clickable support email, the installed version, a rate button and, for
 * users who have neither paid nor unlocked no-ads, an upgrade button that opens GetJarPopup. The
 * paid-or-upgraded check combines the Config paid flag with the PREFS_UPGRADE_NO_ADS boolean in
 * the TRANSZILLA_PREFS preferences, which is the same flag GetJarActivity writes after a purchase.
 * Sending an email, pressing OK or opening the upgrade popup finishes this activity, while rating
 * leaves it open.
 */
package com.raldazo.common;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldazo.common.config.LibConfig;
import com.raldazo.getjar.GetJarPopup;
import com.raldazo.transzilla.config.Config;
import com.raldazo.transzilla.config.Constants;
import com.jalnoto.translator.R;

public class AboutActivityExtended extends Activity{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView or the platform throws, and the
		// left icon drawable can only be set once the content view exists.
		this.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.about);
		this.getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
				R.drawable.icon);
		TextView emailtext = (TextView) this.findViewById(R.id.EmailText);
		String email = LibConfig.getConfig().getAppEmail();
		emailtext.setText(email);
		// Linkify turns the address into a clickable email span, and the click listener below also
		// reacts to a tap on the whole view.
		Linkify.addLinks(emailtext, Linkify.EMAIL_ADDRESSES);

		emailtext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// ACTION_SEND with type text/plain, wrapped in a chooser, lets the user pick any
				// app that can send it; subject and body are empty, so only the recipient is
				// filled in.
				final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

				String email = LibConfig.getConfig().getAppEmail();
				final String[] recipients = new String[] { email };
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						recipients);
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
				emailIntent.setType("text/plain");
				startActivity(Intent.createChooser(emailIntent,
						getString(R.string.send_email)));

				// The about screen closes as soon as the chooser is launched, so returning from
				// the mail app does not land back here.
				finish();
			}
		});

		// Despite the variable name this is the OK button, and it only closes the screen.
		final Button cancelButton = (Button) findViewById(R.id.ButtonOK);
		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}

		});

		
		Button rateButton = (Button) findViewById(R.id.ButtonRate);
		rateButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String url;
				if (LibConfig.getConfig().isAmazon()) {
					url = "http://www.amazon.com/gp/mas/dl/android?p="+ LibConfig.getConfig().getAppPackage();
				} else {
					url = "market://details?id="+ LibConfig.getConfig().getAppPackage();
				}
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(i);

			}

		});

		//Version
		String version ="";
		// If the package lookup fails, version stays empty and the label reads just "Version: ".
		try {
			version = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		TextView tv_version = (TextView)findViewById(R.id.version);
		tv_version.setText("Version: " + version);
	
		// The upgrade layout is only made visible here; for paid or upgraded users it keeps
		// whatever visibility the layout file gives it.
		if(!isPaidOrUpgraded()){
			Button btnUpgrade = (Button) findViewById(R.id.ButtonUpgrade);
			btnUpgrade.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					showRewardsPopup();
				}
			});
			LinearLayout layUpgrade = (LinearLayout)findViewById(R.id.UpgradeLayout);
			layUpgrade.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * True when the build is paid or the no-ads flag was stored; a missing preference counts as
	 * false.
	 */
	private boolean isPaidOrUpgraded(){
		SharedPreferences pref = this.getSharedPreferences(
				"TRANSZILLA_PREFS", MODE_PRIVATE);
		return Config.getConfig().isPaid() ||
				pref.getBoolean(Constants.PREFS_UPGRADE_NO_ADS, false);
	}

	private void showRewardsPopup(){
		
		SharedPreferences pref = getSharedPreferences("TRANSZILLA_PREFS", MODE_PRIVATE);

		// Repeats the paid and upgraded checks and also skips when GetJarPopup.isShown is set; if
		// any condition fails, the click does nothing and this screen stays open.
		if (!Config.getConfig().isPaid() && !pref.getBoolean(Constants.PREFS_UPGRADE_NO_ADS, false) && !GetJarPopup.isShown) {

			Intent intent = new Intent(this, GetJarPopup.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.startActivity(intent);

			// Close the current activity
			this.finish();
		}
	}
}
