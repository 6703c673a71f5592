/*
 * Shows, loads and hides the banner ads in an activity's layout for whichever of the two ad
 * networks LibConfig enables, and both can be enabled at once. init makes each enabled view
 * visible and requests an ad, hide sets the enabled views to GONE, and destroyAds releases the
 * MoPub view. Every method looks the views up by id in the given activity, so each must be called
 * after that activity's content view is set.
 */
package com.raldazo.common.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.raldazo.common.config.LibConfig;
import com.raldazo.common.library.R;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.mopub.mobileads.MoPubView;

public class AdsSetup {
	private static final String TAG = AdsSetup.class.getSimpleName();

    public static void hide(Activity context){
        // Only networks enabled in config are touched, and the layout must contain a view with the
        // matching id for each enabled network.
        if (LibConfig.getConfig().isAdmobAds()) {
            AdView admob = (AdView)context.findViewById(R.id.admob);
            admob.setVisibility(View.GONE);
        }
        if(LibConfig.getConfig().isMoPub()){
            MoPubView mopub = (MoPubView)context.findViewById(R.id.mopub);
            mopub.setVisibility(View.GONE);
        }
    }
	
	public static void init(Activity context){
		if (LibConfig.getConfig().isAdmobAds()) {
			AdView admob = (AdView)context.findViewById(R.id.admob);
            admob.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest();
			// Test devices
			adRequest.addTestDevice(AdRequest.TEST_EMULATOR); 
			adRequest.addTestDevice("YOUR_TEST_DEVICE_ID"); 
			admob.loadAd(adRequest);
		}
        if(LibConfig.getConfig().isMoPub()){
            MoPubView mopub = (MoPubView)context.findViewById(R.id.mopub);
            mopub.setVisibility(View.VISIBLE);
            // The ad unit id is set before loadAd so that the request targets it.
            mopub.setAdUnitId(LibConfig.getConfig().getMopubAdId());
            mopub.loadAd();
            // Both listeners only write the outcome to the debug log under TAG.
            mopub.setOnAdLoadedListener(new MoPubView.OnAdLoadedListener() {
                @Override
                public void OnAdLoaded(MoPubView mpv) {
                    Log.d(TAG, "Ad successfully loaded.");
                }
            });
            mopub.setOnAdFailedListener(new MoPubView.OnAdFailedListener() {
                @Override
                public void OnAdFailed(MoPubView m) {
                    Log.d(TAG, "Ad failed to loaded.");
                }
            });
        }
	}


    /**
     * Unlike init and hide this does not check isMoPub, so the layout must contain the mopub view
     * whenever it is called.
     */
    public static void destroyAds(Activity ctx) {
        MoPubView mopub = (MoPubView)ctx.findViewById(R.id.mopub);
        mopub.destroy();
    }

}
