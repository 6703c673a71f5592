package com.raldazo.transzilla;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldazo.tranzilla.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds view binding and extra injection to FullScreenActivity. onViewChanged runs each time a
 * content view is set.
 */
public final class FullScreenActivity_ extends FullScreenActivity implements HasViews, OnViewChangedListener {
    public static final String TEXT_EXTRA = "textExtra";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaces. That one is restored after super.onCreate, so
        // the swap covers only init_ and the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so textExtra is already set when the base
        // class runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This triggers onViewChanged, which binds previewText and then calls afterViews.
        setContentView(R.layout.activity_fullscreen);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras_();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so views are rebound whichever overload is used.
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    // HasViews asks for the non-generic findViewById that the platform's generic one erases to.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public static FullScreenActivity_$IntentBuilder_ intent(Context context) {
        return new FullScreenActivity_$IntentBuilder_(context);
    }

    public static FullScreenActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new FullScreenActivity_$IntentBuilder_(fragment);
    }

    public static FullScreenActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new FullScreenActivity_$IntentBuilder_(fragment);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.previewText = (TextView) hasViews.findViewById(R.id.previewText);
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // If there are no extras or the key is absent, textExtra keeps its current value.
        if (extras_ != null && extras_.containsKey(TEXT_EXTRA)) {
            this.textExtra = ((String) extras_.getString(TEXT_EXTRA));
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // Re-reads extras so textExtra follows the new intent. If the key is absent, the old value
        // stays.
        super.setIntent(newIntent);
        injectExtras_();
    }
}
