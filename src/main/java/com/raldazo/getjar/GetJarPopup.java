/*
 * Upgrade popup offering several ways to remove ads: the GetJar rewards page, the Play Store
 * listing of the upgrade package, the web store page of the app, skipping, or turning the popup
 * off for good. Every choice records a Countly event. GetJar, skip and don't-show then finish the
 * popup, while the two store buttons leave it open. The rewards page comes from the static
 * TransZilla.mRewardPage, and the static isShown flag checked by AboutActivityExtended is cleared
 * when the popup is destroyed.
 */
package com.raldazo.getjar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;

import com.raldazo.common.config.LibConfig;
import com.raldazo.common.util.MarketUtil;
import com.raldazo.transzilla.TransZilla;
import com.raldazo.transzilla.config.Constants;
import com.jalnoto.translator.R;

import java.util.concurrent.ExecutionException;

import ly.count.android.api.Countly;

public class GetJarPopup extends Activity{

	/**
	 * Shared static flag; AboutActivityExtended reads it before starting this popup, and onDestroy
	 * resets it to false.
	 */
	public static boolean isShown;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.getjar_popup);
		setTitle(R.string.remove_ads_dialog_title);

		ImageButton btnGetJar = (ImageButton) findViewById(R.id.btnGetJar);
		btnGetJar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// If showRewards throws, the exception is only printed and finish is never
				// reached, so the popup stays open.
				try {
					showRewards();
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (ExecutionException e) {
					e.printStackTrace();
				}

			}
		});

		
		// The Google Play image button and the OK button share this listener, so both open the
		// store page of the upgrade package.
		OnClickListener googlePlayListener =  new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MarketUtil.openMarketApp(GetJarPopup.this, LibConfig.getConfig().getUpgradePackage());
				Countly.sharedInstance().recordEvent("Upgrade Google Play", 1);
			}
		};
		
		ImageButton btnGooglePlay = (ImageButton) findViewById(R.id.btnGooglePlay);
		btnGooglePlay.setOnClickListener(googlePlayListener);
		
		Button btnOK = (Button) findViewById(R.id.btnOK);
		btnOK.setOnClickListener(googlePlayListener);

		ImageButton btnAmazon = (ImageButton) findViewById(R.id.btnAmazon);
		btnAmazon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This opens the web store page of the app's own package, unlike the Google Play
				// listener, which uses the upgrade package; NEW_TASK lets the browser or store
				// start in its own task.
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + LibConfig.getConfig().getAppPackage()));
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
				Countly.sharedInstance().recordEvent("Upgrade Amazon", 1);
			}
		});
		
		Button btnSkip = (Button) findViewById(R.id.btnSkip);
		btnSkip.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Countly.sharedInstance().recordEvent("Upgrade Skip", 1);
				GetJarPopup.this.finish();
			}
		});
		
		Button btnDontShow = (Button) findViewById(R.id.btnDontShow);
		btnDontShow.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Countly.sharedInstance().recordEvent("Upgrade Dont Show", 1);
				
				SharedPreferences.Editor editor = GetJarPopup.this.getSharedPreferences(
						"TRANSZILLA_PREFS", MODE_PRIVATE).edit();
				// commit writes synchronously, so the opt-out is saved before the popup finishes.
				editor.putBoolean(Constants.PREFS_DONT_SHOW_GETJAR_POPUP, true);
				editor.commit();
			
				GetJarPopup.this.finish();
			}
		});

	}


	private void showRewards() throws InterruptedException, ExecutionException {
		// When no rewards page has been built yet, nothing is shown and no event is recorded, but
		// the popup still finishes.
		if (null != TransZilla.mRewardPage) {
			TransZilla.mRewardPage.showPage();
			// Marks on TransZilla that the rewards page has been shown.
			TransZilla.isRewardsAlreadyShown = true;
			Countly.sharedInstance().recordEvent("Upgrade Show Rewards", 1);
		}

		// Finish this activity
		this.finish();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the flag lets AboutActivityExtended start the popup again later.
		isShown = false;
	}

}
