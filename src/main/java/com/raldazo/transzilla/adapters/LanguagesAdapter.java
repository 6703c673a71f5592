/*
 * Builds language pickers from the fromLanguages and toLanguages string arrays. getAdapter makes a
 * SimpleAdapter with a flag, a name and microphone and speaker icons for each language.
 * getAdapterWithRecent stacks separators and adapters in a CombinedAdapter: a "current" section
 * with the first recent language, a "recently used" section with the rest, then all languages. The
 * public methods only pick the array, the speech-recognition filter and the layout. One shared
 * ViewBinder turns the icon values into view visibility.
 */
package com.raldazo.transzilla.adapters;

import android.content.Context;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lib.widget.adapters.CombinedAdapter;
import com.raldazo.transzilla.LanguageUtil;
import com.raldazo.transzilla.data.RecentLanguage;
import com.raldazo.transzilla.util.TransZillaUtil;
import com.raldazo.tranzilla.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class LanguagesAdapter {
	public final static String EXTRA_FLAG = "flag";
	public final static String EXTRA_FLAG_STR = "flag_str";
	public final static String EXTRA_LANGUAGE = "language";
	public final static String EXTRA_MIC_ICON = "mic_icon";
	public final static String EXTRA_SPEAKER_ICON = "speaker_icon";
	public final static String EXTRA_ID = "id";
    
	/**
	 * For the mic and speaker icons, a non-null value is applied as a visibility and true is
	 * returned, so SimpleAdapter skips its own binding. Any other view, or a null value, returns
	 * false and gets SimpleAdapter's default binding.
	 */
	static SimpleAdapter.ViewBinder viewBinder = new SimpleAdapter.ViewBinder() {
        @Override
        public boolean setViewValue(View view, Object data,
	    		String textRepresentation) {
			boolean result = false;
			if (data != null) {
			    if (view.getId() == R.id.icon_mic) {
			    	// The value must be an Integer visibility such as View.GONE or View.VISIBLE,
			    	// or the cast fails.
			    	view.setVisibility((Integer)data);
			        result = true;
			    } else if (view.getId() == R.id.icon_speaker) {
			    	view.setVisibility((Integer)data);
			        result = true;
			    }
			}
			return result;
        }
    };

    public static SimpleAdapter getFromAdapter(Context context, boolean imageOnly, int item_layout) {
		return getAdapter(context, R.array.fromLanguages, false, imageOnly, item_layout);
	}
	
	public static SimpleAdapter getToAdapter(Context context, boolean imageOnly, int item_layout) {
		return getAdapter(context, R.array.toLanguages, false, imageOnly, item_layout);
	}
	
	/**
	 * Speech recognition draws from the target-language array but keeps only languages that pass
	 * the recognition check.
	 */
	public static SimpleAdapter getSpeechRecognitionAdapter(Context context, boolean imageOnly, int item_layout) {
		return getAdapter(context, R.array.toLanguages, true, imageOnly, item_layout);
	}
	
	public static CombinedAdapter getFromAdapterWithRecent(Context context, List<RecentLanguage> recent) {
		return getAdapterWithRecent(context, recent, R.array.fromLanguages, false, R.layout.listitem_langs_combobox);
	}
	
	public static CombinedAdapter getToAdapterWithRecent(Context context, List<RecentLanguage> recent) {
		return getAdapterWithRecent(context, recent, R.array.toLanguages, false, R.layout.listitem_langs_combobox);
	}
	
	/**
	 * Same as the target-language list with recents, but its "all" section keeps only languages
	 * with speech recognition.
	 */
	public static CombinedAdapter getSpeechRecognitonAdapterWithRecent(Context context, List<RecentLanguage> recent) {
		return getAdapterWithRecent(context, recent, R.array.toLanguages, true, R.layout.listitem_langs_combobox);
	}
	
	private static SimpleAdapter getAdapter(Context context, int arrayId, boolean speechOnly, boolean imageOnly, int item_layout) {
		String[] from = { EXTRA_FLAG, EXTRA_LANGUAGE, EXTRA_MIC_ICON, EXTRA_SPEAKER_ICON };
		int[] to = { R.id.flag, R.id.language, R.id.icon_mic, R.id.icon_speaker };
		
    	List<HashMap<String, Object>> aList = new ArrayList<HashMap<String, Object>>();
    	String[] languages = context.getResources().getStringArray(arrayId);
    	// pos counts only the languages kept, so EXTRA_ID is the index in the filtered list. For
    	// example, if the speech filter drops the second of three languages, the third gets id 1,
    	// not 2.
    	int pos = 0;
    	for (int i=0;i<languages.length;i++) {
    		if (!speechOnly || (LanguageUtil.isSpeechRecongitionAvailable(languages[i], context))) {
		    	HashMap<String, Object> hm = new HashMap<String, Object>();
		    	hm.put(EXTRA_LANGUAGE, languages[i]);
		    	hm.put(EXTRA_FLAG, TransZillaUtil.getFlagDrawable(languages[i], context));
		    	// EXTRA_FLAG_STR repeats the language name and is not bound to any view.
		    	hm.put(EXTRA_FLAG_STR, languages[i]);
		    	hm.put(EXTRA_ID, pos++);
		    	// When imageOnly is false, both icons are hidden; only when it is true are icons
		    	// chosen by availability.
		    	if (!imageOnly) {
		    		hm.put(EXTRA_SPEAKER_ICON, View.GONE);
		    		hm.put(EXTRA_MIC_ICON, View.GONE);
		    	} else {
		    		// With the speech filter on, each icon depends on its own check: speaker for
		    		// text-to-speech, mic for recognition.
		    		if (speechOnly) {
		    			if (LanguageUtil.isTextToSpeechAvailable(languages[i], context))
		    				hm.put(EXTRA_SPEAKER_ICON, View.VISIBLE);
		    			if (LanguageUtil.isSpeechRecongitionAvailable(languages[i], context))
		    				hm.put(EXTRA_MIC_ICON, View.VISIBLE);
		    		} else {
		    			// Otherwise the array decides: source languages can show only the mic,
		    			// target languages only the speaker.
		    			if (arrayId == R.array.fromLanguages) {
		    				if (LanguageUtil.isSpeechRecongitionAvailable(languages[i], context))
		    					hm.put(EXTRA_MIC_ICON, View.VISIBLE);
		    			} else if (arrayId == R.array.toLanguages) {
		    				if (LanguageUtil.isTextToSpeechAvailable(languages[i], context))
		    					hm.put(EXTRA_SPEAKER_ICON, View.VISIBLE);
		    			}
		    		}
		    			
		    		// Every row ends with both icon keys set. A missing key would reach the binder
		    		// as null, fall back to default binding and leave the icon's visibility from
		    		// any earlier row.
		    		if (!hm.containsKey(EXTRA_SPEAKER_ICON))
		    			hm.put(EXTRA_SPEAKER_ICON, View.GONE);
		    		
		    		if (!hm.containsKey(EXTRA_MIC_ICON))
		    			hm.put(EXTRA_MIC_ICON, View.GONE);
		    	}
		    	
		    	aList.add(hm);
		    }
    	}
		
    	SimpleAdapter adapter = new SimpleAdapter(context, aList, item_layout, from, to);
        adapter.setViewBinder(viewBinder);
        
    	return adapter;
	}
	
	/**
	 * recent must not be null. An empty list gives only the "all" separator and the full language
	 * list.
	 */
	private static CombinedAdapter getAdapterWithRecent(Context context, List<RecentLanguage> recent, int arrayId, boolean speechOnly, int item_layout) {
		CombinedAdapter result = new CombinedAdapter();
		
		if (!recent.isEmpty()) {
			String[] from = { EXTRA_FLAG, EXTRA_LANGUAGE, EXTRA_MIC_ICON, EXTRA_SPEAKER_ICON };
			int[] to = { R.id.flag, R.id.language, R.id.icon_mic, R.id.icon_speaker };
			
			View v = null;
			TextView item = null;
			
			v = View.inflate(context, R.layout.listitem_langs_separator, null);
			item = (TextView) v.findViewById(R.id.text1);
			item.setText(R.string.current);
			
			result.addView(v);
			
			List<HashMap<String, Object>> aList = new ArrayList<HashMap<String, Object>>();
			
			Iterator<RecentLanguage> it = recent.iterator();
			// The first recent entry is always shown alone under the "current" heading.
			RecentLanguage current = it.next();
			HashMap<String, Object> hm = new HashMap<String, Object>();
			hm.put(EXTRA_LANGUAGE, current.language);
			hm.put(EXTRA_ID, current.langId);
			// With no flag, the flag key is left out of the map.
			if (current.flag != null)
				hm.put(EXTRA_FLAG, TransZillaUtil.getFlagDrawable(current.flag, context));
			
			// Icon values come straight from the RecentLanguage fields; the binder casts them to
			// Integer, and null values get default binding.
			hm.put(EXTRA_SPEAKER_ICON, current.icon_speaker);
			hm.put(EXTRA_MIC_ICON, current.icon_mic);
	    	aList.add(hm);
	    	SimpleAdapter ad = new SimpleAdapter(context, aList, item_layout, from, to);
		    ad.setViewBinder(viewBinder);
		    result.addAdapter(ad);
		    
		    // A fresh list, so the "recently used" rows do not share the list the "current"
		    // adapter holds.
		    aList = new ArrayList<HashMap<String, Object>>();
		    // The "recently used" section appears only with two or more entries. With exactly two,
		    // "current" holds the first and this section holds the second.
		    if (it.hasNext()) {
		    	v = View.inflate(context, R.layout.listitem_langs_separator, null);
				item = (TextView) v.findViewById(R.id.text1);
				item.setText(R.string.recently_used);
				result.addView(v);
				
			    while (it.hasNext()) {
			    	current = it.next();
			    	hm = new HashMap<String, Object>();
					hm.put(EXTRA_LANGUAGE, current.language);
					hm.put(EXTRA_ID, current.langId);
					if (current.flag != null)
						hm.put(EXTRA_FLAG, TransZillaUtil.getFlagDrawable(current.flag, context));
					
					hm.put(EXTRA_SPEAKER_ICON, current.icon_speaker);
			    	hm.put(EXTRA_MIC_ICON, current.icon_mic);
			    	aList.add(hm);
			    }
			    ad = new SimpleAdapter(context, aList, item_layout, from, to);
			    ad.setViewBinder(viewBinder);
			    result.addAdapter(ad);
		    }
		}
		
		View v = View.inflate(context, R.layout.listitem_langs_separator, null);
		TextView item = (TextView) v.findViewById(R.id.text1);
		item.setText(R.string.all);
		result.addView(v);
		
		// The "all" section always passes true for imageOnly, so its icons follow each language's
		// availability.
		result.addAdapter(getAdapter(context, arrayId, speechOnly, true, item_layout));
		
		return result;
		
	}
}
