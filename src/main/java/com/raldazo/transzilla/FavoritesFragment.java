/*
 * Shows saved favorites and offers a context menu to delete an entry or speak its translation.
 * Both a click and a long click open the menu and store the row's map in selectedItem, which
 * onContextItemSelected then reads. populateItems rebuilds the adapter on resume, on onFocus,
 * after a delete and after clearing. The host activity has to implement VoiceListner, since
 * afterViews casts it.
 */
package com.raldazo.transzilla;

import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.raldazo.translate.Language;
import com.raldazo.transzilla.adapters.FavoritesAdapter;
import com.raldazo.transzilla.data.History;
import com.raldazo.tranzilla.R;

import java.util.Map;

public class FavoritesFragment extends Fragment {

    ListView listViewFavorites;

    private SimpleAdapter adapter;
    private VoiceListner voiceListner;

    @Override
    public void onResume() {
        super.onResume();
        populateItems();
    }

    void afterViews() {
        this.registerForContextMenu(listViewFavorites);
        // A host activity that does not implement VoiceListner makes this cast throw
        // ClassCastException.
        voiceListner = (VoiceListner)getActivity();
    }

    public void onFocus() {
        populateItems();
    }

    void listViewFavoritesItemLongClicked(Map<String, Object> item) {
        getActivity().openContextMenu(listViewFavorites);
        selectedItem = item;
    }

    void listViewFavoritesItemClicked(Map<String, Object> item) {
        getActivity().openContextMenu(listViewFavorites);
        selectedItem = item;
    }

    private Map selectedItem;

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Nothing is selected until a row has been clicked or long clicked.
        if(selectedItem == null) {
            return false;
        }
        // The row map's "id" entry must hold a Long; the cast fails on any other type.
        long id = (Long)selectedItem.get("id");
        int itemId = item.getItemId();
        if (itemId == R.id.fav_delete) {
            History.deleteFavorites(id);
            populateItems();
        } else if (itemId == R.id.fav_speak_translation) {
            String lt = (String)selectedItem.get("language_to");
            Language lngTo = Language.fromString(lt);
            // Speaking needs text-to-speech support for the target language; otherwise only a
            // toast is shown.
            if(LanguageUtil.isTextToSpeechAvailable(lt, getActivity())) {
                boolean isDictionary = (Boolean)selectedItem.get("is_dictionary");
                String textTo = (String)selectedItem.get("text_to");
                if(isDictionary && textTo.contains("\n")) {
                    // For a dictionary entry, the first two characters are dropped and only the
                    // first line is spoken; for example, "1.cat\n2.dog" becomes "cat".
                    textTo = textTo.substring(2).split("\n")[0];
                }
                voiceListner.onChangeTtsLanguage(lngTo.getLocale());
                voiceListner.onSpeak(textTo);
            } else {
                Toast.makeText(getActivity(), R.string.tts_not_avail, Toast.LENGTH_SHORT).show();
            }
        }
        // The super result is returned for every item, handled or not.
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.context_favorites, menu);
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    /**
     * A new adapter is built each time. The empty view is looked up in the fragment's own view.
     */
    private void populateItems() {
        adapter = FavoritesAdapter.getAdapter(this.getActivity());
        listViewFavorites.setAdapter(adapter);
        listViewFavorites.setEmptyView(getView().findViewById(R.id.empty));
        adapter.notifyDataSetChanged();
    }

    public void onClearFavorites() {
        // Removes all favorites, then rebuilds the list so the empty view can show.
        History.clearFavorites();
        populateItems();
    }
}
