/*
 * Runs a two-sided spoken conversation: each side speaks into the platform speech recognizer, and
 * the best match is translated into the other side's language, added to a list and read aloud.
 * afterViews builds the list and keeps the controls disabled. onResume attaches the language
 * pickers once the app's language details checker exists, and loadSelectedLanguages then enables
 * the controls. A speak button shows a progress dialog and launches recognition, and
 * onActivityResult checks text length and the daily quota before starting a TransThread. That
 * thread translates off the main thread and hands the result to a Handler, which appends a
 * MessageItem to the shared static adapter, scrolls to the bottom, dismisses the dialog and speaks
 * the translation.
 */
package com.raldazo.transzilla;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.raldazo.common.util.Connection;
import com.raldazo.common.util.MarketUtil;
import com.raldazo.common.util.PrefsUtil;
import com.raldazo.translate.Language;
import com.raldazo.translate.Translate;
import com.raldazo.translate.exceptions.RaldazoTranslateException;
import com.raldazo.translate.exceptions.MicrosoftLimitException;
import com.raldazo.transzilla.adapters.ConversationAdapter;
import com.raldazo.transzilla.adapters.LanguagesAdapter;
import com.raldazo.transzilla.components.TransZillaSpinner;
import com.raldazo.transzilla.config.Config;
import com.raldazo.transzilla.data.MessageItem;
import com.raldazo.transzilla.util.Log;
import com.raldazo.tranzilla.R;
import com.flurry.android.FlurryAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ConversationFragment extends Fragment implements ComboBoxListener{
	/**
	 * The request code records which button started recognition: left translates lang1 to lang2,
	 * right translates lang2 to lang1.
	 */
	private static final int VOICE_RECOGNITION_REQUEST_CODE_LEFT = 2211;
	private static final int VOICE_RECOGNITION_REQUEST_CODE_RIGHT = 1122;
	
	@ViewById 	protected ImageButton btnSwitch;
    @ViewById   protected TransZillaSpinner fromLang;
    @ViewById   protected TransZillaSpinner toLang;
    @ViewById   protected Button btnSpeak1;
    @ViewById   protected Button btnSpeak2;
    
    @ViewById   ListView listView;
    
    /**
     * Passed to Translate.execute on every translation; nothing in this class changes it.
     */
    private boolean isCacheEnabled = true;
	/**
	 * Lets waitForLangDetailsChecker skip attaching when attachListeners has already done so with
	 * an activity present.
	 */
	private boolean isListenersAttached = false;
    /**
     * lang1 follows the fromLang spinner and lang2 the toLang spinner; both are refreshed in
     * loadSelectedLanguages and clickSwitch.
     */
    private Language lang1, lang2;

    /**
     * Static so the static TransThread handler can add messages; a single adapter is shared across
     * instances and is replaced whenever afterViews runs.
     */
    static ConversationAdapter adapter;
    
    final static private String TAG = "ConversationFragment";

    @AfterViews
    void afterViews() {     
    	Log.d(TAG, "afterviews start");
    	
    fromLang.setEnabled(false);
    toLang.setEnabled(false);
    btnSpeak1.setEnabled(false);
    btnSpeak2.setEnabled(false);
    
    adapter = new ConversationAdapter(getActivity(), R.layout.listitem_conversation);  
    listView.setAdapter(adapter);
    listView.setEmptyView(getView().findViewById(R.id.empty));
    adapter.notifyDataSetChanged();
    
    voiceListener = (VoiceListner)getActivity();
    voiceListener.onInitTextToSpeech();

    Log.d(TAG, "afterviews end");
    }
    
    VoiceListner voiceListener;
    
    
    
    @Override
    public void onResume() {
    	Log.d(TAG, "onResume start");
    	super.onResume();
    	
    	// Redraws rows that may have been added to the static adapter while the fragment was
    	// paused.
    	adapter.notifyDataSetChanged();
    	
    	// Without a checker, MainActivity is asked to provide one and the fragment polls for it;
    	// otherwise listeners are attached at once.
    	if(LanguageUtil.getApp(getActivity()).getLanguageDetailsChecker() == null) {
    		((MainActivity)getActivity()).requestLanguageDetailsChecker();
    		Log.d(TAG, "waitForLangDetailsChecker");
    		waitForLangDetailsChecker();
    	} else {
    		Log.d(TAG, "attachListeners");
    		attachListeners();
    	}
    	
		Log.d(TAG, "onResume end");

    }
    
    
    /**
     * Checks for the checker up to 160 times, 500 ms apart, so about 80 seconds at most. On
     * timeout it attaches listeners anyway, and loadSelectedLanguages then leaves the controls
     * disabled. An interrupt is printed and the loop carries on.
     */
    void waitForLangDetailsChecker() {
    	Log.d(TAG, "waitforlangdetailschecker start");
    	
    	int i=0;
		while(i < 160) {
			Log.d(TAG, "waitForLangDetailsChecker1");
			if(LanguageUtil.getApp(getActivity()).getLanguageDetailsChecker() != null) {
				Log.d(TAG, "waitForLangDetailsChecker2");
				if(!isListenersAttached) {attachListeners();}
				return;	
			}
			
			try {
				Log.d(TAG, "sleep");
				Thread.sleep(500);
			} catch(InterruptedException e){
				e.printStackTrace();	
			}
			i++;
		}
				
		Log.d(TAG, "waitForLangDetailsChecker3");
		if(!isListenersAttached) {attachListeners();}
		
		Log.d(TAG, "waitfordetailchecker end");

    }
    
    void attachListeners() {
    	Log.d(TAG, "attachlisteners start");
    	
    	// With no activity the flag stays false, so a later call can still attach.
    	if (getActivity() == null){isListenersAttached = false;}
    	else {
    	isListenersAttached = true;
    			
        fromLang.setAdapter(LanguagesAdapter.getSpeechRecognitionAdapter(getActivity(), false, R.layout.listitem_langs_combobox_preview));
        fromLang.setCustomOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker reports back through this fragment's ComboBoxListener methods; it is
				// registered in a static field before launch, and type 2 is used for the from
				// spinner and type 3 for the to spinner.
				ComboBoxActivity_.comboBoxListener = ConversationFragment.this;
				ComboBoxActivity_.intent(getActivity()).type(2).start();
			}
		});
        
        toLang.setAdapter(LanguagesAdapter.getSpeechRecognitionAdapter(getActivity(), false, R.layout.listitem_langs_combobox_preview));
        toLang.setCustomOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ComboBoxActivity_.comboBoxListener = ConversationFragment.this;
				ComboBoxActivity_.intent(getActivity()).type(3).start();
			}
		});

        loadSelectedLanguages();   
        Log.d(TAG, "attachlisteners end");

    	}
    }

	@Override
	public void onFromLanguageChanged(int pos) {
		if (getActivity()!=null){
			fromLang.setSelection(pos);
			// Saving the position means loadSelectedLanguages, which runs next and on every
			// resume, restores this choice.
			PrefsUtil.putInt("from_lang_conv", pos, getActivity().getBaseContext());
			loadSelectedLanguages();
		}
	}

	@Override
	public void onToLanguageChanged(int pos) {
		if (getActivity()!=null){
			toLang.setSelection(pos);
			PrefsUtil.putInt("to_lang_conv", pos, getActivity().getBaseContext());
			loadSelectedLanguages();
		}
	}

    
    /**
     * Restores the saved positions. A position that is not below the adapter count is skipped, so
     * a saved 40 with 30 items keeps the current selection. lang1, lang2 and the button labels
     * follow the resulting selections.
     */
    private void loadSelectedLanguages() {
    	
    	int from = PrefsUtil.getInt("from_lang_conv", 0, getActivity());
        int to = PrefsUtil.getInt("to_lang_conv", Config.getConfig().getDefaultToLang(), getActivity());

        if(from < fromLang.getAdapter().getCount()) {
        	fromLang.setSelection(from);
        }
        if(to < toLang.getAdapter().getCount()) {
        	toLang.setSelection(to);
        }
        
        if(fromLang.getSelectedItem() != null) {
        	lang1 = getLanguageFromSelection(fromLang.getSelectedItem());
        	btnSpeak1.setText(getStringLanguageFromSelection(fromLang.getSelectedItem()));
        }
        if(toLang.getSelectedItem() != null) {
        	lang2 = getLanguageFromSelection(toLang.getSelectedItem());
        	btnSpeak2.setText(getStringLanguageFromSelection(toLang.getSelectedItem()));
        }
        
        if(LanguageUtil.getApp(getActivity()).getLanguageDetailsChecker() == null) {
        	fromLang.setEnabled(false);
        	toLang.setEnabled(false);
        	btnSpeak1.setEnabled(false);
        	btnSpeak2.setEnabled(false);
        } else {
        	fromLang.setEnabled(true);
        	toLang.setEnabled(true);
        	btnSpeak1.setEnabled(true);
        	btnSpeak2.setEnabled(true);
        }
    }
    
    private String getStringLanguageFromSelection(Object selection) {
    	// Spinner items are maps whose "language" entry is the name string used for the button
    	// label and for Language.fromString.
    	return (String)((HashMap<String, Object>)selection).get("language");
    }
    private Language getLanguageFromSelection(Object selection) {
    	return Language.fromString(getStringLanguageFromSelection(selection));
    }
    
    @Click(R.id.btnSpeak1)
    void btnSpeak1() {
    	 // Recognition needs a connection, so without one the no-connection dialog is shown and
    	 // nothing starts.
    	 if (!Connection.isConnected(getActivity())) {
    		 Connection.showNoConnectionDialog(getActivity(), false);
 		 } else {
 			 if((fromLang.getSelectedItem() != null)) {
	 	        startVoiceRecognitionActivity(getStringLanguageFromSelection(fromLang.getSelectedItem()), true);
 			 }
 		 }
    }
    
    @Click(R.id.btnSpeak2)
    void btnSpeak2() {
    	 if (!Connection.isConnected(getActivity())) {
			 Connection.showNoConnectionDialog(getActivity(), false);
		 } else {
			 if((toLang.getSelectedItem() != null)) {
	 	        startVoiceRecognitionActivity(getStringLanguageFromSelection(toLang.getSelectedItem()), false);
			 }
		 }
    }
    
    private void startVoiceRecognitionActivity(String lang, boolean left) {
    	
        // The dialog opens before recognition. Every path that ends without a translation calls
        // dismissDialog; otherwise the TransThread handler closes it.
        dialog = ProgressDialog.show(getActivity(), "", getText(R.string.translating_wait), true);
        dialog.setCancelable(true);

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
       
        //check if speech recognition is available
        if (MarketUtil.isIntentAvailable(getActivity(), intent)) {
	    	// The locale's language code is sent as both the recognition language and the
	    	// preference; a language with no locale gets no language hint.
	    	Locale locale = Language.fromString(lang).getLocale();
	        if(locale != null) {
	        	intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.getLanguage());
	        	intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, locale.getLanguage());
	        } else {
	        	intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech recognition");
	        }
	        
	        // The prompt names the chosen language only when LanguageUtil reports recognition
	        // support for it; otherwise it says English.
	        if(LanguageUtil.isSpeechRecongitionAvailable(lang, getActivity())) {
	        	intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech recognition (" + lang + ")");
	        } else {
	        	intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech recognition (English)");
	        }
			
	        if(left) {
				startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE_LEFT);
	        } else {
	        	startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE_RIGHT);
	        }
        } else {
            Toast.makeText(getActivity(), R.string.speech_rec_na, Toast.LENGTH_SHORT).show();
            dismissDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Left-side result. Only the first, best-ranked match is used. Paid or upgraded users may
        // send up to 2000 characters and free users 500, so a 600-character phrase is refused for
        // free users and accepted for paid ones. The daily quota is checked next, and only then
        // does translation start.
        if (requestCode == VOICE_RECOGNITION_REQUEST_CODE_LEFT && resultCode == Activity.RESULT_OK) {                
            ArrayList<String> resultsList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            //Only the best match
        	String text = resultsList.get(0);
        	
        	if(isPaidOrUpgraded()) {
        		if(text.length() >  2000) {
        			FlurryAgent.logEvent("CHARS 2000+");
        			Toast.makeText(getActivity(), R.string.text_too_long_pro, Toast.LENGTH_LONG).show();
        			dismissDialog();
        			return;
        		}
        	} else {
        		if(text.length() >  500) {
        			FlurryAgent.logEvent("CHARS 500+");
        			Toast.makeText(getActivity(), R.string.text_too_long_free, Toast.LENGTH_LONG).show();
        			dismissDialog();
        			return;
        		}
        	}
        	
            if(hasReachedDailyLimit()) {
            	if(isPaidOrUpgraded()) { 
            		FlurryAgent.logEvent("LIMIT PAID");
            		Toast.makeText(getActivity(), R.string.quota_pro, Toast.LENGTH_LONG).show();
                    dismissDialog();
            	} else {
            		FlurryAgent.logEvent("LIMIT FREE");
            		Toast.makeText(getActivity(), R.string.quota_free, Toast.LENGTH_LONG).show();
                    dismissDialog();
            	}  
            }
            else
            {
	        	// Arguments: true marks the left side, and the translation goes from lang1 to
	        	// lang2.
	        	new TransThread(this, true, text, lang1, lang2).start();
            }
        } else if(requestCode == VOICE_RECOGNITION_REQUEST_CODE_RIGHT && resultCode == Activity.RESULT_OK) {
        	ArrayList<String> resultsList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            //Only the best match
        	String text = resultsList.get(0);
        	
        	if(isPaidOrUpgraded()) {
        		if(text.length() >  2000) {
        			FlurryAgent.logEvent("CHARS 2000+");
        			Toast.makeText(getActivity(), R.string.text_too_long_pro, Toast.LENGTH_LONG).show();
        			dismissDialog();
        			return;
        		}
        	} else {
        		if(text.length() >  500) {
        			FlurryAgent.logEvent("CHARS 500+");
        			Toast.makeText(getActivity(), R.string.text_too_long_free, Toast.LENGTH_LONG).show();
        			dismissDialog();
        			return;
        		}
        	}
        	
        	if(hasReachedDailyLimit()) {
            	if(isPaidOrUpgraded()) { 
            		FlurryAgent.logEvent("LIMIT PAID");
            		Toast.makeText(getActivity(), R.string.quota_pro, Toast.LENGTH_LONG).show();
                    dismissDialog();
            	} else {
            		FlurryAgent.logEvent("LIMIT FREE");
            		Toast.makeText(getActivity(), R.string.quota_free, Toast.LENGTH_LONG).show();
                    dismissDialog();	
            	}
        	}
            else
            {
	        	new TransThread(this, false, text, lang2, lang1).start();
            }
        }
        else
        {
            // A cancelled recognition or any other request code only closes the progress dialog.
            dismissDialog();
        }
    }
    
    final void scrollListViewToBottom() {
    	// Posting defers the selection until the list has handled the newly added row, so the last
    	// item is the one shown.
    	listView.post(new Runnable() {
    	    @Override
    	    public void run() {
    	        listView.setSelection(listView.getCount() - 1);
    	    }
    	});
    }
    
    /**
     * Translates one phrase on a worker thread. The Handler is created when the thread is
     * constructed in onActivityResult, so handleMessage runs on that thread's looper: message 0
     * means success and -1 means failure.
     */
    static class TransThread extends Thread {
	 	boolean isLeft;
	 	String text;
	 	String translatedText;
	 	private Language langFrom;
	 	Language langTo;
	 	final ConversationFragment fragment;
	
	    public TransThread(ConversationFragment fragment, boolean isLeft, String text, Language langFrom, Language langTo) {
	        super();
	        this.fragment = fragment;
	        this.text = text;
	        this.langFrom = langFrom;
	        this.langTo = langTo;
	        this.isLeft = isLeft;
	    }
	
		@Override
	    public void run() {
			try {
				// translatedText is written before message 0 is sent, so the handler reads a
				// completed result.
				translatedText = fragment.translate(text, langFrom, langTo);
				handler.sendEmptyMessage(0);
	   		} catch (Exception err) {
	   			Log.e(TAG, err.getLocalizedMessage(), err);
	   			handler.sendEmptyMessage(-1);
	   		}
		}
	        
	    private Handler handler = new Handler() {
			@Override
	        public void handleMessage(Message msg) {
				if(msg.what == -1) {
					 Toast.makeText(fragment.getActivity(), R.string.trans_failed_later, Toast.LENGTH_SHORT).show();
					 fragment.dismissDialog();
				}
				else
				{
					// The entry keeps the side, the original text, the translation and the target
					// language, and listViewItemClicked later reads the latter two.
					adapter.add(new MessageItem(isLeft, text, translatedText, langTo));
			        adapter.notifyDataSetChanged();
			        
			        fragment.scrollListViewToBottom();
			        
			        fragment.dismissDialog();
			        
			        // Pop the text out of the speaker if it exists and readable for this language
					if(LanguageUtil.isTextToSpeechAvailable(langTo, fragment.getActivity())) {
						// The TTS language is switched to the target locale before speaking, so
						// the text is voiced in the translated language.
						fragment.voiceListener.onChangeTtsLanguage(langTo.getLocale());
				    	fragment.voiceListener.onSpeak(translatedText);
				    }
				}
			}
		};
	}
    
    final void dismissDialog() {
		// Setting the field to null makes repeat calls, such as the one in onDestroy, do nothing.
		if (dialog!=null){
			dialog.dismiss();
			dialog = null;
		}
	}
    private ProgressDialog dialog;
    
    
    
    /**
     * Replays a stored translation in its target language when text-to-speech supports that
     * language; otherwise the click does nothing.
     */
    void listViewItemClicked(MessageItem item) {
		
		if(LanguageUtil.isTextToSpeechAvailable(item.getLangTo(), getActivity())) {
			voiceListener.onChangeTtsLanguage(item.getLangTo().getLocale());
	    	voiceListener.onSpeak(item.getTranslation());
		}		
	}

	public void onClearConversation() {
		// Clears the shared adapter, so the empty view shows again.
		adapter.clear();
		adapter.notifyDataSetChanged();    	
	}
    
    /**
     * Empty text returns an empty string without logging or calling the translation service.
     * Exceptions are declared and not caught here, so they reach TransThread.run.
     */
    final String translate(String text, Language from, Language to) throws RaldazoTranslateException, MicrosoftLimitException {
		String result = "";
		
		if(text.equals("")) {
			return result;
		} else {
			FlurryAgent.logEvent("TRANS CONV");
		}
		
		// a failed translation reaches TransThread, which shows the failure
		result = Translate.execute(text, from, to, isCacheEnabled);
			
		return result;
	}
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog still open when the fragment is destroyed.
        dismissDialog();
        
    }
    
    @Click(R.id.btnSwitch)
    void clickSwitch() {
    	// Swaps only the spinner positions and the derived languages. Preferences are not written,
    	// so the next loadSelectedLanguages call, for example on resume, restores the saved pair.
    	int p1 = fromLang.getSelectedItemPosition();
    	int p2 = toLang.getSelectedItemPosition();
    	
    	fromLang.setSelection(p2);
    	toLang.setSelection(p1);
    	
        if(fromLang.getSelectedItem() != null) {
        	lang1 = getLanguageFromSelection(fromLang.getSelectedItem());
        	btnSpeak1.setText(getStringLanguageFromSelection(fromLang.getSelectedItem()));
        }
        if(toLang.getSelectedItem() != null) {
        	lang2 = getLanguageFromSelection(toLang.getSelectedItem());
        	btnSpeak2.setText(getStringLanguageFromSelection(toLang.getSelectedItem()));
        }
        
		FlurryAgent.logEvent("Click Switch");
    }

    /**
     * True for a paid build or when the "no_ads_upgrade" flag in TRANSZILLA_PREFS is set.
     */
    protected boolean isPaidOrUpgraded() {
		SharedPreferences prefs;
        prefs = getActivity().getSharedPreferences("TRANSZILLA_PREFS", Context.MODE_PRIVATE);
        
        return Config.getConfig().isPaid() || prefs.getBoolean("no_ads_upgrade", false);
         
	}
    
    private boolean hasReachedDailyLimit() {
		// The key is "count_" followed by today's date as yyyyMMdd, so each day reads its own
		// count, and a day with no entry counts as 0. The limit is reached once the count equals
		// or passes the paid or free limit from Config; with a limit of 50, a count of 50 already
		// blocks.
		String date = "count_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		int count = getActivity().getSharedPreferences("TRANSZILLA_PREFS", Context.MODE_PRIVATE).getInt(date, 0);
        if(isPaidOrUpgraded()) {
			if (count>=Config.getConfig().getDailyTranslationLimitPaid()){
				return true;
			}
			else
			{
				return false;
			}
		} else {
			if (count>=Config.getConfig().getDailyTranslationLimitFree()){
				return true;
			}
			else
			{
				return false;
			}
		}
	}
}
