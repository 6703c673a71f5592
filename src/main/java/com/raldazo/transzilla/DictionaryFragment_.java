/*
 * Connects the dictionary tab's superclass to its views and threads. onCreateView() inflates
 * fragment_dictionary unless the superclass supplied a view, and onViewCreated() fires the
 * notifier. onViewChanged() then looks up each widget, attaches click, text and selection
 * listeners, and finally calls init(). getResults() and waitForDetailsChecker() are moved onto the
 * background executor. onLanguageDetailsReceived(), showResultsDropdown() and
 * setTranslationResult() end up on the main looper through handler_, so their superclass bodies
 * touch views only on the UI thread. Widgets are bound only after the view exists; before that,
 * findViewById() returns null.
 */
package com.raldazo.transzilla;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.raldazo.tranzilla.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds fragment_dictionary's views, clicks, text changes and language selection, then runs
 * init(). The wait for the language details and the word lookup run in the background, their
 * answers on the main thread.
 */
public final class DictionaryFragment_
    extends com.raldazo.transzilla.DictionaryFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The root view returned by onCreateView(); findViewById() searches only inside it.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper at construction, so runnables posted from background tasks run on
     * the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in around the superclass's onCreate so that this fragment registers with its own
        // notifier, which onViewCreated() fires later.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            // Before onCreateView() has produced a view, lookups return null instead of throwing.
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; only a null result falls back to inflating
        // the layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_dictionary, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        btnClear = ((ImageButton) hasViews.findViewById(R.id.btnClear));
        btnCopy = ((ImageButton) hasViews.findViewById(R.id.btnCopy));
        btnTTS = ((ImageButton) hasViews.findViewById(R.id.btnTTS));
        dictWord = ((AutoCompleteTextView) hasViews.findViewById(R.id.dictWord));
        dictResult = ((EditText) hasViews.findViewById(R.id.dictResult));
        btnTranslate = ((Button) hasViews.findViewById(R.id.btnTranslate));
        btnSTT = ((Button) hasViews.findViewById(R.id.btnSTT));
        downloadBtn = ((Button) hasViews.findViewById(R.id.downloadBtn));
        languages = ((Spinner) hasViews.findViewById(R.id.languages));
        btnFavorite = ((ImageButton) hasViews.findViewById(R.id.btnFavorite));
        btnShare = ((ImageButton) hasViews.findViewById(R.id.btnShare));
        btnFullScreen = ((ImageButton) hasViews.findViewById(R.id.btnFullScreen));
        // onClick() skips ids that are absent from the layout, so a layout without one of these
        // buttons still binds the rest.
        onClick(hasViews, R.id.btnClear, new Runnable() { public void run() { btnClearClicked(); } });
        onClick(hasViews, R.id.btnCopy, new Runnable() { public void run() { btnCopyClicked(); } });
        onClick(hasViews, R.id.btnTTS, new Runnable() { public void run() { btnTTS(); } });
        onClick(hasViews, R.id.btnTranslate, new Runnable() { public void run() { btnTranslateClicked(); } });
        onClick(hasViews, R.id.btnSTT, new Runnable() { public void run() { btnSTT(); } });
        onClick(hasViews, R.id.downloadBtn, new Runnable() { public void run() { downloadBtnClicked(); } });
        onClick(hasViews, R.id.btnFavorite, new Runnable() { public void run() { clickFavorite(); } });
        onClick(hasViews, R.id.btnShare, new Runnable() { public void run() { clickShare(); } });
        onClick(hasViews, R.id.btnFullScreen, new Runnable() { public void run() { clickFullScreen(); } });
        if (dictWord != null) {
            dictWord.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Fires after every change, including text set in code, so each keystroke and each
                // programmatic setText reaches dictWordTextChanged().
                public void afterTextChanged(Editable s) {
                    dictWordTextChanged();
                }
            });
        }
        if (languages != null) {
            languages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Passes true with the chosen index, while onNothingSelected passes false with
                    // -1, so the handler must check the flag before using the position.
                    languagesItemSelected(true, position);
                }

                public void onNothingSelected(AdapterView<?> parent) {
                    languagesItemSelected(false, -1);
                }
            });
        }
        // Called last, so every field and listener above is in place before init() uses them.
        init();
    }

    /** A view missing from the layout gets no listener. */
    private static void onClick(HasViews hasViews, int id, final Runnable action) {
        View view = hasViews.findViewById(id);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    action.run();
                }
            });
        }
    }

    @Override
    void onLanguageDetailsReceived() {
        // Always posted, even when already on the main thread, so the superclass body runs in a
        // later message rather than inside the caller.
        handler_.post(new Runnable() {
            public void run() {
                DictionaryFragment_.super.onLanguageDetailsReceived();
            }
        });
    }

    /** Runs at once on the main thread, so that a tapped suggestion's history row holds its meaning. */
    @Override
    void setTranslationResult(final com.raldazo.transzilla.data.Dictionary item) {
        // On the main thread, it runs synchronously instead of posting, so the caller sees the
        // result applied as soon as this returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setTranslationResult(item);
            return;
        }
        handler_.post(new Runnable() {
            public void run() {
                DictionaryFragment_.super.setTranslationResult(item);
            }
        });
    }

    @Override
    void showResultsDropdown(final ArrayAdapter adapter, final String word) {
        // Posted because getResults() computes the suggestions off the main thread, and the
        // drop-down must be shown on it.
        handler_.post(new Runnable() {
            public void run() {
                DictionaryFragment_.super.showResultsDropdown(adapter, word);
            }
        });
    }

    @Override
    void getResults(final String word) {
        // Runs the superclass lookup on the executor, off the main thread; the word parameter is
        // final so the task can read it.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    DictionaryFragment_.super.getResults(word);
                } catch (Throwable e) {
                    // The throwable is handed to the default uncaught handler so it is not
                    // swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void waitForDetailsChecker() {
        // Moves the superclass body to the executor, so any waiting it does stays off the main
        // thread.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    DictionaryFragment_.super.waitForDetailsChecker();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
