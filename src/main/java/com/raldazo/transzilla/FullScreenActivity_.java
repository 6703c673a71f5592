/*
 * Makes the full-screen activity start ready to use: it fills the base class's textExtra from the
 * launching Intent and its previewText view from the activity_fullscreen layout. In onCreate it
 * registers itself with its own notifier and reads the extra before the base onCreate runs, then
 * sets the layout. Every setContentView overload then fires the notifier, which calls
 * onViewChanged to bind previewText and run afterViews. The nested IntentBuilder_ builds the
 * Intent that launches this class, with an optional text extra and flags. setIntent reads the
 * extra again so the field follows the newest Intent.
 */
package com.raldazo.transzilla;

import android.app.Activity;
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

public final class FullScreenActivity_ extends FullScreenActivity implements HasViews, OnViewChangedListener {
    /**
     * This one key links the two ends: IntentBuilder_.textExtra writes under it and injectExtras_
     * reads it back.
     */
    public static final String TEXT_EXTRA = "textExtra";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaces. That one is restored after super.onCreate, so
        // the swap covers only init_ and the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // The extra is read here, before super.onCreate, so textExtra already holds the launch
        // text when the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout goes through the overload below, which fires the notifier, so
        // previewText stays unbound until this call returns.
        setContentView(R.layout.activity_fullscreen);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public final void setContentView(int layoutResID) {
        // The notifier fires only after super has installed the views, so the lookups in
        // onViewChanged can find them.
        super.setContentView(layoutResID);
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
        // The lookup returns null if the current content has no previewText, and afterViews runs
        // after every setContentView call, not just the first.
        this.previewText = (TextView) hasViews.findViewById(R.id.previewText);
        afterViews();
    }

    private void injectExtras_() {
        // If the Intent has no extras, or none under TEXT_EXTRA, textExtra keeps its current value
        // rather than being cleared.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null && extras_.containsKey(TEXT_EXTRA)) {
            this.textExtra = extras_.getString(TEXT_EXTRA);
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // Only textExtra is refreshed here; previewText and afterViews are not run again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ {
        private Context context_;
        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;
        /**
         * The Intent is created once in each constructor, and every builder call changes this same
         * object, so get() also sees later changes.
         */
        private final Intent intent_;

        public IntentBuilder_(Context context) {
            this.context_ = context;
            this.intent_ = new Intent(this.context_, FullScreenActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            this.fragment_ = fragment;
            // A builder made from a Fragment takes the host activity as its context, which start()
            // then uses.
            this.context_ = fragment.getActivity();
            this.intent_ = new Intent(this.context_, FullScreenActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            this.fragmentSupport_ = fragment;
            this.context_ = fragment.getActivity();
            this.intent_ = new Intent(this.context_, FullScreenActivity_.class);
        }

        public Intent get() {
            return this.intent_;
        }

        public IntentBuilder_ flags(int flags) {
            // setFlags replaces any flags already set instead of adding to them.
            this.intent_.setFlags(flags);
            return this;
        }

        public void start() {
            this.context_.startActivity(this.intent_);
        }

        /**
         * Tries the support Fragment first, then the Fragment, then an Activity context, so the result is
         * delivered to the caller.
         */
        public void startForResult(int requestCode) {
            if (this.fragmentSupport_ != null) {
                this.fragmentSupport_.startActivityForResult(this.intent_, requestCode);
            } else if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent_, requestCode);
            } else if (this.context_ instanceof Activity) {
                ((Activity) this.context_).startActivityForResult(this.intent_, requestCode);
            } else {
                // A plain non-Activity context cannot receive a result, so this branch falls back
                // to an ordinary start and requestCode is dropped.
                this.context_.startActivity(this.intent_);
            }
        }

        public IntentBuilder_ textExtra(String text) {
            this.intent_.putExtra(TEXT_EXTRA, text);
            return this;
        }
    }
}
