/*
 * Shows, hides and tears down the banner ad on an activity, using the AdMob view or the MoPub view
 * depending on the shared Config. A paid build makes init and hide do nothing, and hide also does
 * nothing when ads are forced.
 */
package com.raldazo.translate.util;

import android.app.Activity;
import android.util.Log;

import com.raldazo.transzilla.config.Config;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.jalnoto.translator.R;
import com.mopub.mobileads.MoPubView;

public class AdsSetup {
	public static void hide(Activity context) {
		if (!Config.getConfig().isPaid() && !Config.getConfig().isForceAds()) {
			if (Config.getConfig().isAdmobAds()) {
				final AdView admob = (AdView) context.findViewById(R.id.admob);
				admob.setVisibility(android.view.View.GONE);
			} else {
				final MoPubView mopub = (MoPubView) context
						.findViewById(R.id.mopub);

				mopub.setVisibility(android.view.View.GONE);
			}
		}

	}

	/**
	 * Initialize the Ads.
	 */
	public static void init(Activity context) {
		if (!Config.getConfig().isPaid()) {
			if (Config.getConfig().isAdmobAds()) {
				final AdView admob = (AdView) context.findViewById(R.id.admob);
				admob.setVisibility(android.view.View.VISIBLE);
				final AdRequest adRequest = new AdRequest();
				// The emulator and one listed device get test ads rather than live ones.
				adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
				adRequest.addTestDevice("A865AC66B1C675B10E9CCC6E8BA4C0BD");
				admob.loadAd(adRequest);
			} else {
				final MoPubView mopub = (MoPubView) context
						.findViewById(R.id.mopub);

				mopub.setVisibility(android.view.View.VISIBLE);
				// The ad unit id comes from Config and is set before loadAd.
				mopub.setAdUnitId(Config.getConfig().getMopubAdId());
				mopub.loadAd();

				mopub.setOnAdLoadedListener(new MoPubView.OnAdLoadedListener() {
					public void OnAdLoaded(MoPubView mpv) {
						Log.d("TransZilla", "Ad successfully loaded.");
					}
				});
				mopub.setOnAdFailedListener(new MoPubView.OnAdFailedListener() {
					public void OnAdFailed(MoPubView m) {
						Log.d("TransZilla", "Ad failed to loaded.");
					}
				});

			}
		}
	}

	/**
	 * Unlike hide and init, this ignores the paid and AdMob settings and always destroys the MoPub
	 * view.
	 */
	public static void destroyAds(Activity ctx) {
		MoPubView mopub = (MoPubView) ctx.findViewById(R.id.mopub);
		mopub.destroy();
	}
}
