package com.raldazo.transzilla;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.e;
import android.view.View;
import android.view.ViewGroup;

import com.raldazo.tranzilla.R$layout;

import org.a.a.a.a_2;
import org.a.a.a.b_2;
import org.a.a.a.c_2;

/**
 * Sets activity_help as the layout and calls init() once the views exist.
 */
public final class HelpActivity_ extends HelpActivity implements a_2, b_2 {
    private final c_2 onViewChangedNotifier_ = new c_2();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier only for init_ and super.onCreate, then restores the
        // previous one.
        c_2 previousNotifier = c_2.a(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousNotifier);
        // This must come after super.onCreate. It notifies onViewChanged, which calls init().
        setContentView(R$layout.activity_help);
    }

    private void init_(Bundle savedInstanceState) {
        c_2.a((b_2) this);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so init() runs again each time a content view is set.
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

    public static HelpActivity_$IntentBuilder_ intent(Context context) {
        return new HelpActivity_$IntentBuilder_(context);
    }

    public static HelpActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new HelpActivity_$IntentBuilder_(fragment);
    }

    public static HelpActivity_$IntentBuilder_ intent(e fragment) {
        return new HelpActivity_$IntentBuilder_(fragment);
    }

    @Override
    public final void onViewChanged(a_2 hasViews) {
        init();
    }
}
