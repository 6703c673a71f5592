/*
 * Completes WebPageTranslateActivity by filling url, toLang and fromLang from the launching
 * intent's extras and binding its webView field to the activity_webtranslate layout. In onCreate
 * the extras are read, and the activity is registered on its own notifier, before the inherited
 * onCreate runs. The layout is set afterwards, and every setContentView variant fires the notifier
 * so that onViewChanged looks webView up again. IntentBuilder_, reached through the static intent
 * methods, writes the same extra keys and launches the activity from a context, a framework
 * fragment or a support fragment.
 */
package com.raldazo.transzilla;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.raldazo.translate.Language;
import com.raldazo.tranzilla.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebPageTranslateActivity_
    extends WebPageTranslateActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The keys that injectExtras_ reads and the intent builder writes.
     */
    public final static String URL_EXTRA = "url";
    public final static String FROM_LANG_EXTRA = "fromLang";
    public final static String TO_LANG_EXTRA = "toLang";
    /**
     * Fired after every setContentView; the activity registers itself on it in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WebPageTranslateActivity_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The extras are already injected at this point, so the inherited onCreate and everything
        // after it can read url and the two languages.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored, but it still fires this activity's own notifier,
        // so webView is bound before onResume loads the page.
        setContentView(R.layout.activity_webtranslate);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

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

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public void onViewChanged(HasViews hasViews) {
        // Looked up again on each content change; if the new content has no webView view, the
        // field becomes null.
        webView = ((WebView) hasViews.findViewById(R.id.webView));
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(URL_EXTRA)) {
                // A key that is absent leaves its field unchanged, which is null right after
                // creation.
                url = extras_.getString(URL_EXTRA);
            }
            if (extras_.containsKey(TO_LANG_EXTRA)) {
                // The value is read back with getSerializable and cast to Language; a value of
                // another type stored under this key throws ClassCastException.
                toLang = ((Language) extras_.getSerializable(TO_LANG_EXTRA));
            }
            if (extras_.containsKey(FROM_LANG_EXTRA)) {
                fromLang = ((Language) extras_.getSerializable(FROM_LANG_EXTRA));
            }
        }
    }

    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading the extras again keeps the fields in step with the intent that getIntent now
        // returns; keys missing from the new intent keep their old values.
        injectExtras_();
    }

    public static class IntentBuilder_ {

        private Context context_;
        private Intent intent_;
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            context_ = context;
            intent_ = new Intent(context, WebPageTranslateActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            fragment_ = fragment;
            // The fragment must already be attached to an activity, because that activity becomes
            // both the intent's context and the one that start() uses.
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, WebPageTranslateActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            fragmentSupport_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, WebPageTranslateActivity_.class);
        }

        public Intent get() {
            return intent_;
        }

        public IntentBuilder_ flags(int flags) {
            // setFlags replaces any flags set earlier rather than adding to them.
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            // Always launches from the stored context, even when the builder was made from a
            // fragment, so no result is delivered.
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            // The launcher is picked in this order: support fragment, framework fragment, then an
            // Activity context. For example, a builder made from an application context falls
            // through to startActivity, and requestCode is dropped.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent_, requestCode);
            } else if (fragment_!= null) {
                fragment_.startActivityForResult(intent_, requestCode);
            } else if (context_ instanceof Activity) {
                ((Activity) context_).startActivityForResult(intent_, requestCode);
            } else {
                context_.startActivity(intent_);
            }
        }

        public IntentBuilder_ url(String url) {
            // Writes under the same key that injectExtras_ reads, so builder and activity agree
            // only while both use these constants.
            intent_.putExtra(URL_EXTRA, url);
            return this;
        }

        public IntentBuilder_ toLang(Language toLang) {
            intent_.putExtra(TO_LANG_EXTRA, toLang);
            return this;
        }

        public IntentBuilder_ fromLang(Language fromLang) {
            intent_.putExtra(FROM_LANG_EXTRA, fromLang);
            return this;
        }
    }
}
