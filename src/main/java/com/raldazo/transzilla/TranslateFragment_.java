/*
 * Wires TranslateFragment's inherited view fields and click handlers to the fragment_translate
 * layout, and moves two callbacks onto chosen threads. During onCreate this instance's own
 * notifier is made current so init_ can register the fragment on it. onCreateView keeps the root
 * view in contentView_. onViewCreated then fires the notifier, which calls onViewChanged to look
 * up each view through findViewById, attach click listeners and finally call init().
 * onLanguageDetailsReceived is posted to the main thread and waitForDetailsChecker runs on a
 * background executor, each calling the inherited version.
 */
package com.raldazo.transzilla;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.raldazo.transzilla.components.TransZillaSpinner;
import com.raldazo.tranzilla.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TranslateFragment_
    extends TranslateFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; init_ registers the fragment on it and onViewCreated fires it, so
     * view binding runs once each time the view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper when the fragment is constructed, so anything posted here runs on
     * the UI thread whatever thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Root returned by onCreateView; findViewById searches only inside it, and it stays null until
     * the view has been created.
     */
    private View contentView_;

    public TranslateFragment_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // The returned value is passed back to replaceNotifier right after super.onCreate; keep
        // super.onCreate between these two calls.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run while the notifier is swapped in, because registerOnViewChangedListener
        // adds the listener to whichever notifier is current at that moment.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View findViewById(int id) {
        // Before onCreateView has run there is no root, so every lookup returns null instead of
        // throwing.
        if(contentView_ == null) {
            return null;
        } else {
            return contentView_.findViewById(id);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited onCreateView gets the first chance to supply a view; only a null result
        // falls back to inflating the fixed layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if(contentView_ == null) {
            // attachToRoot is false so that the inflated view itself is returned and the fragment
            // framework, not the inflater, adds it to container.
            contentView_ = inflater.inflate(R.layout.fragment_translate, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after super.onViewCreated, so onViewChanged reads the view tree that
        // contentView_ now holds.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns a builder whose build() makes a fresh instance carrying an empty argument bundle.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through this fragment's findViewById and so reads from contentView_; an
        // id missing from the layout leaves its field null without an error.
        btnSwitch = ((ImageButton) hasViews.findViewById(R.id.btnSwitch));
        inputText = ((EditText) hasViews.findViewById(R.id.inputText));
        btnCopy = ((ImageButton) hasViews.findViewById(R.id.btnCopy));
        btnFavorite = ((ImageButton) hasViews.findViewById(R.id.btnFavorite));
        toLang = ((TransZillaSpinner) hasViews.findViewById(R.id.toLang));
        outputBar = ((ScrollView) hasViews.findViewById(R.id.outputBar));
        btnShare = ((ImageButton) hasViews.findViewById(R.id.btnShare));
        toLangBtn = ((ImageButton) hasViews.findViewById(R.id.toLangBtn));
        btnTranslate = ((Button) hasViews.findViewById(R.id.btnTranslate));
        btnTTS = ((ImageButton) hasViews.findViewById(R.id.btnTTS));
        btnSTT = ((Button) hasViews.findViewById(R.id.btnSTT));
        btnFullScreen = ((ImageButton) hasViews.findViewById(R.id.btnFullScreen));
        outputText = ((EditText) hasViews.findViewById(R.id.outputText));
        fromLangBtn = ((ImageButton) hasViews.findViewById(R.id.fromLangBtn));
        languagesBar = ((LinearLayout) hasViews.findViewById(R.id.languagesBar));
        btnClearInput = ((ImageButton) hasViews.findViewById(R.id.btnClearInput));
        outputWebview = ((WebView) hasViews.findViewById(R.id.outputWebview));
        fromLang = ((TransZillaSpinner) hasViews.findViewById(R.id.fromLang));
        outputLayout = ((RelativeLayout) hasViews.findViewById(R.id.outputLayout));
        // Click wiring is skipped for any button the layout lacks, so a missing id does not throw
        // here.
        View view = hasViews.findViewById(R.id.btnSwitch);
        if(view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    TranslateFragment_.this.clickSwitch();
                }

            });
        }
        view = hasViews.findViewById(R.id.btnShare);
        if(view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    TranslateFragment_.this.clickShare();
                }

            });
        }
        view = hasViews.findViewById(R.id.toLangBtn);
        if(view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    TranslateFragment_.this.clickToLangBtn();
                }

            });
        }
        view = hasViews.findViewById(R.id.btnFavorite);
        if(view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    TranslateFragment_.this.clickFavorite();
                }

            });
        }
        // btnSTT is routed to clickSpeak, while btnTTS further down goes to clickTts.
        view = hasViews.findViewById(R.id.btnSTT);
        if(view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    TranslateFragment_.this.clickSpeak();
                }

            });
        }
        view = hasViews.findViewById(R.id.btnFullScreen);
        if(view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    TranslateFragment_.this.clickFullScreen();
                }

            });
        }
        view = hasViews.findViewById(R.id.fromLangBtn);
        if(view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    TranslateFragment_.this.clickFromLangBtn();
                }

            });
        }
        view = hasViews.findViewById(R.id.btnTranslate);
        if(view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    TranslateFragment_.this.clickTrans();
                }

            });
        }
        view = hasViews.findViewById(R.id.btnClearInput);
        if(view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    TranslateFragment_.this.clickClearInput();
                }

            });
        }
        view = hasViews.findViewById(R.id.btnCopy);
        if(view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    TranslateFragment_.this.clickCopy();
                }

            });
        }
        view = hasViews.findViewById(R.id.btnTTS);
        if(view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    TranslateFragment_.this.clickTts();
                }

            });
        }
        // init runs last, so every inherited view field and click listener is already in place
        // when it executes.
        init();
    }

    public void onLanguageDetailsReceived() {
        // Run the callback on the main thread
        handler_.post(new Runnable() {

            public void run() {
                TranslateFragment_.super.onLanguageDetailsReceived();
            }

        });
    }

    public void waitForDetailsChecker() {
        // Run the checker in the background executor
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {


            public void execute() {
                try {
                    TranslateFragment_.super.waitForDetailsChecker();
                } catch (Throwable e) {
                    // Anything thrown, errors included, is handed to the process's default
                    // uncaught-exception handler together with the worker thread, instead of being
                    // lost inside the executor task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Has no setters, so each fragment it builds receives the empty args_ bundle that was created
     * with the builder.
     */
    public static class FragmentBuilder_ {

        private Bundle args_;

        FragmentBuilder_() {
            args_ = new Bundle();
        }

        /**
         * Creates the concrete subclass but returns it typed as TranslateFragment, so callers get
         * the view binding without naming this class.
         */
        public TranslateFragment build() {
            TranslateFragment_ fragment_ = new TranslateFragment_();
            // Arguments are set before the fragment is returned and attached, which is when
            // setArguments is allowed.
            fragment_.setArguments(args_);
            return fragment_;
        }
    }
}
