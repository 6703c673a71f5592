package com.raldazo.transzilla;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

/**
 * Fluent builder for intents that open FullScreenActivity_. Every call changes and returns the
 * same Intent.
 */
public class FullScreenActivity_$IntentBuilder_ {
    private Context context_;
    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;
    private final Intent intent_;

    public FullScreenActivity_$IntentBuilder_(Context context) {
        this.context_ = context;
        this.intent_ = new Intent(this.context_, FullScreenActivity_.class);
    }

    public FullScreenActivity_$IntentBuilder_(Fragment fragment) {
        this.fragment_ = fragment;
        // getActivity() supplies the context, so the fragment must be attached when the builder is
        // created.
        this.context_ = fragment.getActivity();
        this.intent_ = new Intent(this.context_, FullScreenActivity_.class);
    }

    public FullScreenActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        this.fragmentSupport_ = fragment;
        this.context_ = fragment.getActivity();
        this.intent_ = new Intent(this.context_, FullScreenActivity_.class);
    }

    public Intent get() {
        return this.intent_;
    }

    /**
     * Replaces any flags set earlier rather than adding to them.
     */
    public FullScreenActivity_$IntentBuilder_ flags(int flags) {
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
            // A non-Activity context cannot receive a result, so it just starts and requestCode is
            // dropped.
            this.context_.startActivity(this.intent_);
        }
    }

    public FullScreenActivity_$IntentBuilder_ textExtra(String text) {
        // The key must match FullScreenActivity_.TEXT_EXTRA for the text to be read back.
        this.intent_.putExtra("textExtra", text);
        return this;
    }
}
