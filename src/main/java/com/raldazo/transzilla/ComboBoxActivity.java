/*
 * Shows a list of languages, with earlier picks at the top, hands the picked row's position to the
 * static listener, and then closes. The type field is set from the launching intent before
 * afterViews() runs. It chooses both the adapter and the preferences key that holds the recent
 * picks, so each of the four pickers keeps its own list. languagesItemClicked() rereads that list,
 * moves the pick to the front, trims it to MAX_RECENT and writes it back before reporting.
 */
package com.raldazo.transzilla;

import android.app.Activity;
import android.widget.ListView;

import com.lib.widget.adapters.CombinedAdapter;
import com.raldazo.common.util.PrefsUtil;
import com.raldazo.transzilla.adapters.LanguagesAdapter;
import com.raldazo.transzilla.data.RecentLanguage;
import com.raldazo.transzilla.util.Log;
import com.raldazo.tranzilla.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The language picker: the current language, the ones picked lately, then all of them. Type 0 and
 * 1 pick the translate tab's source and target, 2 and 3 the conversation's languages, of those the
 * recognizer knows. A pick goes to comboBoxListener, which the caller sets before starting it.
 */
public class ComboBoxActivity extends Activity {
    private static final String TAG = "ComboBoxActivity";
    /** The current language and four recently used ones. */
    private static final int MAX_RECENT = 5;
    /**
     * Static, so whatever was set last is what the next pick reaches, even after an earlier picker
     * has finished.
     */
    public static ComboBoxListener comboBoxListener;

    /**
     * Runs from 0 to 3; it stays 0 when the launching intent carries no type extra.
     */
    protected int type;
    protected ListView languages;

    void afterViews() {
        setTitle(R.string.choose_language);
        List<RecentLanguage> recent = getRecent();
        CombinedAdapter adapter;
        // Types 2 and 3 share the last adapter, but their recent lists differ because recentKey()
        // includes the type.
        if (type == 0) {
            adapter = LanguagesAdapter.getFromAdapterWithRecent(this, recent);
        } else if (type == 1) {
            adapter = LanguagesAdapter.getToAdapterWithRecent(this, recent);
        } else {
            adapter = LanguagesAdapter.getSpeechRecognitonAdapterWithRecent(this, recent);
        }
        languages.setAdapter(adapter);
    }

    /** Reports the row's position in the caller's list, keeps it first among the recent ones. */
    void languagesItemClicked(Map<String, Object> item) {
        int position = (Integer) item.get(LanguagesAdapter.EXTRA_ID);
        RecentLanguage picked = new RecentLanguage();
        picked.language = (String) item.get(LanguagesAdapter.EXTRA_LANGUAGE);
        picked.langId = position;
        picked.flag = picked.language;
        picked.icon_speaker = (Integer) item.get(LanguagesAdapter.EXTRA_SPEAKER_ICON);
        picked.icon_mic = (Integer) item.get(LanguagesAdapter.EXTRA_MIC_ICON);
        List<RecentLanguage> recent = getRecent();
        // Drops every earlier entry with the same language name, so the list holds no duplicates;
        // for example, [fr, de, es] with de picked becomes [de, fr, es] after the add below.
        for (Iterator<RecentLanguage> it = recent.iterator(); it.hasNext(); ) {
            if (it.next().language.equals(picked.language)) {
                it.remove();
            }
        }
        recent.add(0, picked);
        try {
            // The subList is a view of recent, so it is copied into a plain ArrayList before
            // storing; with 6 entries, only the first 5 are saved.
            PrefsUtil.putObject(recentKey(), new ArrayList<RecentLanguage>(
                    recent.subList(0, Math.min(MAX_RECENT, recent.size()))), this);
        } catch (IOException e) {
            // A failed write only loses the recent order; the pick is still reported and the
            // activity still closes.
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
        if (comboBoxListener != null) {
            // Types 0 and 2 are the 'from' pickers; every other type, including 1 and 3, reports
            // to the 'to' side.
            if (type == 0 || type == 2) {
                comboBoxListener.onFromLanguageChanged(position);
            } else {
                comboBoxListener.onToLanguageChanged(position);
            }
        }
        finish();
    }

    private String recentKey() {
        return "recent_languages_" + type;
    }

    @SuppressWarnings("unchecked")
    private List<RecentLanguage> getRecent() {
        try {
            return (List<RecentLanguage>) PrefsUtil.getObject(recentKey(), this);
        } catch (Exception e) {
            // none picked yet
            return new ArrayList<RecentLanguage>();
        }
    }
}
