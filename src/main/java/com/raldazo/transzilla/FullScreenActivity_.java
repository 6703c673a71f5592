package com.raldazo.transzilla;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.e;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldazo.tranzilla.R$id;
import com.raldazo.tranzilla.R$layout;

import org.a.a.a.a_2;
import org.a.a.a.b_2;
import org.a.a.a.c_2;

/**
 * Adds view binding and extra injection to FullScreenActivity. onViewChanged runs each time a
 * content view is set.
 */
public final class FullScreenActivity_ extends FullScreenActivity implements a_2, b_2 {
    public static final String TEXT_EXTRA = "textExtra";
    private final c_2 onViewChangedNotifier_ = new c_2();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // c_2.a returns the notifier it replaces. That one is restored after super.onCreate, so
        // the swap covers only init_ and the base onCreate.
        c_2 previousNotifier = c_2.a(this.onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so textExtra is already set when the base
        // class runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousNotifier);
        // This triggers onViewChanged, which binds previewText and then calls afterViews.
        setContentView(R$layout.activity_fullscreen);
    }

    private void init_(Bundle savedInstanceState) {
        c_2.a((b_2) this);
        injectExtras_();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so views are rebound whichever overload is used.
        this.onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.a((a_2) this);
    }

    public static FullScreenActivity_$IntentBuilder_ intent(Context context) {
        return new FullScreenActivity_$IntentBuilder_(context);
    }

    public static FullScreenActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new FullScreenActivity_$IntentBuilder_(fragment);
    }

    public static FullScreenActivity_$IntentBuilder_ intent(e fragment) {
        return new FullScreenActivity_$IntentBuilder_(fragment);
    }

    @Override
    public final void onViewChanged(a_2 hasViews) {
        this.previewText = (TextView) hasViews.findViewById(R$id.previewText);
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
