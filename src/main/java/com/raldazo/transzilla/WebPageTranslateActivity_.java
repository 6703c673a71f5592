package com.raldazo.transzilla;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.e;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.raldazo.translate.Language;
import com.raldazo.tranzilla.R;

import org.a.a.a.a_2;
import org.a.a.a.b_2;
import org.a.a.a.c_2;

public final class WebPageTranslateActivity_
    extends WebPageTranslateActivity
    implements a_2, b_2
{

    /**
     * These keys must match the literals read in injectExtras_ and written by the intent builder.
     */
    public final static String URL_EXTRA = "url";
    public final static String FROM_LANG_EXTRA = "fromLang";
    public final static String TO_LANG_EXTRA = "toLang";
    private final c_2 onViewChangedNotifier_ = new c_2();

    public WebPageTranslateActivity_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        c_2 previousNotifier = c_2.a(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so url and the languages are set by the time
        // onResume builds the request.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousNotifier);
        // The layout is set here, so webView is assigned before onResume calls prepareWebView.
        setContentView(R.layout.activity_webtranslate);
    }

    private void init_(Bundle savedInstanceState) {
        c_2.a((b_2) this);
        injectExtras_();
    }

    /**
     * Each overload calls onViewChangedNotifier_ only after the superclass has installed the
     * layout, so lookups find the new views.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a((a_2) this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a((a_2) this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a((a_2) this);
    }

    public static WebPageTranslateActivity_$IntentBuilder_ intent(Context context) {
        return new WebPageTranslateActivity_$IntentBuilder_(context);
    }

    public static WebPageTranslateActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new WebPageTranslateActivity_$IntentBuilder_(fragment);
    }

    public static WebPageTranslateActivity_$IntentBuilder_ intent(e supportFragment) {
        return new WebPageTranslateActivity_$IntentBuilder_(supportFragment);
    }

    public void onViewChanged(a_2 hasViews) {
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
