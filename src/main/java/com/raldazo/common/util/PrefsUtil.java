/*
 * Reads and writes typed values in the app's default SharedPreferences. Every write commits at
 * once, before returning. Whole objects go instead through Java serialization into a private app
 * file named after the key, so a value from putObject can only be read back with getObject under
 * the same key.
 */
package com.raldazo.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PrefsUtil {
	private static String PREFS_NAME = "custom_preferences";
	private static String EXTENSION = ".prefs";
	
	private static SharedPreferences getSharedPreferences(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
	
	private static SharedPreferences getDefaultPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	/**
	 * Each call returns a new editor, so every put edits and commits its own single value.
	 */
	private static SharedPreferences.Editor getEditor(Context context) {
		return getDefaultPreferences(context).edit();
	}
	
	public static void putBool(String key, boolean value, Context context) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	public static boolean getBool(String key, boolean def, Context context) {
		return getDefaultPreferences(context).getBoolean(key, def);
	}

	/**
	 * A key that is absent reads as false.
	 */
	public static boolean getBool(String key, Context context) {
		return getDefaultPreferences(context).getBoolean(key, false);
	}

	public static void putInt(String key, int value, Context context) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putInt(key, value);
		editor.commit();
	}

	public static int getInt(String key, int def, Context context) {
		return getDefaultPreferences(context).getInt(key, def);
	}

	/**
	 * Returns null when the key is absent, because no default is passed.
	 */
	public static String getString(String key, Context context) {
		return getDefaultPreferences(context).getString(key, null );
	}

	public static void putString(String key, String value, Context context) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Serializes the object into a private file named after the key.
	 */
	public static void putObject(String key, Object obj, Context context)
			throws IOException {
		// The file name is the key plus .prefs, so the key scores gives scores.prefs; MODE_PRIVATE
		// replaces any earlier file of that name.
		FileOutputStream fos = context.openFileOutput(key + EXTENSION, Context.MODE_PRIVATE);
		try {
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(obj);
			oos.flush();
			oos.close();
		} finally {
			// Closes fos when the write fails.
			fos.close();
		}
	}
	
	/**
	 * Reads a float with the given fallback for absent keys.
	 */
	public static float getFloat(String key, float def, Context context) {
		return getDefaultPreferences(context).getFloat(key, def);
	}

	public static Object getObject(String key, Context context) throws IOException, ClassNotFoundException {
		// A missing file makes openFileInput throw FileNotFoundException, a subclass of
		// IOException, before any read; the caller must cast the result to the type that was
		// written.
		FileInputStream fis = context.openFileInput(key + EXTENSION);
		try {
			ObjectInputStream ois = new ObjectInputStream(fis);
			Object object = ois.readObject();
			ois.close();
			return object;
		} finally {
			// Closes fis when the read fails.
			fis.close();
		}
	}
}
