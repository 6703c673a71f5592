package com.raldazo.transzilla;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import com.raldazo.translate.Language;

public class WebPageTranslateActivity_$IntentBuilder_ {

	private Context context_;
	private Intent intent_;
	private Fragment fragment_;
	private android.support.v4.app.Fragment fragmentSupport_;

	public WebPageTranslateActivity_$IntentBuilder_(Context context) {
		context_ = context;
		intent_ = new Intent(context, WebPageTranslateActivity_.class);
	}

	public WebPageTranslateActivity_$IntentBuilder_(Fragment fragment) {
		fragment_ = fragment;
		// getActivity() is null for a fragment that is not attached, leaving context_ null so
		// start() throws.
		context_ = fragment.getActivity();
		intent_ = new Intent(context_, WebPageTranslateActivity_.class);
	}

	public WebPageTranslateActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
		fragmentSupport_ = fragment;
		context_ = fragment.getActivity();
		intent_ = new Intent(context_, WebPageTranslateActivity_.class);
	}

	public Intent get() {
		return intent_;
	}

	public WebPageTranslateActivity_$IntentBuilder_ flags(int flags) {
		// Replaces every flag set so far rather than adding to them.
		intent_.setFlags(flags);
		return this;
	}

	/**
	 * From a non-Activity context Android requires FLAG_ACTIVITY_NEW_TASK, which must be set
	 * through flags().
	 */
	public void start() {
		context_.startActivity(intent_);
	}

	public void startForResult(int requestCode) {
		// The support fragment is tried first, then the framework fragment, then an Activity
		// context.
		if (fragmentSupport_!= null) {
			fragmentSupport_.startActivityForResult(intent_, requestCode);
		} else if (fragment_!= null) {
			fragment_.startActivityForResult(intent_, requestCode);
		} else if (context_ instanceof Activity) {
			((Activity) context_).startActivityForResult(intent_, requestCode);
		} else {
			// Falls back to a plain start, so no result is delivered in this case.
			context_.startActivity(intent_);
		}
	}

	public WebPageTranslateActivity_$IntentBuilder_ url(String url) {
		intent_.putExtra("url", url);
		return this;
	}

	public WebPageTranslateActivity_$IntentBuilder_ toLang(Language toLang) {
		// Read back with getSerializable, so Language must stay Serializable.
		intent_.putExtra("toLang", toLang);
		return this;
	}

	public WebPageTranslateActivity_$IntentBuilder_ fromLang(Language fromLang) {
		intent_.putExtra("fromLang", fromLang);
		return this;
	}

}
