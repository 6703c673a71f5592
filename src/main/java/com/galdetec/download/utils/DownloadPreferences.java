/*
 * Reads and writes string and long values in the private shared-preferences file named
 * "com.galdetec.download", which each method opens anew. A missing key reads as an empty string or
 * as zero, so callers cannot tell an unset key from a cleared one.
 */
package com.galdetec.download.utils;

import android.content.Context;
import android.content.SharedPreferences;

final public class DownloadPreferences{
	
	public static String getPreference(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(
				"com.galdetec.download", Context.MODE_PRIVATE);

		if (sp != null)
			return sp.getString(key, "");

		return "";
	}

	public static void putPreference(Context context, String key, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				"com.galdetec.download", Context.MODE_PRIVATE);

		if (sp != null) {
			SharedPreferences.Editor edit = sp.edit();
			edit.putString(key, value);
			// commit writes synchronously before returning, so a value is stored once this method
			// ends.
			edit.commit();
		}
	}

	public static void clearUrl(Context context, int id) {
		// Stores an empty string under "url" plus the id, e.g. id 3 clears key "url3", which then
		// reads the same as a key never set.
		putPreference(context, "url" + id, "");
	}

	public static void putPreferenceLong(Context context, String key, long value) {
		SharedPreferences sp = context.getSharedPreferences(
				"com.galdetec.download", Context.MODE_PRIVATE);

		if (sp != null) {
			SharedPreferences.Editor edit = sp.edit();
			edit.putLong(key, value);
			edit.commit();
		}
	}

	public static void addPreferenceLong(Context context, String key, long value) {
		SharedPreferences sp = context.getSharedPreferences(
				"com.galdetec.download", Context.MODE_PRIVATE);

		long size = 0;
		if (sp != null) {
			// A missing key counts as 0, e.g. nothing stored plus 200 writes 200, while 500 stored
			// plus 200 writes 700.
			size = sp.getLong(key, 0);
		}

		putPreferenceLong(context, key, size + value);
	}
}
