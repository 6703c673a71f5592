package com.raldazo.common.library;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Displays a "What's New" screen with the release notes for this 
 * version of the application.  Call it from your application's
 * main activity like so:
 * 
 * 	<pre>WhatsNewDialog.show(prefsName, this);</pre>
 * 
 * This will check the application's preferences (using the name you've saved them
 * as) and if this version of the application has not been run before it will
 * show the release notes.
 */
public class WhatsNewDialog extends Activity {
	/**
	 * Prefix for the per-version flag key. With versionName "1.2" the key is "whats_new1.2".
	 */
	private static String PREFS_WHATS_NEW = "whats_new";
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatsnew);
        setTitle(R.string.whatsnew_title);
             
        // OK only closes the screen. The flag was already saved in show().
        Button ok = (Button) findViewById(R.id.ButtonOK);
        ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});      
    }
    
    /**
     * We want to get the version number of the application and if we've run this
     * version before we just return.  Otherwise, we set a new shared preference
     * using the version number as the key, so we can track release notes across versions
     * 
     * @param prefsName
     */
    public static void show(String prefsName, Activity activity) {
        // If the package lookup fails, the key falls back to the prefix alone, and that key is
        // shared by every version.
        String version = "";
		try {
			PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// Mode 0 is MODE_PRIVATE.
		SharedPreferences prefsHelper = activity.getSharedPreferences(prefsName, 0);
        if( prefsHelper.getBoolean(PREFS_WHATS_NEW + version, false) ) {
            return;
        }
        // The flag is committed before the screen starts, so the notes appear once per version
        // even if the user leaves at once.
        SharedPreferences.Editor edit = prefsHelper.edit();
        edit.putBoolean(PREFS_WHATS_NEW + version, true);
        edit.commit();        
        
        //show the dialog
        activity.startActivity( new Intent(activity, WhatsNewDialog.class) );		
	}
}
