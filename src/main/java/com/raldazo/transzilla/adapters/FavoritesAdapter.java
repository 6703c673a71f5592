/*
 * Builds a SimpleAdapter over the favourite History entries, with one map per entry. Each map
 * holds both texts, the target language, the record id, the dictionary flag and flag drawables for
 * both languages. Only the two texts and two flags are bound to views in listitem_history; the
 * other values travel with the row data without being shown. Favourites are read once per call, so
 * the returned adapter does not follow later changes.
 */
package com.raldazo.transzilla.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.widget.SimpleAdapter;

import com.raldazo.transzilla.data.History;
import com.raldazo.transzilla.util.TransZillaUtil;
import com.raldazo.tranzilla.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavoritesAdapter {
	/**
	 * Keys for each row map; getAdapter never puts LANGUAGE_FROM.
	 */
	public final static String TEXT_FROM = "text_from";
	public final static String TEXT_TO = "text_to";
	public final static String FLAG_FROM = "flag_from";
	public final static String FLAG_TO = "flag_to";
	public final static String LANGUAGE_FROM = "language_from";
	public final static String LANGUAGE_TO = "language_to";
	public final static String ID = "id";
	public final static String IS_DICTIONARY = "is_dictionary";
	
	
	/**
	 * Looks up a drawable id by name in the app's package; getIdentifier returns 0 when no
	 * drawable has that name.
	 */
	private static int getAndroidDrawable(String name, Context mContext) {
	     Resources res = mContext.getResources();
	     String pkgName = mContext.getPackageName();
	     int resId;
	     resId = res.getIdentifier(name, "drawable", pkgName);
	     return resId;
	}

	public static SimpleAdapter getAdapter(final Context context) {
 		// An empty favourites list gives an adapter with no rows.
 		List<History> list = History.getFavorites();
 		
 		List<HashMap<String, Object>> aList = new ArrayList<HashMap<String, Object>>();
 				
 		for (History h : list) {
 			HashMap<String, Object> hm = new HashMap<String, Object>();
 			hm.put(TEXT_FROM, h.fromText);
 			hm.put(TEXT_TO, h.toText);
 			hm.put(LANGUAGE_TO, h.toLang);
 			// The id and dictionary flag are not bound to any view; they are carried in the row
 			// map.
 			hm.put(ID, h.getId());
 			hm.put(IS_DICTIONARY, h.isDictionary);
 			
			hm.put(FLAG_FROM, TransZillaUtil.getFlagDrawable(h.fromLang, context));
			hm.put(FLAG_TO, TransZillaUtil.getFlagDrawable(h.toLang, context));
			
			aList.add(hm);
		}	
			
 		// Keys used in Hashmap
		String[] from = { TEXT_FROM, TEXT_TO, FLAG_FROM, FLAG_TO };
 
 		// Ids of views in listitem_history
 		int[] to = { R.id.textFrom, R.id.textTo, R.id.flagFrom, R.id.flagTo };
 
 		// Instantiating an adapter to store each items
 		// R.layout.listitem_history defines the layout of each item
 		SimpleAdapter adapter = new SimpleAdapter(context, aList, R.layout.listitem_history, from, to);
 		
 		return adapter;
	}
}
