/*
 * Wires the picker to its layout and launch intent. onCreate() installs this instance's notifier
 * while the superclass runs, reads the type extra and then sets the layout. Every setContentView
 * variant fires onViewChanged(), which finds the languages list, sends a clicked row's map to
 * languagesItemClicked() and calls afterViews(). IntentBuilder_ is how callers start the picker
 * with a type.
 */
package com.raldazo.transzilla;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raldazo.tranzilla.R;

import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that reads the type extra, binds the languages list and its clicks, then runs
 * afterViews().
 */
public final class ComboBoxActivity_ extends ComboBoxActivity implements HasViews, OnViewChangedListener {
    public final static String TYPE_EXTRA = "type";
    /**
     * Gets this activity as its listener during init_() and is notified each time a content view
     * is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so that the registration in init_() lands on this
        // instance's notifier; it is restored after super.onCreate() so later registrations go
        // elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are read before the layout is set, so type is already known when afterViews()
        // picks an adapter.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the previous notifier is restored; onViewChanged() still runs because
        // setContentView notifies this instance's own notifier directly.
        setContentView(R.layout.activity_combobox);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    // HasViews asks for the non-generic findViewById that the platform's generic one erases to.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout has no such id, languages stays null and no click listener is attached.
        languages = ((ListView) hasViews.findViewById(R.id.languages));
        if (languages != null) {
            languages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SuppressWarnings("unchecked")
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter's items are maps keyed by LanguagesAdapter's EXTRA_ constants;
                    // this cast is unchecked.
                    languagesItemClicked((Map<String, Object>) parent.getAdapter().getItem(position));
                }
            });
        }
        // Runs on every content-view change, so each setContentView call builds and sets a fresh
        // adapter.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without the extra, type keeps its current value, which is 0 on first creation.
        if (extras_ != null && extras_.containsKey(TYPE_EXTRA)) {
            type = extras_.getInt(TYPE_EXTRA);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Keeps type in step with an intent set after creation; the adapter is not rebuilt until
        // afterViews() runs again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ {
        private final Context context;
        private final Intent intent;

        public IntentBuilder_(Context context) {
            this.context = context;
            intent = new Intent(context, ComboBoxActivity_.class);
        }

        public void start() {
            context.startActivity(intent);
        }

        public IntentBuilder_ type(int type) {
            // Without this call, the picker opens with type 0, the translate tab's source.
            intent.putExtra(TYPE_EXTRA, type);
            return this;
        }
    }
}
