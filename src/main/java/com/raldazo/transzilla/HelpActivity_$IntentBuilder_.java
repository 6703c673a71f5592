package com.raldazo.transzilla;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

/**
 * Builder for intents that open HelpActivity_. All methods work on one shared Intent.
 */
public class HelpActivity_$IntentBuilder_ {
    private Context context_;
    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;
    private final Intent intent_;

    public HelpActivity_$IntentBuilder_(Context context) {
        this.context_ = context;
        this.intent_ = new Intent(this.context_, HelpActivity_.class);
    }

    public HelpActivity_$IntentBuilder_(Fragment fragment) {
        this.fragment_ = fragment;
        // The context comes from getActivity(), so the fragment should be attached when the
        // builder is created.
        this.context_ = fragment.getActivity();
        this.intent_ = new Intent(this.context_, HelpActivity_.class);
    }

    public HelpActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        this.fragmentSupport_ = fragment;
        this.context_ = fragment.getActivity();
        this.intent_ = new Intent(this.context_, HelpActivity_.class);
    }

    public Intent get() {
        return this.intent_;
    }

    /**
     * Replaces existing flags instead of adding to them.
     */
    public HelpActivity_$IntentBuilder_ flags(int flags) {
        this.intent_.setFlags(flags);
        return this;
    }

    public void start() {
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
            // A non-Activity context cannot get a result, so requestCode is ignored here.
            this.context_.startActivity(this.intent_);
        }
    }
}
