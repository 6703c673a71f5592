/*
 * Shows the preference screen from the preferences XML resource under the settings title, and
 * saves changes without any code here.
 */
package com.raldazo.transzilla;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.raldazo.tranzilla.R;

/**
 * The settings, kept in the default shared preferences that PrefsUtil reads.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.prefs_settings);
        addPreferencesFromResource(R.xml.preferences);
    }
}
