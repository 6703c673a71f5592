package com.raldazo.transzilla;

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
     * These keys must match the literals read in injectExtras_ and written by the intent builder.
     */
    public final static String URL_EXTRA = "url";
    public final static String FROM_LANG_EXTRA = "fromLang";
    public final static String TO_LANG_EXTRA = "toLang";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WebPageTranslateActivity_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so url and the languages are set by the time
        // onResume builds the request.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set here, so webView is assigned before onResume calls prepareWebView.
        setContentView(R.layout.activity_webtranslate);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras_();
    }

    /**
     * Each overload calls onViewChangedNotifier_ only after the superclass has installed the
     * layout, so lookups find the new views.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    // HasViews asks for the non-generic findViewById that the platform's generic one erases to.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public static WebPageTranslateActivity_$IntentBuilder_ intent(Context context) {
        return new WebPageTranslateActivity_$IntentBuilder_(context);
    }

    public static WebPageTranslateActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new WebPageTranslateActivity_$IntentBuilder_(fragment);
    }

    public static WebPageTranslateActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new WebPageTranslateActivity_$IntentBuilder_(supportFragment);
    }

    public void onViewChanged(HasViews hasViews) {
        // Null if the layout has no webView id; prepareWebView would then throw.
        webView = ((WebView) hasViews.findViewById(R.id.webView));
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A missing key leaves its field unchanged, so after setIntent old values survive for keys
        // the new intent lacks.
        if (extras_!= null) {
            if (extras_.containsKey("url")) {
                url = extras_.getString("url");
            }
            if (extras_.containsKey("toLang")) {
                toLang = ((Language) extras_.getSerializable("toLang"));
            }
            if (extras_.containsKey("fromLang")) {
                fromLang = ((Language) extras_.getSerializable("fromLang"));
            }
        }
    }

    /**
     * Only the fields are updated here; the page is rebuilt from them on the next onResume.
     */
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

}
