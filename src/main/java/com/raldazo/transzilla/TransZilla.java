/*
 * Runs the translator's main screen, where text is typed, shared in from another app, or dictated,
 * and then translated between two spinner-chosen languages. A translate request checks length and
 * daily quota, shows a progress dialog and starts a worker thread. The worker calls the dictionary
 * or phrase translator and posts the outcome to a main-thread handler. If that fails, the same
 * request is replayed by injecting JavaScript into a WebView showing the Google Translate mobile
 * page. The result can be spoken, shared or copied, and language choices and per-day counts
 * persist in the "TRANSZILLA_PREFS" preferences. GetJar licensing, ads and analytics events are
 * wired into the lifecycle and the clicks.
 */
package com.raldazo.transzilla;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.raldazo.common.AboutActivityExtended;
import com.raldazo.common.ExitMenuActivityExtended;
import com.raldazo.common.library.WhatsNewDialog;
import com.raldazo.common.util.Connection;
import com.raldazo.dictionary.Dictionary;
import com.raldazo.getjar.GetJarActivity;
import com.raldazo.getjar.GetJarPopup;
import com.raldazo.translate.Language;
import com.raldazo.translate.Translate;
import com.raldazo.translate.exceptions.RaldazoTranslateException;
import com.raldazo.translate.exceptions.MicrosoftLimitException;
import com.raldazo.translate.util.ARater;
import com.raldazo.translate.util.AdsSetup;
import com.raldazo.transzilla.config.Config;
import com.raldazo.transzilla.config.Constants;
import com.bugsense.trace.BugSenseHandler;
import com.getjar.sdk.Licensing;
import com.getjar.sdk.UserAuth;
import com.getjar.sdk.listener.EnsureUserAuthListener;
import com.getjar.sdk.listener.IsUnmanagedProductLicensedListener;
import com.getjar.sdk.utilities.Logger;
import com.jalnoto.translator.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import ly.count.android.api.Countly;

import org.acra.ACRA;

/**
 * Also acts as the click listener for the speech button and as the init listener for the
 * TextToSpeech engine it creates.
 */
public class TransZilla extends GetJarActivity implements View.OnClickListener,
		TextToSpeech.OnInitListener {

	public static final String TAG = "TransZilla";
	protected EditText input, output;
	protected Spinner fromLang;
	protected Spinner toLang;
	/**
	 * Request codes that tell speech-recognition results apart from TTS data-check results in
	 * onActivityResult.
	 */
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;
	private static final int MY_DATA_CHECK_CODE = 1;
	private WebView webView;
	private boolean isUpgradePopupShown;
	/**
	 * Passed to every Translate and Dictionary call made by translate().
	 */
	private boolean isCacheEnabled = true;
	/**
	 * Static, so its value is shared by every instance of this activity; onWindowFocusChanged
	 * reads it.
	 */
	public static boolean isRewardsAlreadyShown = false;
	private boolean isPocketChangeShown;
	private ProgressDialog dialog;
	private ImageButton speakButton, transButton, ttsButton, switchButton,
			shareButton, aboutButton;
	private TextToSpeech tts;
	/**
	 * Set to true when the WebView path is taken and reset by each translate() call; onCreate
	 * reads it to choose between the WebView and the output field.
	 */
	private boolean isFailbackMode;
	/**
	 * True when the current output came from the dictionary path; clickTts then speaks only the
	 * first entry.
	 */
	private boolean isDictionary;
	private String _noticeHeader;
	private View _noticeLayout;
	private UserAuth userAuth;
	Logger log = new Logger(this);

	@Override
	protected void onStart() {
		super.onStart();
		Countly.sharedInstance().onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Countly.sharedInstance().onStop();
	}

	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView, or the inflated views
		// would not use it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setTheme(android.R.style.Theme_Holo_Light);
		}
		super.onCreate(savedInstanceState);
		BugSenseHandler.initAndStartSession(this, Config.getConfig()
				.getBugsenseApiKey());
		setContentView(R.layout.main);
		setTitle(R.string.app_name);
		Countly.sharedInstance().init(this, Constants.COUNTLY_SERVER_URL,
				Config.getConfig().getCountlyAppKey());
		// Missing connectivity only shows a dialog; setup continues either way.
		if (!Connection.isConnected(this)) {
			Connection.showNoConnectionDialog(this);
		}
		initTextToSpeach();
		fromLang = (Spinner) findViewById(R.id.FromLang);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.fromLanguages,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fromLang.setAdapter(adapter);
		toLang = (Spinner) findViewById(R.id.ToLang);
		ArrayAdapter<CharSequence> adapterTo = ArrayAdapter.createFromResource(
				this, R.array.toLanguages, android.R.layout.simple_spinner_item);
		adapterTo
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		toLang.setAdapter(adapterTo);

		// The listener is attached before loadSelectedLanguages so that restoring the saved target
		// language also retunes TTS; changeTtsLanguage skips the engine when tts is still null.
		toLang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				changeTtsLanguage();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Must run after both adapters are set, because it range-checks the saved positions
		// against the adapter counts.
		loadSelectedLanguages();

		speakButton = (ImageButton) findViewById(R.id.ButtonSpeak);
		transButton = (ImageButton) findViewById(R.id.ButtonTrans);
		ttsButton = (ImageButton) findViewById(R.id.ButtonTTS);
		switchButton = (ImageButton) findViewById(R.id.ButtonSwitch);
		shareButton = (ImageButton) findViewById(R.id.ButtonShare);
		aboutButton = (ImageButton) findViewById(R.id.ButtonAbout);
		input = (EditText) findViewById(R.id.input);
		input.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// Clearing the input also clears the output, and any edit returns from the WebView
			// result to the plain output field.
			public void afterTextChanged(Editable s) {
				if ("".equals(s.toString())) {
					output.setText("");
				}
				webView.setVisibility(View.GONE);
				output.setVisibility(View.VISIBLE);
			}
		});
		output = (EditText) findViewById(R.id.output);
		// Returns true even when the output is empty, so the long press is always consumed.
		output.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (!"".equals(output.getText().toString())) {
					android.text.ClipboardManager cm = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					cm.setText(output.getText());
					Toast.makeText(TransZilla.this,
							"Translation copied to clipboard", Toast.LENGTH_SHORT)
							.show();
				}
				return true;
			}
		});
		// Only warns; the same check later decides whether the WebView cache is cleared.
		if (!isStorageWritable()) {
			Toast.makeText(
					this,
					"Not enough free space or sdcard not mounted. This may cause TransZilla to crash!",
					Toast.LENGTH_SHORT).show();
		}
		webView = (WebView) findViewById(R.id.webView1);
		if (isStorageWritable()) {
			webView.clearCache(true);
		}
		// isFailbackMode is still false on a fresh instance, so this normally shows the output
		// field and hides the WebView.
		if (isFailbackMode) {
			webView.setVisibility(View.VISIBLE);
			output.setVisibility(View.GONE);
		} else {
			webView.setVisibility(View.GONE);
			output.setVisibility(View.VISIBLE);
		}
		attachListeners();

		// With forced ads, ads are initialised first and may then be hidden by the paid check that
		// follows.
		if (Config.getConfig().isForceAds()) {
			AdsSetup.init(this);
		}
		if (isPaidOrUpgraded()) {
			AdsSetup.hide(this);
		} else {
			AdsSetup.init(this);
		}

		// Any failure while fetching the rewards page is swallowed so that startup continues.
		if (Config.getConfig().isGetJar()) {
			try {
				getRewardsPage();
			} catch (Exception e) {
			}
		}
		final Intent intent = getIntent();

		String action = intent.getAction();
		String type = intent.getType();

		// Handles text shared into the app: only ACTION_SEND with a "text/plain" type fills the
		// input field.
		if (Intent.ACTION_SEND.equals(action) && type != null) {
			if ("text/plain".equals(type)) {
				handleSendText(intent);
			}
		}
		if (Config.getConfig().isShowSupport()) {
			showSupportAlert();
		}
		WhatsNewDialog.show("TRANSZILLA_PREFS", this);
		ARater.registerLaunch(this);
	}

	/**
	 * Leaves the input unchanged when the intent carries no EXTRA_TEXT.
	 */
	void handleSendText(Intent intent) {
		String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
		if (sharedText != null) {
			input.setText(sharedText);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void translateFailback() {
		Countly.sharedInstance().recordEvent("FAILBACK TRANS", 1);
		isFailbackMode = true;
		final Language from = Language.fromString(fromLang.getSelectedItem()
				.toString());
		final Language to = Language
				.fromString(toLang.getSelectedItem().toString());
		final String text = input.getText().toString().trim();
		// Replaces the user agent only while it still contains the app name, so the replacement is
		// applied once per WebView.
		if (webView.getSettings().getUserAgentString().contains("TransZilla")) {
			webView.getSettings()
					.setUserAgentString(
							"Mozilla/5.0 (Linux; U; Android 4.1.2; en-us; GT-I9100 Build/JRO03H) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
		}
		// Each page load finishing replays the captured text and languages into the page.
		webView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				webViewTranslate(text, from, to);
			}

			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
		// A scale of 1 percent makes the WebView fall back to its minimum zoom, which fits the
		// page width to the view.
		webView.setInitialScale(1);
		webView.getSettings().setJavaScriptEnabled(true);
		// A null URL means nothing has been loaded yet; later calls reuse the loaded page without
		// reloading it.
		if (null == webView.getUrl()) {
			webView.loadUrl("http://translate.google.com/m/translate");
		} else {
			webViewTranslate(text, from, to);
		}
	}

	/**
	 * Drives the loaded page with a series of javascript: URLs that run in order against the same
	 * document. The page's dropdowns and text area are set, its own translate handler is
	 * triggered, and the WebView is then shown in place of the output field.
	 */
	private void webViewTranslate(final String text, final Language from,
			final Language to) {
		// escape the text so it stays inside the single-quoted JavaScript string
		String escapedText = text.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\r", "\\r").replace("\n", "\\n");
		// Defines setDropDown in the page: it selects the option whose value equals the given
		// code, or the first option when none matches.
		webView.loadUrl("javascript:var setDropDown=function(t,n){var r=false;for(var i=0;i<t.options.length;i++){if(t.options[i].value==n){t.options[i].selected=true;r=true}}if(r==false)t.options[0].selected=true};");
		webView.loadUrl("javascript:setDropDown(document.getElementsByTagName('select')[0], '"
				+ from.toString() + "')");
		webView.loadUrl("javascript:setDropDown(document.getElementsByTagName('select')[1], '"
				+ to.toString() + "')");
		webView.loadUrl("javascript:document.getElementsByTagName('textarea')[0].value = '"
				+ escapedText + "';");
		// Calls a function defined by the loaded page; this only works while the page provides it.
		webView.loadUrl("javascript:_e(event, 'translate+2')");

		// The scroll is repeated at 0, 100, 200 and 300 ms so the result list is brought into view
		// even when it appears a little after the translate call.
		webView.loadUrl("javascript:var scrollDown = function(){document.getElementsByClassName('cllist')[0].scrollIntoView()};");
		webView.loadUrl("javascript:scrollDown()");
		webView.loadUrl("javascript:setTimeout(scrollDown, 100)");
		webView.loadUrl("javascript:setTimeout(scrollDown, 200)");
		webView.loadUrl("javascript:setTimeout(scrollDown, 300)");

		// The progress dialog shown by clickTrans is dismissed here, because on this path
		// TransThread's handler does not dismiss it.
		webView.setVisibility(View.VISIBLE);
		output.setVisibility(View.GONE);
		dismissDialog();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
				"WORKAROUND_FOR_BUG_19917_VALUE");
		super.onSaveInstanceState(outState);
	}

	/**
	 * True only when external storage is mounted and both external storage and the data partition
	 * report at least one whole free megabyte.
	 */
	protected boolean isStorageWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				&& getExternalStorageAvailableSpaceInMB() > 0
				&& getDataAvailableSpaceInMB() > 0;
	}

	/**
	 * Returns 0 when the card is not mounted or StatFs throws IllegalArgumentException.
	 */
	public static long getExternalStorageAvailableSpaceInMB() {
		long size = 0;
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
				.getPath());
		String sDcardStatus = Environment.getExternalStorageState();
		if (sDcardStatus.equals(Environment.MEDIA_MOUNTED)) {
			try {
				// The cast to long comes before the multiply, so 1,000,000 blocks of 4096 bytes
				// give 4,096,000,000 instead of overflowing int. Dividing by 1048576 (1024 × 1024)
				// floors to whole megabytes: 5000 × 4096 = 20,480,000 bytes gives 19.
				size = (long) stat.getAvailableBlocks() * stat.getBlockSize()
						/ 1048576;
			} catch (IllegalArgumentException e) {
			}
		}
		return size;

	}

	/**
	 * Same computation as above for the internal data partition, with no mount check.
	 */
	public static long getDataAvailableSpaceInMB() {
		long size = 0;
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		try {
			size = (long) stat.getAvailableBlocks() * stat.getBlockSize()
					/ 1048576;
		} catch (IllegalArgumentException e) {
		}
		return size;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isHandled = true;
		int itemId = item.getItemId();
		if (itemId == R.id.mic) {
			if (speakButton.isEnabled()) {
				clickSpeak();
			}
		} else if (itemId == R.id.speaker) {
			if (ttsButton.isEnabled()) {
				clickTts();
			}
		} else if (itemId == R.id.share) {
			clickShare();
		} else if (itemId == R.id.about) {
			clickAbout();
		} else if (itemId == R.id.translate) {
			clickTrans();
		} else {
			isHandled = super.onOptionsItemSelected(item);
		}
		return isHandled;
	}

	private void attachListeners() {
		// The speech button is enabled only if at least one activity can handle a
		// speech-recognition intent. Its clicks reach this activity's onClick.
		PackageManager pm = getPackageManager();
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() > 0) {
			speakButton.setOnClickListener(this);
		} else {
			speakButton.setEnabled(false);
		}
		transButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickTrans();
			}
		});
		ttsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickTts();
			}
		});
		switchButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickSwitch();
			}
		});
		shareButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickShare();
			}
		});
		aboutButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickAbout();
			}
		});
	}

	private void clickSpeak() {
		Countly.sharedInstance().recordEvent("Click Speak", 1);
		startVoiceRecognitionActivity();
	}

	/**
	 * Runs the TTS data check again on each press, so the engine may still be null on the first
	 * press and nothing is spoken then. QUEUE_ADD appends to anything already being spoken.
	 */
	private void clickTts() {
		initTextToSpeach();
		if ("".equals(output.getText().toString())) {
			Toast.makeText(this, "You should translate something first",
					Toast.LENGTH_SHORT).show();
		} else {
			String text = output.getText().toString();
			// For dictionary output, drops the first two characters and keeps text up to the first
			// newline. For example, "- casa\n- hogar" is spoken as "casa".
			if (isDictionary && text.contains("\n")) {
				text = text.substring(2).split("\n")[0];
			}
			if (tts != null) {
				tts.speak(text, TextToSpeech.QUEUE_ADD, null);
			}
			Countly.sharedInstance().recordEvent("Click TTS", 1);
		}
	}

	/**
	 * Treats the source list as the target list shifted by one entry, with detect-language at
	 * source position 0. For example, source 3 and target 5 become source 6 and target 2. Both
	 * text fields are cleared.
	 */
	protected void clickSwitch() {
		int from = fromLang.getSelectedItemPosition();
		if (from == 0) {
			Toast.makeText(this,
					"Unable to swap languages when Detect language is selected.",
					Toast.LENGTH_SHORT).show();
		} else {
			int to = toLang.getSelectedItemPosition();
			fromLang.setSelection(to + 1);
			input.setText("");
			output.setText("");
			if (from >= 0) {
				toLang.setSelection(from - 1);
			}
			Countly.sharedInstance().recordEvent("Click Switch", 1);
		}
	}

	@SuppressLint("NewApi")
	private void clickAbout() {
		Intent intent = new Intent(this, AboutActivityExtended.class);
		startActivity(intent);
		Countly.sharedInstance().recordEvent("Click About", 1);
	}

	/**
	 * Puts the translation in the subject and, with the suffix, in the body. The "sms_body" extra
	 * serves messaging apps that read that key instead of EXTRA_TEXT.
	 */
	private void clickShare() {
		if ("".equals(output.getText().toString())) {
			Toast.makeText(this, "You should translate something first",
					Toast.LENGTH_SHORT).show();
		} else {
			final String text = output.getText().toString();
			String shareVia = "\n\nTranslated via TransZilla Translator for Android.";
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, text);
			sendIntent.putExtra(Intent.EXTRA_TEXT, text + shareVia);
			sendIntent.putExtra("sms_body", text + shareVia);
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent,
					"Share via SMS / Email / Tweet?"));
			Countly.sharedInstance().recordEvent("Click Share", 1);
		}
	}

	/**
	 * MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which is what an
	 * implicit startActivity needs.
	 */
	public static boolean isIntentAvailable(Context context, String action) {
		final PackageManager packageManager = context.getPackageManager();
		final Intent intent = new Intent(action);
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	public static boolean isIntentAvailable(Context context, Intent intent) {
		final PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	@SuppressLint("NewApi")
	private void initTextToSpeach() {
		if (isIntentAvailable(this, "android.speech.tts.engine.CHECK_TTS_DATA")) {
			Intent checkIntent = new Intent();
			checkIntent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
			startActivityForResult(checkIntent, MY_DATA_CHECK_CODE);
		} else if (isIntentAvailable(this,
				"android.speech.tts.engine.INSTALL_TTS_DATA")) {
			Intent installIntent = new Intent();
			installIntent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
			startActivity(installIntent);
		} else {
			Toast.makeText(this, "TTS is not available for your device.",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Back is always consumed and handed to the shared exit handler; other keys go to the
	 * superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ExitMenuActivityExtended.handle(this);
			isHandled = true;
		} else {
			isHandled = super.onKeyDown(keyCode, event);
		}
		return isHandled;
	}

	@SuppressLint("NewApi")
	protected void changeTtsLanguage() {
		Language toTTSLang = Language.fromString(toLang.getSelectedItem()
				.toString());
		Locale locale = toTTSLang.getLocale();
		if (tts != null) {
			if (tts.isLanguageAvailable(locale) >= 0) {
				tts.setLanguage(locale);
				ttsButton.setEnabled(true);
			} else {
				tts.setLanguage(Locale.ENGLISH);
				ttsButton.setEnabled(false);
			}
		}

	}

	@SuppressLint("NewApi")
	public void onInit(int status) {
		if (tts != null) {
			if (tts.isLanguageAvailable(Locale.ENGLISH) >= 0) {
				tts.setLanguage(Locale.ENGLISH);
			}
			changeTtsLanguage();
		}
	}

	/**
	 * Dismissing the progress dialog here keeps it from leaking its window. The TTS engine is
	 * stopped and shut down to release it, and ads are torn down only for non-paid builds.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.dialog != null) {
			this.dialog.dismiss();
			this.dialog = null;
		}
		if (this.tts != null) {
			tts.stop();
			tts.shutdown();
			tts = null;
		}
		if (!Config.getConfig().isPaid()) {
			AdsSetup.destroyAds(this);
		}
	}

	/**
	 * Runs on TransThread's worker, not the main thread. Any exception it throws makes the handler
	 * switch to the WebView fallback.
	 */
	private String translate() throws RaldazoTranslateException,
			MicrosoftLimitException {
		this.isFailbackMode = false;
		String translated = "";
		Language fromLanguage = Language.fromString(fromLang.getSelectedItem()
				.toString());
		Language toLanguage = Language.fromString(toLang.getSelectedItem()
				.toString());
		String text = input.getText().toString().trim();
		// Input with a space, a hieroglyphic source language or auto-detect goes to the phrase
		// translator. Only this branch increments the daily counter that hasReachedDailyLimit
		// reads.
		if (text.contains(" ") || fromLanguage.isHieroglyphic()
				|| Language.AUTO_DETECT.equals(fromLanguage)) {
			Countly.sharedInstance().recordEvent(
					"TRANS " + fromLanguage.getCountryCode() + "-"
							+ toLanguage.getCountryCode(), 1);
			Countly.sharedInstance().recordEvent("TRANS", 1);
			translated = Translate.execute(text, fromLanguage, toLanguage,
					isCacheEnabled);
			isDictionary = false;
			incTodayTranslationsCount();
		} else {
			try {
				// A single word is looked up in lower case in the dictionary first.
				translated = Dictionary.execute(text.toLowerCase(Locale.getDefault()),
						fromLanguage, toLanguage, isCacheEnabled);
				isDictionary = true;
				// An empty dictionary result falls through to the phrase translator, and
				// isDictionary is cleared so TTS speaks the whole output.
				if (!"".equals(translated)) {
				} else {
					translated = Translate.execute(text, fromLanguage,
							toLanguage, isCacheEnabled);
					isDictionary = false;
				}
			} catch (RaldazoTranslateException e) {
				// A dictionary failure is logged and reported silently, then retried with the
				// phrase translator; a failure there propagates to the caller.
				Log.e(TAG, e.getLocalizedMessage(), e);
				ACRA.getErrorReporter().handleSilentException(e);
				translated = Translate.execute(text, fromLanguage, toLanguage,
						isCacheEnabled);
				isDictionary = false;
			}
			Countly.sharedInstance().recordEvent(
					"DICT " + fromLanguage.getCountryCode() + "-"
							+ toLanguage.getCountryCode(), 1);
			Countly.sharedInstance().recordEvent("DICT", 1);
		}
		return translated;
	}

	/**
	 * Safe to call when no dialog is showing. Clearing the field lets clickTrans tell whether a
	 * dialog is open.
	 */
	private void dismissDialog() {
		if (this.dialog != null) {
			this.dialog.dismiss();
			this.dialog = null;
		}
	}

	public void onClick(View view) {
		if (view.getId() == R.id.ButtonSpeak) {
			startVoiceRecognitionActivity();
		}
	}

	/**
	 * Asks the recognizer for free-form speech in the source language. When that language has no
	 * locale, as may happen for detect-language, the recognizer's default is used.
	 */
	private void startVoiceRecognitionActivity() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech recognition");
		Locale locale = Language.fromString(fromLang.getSelectedItem()
				.toString()).getLocale();
		if (locale != null) {
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
					locale.getLanguage());
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
					locale.getLanguage());
		}
		startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
	}

	/**
	 * Speech results put the first match, the recognizer's best guess, into the input. A passing
	 * TTS data check creates the engine once, at normal pitch and half speed; a failing check
	 * offers the install screen or a toast.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE
				&& resultCode == RESULT_OK) {
			ArrayList<String> matches = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			input.setText(matches.get(0));
		}
		if (requestCode == MY_DATA_CHECK_CODE) {
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				if (tts == null) {
					tts = new TextToSpeech(this, this);
					tts.setPitch(1.0f);
					tts.setSpeechRate(0.5f);
				}
			} else {
				if (isIntentAvailable(this,
						"android.speech.tts.engine.INSTALL_TTS_DATA")) {
					Intent installIntent = new Intent();
					installIntent
							.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
					startActivity(installIntent);
				} else {
					Toast.makeText(this, "TTS is not available for your device.",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Stores spinner positions, not language names, so reordering the language arrays changes what
	 * a saved index means.
	 */
	private void saveSelectedLanguages() {
		int from = fromLang.getSelectedItemPosition();
		int to = toLang.getSelectedItemPosition();
		SharedPreferences settings = getSharedPreferences(
				"TRANSZILLA_PREFS", 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("from_lang", from);
		editor.putInt("to_lang", to);
		editor.commit();
	}

	/**
	 * The source defaults to position 0 and the target to the configured default position. A saved
	 * position at or beyond the adapter's count is ignored and the spinner keeps its current
	 * selection.
	 */
	private void loadSelectedLanguages() {
		SharedPreferences settings = getSharedPreferences(
				"TRANSZILLA_PREFS", 0);
		int from = settings.getInt("from_lang", 0);
		int to = settings.getInt("to_lang", Config.getConfig()
				.getDefaultToLang());
		if (from < fromLang.getAdapter().getCount()) {
			fromLang.setSelection(from);
		}
		if (to < toLang.getAdapter().getCount()) {
			toLang.setSelection(to);
		}
	}

	/**
	 * Worker for one translation request. Its result field is written on the worker thread before
	 * a message is posted, and the handler reads it on the main thread.
	 */
	private class TransThread extends Thread {

		private String translatedText;
		/**
		 * The handler is created when TransThread is constructed on the main thread in clickTrans,
		 * so it is bound to the main looper and its messages run there. what == -1 means failure
		 * and starts the WebView fallback; anything else shows the result and closes the dialog.
		 */
		private Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == -1) {
					Toast.makeText(TransZilla.this,
							"Translation failed, loading Google Translate.",
							Toast.LENGTH_SHORT).show();
					translateFailback();
				} else {
					output.setText(translatedText);
					dismissDialog();
				}
			}
		};

		public void run() {
			try {
				translatedText = translate();
			} catch (Exception e) {
				Log.e(TAG, e.getLocalizedMessage(), e);
				ACRA.getErrorReporter().handleSilentException(e);
				handler.sendEmptyMessage(-1);
				return;
			}
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * Order of checks: hide the keyboard, then reject empty input, over-long input, an exhausted
	 * daily quota and identical languages. Only then is the dialog shown, the languages saved and
	 * the worker started.
	 */
	private void clickTrans() {
		// Missing connectivity only shows a dialog; the request still proceeds.
		if (!Connection.isConnected(this)) {
			Connection.showNoConnectionDialog(this);
		}
		this.webView.setVisibility(View.GONE);
		this.output.setVisibility(View.VISIBLE);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
		String text = input.getText().toString().trim();
		if ("".equals(text)) {
			Toast.makeText(this, "Please type some text for translating.",
					Toast.LENGTH_SHORT).show();
		} else {
			// Paid or upgraded users may send up to 2000 characters, free users 500; 501
			// characters from a free user opens the upgrade popup instead.
			if (isPaidOrUpgraded()) {
				if (text.length() > 2000) {
					Countly.sharedInstance().recordEvent("CHARS 2000+", 1);
					Toast.makeText(
							this,
							"The text is too long, translating text contains more than 2000 characters is not supported.",
							Toast.LENGTH_LONG).show();
					return;
				}
			} else {
				if (text.length() > 500) {
					Countly.sharedInstance().recordEvent("CHARS 500+", 1);
					Toast.makeText(
							this,
							"The text is too long. To translate text upto 2000 characters upgrade to Pro version for FREE.",
							Toast.LENGTH_LONG).show();
					Intent intent = new Intent(this, GetJarPopup.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					this.startActivity(intent);
					return;
				}
			}
			// The quota check runs before each request, using the tier-specific limit from Config.
			if (hasReachedDailyLimit()) {
				if (isPaidOrUpgraded()) {
					Countly.sharedInstance().recordEvent("LIMIT PAID", 1);

					Toast.makeText(
							this,
							"You have reached daily quota limit for translations.",
							Toast.LENGTH_LONG).show();
				} else {
					Countly.sharedInstance().recordEvent("LIMIT FREE", 1);
					Toast.makeText(
							this,
							"You have reached daily limit for translations. To continue make translations you can upgrade to Pro version.",
							Toast.LENGTH_LONG).show();
					Intent intent = new Intent(this, GetJarPopup.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					this.startActivity(intent);
				}
			} else {
				String from = fromLang.getSelectedItem().toString();
				String to = toLang.getSelectedItem().toString();
				// Compares the displayed names. A source on detect-language never equals a real
				// target unless the arrays share that entry.
				if (from.equals(to)) {
					Toast.makeText(this,
							"Please select different languages for translation.",
							Toast.LENGTH_SHORT).show();
				} else {
					// Closes any dialog from an earlier request before opening a new one, so only
					// one is held in the field.
					dismissDialog();
					this.dialog = ProgressDialog.show(this, "",
							"Translating. Please wait...", true);
					this.dialog.setCancelable(true);
					this.saveSelectedLanguages();
					TransThread transThread = new TransThread();
					transThread.start();
					changeTtsLanguage();
				}
			}
		}
	}

	/**
	 * Upgraded means the no-ads flag in the app preferences is set; a paid build counts as
	 * upgraded regardless.
	 */
	protected boolean isPaidOrUpgraded() {
		SharedPreferences pref = getSharedPreferences("TRANSZILLA_PREFS", 0);
		return Config.getConfig().isPaid()
				|| pref.getBoolean(Constants.PREFS_UPGRADE_NO_ADS, false);
	}

	/**
	 * The counter key is "count_" followed by the local year, month and day in eight digits. A new
	 * day reads a new key that starts at 0, so the quota resets daily.
	 */
	private boolean hasReachedDailyLimit() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		final String key = "count_"
				+ sdf.format(new Date());
		SharedPreferences settings = getSharedPreferences(
				"TRANSZILLA_PREFS", 0);
		int count = settings.getInt(key, 0);
		if (isPaidOrUpgraded()) {
			return count >= Config.getConfig().getDailyTranslationLimitPaid();
		} else {
			return count >= Config.getConfig().getDailyTranslationLimitFree();
		}
	}

	/**
	 * Read, add one and commit on the same per-day key used by hasReachedDailyLimit.
	 */
	private void incTodayTranslationsCount() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		final String key = "count_"
				+ sdf.format(new Date());
		SharedPreferences settings = getSharedPreferences(
				"TRANSZILLA_PREFS", 0);
		int count = settings.getInt(key, 0);
		count++;
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, count);
		editor.commit();
	}

	/**
	 * Shown once: pressing OK stores "alert_support". Cancelling the dialog does not store it, so
	 * the alert appears again on the next launch.
	 */
	protected void showSupportAlert() {
		SharedPreferences settings = getSharedPreferences("TRANSZILLA_PREFS", 0);
		final boolean isAlertShown = settings.getBoolean("alert_support", false);
		if (!isAlertShown) {
			new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle(R.string.app_name)
					.setMessage(
							"TransZilla supports translation between more than 50 languages (2500 language pairs)."
									+ "\n\n"
									+ "- Speech recognition is supported in more than 30 languages."
									+ "\n\n"
									+ "- Text To Speech is available in English, Albanian, Catalan, Croatian, Czech, Danish, English, Finnish, "
									+ "French, German, Greek, Hungarian, Italian, Latvian, Maltese, Polish, Portuguese, Romanian, Russian, Serbian, Slovak, "
									+ "Spanish, Swahili, Swedish, Turkish, Vietnamese, Welsh."
									+ "\n\n"
									+ "Note: The supported languages may depends on different devices and Android versions.")
					.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									SharedPreferences settings = getSharedPreferences("TRANSZILLA_PREFS", 0);
									SharedPreferences.Editor editor = settings.edit();
									editor.putBoolean("alert_support", true);
									editor.commit();
									dialog.dismiss();
								}
							}).setCancelable(true).show();
		}
	}
	
	/**
	 * Id 0 builds the notice dialog and id 1 the purchase-done dialog; any other id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		super.onCreateDialog(id);
		Dialog dialog = null;
		switch (id) {
		case 0: {
			log.debug("onCreateDialog() -- creating PROMPT_SHOW_NOTICE dialog..");
			dialog = createShowNoticeDialog();
			break;
		}
		case 1: {
			log.debug("onCreateDialog() -- creating PROMPT_PURCHASE_DONE dialog..");
			dialog = createPurchaseDoneDialog();
			break;
		}
		}
		return dialog;
	}

	/**
	 * Not cancelable; both buttons have empty handlers, so either one only closes the dialog.
	 */
	private Dialog createShowNoticeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name)
				.setIcon(R.drawable.icon)
				.setMessage(_noticeHeader)
				.setCancelable(false)
				.setPositiveButton("Start TransZilla",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						})
				.setNegativeButton(R.string.exit,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						}).setView(_noticeLayout);
		log.debug("createShowNoticeDialog() -- DONE: created PROMPT_SHOW_NOTICE dialog..");
		return builder.create();
	}

	/**
	 * The content view is attached with zero spacing on all four sides.
	 */
	protected Dialog createPurchaseDoneDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Notification").setCancelable(false);
		log.debug("createPurchaseDoneDialog() -- DONE: created PROMPT_PURCHASE_DONE dialog..");
		AlertDialog dialog = builder.create();
		dialog.setView(_purchaseDoneView, 0, 0, 0, 0);
		return dialog;
	}

	/**
	 * Each call creates a new UserAuth, replacing the one held in the field.
	 */
	private void ensureUserAuth(String theTitle, EnsureUserAuthListener theListener) throws InterruptedException {
		userAuth = new UserAuth(getGetJarContext());
		userAuth.ensureUserAsync(theTitle, theListener);
	}

	/**
	 * In free builds that use GetJar, each time the window gains focus with writable storage, the
	 * "no_ads" license is queried asynchronously. Both branches pass false, so a negative answer
	 * never opens the rewards popup from here.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (!Config.getConfig().isPaid() && Config.getConfig().isGetJar()) {
			SharedPreferences pref = getSharedPreferences("TRANSZILLA_PREFS", 0);
			if (hasFocus && !isRewardsAlreadyShown && isStorageWritable()) {
				try {
					Licensing licensing = new Licensing(getGetJarContext());
					licensing.isUnmanagedProductLicensedAsync("no_ads", new IsUnmanagedProductLicensed(false));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (hasFocus && isRewardsAlreadyShown && isStorageWritable()) {
				try {
					Licensing licensing = new Licensing(getGetJarContext());
					licensing.isUnmanagedProductLicensedAsync("no_ads", new IsUnmanagedProductLicensed(false));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Handles the asynchronous license answer; the flag decides whether an unlicensed answer leads
	 * to the rewards popup.
	 */
	private class IsUnmanagedProductLicensed implements
			IsUnmanagedProductLicensedListener {
		private boolean launchRewardsPage;

		public IsUnmanagedProductLicensed(boolean aLaunchRewardsPage) {
			this.launchRewardsPage = aLaunchRewardsPage;
		}

		public void isUnmanagedProductLicensedEvent(String itemId, final Boolean isLicensed) {
			Log.d(TAG, "TransZilla isUnmanagedProductLicensedListener isLicensed = " + isLicensed);
			// The answer is handled on the main thread because it shows toasts and starts an
			// activity. A licensed answer toasts only the first time, while the no-ads flag is
			// still unset, then applies the upgrade.
			TransZilla.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (isLicensed) {
						SharedPreferences pref = getSharedPreferences("TRANSZILLA_PREFS", 0);
						if (!pref.getBoolean(Constants.PREFS_UPGRADE_NO_ADS, false)) {
							Toast.makeText(TransZilla.this, "You already upgraded to Pro version. Ads will be removed.", Toast.LENGTH_LONG).show();
						}
						upgradeNoAds();
					} else {
						if (launchRewardsPage) {
							try {
								showRewardsPopup();
							} catch (Exception e) {
							}
						}
					}
				}
			});
		}
	}

	protected void onResume() {
		super.onResume();
	}

	/**
	 * Opens the GetJar popup at most once per activity instance. It is skipped for paid or
	 * upgraded users, for users who opted out, and while the popup reports itself as showing.
	 */
	private void showRewardsPopup() throws InterruptedException, ExecutionException {
		if (!isUpgradePopupShown) {
			SharedPreferences pref = getSharedPreferences("TRANSZILLA_PREFS", 0);
			if (!Config.getConfig().isPaid() && !pref.getBoolean(Constants.PREFS_UPGRADE_NO_ADS, false) && !pref.getBoolean(Constants.PREFS_DONT_SHOW_GETJAR_POPUP, false) && !GetJarPopup.isShown) {
				this.getRewardsPage();
				Intent intent = new Intent(TransZilla.this, GetJarPopup.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				isUpgradePopupShown = true;
				Countly.sharedInstance().recordEvent("GetJar Popup", 1);
			}
		}
	}
}
