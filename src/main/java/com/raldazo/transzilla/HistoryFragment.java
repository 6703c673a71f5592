/*
 * Lists saved translation history and lets the user act on one entry through a context menu. A tap
 * or long press opens the menu and keeps that row's map in selectedItem. The chosen action then
 * uses the row's "id", "language_to", "is_dictionary" and "text_to" to delete the entry, mark it
 * as a favorite, or speak the translation through the host activity. The list is rebuilt from
 * HistoryAdapter on resume, after a clear, and in onFocus.
 */
package com.raldazo.transzilla;

import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.raldazo.translate.Language;
import com.raldazo.transzilla.adapters.HistoryAdapter;
import com.raldazo.transzilla.data.History;
import com.raldazo.tranzilla.R;
import com.flurry.android.FlurryAgent;

import java.util.Map;

public class HistoryFragment extends Fragment{

	private SimpleAdapter adapter;	
	ListView listViewHistory;

	private Map selectedItem;
	private VoiceListner voiceListner;

	void afterViews() {

		registerForContextMenu(listViewHistory);
		// The host activity must implement VoiceListner, or this cast fails.
		voiceListner = (VoiceListner) getActivity();
	}


	@Override
	public void onDetach() {
		super.onDetach();
	}


	void listViewHistoryItemClicked(Map item) {
		getActivity().openContextMenu(listViewHistory);
		// The row map is kept for onContextItemSelected, which runs once the user picks a menu
		// entry.
		selectedItem = item;
	}


	void listViewHistoryItemLongClicked(Map item) {
		getActivity().openContextMenu(listViewHistory);
		selectedItem = item;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Without a tapped row there is no entry to act on, so the selection is not handled here.
		if(selectedItem == null)
			return false;
		// The row's "id" value must be a Long, since it is cast and then unboxed.
		long id = (Long) selectedItem.get("id");

		int itemId = item.getItemId();
		// Each check stands alone and is not an else branch, and each one leads to the super call
		// at the end.
		if(itemId == R.id.menu_delete){
			History.deleteHistory(id);
			populateItems();
		}

		if(itemId == R.id.menu_add_favorite){
			History h = History.get(id);
			h.isFavorite = true;
			h.save();
			FlurryAgent.logEvent("HISTORY ADD FAVORITE");
		}

		if (itemId == R.id.menu_speak_translation) {
			String lang_to = (String) selectedItem.get("language_to");
			Language language_to = Language.fromString(lang_to);
			boolean isTtsAvail = LanguageUtil.isTextToSpeechAvailable(lang_to, getActivity());
			if (isTtsAvail) {

				boolean isDictionary = (Boolean) selectedItem.get("is_dictionary");
				String txt = (String) selectedItem.get("text_to");
				// Multi-line dictionary entries: speak only the first line, skipping the leading two characters
				if (isDictionary && txt.contains("\n")) {
					// For example "1.apple\n2.pear" becomes "apple\n2.pear" after substring(2),
					// and splitting on newlines leaves "apple".
					txt = txt.substring(2).split("\n")[0];
				}
				// The host's speech language is switched to the target language before the text is
				// handed over to be spoken.
				voiceListner.onChangeTtsLanguage(language_to.getLocale());
				voiceListner.onSpeak(txt);
			}  else {
				Toast.makeText(getActivity(), R.string.tts_not_avail, Toast.LENGTH_SHORT).show();
			}
		}
		// The super result is returned even when an action above was done.
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreateContextMenu(android.view.ContextMenu menu, View v, android.view.ContextMenu.ContextMenuInfo menuInfo) {
		getActivity().getMenuInflater().inflate(R.menu.context_history, menu);

		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public void onResume() {
		super.onResume();
		populateItems();
	}

	private void populateItems() {
		// The empty view is looked up in the fragment's own view: each page has one.
		listViewHistory.setEmptyView(getView().findViewById(R.id.empty));
		// Each call makes a new adapter from the current history, so deletions and clears show up
		// in the list.
		adapter = HistoryAdapter.getAdapter(getActivity());
		listViewHistory.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	public void onClearHistory() {
		History.clearHistory();
		populateItems();

	}

	public void onFocus() {
		populateItems();
	}
}
