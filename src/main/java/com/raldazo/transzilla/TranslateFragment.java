/*
 * Runs the translation screen: it wires the input field, the two language spinners and the
 * buttons, and turns a Translate press into a background translation whose result goes into the
 * output field and into History. clickTrans checks the connection, text length, daily quota and
 * language pair, then shows a progress dialog and starts TransThread. TransThread calls
 * translate(), which picks a cached History row, the dictionary or the translator, and posts the
 * result or an error back to the main thread. When an error message mentions WebView,
 * translateFailback switches to failback mode and drives the mobile Google Translate page inside
 * outputWebview with injected JavaScript. The isDictionary and isFailbackMode fields carry the
 * outcome of the last translation to the favorite, speech and output-visibility code, and the
 * dialog field links each progress dialog to the thread that owns it.
 */
package com.raldazo.transzilla;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.raldazo.common.AboutActivityExtended;
import com.raldazo.common.util.Connection;
import com.raldazo.common.util.MarketUtil;
import com.raldazo.common.util.PrefsUtil;
import com.raldazo.common.util.StorageUtil;
import com.raldazo.dictionary.Dictionary;
import com.raldazo.translate.Language;
import com.raldazo.translate.StringLanguage;
import com.raldazo.translate.Translate;
import com.raldazo.translate.exceptions.RaldazoTranslateException;
import com.raldazo.translate.exceptions.MicrosoftLimitException;
import com.raldazo.transzilla.adapters.LanguagesAdapter;
import com.raldazo.transzilla.components.TransZillaSpinner;
import com.raldazo.transzilla.config.Config;
import com.raldazo.transzilla.data.History;
import com.raldazo.transzilla.util.Log;
import com.raldazo.transzilla.util.TransZillaUtil;
import com.raldazo.tranzilla.R;
import com.flurry.android.FlurryAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Receives the picks from ComboBoxActivity_ through the ComboBoxListener callbacks
 * onFromLanguageChanged and onToLanguageChanged, after clickFromLangBtn or clickToLangBtn
 * registers this instance.
 */
public class TranslateFragment extends Fragment implements 

ComboBoxListener {

	public static final String TAG = "TranslateFragment";
	/**
	 * Request code passed to startActivityForResult; onActivityResult only reads recognition
	 * results when it gets this code back.
	 */
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 2222;
	/**
	 * Accepts an optional http or https scheme, a host of letters, digits, dots and dashes, a dot
	 * with a 2 to 4 character tail, and an optional path. For example "example.com/a" matches,
	 * while "hello world" has no dot-separated host and does not.
	 */
	private static final String URL_REGEXP = "^(https?:\\/\\/)?([\\da-zA-Z\\.-]+)\\.([a-zA-Z\\.]{2,4})(\\/[\\/\\w \\.\\-\\?%+&#=,]*)*\\/?$";
	
	protected WebView outputWebview;

	protected EditText inputText;

	protected EditText outputText;

	protected TransZillaSpinner fromLang;

	protected TransZillaSpinner toLang;

	protected ImageButton fromLangBtn;

	protected ImageButton toLangBtn;

	protected Button btnTranslate;

	protected ImageButton btnFavorite;

	protected ImageButton btnTTS;

	protected ImageButton btnSwitch;

	protected ImageButton btnCopy;

	protected ImageButton btnShare;

	protected ImageButton btnFullScreen;

	protected Button btnSTT;

	protected ImageButton btnClearInput;

	protected LinearLayout languagesBar;

	protected RelativeLayout outputLayout;

	protected ScrollView outputBar;

	/**
	 * Progress dialog of the translation in flight, or null; dismissDialog sets it back to null,
	 * and TransThread compares against it to tell whether the dialog is still its own.
	 */
	private ProgressDialog dialog;

	/**
	 * The hosting activity cast to VoiceListner in init; clickTts and changeTtsLanguage use it, so
	 * init must run before either.
	 */
	private VoiceListner voiceListener;

	/**
	 * Set by translate() to true when the result came from the dictionary or its cache, and false
	 * otherwise; History lookups in clickFavorite and checkIsFavorited key on it, and clickTts
	 * shortens dictionary output.
	 */
	private boolean isDictionary;

	/**
	 * True after translateFailback and reset by translate(); hideShowWebview uses it to choose
	 * between the webview and the output text.
	 */
	private boolean isFailbackMode;
	/**
	 * Recorded by onConfigurationChanged so that onKeyboardHidden keeps the languages bar hidden
	 * in landscape.
	 */
	private boolean orientationLandscape;

	/**
	 * Order matters here: the voice listener must exist before changeTtsLanguage, and
	 * attachListeners installs the adapters and saved selections that both language-change calls
	 * read.
	 */
	public void init() {
		Log.d(TAG, "trans fragment init");

		inputText.setText("");

		// ClassCastException if the hosting activity does not implement VoiceListner.
		voiceListener = (VoiceListner) getActivity();
		voiceListener.onInitTextToSpeech();
		if (!StorageUtil.isStorageWritable()) {
			Toast.makeText(getActivity(), R.string.no_free_space,
					Toast.LENGTH_SHORT).show();
		}

		// Cache clearing is skipped when storage is not writable; the toast above has already told
		// the user.
		if (StorageUtil.isStorageWritable()) {
			outputWebview.clearCache(true);
		}

		// isFailbackMode is false at this point unless set earlier, so the output text is shown
		// and the webview hidden.
		hideShowWebview();

		Log.d(TAG, "attach listeners");

		attachListeners();

		Log.d(TAG, "change tts");
		changeTtsLanguage();

		Log.d(TAG, "change stt");
		changeSTTLanguage();

		// Get intent, action and MIME type to handle intent
		Intent intent = getActivity().getIntent();
		String action = intent.getAction();
		String type = intent.getType();

		// Only a text/plain ACTION_SEND pre-fills the input; any other launch keeps the empty text
		// set above.
		if (Intent.ACTION_SEND.equals(action) && type != null) {
			if ("text/plain".equals(type)) {
				handleSendText(intent); // Handle text being sent
			}
		}
		Log.d(TAG, "init end");
	}

	/**
	 * A null EXTRA_TEXT leaves the input unchanged.
	 */
	void handleSendText(Intent intent) {
		String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
		if (sharedText != null) {
			inputText.setText(sharedText);
		}
	}

	/**
	 * Shows the translation through the mobile web page instead of the API. It reads both
	 * languages and the trimmed input once, so the page receives the values present at the time of
	 * the call.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	final void translateFailback() {
		FlurryAgent.logEvent("FAILBACK TRANS");
		isFailbackMode = true;
		Language fromLanguage = getLanguageFromSelection(fromLang
				.getSelectedItem());
		Language toLanguage = getLanguageFromSelection(toLang.getSelectedItem());
		String input = inputText.getText().toString().trim();
		// If the current user agent contains the checked marker, it is replaced with a fixed
		// mobile-browser user agent before any page is loaded.
		if (outputWebview.getSettings().getUserAgentString()
				.contains("TransZilla")) {
			outputWebview
					.getSettings()
					.setUserAgentString(
							"Mozilla/5.0 (Linux; U; Android 4.1.2; en-us; GT-I9100 Build/JRO03H) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
		}

		// The client is replaced on every call, and each finished page load runs the injection
		// again with this call's input and languages.
		outputWebview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				webViewTranslate(input, fromLanguage, toLanguage);
			}
		});
		outputWebview.setInitialScale(1);
		outputWebview.getSettings().setJavaScriptEnabled(true);

		// The first time, the page has to load before its form exists, so the injection waits for
		// onPageFinished; after that it runs against the page already loaded.
		if (outputWebview.getUrl() == null) {
			outputWebview.loadUrl("http://translate.google.com/m/translate"); // mobile
																				// site
		} else {
			webViewTranslate(input, fromLanguage, toLanguage);
		}

	}

	/**
	 * Fills the page's form through a series of javascript: URLs run in order. setDropDown selects
	 * the option whose value equals the language string, or the first option when none matches.
	 * The input is then written into the first textarea and the page's translate call is fired.
	 */
	final void webViewTranslate(String input, Language fromLanguage,
			Language toLanguage) {
		// escape the text so it stays inside the JavaScript string literal
		String escapedInput = input.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
		// The helper has to be defined before the two calls below use it, because each loadUrl
		// runs as a separate script in the same page.
		outputWebview
				.loadUrl("javascript:var setDropDown=function(t,n){var r=false;for(var i=0;i<t.options.length;i++){if(t.options[i].value==n){t.options[i].selected=true;r=true}}if(r==false)t.options[0].selected=true};");
		outputWebview
				.loadUrl("javascript:setDropDown(document.getElementsByTagName('select')[0], '"
						+ fromLanguage.toString() + "')");
		outputWebview
				.loadUrl("javascript:setDropDown(document.getElementsByTagName('select')[1], '"
						+ toLanguage.toString() + "')");
		// Escaping keeps the text inside the single-quoted literal: for input It's, the injected
		// script receives It\'s, and a line break becomes the two characters \n.
		outputWebview
				.loadUrl("javascript:document.getElementsByTagName('textarea')[0].value = '"
						+ escapedInput + "';");

		outputWebview.loadUrl("javascript:_e(event, 'translate+2')");
		// Scrolls the first 'cllist' element into view right away and again at 100, 200 and 300
		// ms, so a result that renders late is still brought into view.
		outputWebview
				.loadUrl("javascript:var scrollDown = function(){document.getElementsByClassName('cllist')[0].scrollIntoView()};");
		outputWebview.loadUrl("javascript:scrollDown()");
		outputWebview.loadUrl("javascript:setTimeout(scrollDown, 100)");
		outputWebview.loadUrl("javascript:setTimeout(scrollDown, 200)");
		outputWebview.loadUrl("javascript:setTimeout(scrollDown, 300)");

		// The switch to the webview and the dismissal of the dialog happen before the page has
		// finished translating.
		hideShowWebview();
		dismissDialog();
	}

	/**
	 * Puts a fixed key/value pair into the state bundle before the superclass writes its own
	 * state.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
				"WORKAROUND_FOR_BUG_19917_VALUE");
		super.onSaveInstanceState(outState);
	}

	/**
	 * Polls the application for the language details checker up to 160 times, 500 ms apart, so it
	 * blocks the calling thread for about 80 seconds at most. onLanguageDetailsReceived runs as
	 * soon as the checker appears, and also after the last attempt whether or not it appeared.
	 */
	void waitForDetailsChecker() {
		Log.d(TAG, "waitfordetailschecker start");
		TransZillaApplication app = (TransZillaApplication) getActivity()
				.getApplicationContext();
		for (int i = 0; i < 160; i++) {
			if (app.getLanguageDetailsChecker() != null) {
				onLanguageDetailsReceived();
				return;
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		onLanguageDetailsReceived();
		Log.d(TAG, "waitfordetailschecker end");
	}

	/**
	 * The click listener looks up the checker again on each click, so it uses whatever the
	 * application holds at that moment and skips the check while the checker is still null.
	 */
	void onLanguageDetailsReceived() {
		Log.d(TAG, "onlanguagedetailsreceived start");
		fromLang.setCustomOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {

					if (Connection.isConnected(getActivity())) {
						LanguageDetailChecker checker = ((TransZillaApplication) getActivity()
								.getApplicationContext())
								.getLanguageDetailsChecker();
						// A check runs only while connected and while the checker's language info
						// reports false for isTTS; both adapters are then refreshed so the
						// spinners redraw their rows.
						if (checker != null
								&& !checker.getLanguageInfoCM().isTTS()) {
							checker.check();
							if (fromLang.getAdapter() != null) {
								((SimpleAdapter) fromLang.getAdapter())
										.notifyDataSetChanged();
							}
							if (toLang.getAdapter() != null) {
								((SimpleAdapter) toLang.getAdapter())
										.notifyDataSetChanged();
							}
						}
					}

				} catch (Exception ex) {
					Log.e(TAG, ex.getLocalizedMessage(), ex);
				}

			}
		});
		Log.d(TAG, "change stt");
		changeSTTLanguage();
		Log.d(TAG, "onlaunguagedetailsreceived end");
	}

	/**
	 * Called once from init. Adapters are set before loadSelectedLanguages because the saved
	 * positions are validated against the adapter counts.
	 */
	private void attachListeners() {
		Log.d(TAG, "attachlisteners start");

		waitForDetailsChecker();

		Log.d(TAG, "check stt");
		// When no installed activity handles ACTION_RECOGNIZE_SPEECH, the speech button is
		// disabled and a toast explains why.
		PackageManager pm = getActivity().getPackageManager();
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);

		if (activities.size() <= 0) {
			btnSTT.setEnabled(false);
			Toast.makeText(getActivity(), R.string.speech_rec_na,
					Toast.LENGTH_SHORT).show();
		}

		Log.d(TAG, "from adapter");
		Log.d(TAG, "from adapter set");
		fromLang.setAdapter(LanguagesAdapter.getFromAdapter(getActivity(),
				false, R.layout.listitem_langs_combobox_preview));

		Log.d(TAG, "to adapter");
		Log.d(TAG, "to adapter set");
		toLang.setAdapter(LanguagesAdapter.getToAdapter(getActivity(), false,
				R.layout.listitem_langs_combobox_preview));

		// Same check-and-refresh behaviour as the source spinner's listener installed in
		// onLanguageDetailsReceived.
		toLang.setCustomOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {

					if (Connection.isConnected(getActivity())) {
						LanguageDetailChecker checker = ((TransZillaApplication) getActivity()
								.getApplicationContext())
								.getLanguageDetailsChecker();
						if (checker != null
								&& !checker.getLanguageInfoCM().isTTS()) {
							checker.check();
							if (fromLang.getAdapter() != null) {
								((SimpleAdapter) fromLang.getAdapter())
										.notifyDataSetChanged();
							}
							if (toLang.getAdapter() != null) {
								((SimpleAdapter) toLang.getAdapter())
										.notifyDataSetChanged();
							}
						}
					}

				} catch (Exception ex) {
					Log.e(TAG, ex.getLocalizedMessage(), ex);
				}

			}
		});

		Log.d(TAG, "load selected languages");
		loadSelectedLanguages();

		// On API 14 and later, tapping the field replaces its text with the copy the application
		// keeps from afterTextChanged below.
		inputText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					try {
						inputText
								.setText(((TransZillaApplication) getActivity()
										.getApplicationContext())
										.getLastEditTextInputWorkaround());
					} catch (Exception ex) {
						Log.e(TAG, ex.getLocalizedMessage(), ex);
					}
				}
			}
		});

		// The clear button is shown only while the field holds text, including whitespace-only
		// text.
		inputText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if ("".equals(inputText.getText().toString())) {
					btnClearInput.setVisibility(View.GONE);
				} else {
					btnClearInput.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// Every edit is mirrored into the application, which is the value the click listener
			// above restores.
			@Override
			public void afterTextChanged(Editable s) {
				((TransZillaApplication) getActivity().getApplicationContext()).setLastEditTextInputWorkaround(s.toString());
			}
		});

		// Every branch returns true, so the field never runs its default editor action.
		inputText.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// A hardware Enter press translates immediately.
				if (event != null // event will be null for softkeyboard but not
									// for hardware keyboard
						&& (event.getAction() == KeyEvent.ACTION_DOWN
								&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER ? true
								: false)) {
					clickTrans();
					return true;
				}
				// A soft-keyboard action arrives with a null event and inserts a newline instead,
				// as long as no hardware keyboard is present.
				if (event == null // for softkeyboard
						|| event.getAction() == KeyEvent.ACTION_DOWN
						|| (event.getAction() == KeyEvent.ACTION_UP && event
								.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
					if (!isHardwareKeyboardAvailable()) {
						inputText.append("\n");
					}
					return true;
				} else {
					return true;
				}
			}
		});

		// Returns false so the default long-press handling still runs; outside failback mode the
		// field is made non-clickable, and in failback mode it is made clickable.
		outputText.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (!isFailbackMode) {
					if (outputText.isClickable()) {
						outputText.setClickable(false);
					}
				} else {
					outputText.setClickable(true);
				}
				return false;
			}
		});

		outputText.setClickable(false);

		Log.d(TAG, "activityRoot");
		// The listener fires on every layout pass of the activity root and decides from the size
		// of the visible frame whether the soft keyboard is open.
		final View activityRootView = getActivity().findViewById(
				R.id.activityRoot);
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						Rect r = new Rect();
						// r will be populated with the coordinates of the
						// view area that is still visible
						activityRootView.getWindowVisibleDisplayFrame(r);

						int screenHeight = activityRootView
								.getRootView().getHeight();
						// Example: a root height of 1920, a visible frame of 1080 and a status bar
						// of 75 give 1920 - 1080 - 75 = 765, which is at least 200, so
						// onKeyboardShown runs. With the keyboard closed, the difference is near
						// zero.
						int heightDiff = screenHeight
								- (r.bottom - r.top);
						// getIdentifier returns 0 when the dimension does not exist, and the
						// status bar height is then not subtracted.
						int resourceId = getResources()
								.getIdentifier("status_bar_height",
										"dimen", "android");
						if (resourceId > 0) {
							heightDiff -= getResources()
									.getDimensionPixelSize(resourceId);
						}

						// a large height difference means the soft keyboard
						// is shown
						if (heightDiff < 200) {
							onKeyboardHidden();
						} else {
							onKeyboardShown();
						}
					}
				});

		Log.d(TAG, "attachlisteners end");
	}

	/**
	 * Each view is changed only when its visibility differs from the target value.
	 */
	private void hideShowWebview() {
		// the webview is shown only in failback mode, the output text
		// otherwise
		if (isFailbackMode) {
			if (outputWebview.getVisibility() != View.VISIBLE) {
				outputWebview.setVisibility(View.VISIBLE);
			}

			if (outputText.getVisibility() != View.GONE) {
				outputText.setVisibility(View.GONE);
			}
		} else {
			if (outputWebview.getVisibility() != View.GONE) {
				outputWebview.setVisibility(View.GONE);
			}

			if (outputText.getVisibility() != View.VISIBLE) {
				outputText.setVisibility(View.VISIBLE);
			}

		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Maps the stored fraction to a text size of 8 + 20 * fontSize: the default 0.5 gives 18,
		// and 1.0 gives 28.
		float fontSize = PrefsUtil.getFloat(
				"prefs_font_size", 0.5f, getActivity());
		inputText.setTextSize(8.0f + 2.0f * 10 * fontSize);
		outputText.setTextSize(8.0f + 2.0f * 10 * fontSize);
		
		// Focus goes to the output field rather than the input.
		outputText.requestFocus();
		
		// update favorite icon
		checkIsFavorited();
		// Clearing an already empty input still fires the text watcher, which hides the clear
		// button again.
		if ("".equals(inputText.getText().toString()))
			clickClearInput();
	}

	/**
	 * Landscape hides the languages bar, portrait shows it.
	 */
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Checks the orientation of the screen
		if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
			languagesBar.setVisibility(View.GONE);
			orientationLandscape = true;
		} else {
			languagesBar.setVisibility(View.VISIBLE);
			orientationLandscape = false;
		}
	}

	/**
	 * With a soft keyboard open, everything except the input area is hidden to leave room for
	 * typing. Devices with a hardware keyboard keep the full layout.
	 */
	final void onKeyboardShown() {
		if (!isHardwareKeyboardAvailable()) {
			languagesBar.setVisibility(View.GONE);
			outputBar.setVisibility(View.GONE);
			outputText.setVisibility(View.GONE);
			outputLayout.setVisibility(View.GONE);
			outputWebview.setVisibility(View.GONE);
		}
	}

	/**
	 * Brings the output area back; the languages bar returns only in portrait, and hideShowWebview
	 * picks whichever output view matches the current mode.
	 */
	final void onKeyboardHidden() {
		if (!isHardwareKeyboardAvailable()) {
			if (!orientationLandscape) {
				languagesBar.setVisibility(View.VISIBLE);
			}
			outputBar.setVisibility(View.VISIBLE);
			outputLayout.setVisibility(View.VISIBLE);
			hideShowWebview();
		}
	}

	void clickClearInput() {
		inputText.setText("");
	}

	/**
	 * Opens the full-screen view only when there is output text to pass along.
	 */
	void clickFullScreen() {
		if ("".equals(outputText.getText().toString())) {
			Toast.makeText(getActivity(), R.string.trans_first,
					Toast.LENGTH_SHORT).show();
		} else {
			FullScreenActivity_.intent(getActivity())
					.textExtra(outputText.getText().toString()).start();
		}
	}

	void clickSpeak() {
		FlurryAgent.logEvent("Click Speak");
		startVoiceRecognitionActivity();
	}

	/**
	 * Copies nothing when the output is empty.
	 */
	void clickCopy() {
		if (!"".equals(outputText.getText().toString())) {
			ClipboardManager clipboard = (ClipboardManager) getActivity()
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(outputText.getText());
			Toast.makeText(getActivity(), R.string.trans_copied,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * When no favorite exists, the history row of the current text and pair is marked.
	 */
	void clickFavorite() {
		// The whole toggle is skipped when the output is empty, and the star icon is then only
		// refreshed from History.
		FlurryAgent.logEvent("Click Favorite");

		if (outputText.getEditableText().toString() != null
				&& !"".equals(outputText.getEditableText().toString())) {
			String fromLangStr = getStringLanguageFromSelection(fromLang
					.getSelectedItem());
			String toLangStr = getStringLanguageFromSelection(toLang
					.getSelectedItem());

			History favorite = History.getFavorite(inputText.getText()
					.toString(), fromLangStr, toLangStr, isDictionary);
			// The icon set in either branch is overwritten by checkIsFavorited at the end, which
			// reads the saved state.
			if (favorite != null) { // remove favorite
				btnFavorite
						.setImageResource(R.drawable.btn_rating_star_on_normal_holo_light);
				favorite.isFavorite = false;
				favorite.save();

				Toast.makeText(getActivity(), R.string.msg_favorite_removed,
						Toast.LENGTH_SHORT).show();
			} else { // add favorite
				btnFavorite
						.setImageResource(R.drawable.btn_rating_star_off_normal_holo_light);

				// translate() saved the row under the trimmed input; a text changed since it was
				// translated has none, and the newest row is marked.
				favorite = History.getHistory(inputText.getText().toString().trim(),
						fromLangStr, toLangStr, isDictionary);
				if (favorite == null) {
					favorite = History.getLast();
				}
				// History.getLast may return null when no row exists; the code calls save on the
				// result without a check.
				favorite.isFavorite = true;
				favorite.save();

				Toast.makeText(getActivity(), R.string.msg_favorite_saved,
						Toast.LENGTH_SHORT).show();

			}
		}

		checkIsFavorited();
	}

	/**
	 * Text-to-speech is re-initialised on each tap before speaking.
	 */
	void clickTts() {
		FlurryAgent.logEvent("Click TTS");

		voiceListener.onInitTextToSpeech();
		if ("".equals(outputText.getText().toString())) {
			Toast.makeText(getActivity(), R.string.trans_first,
					Toast.LENGTH_SHORT).show();
		} else {
			// For dictionary output that has several lines, the first two characters are dropped
			// and only the text up to the next newline is spoken.
			String trans = outputText.getText().toString();
			// if dictionary, read just one meaning
			if (isDictionary && trans.contains("\n")) {
				String[] stringSplitted = trans.substring(2).split("\n");
				trans = stringSplitted[0];
			}
			voiceListener.onSpeak(trans);
		}
	}

	/**
	 * The from list has an extra leading entry (position 0, auto detect) that the to list lacks,
	 * so a language's position in the from list is one higher than in the to list.
	 */
	void clickSwitch() {

		int fromLangSelection = fromLang.getSelectedItemPosition();
		if (fromLangSelection == 0) { // auto detect selected
			Toast.makeText(getActivity(), R.string.unable_swap_langs,
					Toast.LENGTH_SHORT).show();
		} else {

			int toLangSelection = toLang.getSelectedItemPosition();
			// Example: from at 3 and to at 5 become from at 6 and to at 2. Both texts are cleared
			// because the old pair no longer applies.
			fromLang.setSelection(1 + toLangSelection);
			inputText.setText("");
			outputText.setText("");

			if (fromLangSelection >= 0) {
				toLang.setSelection(fromLangSelection - 1);
			}

			setLanguageSelectedIcons();
			FlurryAgent.logEvent("Click Switch");
		}
	}

	/**
	 * Spinner positions index the fromLanguages and toLanguages arrays directly, so these arrays
	 * must list languages in the same order as the adapters.
	 */
	private void setLanguageSelectedIcons() {
		String fromShortLang = getResources().getStringArray(
				R.array.fromLanguages)[fromLang.getSelectedItemPosition()];
		int drawableFrom = TransZillaUtil
				.getFlagDrawable(fromShortLang, getActivity());
		fromLangBtn.setImageResource(drawableFrom);

		String toShortLang = getResources().getStringArray(R.array.toLanguages)[toLang
				.getSelectedItemPosition()];
		int drawableTo = TransZillaUtil.getFlagDrawable(toShortLang,
				getActivity());
		toLangBtn.setImageResource(drawableTo);
	}

	void clickAbout() {
		startActivity(new Intent(getActivity(), AboutActivityExtended.class));
		FlurryAgent.logEvent("Click About");
	}

	/**
	 * The subject carries only the translation; the text and sms_body extras add the share
	 * signature after a blank line.
	 */
	void clickShare() {
		if ("".equals(outputText.getText().toString())) {
			Toast.makeText(getActivity(), R.string.trans_first,
					Toast.LENGTH_SHORT).show();
		} else {
			String body = outputText.getText().toString();
			String sign = "\n\n"
					+ getActivity().getString(R.string.share_sign);
			String shareStr = body + sign;
			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, body);
			sendIntent.putExtra(Intent.EXTRA_TEXT, shareStr);
			sendIntent.putExtra("sms_body", shareStr); // sets the message body
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent,
					getActivity().getString(R.string.share_via)));
			FlurryAgent.logEvent("Click Share");
		}
	}

	/**
	 * Dismisses a dialog still showing so it does not outlive the fragment.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		dismissDialog();
	}

	/**
	 * Each spinner item is a map, and its "language" entry holds the language code string.
	 */
	private String getStringLanguageFromSelection(Object langSelectedItem) {
		return (String) ((HashMap<String, Object>) langSelectedItem)
				.get("language");
	}

	private Language getLanguageFromSelection(Object langSelectedItem) {
		String str = getStringLanguageFromSelection(langSelectedItem);
		return Language.fromString(str);
	}

	/**
	 * Runs on TransThread, not the main thread. It returns the translated text and records the
	 * request in History, setting isDictionary on the way.
	 */
	final String translate() throws RaldazoTranslateException,
			MicrosoftLimitException {
		// Every call starts outside failback mode; translateFailback sets the flag again if the
		// web page takes over.
		isFailbackMode = false; // false when direct translation, true when
								// webview
		Language toLanguage = Language.AUTO_DETECT;
		final Language fromLanguage = getLanguageFromSelection(fromLang
				.getSelectedItem());
		toLanguage = getLanguageFromSelection(toLang.getSelectedItem());
		String input = inputText.getText().toString().trim();

		String translatedText = "";
				boolean isUseLocalCache = Config.getConfig()
						.isCacheEnabled();
				boolean isUseDictionary = PrefsUtil.getBool(
						"prefs_dictionary_translation",
						true, getActivity());

				History history = null;

				// The phrase translator is used when the input has a space, the source language is
				// hieroglyphic, the source is auto detect, or the dictionary preference is off.
				// Only single words in other languages go to the dictionary.
				if (input.contains(" ") || fromLanguage.isHieroglyphic() // handle
																			// hieroglyphic
																			// like
																			// words
						|| Language.AUTO_DETECT.equals(fromLanguage)
						|| !isUseDictionary) {
					// translate when: dictionary disabled, translate for
					// phrases, hieroglyphic languages, when required
					// autodetect language -> dict can't detect language

					FlurryAgent.logEvent("TRANS");

					// With the local cache enabled, a non-dictionary History row for the same
					// input and pair is reused, and no network call is made.
					if (isUseLocalCache)
						history = History.get(input, StringLanguage.getInstance().lang2Str(fromLanguage),
								StringLanguage.getInstance().lang2Str(toLanguage), false);

					if (history == null) {
						translatedText = Translate.execute(input, fromLanguage,
								toLanguage, isUseLocalCache);
						isDictionary = false;

						// Only this network path raises the daily count. Cache hits and everything
						// in the dictionary branch, including its translator fallback, leave it
						// unchanged.
						incTodayTranslationsCount(); // don't increase
											// translations count for dictionary
											// (1word)
					} else {
						isDictionary = false;
						translatedText = history.toText;
						Log.d(TAG, "Translated from local cache: "
								+ translatedText);
					}

				} else {
					// Dictionary path: checks the dictionary cache first, then queries the
					// dictionary with the input lowercased using the default locale.
					try {
						if (isUseLocalCache)
							history = History.get(input, StringLanguage.getInstance().lang2Str(fromLanguage),
									StringLanguage.getInstance().lang2Str(toLanguage), true);

						if (history == null) {

							translatedText = Dictionary.execute(
									input.toLowerCase(Locale.getDefault()),
									fromLanguage, toLanguage, isUseLocalCache);
							isDictionary = true;

							// An empty dictionary answer means no entry was found, so the phrase
							// translator is tried and the result counts as non-dictionary.
							if ("".equals(translatedText)) {
								translatedText = Translate.execute(input,
										fromLanguage, toLanguage,
										isUseLocalCache);
								isDictionary = false;
							}

						} else {
							isDictionary = true;
							translatedText = history.toText;
							Log.d(TAG, "Translated from local cache: "
									+ translatedText);
						}
					} catch (RaldazoTranslateException ex) {
						// A dictionary error is logged and the translator is tried; an error from
						// that call goes on to TransThread.
						Log.e(TAG, ex.getLocalizedMessage(), ex);
						// if the dictionary fails, fall back to translation
						translatedText = Translate.execute(input, fromLanguage,
								toLanguage, isUseLocalCache);
						isDictionary = false;
					}

					// Logged on every dictionary-branch request, including cache hits and
					// fallbacks.
					FlurryAgent.logEvent("DICT " + fromLanguage.getCountryCode() + "-" + toLanguage.getCountryCode());
					FlurryAgent.logEvent("DICT");
				}

		// write requested value to history
		History historyText = new History();
		// The row stores the language strings taken from the spinners and the trimmed input;
		// clickFavorite later searches for it with the same trimmed input.
		historyText.fromLang = getStringLanguageFromSelection(fromLang
				.getSelectedItem());
		historyText.toLang = getStringLanguageFromSelection(toLang
				.getSelectedItem());
		historyText.fromText = input;
		historyText.toText = translatedText;
		historyText.isHistory = true;
		historyText.isCache = true;
		// A row is added only when no row with the same text, pair and isDictionary value exists,
		// so repeating a translation does not create duplicates.
		historyText.isDictionary = isDictionary;
		// save only if not already in history
		if (!History.has(historyText.fromText, historyText.fromLang,
				historyText.toLang, isDictionary)) {
			historyText.save();
		}
		return translatedText;
	}

	/**
	 * Matches on the untrimmed input, the current pair and the last isDictionary value, and sets
	 * the star to on or off accordingly.
	 */
	final void checkIsFavorited() {
		String fromLangStr = getStringLanguageFromSelection(fromLang
				.getSelectedItem());
		String toLangStr = getStringLanguageFromSelection(toLang
				.getSelectedItem());
		// check if is favorited translation
		if (History.hasFavorite(inputText.getText().toString(), fromLangStr,
				toLangStr, isDictionary)) {
			btnFavorite
					.setImageResource(R.drawable.btn_rating_star_on_normal_holo_light); // star_on
		} else {
			btnFavorite
					.setImageResource(R.drawable.btn_rating_star_off_normal_holo_light); // star_off
		}
	}

	/**
	 * Each instance performs one translation. It must be created after clickTrans assigns the new
	 * dialog, because the progress field copies dialog when the instance is built.
	 */
	protected class TransThread extends Thread {
		// The dialog shown for this request; a later request shows its own.
		private final ProgressDialog progress = dialog;

		/** On the main thread: dismisses the dialog while it is still this request's. */
		private void dismissOwnDialog() {
			// Identity comparison: if a newer request has already replaced the dialog, the older
			// thread leaves the newer dialog alone.
			if (dialog == progress) {
				dismissDialog();
			}
		}

		/**
		 * Every outcome is posted to the main looper, because views and toasts may only be touched
		 * there.
		 */
		@Override
		public void run() {
			int cacheSearchCount = 160;
			try {
				String translated = "";
				// The body runs once: on the first pass i is 0, which is not 160, so it breaks
				// after a single translate() call.
				for (int i = 0; i <= cacheSearchCount; i++) {
					translated = translate();
					if (!(i == cacheSearchCount)) {
						break;
					}
				}

				final String temp = translated;

				final Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new Runnable() {
					@Override
					public void run() {
						// checkIsFavorited runs after the text is set, using the isDictionary
						// value this translation produced.
						outputText.setText(temp);
						checkIsFavorited();
						// The dialog is dismissed on the main thread, only while the fragment
						// still has an activity and shows this request's dialog.
						if (getActivity() != null) {
							dismissOwnDialog();
						}
					}
				});

			} catch (final RaldazoTranslateException ex) { // translation exception
				// Error messages are routed by their text: one mentioning WebView switches to
				// failback mode, and the rest show a toast.
				Log.e(TAG, ex.getLocalizedMessage(), ex);
				final Runnable r = new Runnable() {
					@Override
					public void run() {
						String message = "Error: " + ex.getMessage();
						// The failback path returns without dismissing the dialog;
						// webViewTranslate dismisses it once the page has been driven.
						if (message.contains("WebView")) { // fall back to the
															// web page
															// translation
							translateFailback();
							return;
						}
						// A message containing "Not Found" shows the not-found string; any other
						// translation error shows the generic failure string.
						if (message.contains("Not Found")) {
							message = getActivity().getString(
									R.string.trans_not_found);
						} else {
							message = getActivity().getString(
									R.string.translation_failed);
						}
						Toast.makeText(getActivity(), message,
								Toast.LENGTH_SHORT).show();
						dismissOwnDialog();
						Log.e(TAG, ex.getLocalizedMessage(), ex);
					}
				};
				final Handler handler = new Handler(Looper.getMainLooper());
				handler.post(r);

				FlurryAgent.logEvent("TRANS FAILED");
			} catch (final Exception ex) {
				// Other exceptions show their raw message, except a host-lookup failure, which is
				// replaced by the connection-lost string.
				Log.e(TAG, ex.getLocalizedMessage(), ex);
				final Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new Runnable() {
					@Override
					public void run() {
						String message = "Error: " + ex.getMessage();
						if (message
								.contains("No address associated with hostname")) {
							message = getActivity().getString(
									R.string.connection_lost);
						}
						Toast.makeText(getActivity(), message,
								Toast.LENGTH_SHORT).show();
						dismissOwnDialog();
						Log.e(TAG, ex.getLocalizedMessage(), ex);
					}
				});
				FlurryAgent.logEvent("TRANS FAILED");
			}
		}
	}

	/**
	 * True when any of three sources says so: the config's paid flag, the no_ads_upgrade entry in
	 * the TRANSZILLA_PREFS file, or the same key read through PrefsUtil.
	 */
	protected boolean isPaidOrUpgraded() {
		// returns true if app is paid or user upgraded any package
		boolean noAdsUpgrade = PrefsUtil.getBool(
				"no_ads_upgrade", getActivity());
		SharedPreferences prefs = getActivity().getSharedPreferences(
				"TRANSZILLA_PREFS", Context.MODE_PRIVATE);
		boolean transZillaNoAdsUpgrade = prefs.getBoolean("no_ads_upgrade",
				false);
		return Config.getConfig().isPaid() || transZillaNoAdsUpgrade || noAdsUpgrade;
	}

	/**
	 * Reads today's counter and compares it with the paid or free limit from Config; the limit
	 * counts as reached unless the count is strictly below it.
	 */
	private boolean hasReachedDailyLimit() {
		boolean result = true;

		// The key joins "count_" with today's year, month and day digits, so each day starts a new
		// counter at 0; the US locale keeps those digits ASCII.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd",
				Locale.US);
		String dailylimit_pref_id = "count_"
				+ dateFormat.format(new Date());
		SharedPreferences prefs = getActivity().getSharedPreferences(
				"TRANSZILLA_PREFS", Context.MODE_PRIVATE);
		int count = prefs.getInt(dailylimit_pref_id, 0);
		if (isPaidOrUpgraded()) {
			int paidLimit = Config.getConfig().getDailyTranslationLimitPaid();
			if (count < paidLimit) {
				result = false;
			}
		} else {
			int freeLimit = Config.getConfig().getDailyTranslationLimitFree();
			if (count < freeLimit) {
				result = false;
			}

		}
		return result;
	}

	/**
	 * Uses the same daily key as hasReachedDailyLimit. commit() writes synchronously, so the next
	 * check sees the new value.
	 */
	private void incTodayTranslationsCount() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd",
				Locale.US);
		String dailylimit_pref_id = "count_"
				+ dateFormat.format(new Date());
		SharedPreferences prefs = this.getActivity().getSharedPreferences(
				"TRANSZILLA_PREFS", Context.MODE_PRIVATE);
		int count = prefs.getInt(dailylimit_pref_id, 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(dailylimit_pref_id, count + 1); // increment user
														// translation count
														// today
		editor.commit();
	}

	/**
	 * Returns false rather than throwing when the pattern fails to compile or match.
	 */
	private static boolean isRegexMathc(String str, String expr) {
		boolean result = false;
		try {
			result = Pattern.compile(expr).matcher(str).matches();
		} catch (RuntimeException e) {
		}
		return result;
	}

	private boolean isUrlMatch(String str) {
		return isRegexMathc(str, URL_REGEXP);
	}

	/**
	 * Only the speech button id is handled; other views are ignored.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSTT:
			startVoiceRecognitionActivity();
			break;

		}
	}

	/**
	 * Builds a free-form recognition request in the source language. When no recognizer handles
	 * the intent, it shows a toast and dismisses any progress dialog instead.
	 */
	private void startVoiceRecognitionActivity() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

		if (!MarketUtil.isIntentAvailable(getActivity(), intent)) {
			Toast.makeText(getActivity(), R.string.speech_rec_na,
					Toast.LENGTH_SHORT).show();
			dismissDialog();
		} else {
			String fromLangStr = getStringLanguageFromSelection(fromLang
					.getSelectedItem());
			// A null locale leaves the recognizer's default language in place.
			Locale locale = Language.fromString(fromLangStr).getLocale();
			if (locale != null) {
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
						locale.getLanguage());
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
						locale.getLanguage());
			} else {
				intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
						"Speech recognition");
			}

			// The prompt names the source language when recognition supports it, and English
			// otherwise.
			if (LanguageUtil.isSpeechRecongitionAvailable(fromLangStr,
					getActivity())) {
				intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
						getActivity().getString(R.string.speech_rec) + " ("
								+ fromLangStr + ")");
			} else {
				intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
						getActivity().getString(R.string.speech_rec) + " ("
								+ getActivity().getString(R.string.english)
								+ ")");
			}
			startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
		}
	}

	/**
	 * Setting the field to null makes repeated calls harmless and is what TransThread's ownership
	 * check compares against.
	 */
	final void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * Uses the input field's window token, so the input must be attached to a window.
	 */
	final void hideKeyboard() {
		InputMethodManager mImm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		mImm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
	}

	/**
	 * Checks run in a fixed order: connection, empty text, length (2000 characters paid, 500 free,
	 * measured after trimming), daily quota, URL, and same-language pair. Only then are the dialog
	 * and TransThread started.
	 */
	protected void clickTrans() {
		if (!Connection.isConnected(getActivity())) {
			Connection.showNoConnectionDialog(getActivity(), false);
		} else {
			// Shown before any checks, so even a rejected request leaves the output text visible.
			outputWebview.setVisibility(View.GONE); // when output text,
													// disable webview
			outputText.setVisibility(View.VISIBLE);

			hideKeyboard(); // runs from clicking translate text

			// Example: input of "  hi \n" is trimmed to "hi", and an input of only spaces and
			// newlines becomes empty and shows the type-something toast.
			String input = inputText.getText().toString().trim();
			// strips whitespace, both spaces and \n
			if ("".equals(input)) {
				Toast.makeText(getActivity(), R.string.type_some,
						Toast.LENGTH_SHORT).show();
			} else {
				// check text length
				if (isPaidOrUpgraded()) {
					// Paid or upgraded users get the larger limit.
					if (input.length() > 2000) {
						FlurryAgent.logEvent("CHARS 2000+");
						Toast.makeText(getActivity(),
								R.string.text_too_long_pro, Toast.LENGTH_LONG)
								.show();
						return;
					}
				} else {
					if (input.length() > 500) {
						FlurryAgent.logEvent("CHARS 500+");
						Toast.makeText(getActivity(),
								R.string.text_too_long_free, Toast.LENGTH_LONG)
								.show();
						return;
					}
				}

				// check daily limit
				if (hasReachedDailyLimit()) {
					// The message tells paid and free users apart, since their limits differ.
					if (isPaidOrUpgraded()) { // PRO
						FlurryAgent.logEvent("LIMIT PAID");
						Toast.makeText(getActivity(), R.string.quota_pro,
								Toast.LENGTH_LONG).show();
					} else { // FREE
						FlurryAgent.logEvent("LIMIT FREE");
						Toast.makeText(getActivity(), R.string.quota_free,
								Toast.LENGTH_LONG).show();
					}
				} else { // check done, try to translate

					String fromLangStr = getStringLanguageFromSelection(fromLang
							.getSelectedItem());
					String toLangStr = getStringLanguageFromSelection(toLang
							.getSelectedItem());

					// Input that looks like a URL opens the web page translator instead of
					// translating text, and the same-language check below does not apply to it.
					if (isUrlMatch(input)) { // open web page translator
						Language fromLanguage = getLanguageFromSelection(fromLang
								.getSelectedItem());
						Language toLanguage = getLanguageFromSelection(toLang
								.getSelectedItem());
						WebPageTranslateActivity_.intent(getActivity())
								.fromLang(fromLanguage).toLang(toLanguage)
								.url(input).start();
					} else {

						// The check compares the language strings, so auto detect against a real
						// language always passes.
						if (fromLangStr.equals(toLangStr)) { // source and
																// target
																// language must
																// differ
							Toast.makeText(getActivity(), R.string.select_diff_langs, Toast.LENGTH_SHORT).show();
						} else {
							// A dialog from an earlier request is closed before a new one replaces
							// it.
							dismissDialog();
							dialog = ProgressDialog
									.show(getActivity(),
											"",
											getActivity()
													.getString(
															R.string.translating_wait),
											true);
							// The dialog can be cancelled; the thread keeps running and its result
							// still reaches the output.
							dialog.setCancelable(true);

							saveSelectedLanguages(); // save selected languages

							// The dialog must be assigned before this line, since TransThread
							// copies it in its field initializer.
							new TransThread().start();

							// Runs right after the thread starts, so the TTS language matches the
							// target chosen for this request.
							changeTtsLanguage();

						}

					}
				}
			}
		}
	}

	/**
	 * The TTS button is shown and enabled only when the listener accepts the target language's
	 * locale.
	 */
	void changeTtsLanguage() {
		Language toLanguage = getLanguageFromSelection(toLang.getSelectedItem());
		Locale locale = toLanguage.getLocale();
		if (voiceListener.onChangeTtsLanguage(locale)) {
			btnTTS.setEnabled(true);
			btnTTS.setVisibility(View.VISIBLE);
		} else {
			btnTTS.setEnabled(false);
			btnTTS.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE
				&& resultCode == Activity.RESULT_OK) {
			// Populate the input with the first String value the recognition
			// engine thought it heard
			ArrayList<String> matches = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// Takes the first entry, which the recognizer lists as its best match.
			inputText.setText(matches.get(0));
		}
	}

	/**
	 * The speech button follows the source language: it is enabled only when recognition is
	 * available for that language.
	 */
	private void changeSTTLanguage() {
		String fromLangStr = getStringLanguageFromSelection(fromLang
				.getSelectedItem());
		if (LanguageUtil.isSpeechRecongitionAvailable(fromLangStr,
				getActivity())) {
			btnSTT.setEnabled(true);
		} else {
			btnSTT.setEnabled(false);
		}
	}

	/**
	 * Registers this fragment in a static field of ComboBoxActivity_ so the picker can call back;
	 * type 0 selects the source list and type 1 the target list.
	 */
	protected void clickFromLangBtn() {
		ComboBoxActivity_.comboBoxListener = this;
		ComboBoxActivity_.intent(getActivity()).type(0).start();
	}

	protected void clickToLangBtn() {
		ComboBoxActivity_.comboBoxListener = this;
		ComboBoxActivity_.intent(getActivity()).type(1).start();
	}

	@Override
	public void onFromLanguageChanged(int itemPosition) {
		// Pending fragment transactions are run first. If the fragment is still not added, the
		// main thread waits 500 ms before the views are touched.
		if (getFragmentManager() != null) {
			getFragmentManager().executePendingTransactions();
		}
		if (!isAdded()) { // fragment was not added to activity
			if (getFragmentManager() != null) {
				getFragmentManager().executePendingTransactions();
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// The position is applied to the spinner, used as an index into fromLanguages for the
		// flag, saved as from_lang, and then the speech button is updated.
		fromLang.setSelection(itemPosition);
		String from = getResources().getStringArray(R.array.fromLanguages)[itemPosition];
		int fromLang = TransZillaUtil.getFlagDrawable(from, getActivity());
		fromLangBtn.setImageResource(fromLang);
		PrefsUtil.putInt("from_lang", itemPosition, getActivity());
		changeSTTLanguage();
	}

	@Override
	public void onToLanguageChanged(int itemPosition) {
		if (getFragmentManager() != null) {
			getFragmentManager().executePendingTransactions();
		}
		if (!isAdded()) { // fragment was not added to activity
			if (getFragmentManager() != null) {
				getFragmentManager().executePendingTransactions();
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Same steps as the source side, except the speech button is left alone; the TTS language
		// is updated by clickTrans.
		toLang.setSelection(itemPosition);
		String to = getResources().getStringArray(R.array.toLanguages)[itemPosition];
		int toLang = TransZillaUtil.getFlagDrawable(to, getActivity());
		toLangBtn.setImageResource(toLang);
		PrefsUtil.putInt("to_lang", itemPosition, getActivity());

	}

	public void onClipboardItem(String item) {
		inputText.setText(item);

	}

	/**
	 * Saved positions are read back by loadSelectedLanguages the next time the listeners are
	 * attached.
	 */
	private void saveSelectedLanguages() {
		int fromLangSel = fromLang.getSelectedItemPosition();
		int toLangSel = toLang.getSelectedItemPosition();

		PrefsUtil.putInt("from_lang", fromLangSel, getActivity());
		PrefsUtil.putInt("to_lang", toLangSel, getActivity());
	}

	/**
	 * Defaults are position 0 for the source and the config's default for the target. A saved
	 * position outside the adapter's range is ignored, and the spinner keeps its current
	 * selection.
	 */
	private void loadSelectedLanguages() {
		int fromLangSel = PrefsUtil.getInt(
				"from_lang", 0, getActivity());
		int defaultToLang = Config.getConfig().getDefaultToLang();
		int toLangSel = PrefsUtil.getInt(
				"to_lang", defaultToLang, getActivity());
		if (fromLangSel < fromLang.getAdapter().getCount()) {
			fromLang.setSelection(fromLangSel);
		}
		if (toLangSel < toLang.getAdapter().getCount()) {
			toLang.setSelection(toLangSel);
		}

		setLanguageSelectedIcons();
	}
	
	/**
	 * Any value other than KEYBOARD_NOKEYS counts as a hardware keyboard, which disables the
	 * keyboard-driven layout changes and the manual newline insertion.
	 */
	private boolean isHardwareKeyboardAvailable() {
		return getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS;
	}
}
