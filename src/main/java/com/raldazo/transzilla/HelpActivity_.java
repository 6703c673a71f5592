/*
 * Sets up the help screen by setting the activity_help layout and then running the base class's
 * init. In onCreate it registers as a listener on its own notifier and then sets the layout. Each
 * setContentView overload fires that notifier, which leads to onViewChanged and so to init. The
 * nested IntentBuilder_ builds and starts the Intent that opens this class, from a Context or from
 * either kind of Fragment.
 */
package com.raldazo.transzilla;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.raldazo.tranzilla.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpActivity_ extends HelpActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Listeners are registered on the notifier that is current at that point, so the swap
        // makes init_ register with this activity's own notifier. The old notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call fires the notifier, so init first runs here, after the layout is in place and
        // its views can be found.
        setContentView(R.layout.activity_help);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload calls init again, so each later setContentView logs the help event once
        // more and sets a new adapter.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    // HasViews asks for the non-generic findViewById that the platform's generic one erases to.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // init's view lookups depend on this running only after content has been set, which the
        // setContentView overloads ensure.
        init();
    }

    public static class IntentBuilder_ {
        private Context context_;
        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;
        private final Intent intent_;

        public IntentBuilder_(Context context) {
            this.context_ = context;
            // The target class is this subclass and not HelpActivity, so the launched screen gets
            // the layout and init wiring above.
            this.intent_ = new Intent(this.context_, HelpActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            this.fragment_ = fragment;
            this.context_ = fragment.getActivity();
            this.intent_ = new Intent(this.context_, HelpActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            this.fragmentSupport_ = fragment;
            this.context_ = fragment.getActivity();
            this.intent_ = new Intent(this.context_, HelpActivity_.class);
        }

        public Intent get() {
            return this.intent_;
        }

        public IntentBuilder_ flags(int flags) {
            // Flags set here replace any earlier ones, and the builder is returned so calls can be
            // chained.
            this.intent_.setFlags(flags);
            return this;
        }

        public void start() {
            // For a builder made from a Fragment, context_ is that Fragment's host activity.
            this.context_.startActivity(this.intent_);
        }

        /**
         * Tries the support Fragment, then the Fragment, then an Activity context, so the result returns to
         * whoever asked.
         */
        public void startForResult(int requestCode) {
            if (this.fragmentSupport_ != null) {
                this.fragmentSupport_.startActivityForResult(this.intent_, requestCode);
            } else if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent_, requestCode);
            } else if (this.context_ instanceof Activity) {
                ((Activity) this.context_).startActivityForResult(this.intent_, requestCode);
            } else {
                // No result can come back through this path, so requestCode is dropped.
                this.context_.startActivity(this.intent_);
            }
        }
    }
}
