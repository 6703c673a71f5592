/*
 * Offline dictionary screen: the spinner lists downloaded dictionaries, and picking one opens its
 * database file through a DataManager. Typing in the autocomplete box queries that database's word
 * column, fills the dropdown and shows the first match's translation. The shared fields dict,
 * dataManager and lastWord tie these steps together, and the lastWord guard lets only the newest
 * typed word fill the dropdown. Lookups are written to History, where they can be toggled as
 * favorites. Speech output goes through the activity's VoiceListner, and speech input goes through
 * the platform recognizer; init must run first because it sets voiceListener.
 */
package com.raldazo.transzilla;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.raldazo.common.util.Connection;
import com.raldazo.common.util.MarketUtil;
import com.raldazo.common.util.PrefsUtil;
import com.raldazo.translate.Language;
import com.raldazo.translate.StringLanguage;
import com.raldazo.transzilla.config.Dictionaries;
import com.raldazo.transzilla.config.Dictionary;
import com.raldazo.transzilla.data.History;
import com.raldazo.tranzilla.R;
import com.flurry.android.FlurryAgent;
import com.galdetec.download.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.orm.core.data.DataManager;

public class DictionaryFragment extends Fragment {
	/**
	 * Preference key holding the spinner position of the last opened dictionary; selectDb writes
	 * it and reloadAvailbleDicts reads it back.
	 */
	private final String PREF_SELECTED_DICT_LANG = "selected_dict_lang";
	private DataManager dataManager;
	/**
	 * Configuration entry of the currently selected dictionary; most actions return early while it
	 * is null.
	 */
	private Dictionary dict;
	private ArrayAdapter languagesAdapter;
	/**
	 * Last spinner position handled by languagesItemSelected; it starts at 0, and a change clears
	 * both text fields.
	 */
	private int lastSelPosition;
	/**
	 * Upper-cased form of the most recent query, used to skip repeated lookups and to drop stale
	 * results.
	 */
	private String lastWord;

	ImageButton btnClear;
	ImageButton btnCopy;
	ImageButton btnTTS;
	AutoCompleteTextView dictWord;
	EditText dictResult;
	Button btnTranslate;
	Button btnSTT;
	Button downloadBtn;
	Spinner languages;
	ImageButton btnFavorite;
	ImageButton btnShare;
	ImageButton btnFullScreen;

	private static final int VOICE_RECOGNITION_REQUEST_CODE = 1111;

	private VoiceListner voiceListener;

	@Override
	public void onResume() {
		super.onResume();

		// The font and database refresh runs only when the dictionary tab is the visible page.
		if (((MainActivity) getActivity()).getFragmentPos() == MainActivity.DICTIONARY) {
			float fontScale = PrefsUtil.getFloat("prefs_font_size", 0.5f, getActivity());
			// The stored scale maps linearly onto a text size; the default 0.5 gives 8 + 0.5 × 20
			// = 18.
			dictWord.setTextSize(8.0f + fontScale * 20f);
			dictResult.setTextSize(8.0f + fontScale * 20f);

			if (!StorageUtils.isStorageMounted()) {
				Toast.makeText(getActivity(), R.string.sd_removed_dict, Toast.LENGTH_LONG).show();
				return;
			}

			// The list is rebuilt because downloads may have finished while the screen was away,
			// and the database for the current selection is then reopened.
			reloadAvailbleDicts();
			if (languages.getSelectedItemPosition() >= 0) {
				selectDb(languages.getSelectedItemPosition());
			}
		}
		checkIsFavorited();
	}

	void setTranslationResult(com.raldazo.transzilla.data.Dictionary item) {
		String foundTransaltion = item.getTranslation();
		// Spans wrapped in k tags are removed before HTML rendering, and the non-greedy match
		// stops at the first closing tag; for example, "<k>cat</k>gato" becomes "gato".
		foundTransaltion = foundTransaltion.replaceAll("<k>.*?</k>", "");
		dictResult.setText(Html.fromHtml(foundTransaltion));
		FlurryAgent.logEvent("TRANS DICT");
	}

	void init() {
		// The host activity must implement VoiceListner, or this cast throws.
		voiceListener = (VoiceListner) getActivity();
		voiceListener.onInitTextToSpeech();

		// Blocks until the language details checker exists, so the speech button state is set
		// before listeners are wired.
		waitForDetailsChecker();
		dictWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				com.raldazo.transzilla.data.Dictionary item = (com.raldazo.transzilla.data.Dictionary) dictWord.getAdapter().getItem(position);
				setTranslationResult(item);
				saveHistory();
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden after a dropdown pick so the translation is not covered.
				imm.hideSoftInputFromWindow(dictWord.getWindowToken(), 0);
				dictWord.dismissDropDown();
			}
		});
		dictWord.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Touching the field reopens the current suggestions; returning false lets normal
				// touch handling and focus continue.
				dictWord.showDropDown();
				return false;
			}
		});
		// A threshold of 1 lets suggestions appear after a single typed character.
		dictWord.setThreshold(1);
		reloadAvailbleDicts();
		dictResult.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View arg0) {
				// A long press copies only when there is a translation to copy, and it always
				// consumes the event.
				if (!"".equals(dictResult.getText().toString())) {
					btnCopyClicked();
				}
				return true;
			}
		});

		dictWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					hideKeyboard();
					dictWord.dismissDropDown();
				}
				return false;
			}

		});
	}

	void waitForDetailsChecker() {
		TransZillaApplication application = (TransZillaApplication) getActivity().getApplicationContext();
		int cn = 0;
		// Polls at most 50 times at 500 ms, a wait of up to 25 seconds, then proceeds whether or
		// not the checker appeared.
		for (; cn < 50; cn++) {
			if (application.getLanguageDetailsChecker() != null) {
				onLanguageDetailsReceived();
				return;
			}
			try {
				Thread.sleep(500); // wait for init received
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
		onLanguageDetailsReceived();
	}

	void onLanguageDetailsReceived() {
		// With no dictionary selected yet, the speech-input button keeps its current state.
		if (dict != null) {
			if (LanguageUtil.isSpeechRecongitionAvailable(dict.getFromLang(), getActivity())) {
				btnSTT.setEnabled(true);
			}
			else {
				btnSTT.setEnabled(false);
			}
		}

	}

	private void reloadAvailbleDicts() {
		languagesAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, Dictionaries.getDownloadedDicts(getActivity()));
		languages.setAdapter(languagesAdapter);

		// A stored index below the item count is applied, so a saved position past the end of a
		// shorter list is ignored; for example, a saved 3 with two downloaded dictionaries leaves
		// the selection unchanged.
		int i = PrefsUtil.getInt(PREF_SELECTED_DICT_LANG, -1, getActivity());
		if (i < languages.getCount()) {
			languages.setSelection(i);
		}

		// When nothing is downloaded, the download button replaces the spinner.
		if (languagesAdapter.getCount() > 0) {
			languages.setVisibility(View.VISIBLE);
			downloadBtn.setVisibility(View.GONE);
		}
		else {
			languages.setVisibility(View.GONE);
			downloadBtn.setVisibility(View.VISIBLE);

		}

	}

	void btnTTS() {
		if (this.languages != null) {
			Dictionary db = (Dictionary) languages.getSelectedItem();
			// Speaks the shown translation in the dictionary's target language, and only when that
			// language has text-to-speech.
			if (db != null && getActivity() != null) {
				if (LanguageUtil.isTextToSpeechAvailable(db.getToLang(), getActivity())) {
					voiceListener.onChangeTtsLanguage(db.getToLang().getLocale());
					voiceListener.onSpeak(dictResult.getText().toString());
				}
			}
		}

	}

	void btnSTT() {
		Dictionary db = (Dictionary) languages.getSelectedItem();
		// With no dictionary selected, the user is asked to download one instead.
		if (db == null) {
			Toast.makeText(getActivity(), R.string.download_dict, Toast.LENGTH_SHORT).show();
		}
		else {
			if (LanguageUtil.isTextToSpeechAvailable(db.getFromLang(), getActivity())) {
				startVoiceRecognitionActivity(StringLanguage.getInstance().lang2Str(db.getFromLang()));
			}
		}
	}

	void btnClearClicked() {
		dictWord.setText("");
		dictResult.setText("");
	}

	void btnTranslateClicked() {
		hideKeyboard();
		saveHistory();
	}

	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(dictWord.getWindowToken(), 0);
	}

	void btnCopyClicked() {
		android.text.ClipboardManager cmngr = (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		cmngr.setText(dictResult.getText());
		Toast.makeText(getActivity(), R.string.trans_copied, Toast.LENGTH_SHORT).show();
	}

	void dictWordTextChanged() {
		if (dataManager == null) {
			// Without an open dictionary, non-empty input only shows a download prompt.
			if (!"".equals(dictWord.getText().toString())) {
				Toast.makeText(getActivity(), R.string.download_dict, Toast.LENGTH_SHORT).show();
				return;
			}
		}

		if (!"".equals(dictWord.getText().toString())) {
			// Upper-casing with a fixed locale makes edits that change only letter case count as
			// the same word; "cat" then "Cat" both become "CAT" and run no second query.
			String cur = dictWord.getText().toString().toUpperCase(Locale.ENGLISH);

			if (!cur.equals(lastWord)) {
				lastWord = cur;
				getResults(lastWord);
			}
		}
	}

	void getResults(String word) {
		// A closed database yields no suggestions.
		if (!dataManager.isOpen()) {
			return;
		}

		// A word that is no longer the latest query is ignored.
		if (!word.equals(lastWord)) {
			return;
		}

		// The query uses the field's raw text, not the upper-cased key.
		List en = dataManager.query(com.raldazo.transzilla.data.Dictionary.class, "word", dictWord.getText().toString());
		List ll_en = new ArrayList();
		// Duplicates, judged by equals, are dropped while the query order is kept.
		for (Object X : en) {
			if (!ll_en.contains(X)) {
				ll_en.add(X);
			}
		}
		showResultsDropdown(new ArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, ll_en), word);

		// The first remaining match is shown right away as the translation.
		if (!ll_en.isEmpty()) {
			com.raldazo.transzilla.data.Dictionary d = (com.raldazo.transzilla.data.Dictionary) ll_en.get(0);
			setTranslationResult(d);

		}

	}

	void showResultsDropdown(ArrayAdapter adapter, String word) {
		// Same stale-word guard, so an outdated adapter never replaces a newer one.
		if (!word.equals(lastWord)) {
			return;
		}
		dictWord.setAdapter(adapter);
		dictWord.showDropDown();
		FlurryAgent.logEvent("OFF DICT TRANS");
	}

	public void languagesItemSelected(boolean OnItemSelected, int positon) {
		// A negative position means nothing is selected.
		if (positon < 0) {
			return;
		}
		// check if this lang downloaded
		if (!StorageUtils.fileExists(((Dictionary) Dictionaries.getDownloadedDicts(getActivity())
				.get(positon)).getUrl(), getActivity())) {
			// A missing file leads to a toast and a download offer only while the dictionary tab
			// is visible; offline users get the no-connection dialog instead.
			if (((MainActivity) getActivity()).getFragmentPos() == MainActivity.DICTIONARY) {
				Toast.makeText(getActivity(), R.string.dict_not_down, Toast.LENGTH_SHORT).show();
				if (!Connection.isConnected(getActivity())) {
					Connection.showNoConnectionDialog(getActivity(), false);
				}
				else {
					// The download screen receives the spinner position so it can target the same
					// dictionary.
					DownloadDictActivity_.intent(getActivity()).posExtra(positon).start();
				}
			}
			return;
		}
		else {
			selectDb(positon);
		}

		if (positon != lastSelPosition) {
			dictWord.setText("");
			dictResult.setText("");
			lastSelPosition = positon;
		}
	}

	private void selectDb(int position) {
		// The position indexes the freshly read list of downloaded dictionaries; out-of-range
		// positions are ignored.
		if (position < Dictionaries.getDownloadedDicts(getActivity()).size()) {
			dict = (Dictionary) Dictionaries.getDownloadedDicts(getActivity()).get(position);

			if (!StorageUtils.fileExists(dict.getUrl(), getActivity())) {
				// If the file has vanished, any previous database is released so lookups stop
				// using it.
				if (dataManager != null) {
					dataManager.close();
					dataManager = null;
				}
				return;
			}

			String filename = dict.getCRC32Filename();

			// The previous database is closed before the new one is opened, so at most one stays
			// held.
			if (dataManager != null) {
				dataManager.close();
				dataManager = null;
			}
			dataManager = DataManager.open(getActivity(), StorageUtils.getDownloadDir(getActivity()) + "/" + filename);

			// If the manager reports itself open right after opening, it is closed before load is
			// called.
			if (dataManager.isOpen()) {
				dataManager.close();
			}
			dataManager.load();
			PrefsUtil.putInt(PREF_SELECTED_DICT_LANG, position, getActivity());
			// The speech buttons follow the new language pair; text-to-speech is hidden entirely
			// when the target language lacks it.
			if (LanguageUtil.isSpeechRecongitionAvailable(dict.getFromLang(), getActivity())) {
				btnSTT.setEnabled(true);
			}
			else {
				btnSTT.setEnabled(false);
			}
			if (LanguageUtil.isTextToSpeechAvailable(dict.getToLang(), getActivity())) {
				btnTTS.setEnabled(true);
				btnTTS.setVisibility(View.VISIBLE);
			}
			else {
				btnTTS.setEnabled(false);
				btnTTS.setVisibility(View.GONE);
			}
			// Suggestions from the previous dictionary are cleared.
			dictWord.setAdapter(null);
		}
	}

	private void startVoiceRecognitionActivity(String fromLang) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

		// The method ends early when no activity can handle the recognition intent.
		if (!MarketUtil.isIntentAvailable(getActivity(), intent)) {
			Toast.makeText(getActivity(), R.string.speech_rec_na, Toast.LENGTH_SHORT).show();
			return;
		}

		Language lang = Language.fromString(fromLang);
		Locale loc;
		// A language with a locale passes its language code, such as "es" for a Spanish locale, as
		// both the requested and the preferred language.
		if ((loc = lang.getLocale()) != null) {
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, loc.getLanguage());
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, loc.getLanguage());
		}
		else {

			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech recognition");

		}
		if (LanguageUtil.isSpeechRecongitionAvailable(fromLang, getActivity())) {
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getActivity().getString(R.string.speech_rec) + " (" + fromLang + ")");
		}
		else { // fall back to English
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getActivity().getString(R.string.speech_rec) + " (" + getActivity().getString(R.string.english) + ")");
		}
		startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results from this screen's recognition request are used; the first
		// candidate becomes the query text.
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

			ArrayList thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			dictWord.setText((String) thingsYouSaid.get(0));
		}
	}

	void clickShare() {
		if ("".equals(dictResult.getText().toString())) {
			Toast.makeText(getActivity(), R.string.trans_first, Toast.LENGTH_SHORT).show();
		}
		else {
			String msg = dictResult.getText().toString();
			// The signature follows a blank line in the text and SMS body; the subject carries the
			// bare translation.
			String sign = "\n\n" + getActivity().getString(R.string.share_sign);

			Intent share = new Intent(Intent.ACTION_SEND);
			share.putExtra(Intent.EXTRA_SUBJECT, msg);
			share.putExtra(Intent.EXTRA_TEXT, msg + sign);
			share.putExtra("sms_body", msg + sign);
			share.setType("text/plain");
			startActivity(Intent.createChooser(share, "Share via SMS / Email / Tweet?"));

			FlurryAgent.logEvent("Click Dict Share");
		}
	}

	void clickFullScreen() {
		// Full screen needs a translation first.
		if ("".equals(dictResult.getText().toString())) {
			Toast.makeText(getActivity(), R.string.trans_first, Toast.LENGTH_SHORT).show();
		}
		else {
			FullScreenActivity_.intent(getActivity()).textExtra(dictResult.getText().toString()).start();
		}
	}

	void clickFavorite() {
		// Favorites are keyed by word plus the language pair, so a dictionary must be selected.
		if (dict == null) {
			return;
		}
		FlurryAgent.logEvent("Click Favorite");
		String txt = dictResult.getEditableText().toString();
		if (txt != null && !"".equals(txt)) {

			String fromStrLang = StringLanguage.getInstance().lang2Str(dict.getFromLang());
			String toStrLang = StringLanguage.getInstance().lang2Str(dict.getToLang());

			// An existing favorite for this word and pair is switched off rather than deleted.
			History favorite = History.getFavorite(dictWord.getText().toString(), fromStrLang, toStrLang, true);
			if (favorite != null) { // already in favorite, this should remove it
				btnFavorite.setImageResource(R.drawable.btn_rating_star_on_normal_holo_light);
				favorite.isFavorite = false;
				favorite.save();
				Toast.makeText(getActivity(), R.string.msg_favorite_removed, Toast.LENGTH_SHORT).show();
			}
			else { // add to fav
				btnFavorite.setImageResource(R.drawable.btn_rating_star_off_normal_holo_light);
				// The history row of the current lookup is marked; saveHistory writes it if a
				// typed word has none yet.
				saveHistory();
				History last = History.getHistory(dictWord.getText().toString(), fromStrLang, toStrLang, true);
				last.isFavorite = true;
				last.save();
				Toast.makeText(getActivity(), R.string.msg_favorite_saved, Toast.LENGTH_SHORT).show();
			}
		}
		// The star icon is finally set from the stored state, whichever branch ran.
		checkIsFavorited();
	}

	private void checkIsFavorited() {
		if (dict == null) {
			return;
		}
		String fromStrLang = StringLanguage.getInstance().lang2Str(dict.getFromLang());
		String toStrLang = StringLanguage.getInstance().lang2Str(dict.getToLang());

		// The star reflects whether the current word is a favorite for this language pair.
		if (History.hasFavorite(dictWord.getText().toString(), fromStrLang, toStrLang, true)) {
			btnFavorite.setImageResource(R.drawable.btn_rating_star_on_normal_holo_light);
		}
		else {
			btnFavorite.setImageResource(R.drawable.btn_rating_star_off_normal_holo_light);
		}
	}

	final void saveHistory() {
		if (dict == null) {
			return;
		}
		// Without a source language no history row can be keyed.
		if (dict.getFromLang() == null) {
			return;
		}
		// save history
		History translatedItem = new History();
		translatedItem.fromLang = StringLanguage.getInstance().lang2Str(dict.getFromLang());
		translatedItem.toLang = StringLanguage.getInstance().lang2Str(dict.getToLang());
		translatedItem.fromText = dictWord.getText().toString();
		translatedItem.toText = dictResult.getText().toString();
		translatedItem.isHistory = true;
		translatedItem.isCache = false;
		translatedItem.isDictionary = true;
		// A row is written only when none exists for the same text and language pair, so repeated
		// lookups leave a single entry.
		if (!History.has(translatedItem.fromText, translatedItem.fromLang, translatedItem.toLang,  true)) {
			translatedItem.save();
		}
	}

	void downloadBtnClicked() {
		DownloadDictActivity_.intent(getActivity()).start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The database file is released when the fragment goes away.
		if (dataManager != null) {
			if (dataManager.isOpen()) {
				dataManager.close();
			}
			dataManager = null;
		}
	}
}
