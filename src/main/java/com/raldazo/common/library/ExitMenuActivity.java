/*
 * Shows a list of exit options and carries out the one the user taps. The options are more apps,
 * Twitter and Facebook when their URLs are set, rate, exit, back, and remove ads when an upgrade
 * package is configured. onCreate builds the rows and a map from row position to action code in
 * the same steps, and the click listener reads the action from that map. Open the menu through
 * handle, so that EXIT can also finish the activity that opened it.
 */
package com.raldazo.common.library;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.raldazo.common.config.LibConfig;
import com.raldazo.common.data.IconText;
import com.raldazo.common.data.IconTextAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExitMenuActivity extends ListActivity {
	/**
	 * Action codes are distinct values from 0 to 6, stored in each IconText and used as the switch
	 * cases below, so no two can share a value.
	 */
	public static final int MORE_APPS = 0;
	public static final int TWITTER = 1;
	public static final int FACEBOOK = 2;
	public static final int RATE = 3;
	public static final int EXIT = 4;
	public static final int BACK = 5;
	public static final int REMOVE_ADS = 6;
	/**
	 * Static, so it outlives this instance; handle sets it and the EXIT row finishes it, and if it
	 * is never set EXIT closes only this menu.
	 */
	public static Activity callActivity = null;
	/**
	 * Maps a row position to an action code, because optional rows shift positions: with no
	 * Twitter URL but a Facebook URL, Facebook sits at 1 and RATE at 2.
	 */
	Map mapIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exitmenu);
		setTitle(R.string.quit_app);

		List list = new ArrayList();
		mapIds = new HashMap();
		list.add(new IconText(MORE_APPS, R.drawable.more_apps, getString(R.string.more_apps) ));
		// list.size()-1 is the index of the row just added, which keeps each map key equal to that
		// row's list position.
		mapIds.put(list.size()-1, MORE_APPS);
		if(LibConfig.getConfig().getTwiterUrl() != null){
			list.add(new IconText(TWITTER, R.drawable.icon_twitter, getString(R.string.follow_twitter) ));
			mapIds.put(list.size()-1, TWITTER);
		}
		if(LibConfig.getConfig().getFacebookUrl() != null){
			list.add(new IconText(FACEBOOK, R.drawable.icon_facebook, getString(R.string.follow_facebook) ));
			mapIds.put(list.size()-1, FACEBOOK);
		}
		list.add(new IconText(RATE, R.drawable.icon_rate, getString(R.string.rate_this_app) ));
		mapIds.put(list.size()-1, RATE);
		list.add(new IconText(EXIT, R.drawable.icon_exit, getString(R.string.exit) ));
		mapIds.put(list.size()-1, EXIT);		
		list.add(new IconText(BACK, R.drawable.icon_back, getString(R.string.back) ));
		mapIds.put(list.size()-1, BACK);
		// The ad-removal row is left out only when the upgrade package equals the empty string, so
		// a null package still adds it.
		if(!"".equals(LibConfig.getConfig().getUpgradePackage())){
			list.add(new IconText(REMOVE_ADS, R.drawable.icon_remove_ads, getString(R.string.remove_ads) ));
			mapIds.put(list.size()-1, REMOVE_ADS);
		}
		
		// This cast holds because list was created as an ArrayList.
		IconTextAdapter adapter = new IconTextAdapter(this, R.layout.row_icontext, (ArrayList)list);
		setListAdapter( adapter);
		adapter.notifyDataSetChanged();
		
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView parent, View view, int position,
					long id) {
				
				// Every position from 0 to size-1 has a map entry, so the lookup finds a value
				// that unboxes to one of the codes.
				switch ((Integer)mapIds.get(new Integer(position))) {
				case EXIT:
					finish();
					// Finishing the caller as well as this menu closes both screens.
					if(callActivity != null){
						callActivity.finish();
					}
					break;
				case BACK:
					finish();
					break;
				case RATE:
					String rateURL = "";
					if(LibConfig.getConfig().isAmazon()){
						rateURL = "http://www.amazon.com/gp/mas/dl/android?p="+ LibConfig.getConfig().getAppPackage();
					}else if(LibConfig.getConfig().isSamsungApps()){
						rateURL = "samsungapps://ProductDetail/"+ LibConfig.getConfig().getAppPackage();
					}else{
						rateURL = "market://details?id=" + LibConfig.getConfig().getAppPackage();
					}
					Intent rateIntent = new Intent(android.content.Intent.ACTION_VIEW, 
							Uri.parse(rateURL));
					startActivity(rateIntent);
					break;
				case MORE_APPS:
					String more_apps = "";
					// Same store order as RATE, but the search is by publisher rather than by
					// package.
					if(LibConfig.getConfig().isAmazon()){
						more_apps = "http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=" + LibConfig.getConfig().getAppPublisher() + "&node=2350149011";						
					}else if(LibConfig.getConfig().isSamsungApps()){
						more_apps = "samsungapps://SellerDetail/"+ LibConfig.getConfig().getAppPublisher();
					}else{
						more_apps = "market://search?q=pub:" + LibConfig.getConfig().getAppPublisher();
					}
					Intent moreAppsIntent = new Intent(android.content.Intent.ACTION_VIEW, 
							Uri.parse(more_apps));
					startActivity(moreAppsIntent);
					break;
				case TWITTER:
					Intent twitterIntent = new Intent(android.content.Intent.ACTION_VIEW, 
							Uri.parse(LibConfig.getConfig().getTwiterUrl()));
					startActivity(twitterIntent);
					break;
				case FACEBOOK:
					Intent facebookIntent = new Intent(android.content.Intent.ACTION_VIEW, 
							Uri.parse(LibConfig.getConfig().getFacebookUrl()));
					startActivity(facebookIntent);
					break;
				case REMOVE_ADS:
					// The search string is built from this app's own package name after pname:.
					Intent upgradeIntent = new Intent(android.content.Intent.ACTION_VIEW, 
							Uri.parse("market://search?q=pname:" + 
									LibConfig.getConfig().getAppPackage() ));
					startActivity(upgradeIntent);
				}
		    }
		});
	}	
	
    /**
     * Records the caller before starting the menu so that the EXIT row can finish it; starting the
     * menu any other way leaves callActivity stale or null.
     */
    public static void handle(Activity callingActivity) {
		callActivity = callingActivity;
		Intent intent = new Intent( callingActivity, ExitMenuActivity.class );
		callingActivity.startActivity( intent );
	}
}
