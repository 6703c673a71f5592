/*
 * Builds a SimpleAdapter over the translation history, one HashMap per History record, binding
 * both texts and both language flags to the listitem_history views. The id, target language and
 * dictionary flag are stored in each map but not displayed. The history is read once per call, so
 * later changes need a new adapter.
 */
package com.raldazo.transzilla.adapters;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.raldazo.transzilla.data.History;
import com.raldazo.transzilla.util.TransZillaUtil;
import com.raldazo.tranzilla.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryAdapter {
	/**
	 * These key strings match those in FavoritesAdapter, so row maps from either adapter carry the
	 * same keys.
	 */
	public final static String TEXT_FROM = "text_from";
	public final static String TEXT_TO = "text_to";
	public final static String FLAG_FROM = "flag_from";
	public final static String FLAG_TO = "flag_to";
	public final static String LANGUAGE_FROM = "language_from";
	public final static String LANGUAGE_TO = "language_to";
	public final static String ID = "id";
	public final static String IS_DICTIONARY = "is_dictionary";
	
	public static SimpleAdapter getAdapter(final Context context) {
 		// An empty history gives an adapter with no rows.
 		List<History> list = History.getHistory();
 		
 		List<HashMap<String, Object>> aList = new ArrayList<HashMap<String, Object>>();
 				
 		for (History h : list) {
 			HashMap<String, Object> hm = new HashMap<String, Object>();
 			hm.put(TEXT_FROM, h.fromText);
 			hm.put(TEXT_TO, h.toText);
 			hm.put(LANGUAGE_TO, h.toLang);
 			hm.put(ID, h.getId());
 			hm.put(IS_DICTIONARY, h.isDictionary);
 			
			// Flags are looked up by language through TransZillaUtil for both the source and the
			// target language.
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
