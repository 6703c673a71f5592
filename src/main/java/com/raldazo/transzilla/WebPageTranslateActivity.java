/*
 * Shows a web page translated into toLang by loading it through Google Translate's page proxy in a
 * WebView, with a progress dialog shown until loading finishes. Each onResume rebuilds the setup,
 * resets the page-start counter and reloads. The WebViewClient dismisses the dialog when a page
 * finishes, reopens it when another page starts, and closes the activity once there have been too
 * many page starts. webView, url and toLang must be filled in before onResume, and a Flurry
 * session runs from onStart to onStop.
 */
package com.raldazo.transzilla;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.raldazo.translate.Language;
import com.raldazo.transzilla.config.Config;
import com.raldazo.tranzilla.R;
import com.flurry.android.FlurryAgent;

@SuppressLint("Registered")
public class WebPageTranslateActivity extends Activity {
    protected WebView webView;
    String url;
    Language toLang;
    Language fromLang;
    ProgressDialog dialog;
    /**
     * Counts onPageStarted calls since the last prepareWebView; redirects and later navigations
     * all add to it.
     */
    int reloadingCounts;

    @Override
    protected void onResume() {
        super.onResume();
        prepareWebView();
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing, because a dialog left open after the activity is
        // destroyed leaks its window.
        dismissDialog();
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void prepareWebView() {
        reloadingCounts = 0;
        if (dialog == null) {
            // Created only when none exists, so resuming while a dialog is still up does not stack
            // a second one.
            dialog = ProgressDialog.show(this, "", "Translating. Please wait...", true);
            dialog.setCancelable(true);
        }
        FlurryAgent.logEvent("WEB TRANS");
        // Only a user agent that contains TransZilla is replaced, with a fixed stock-browser
        // string; any other agent is left as it is.
        if (webView.getSettings().getUserAgentString().contains("TransZilla")) {
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 4.1.2; en-us; GT-I9100 Build/JRO03H) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                dismissDialog();
            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Give up after too many page loads
                if (reloadingCounts >= 10) {
                    // The counter starts at 0 and page starts one to ten each increment it, so the
                    // eleventh start sees 10 and stops the load.
                    webView.stopLoading();
                    dismissDialog();
                    Toast.makeText(WebPageTranslateActivity.this, R.string.web_page_error, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    if (dialog == null) {
                        // A finished page has already dropped the dialog, so a later start, such
                        // as a redirect, shows a new one.
                        dialog = ProgressDialog.show(WebPageTranslateActivity.this, "", getString(R.string.translating_wait), true);
                        dialog.setCancelable(true);
                    }
                    reloadingCounts++;
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // toLang and url must already be set from the intent extras; a null toLang throws here.
        // The page address is encoded, so its own query and fragment stay part of it.
        webView.loadUrl("http://translate.google.com/translate?sl=auto&tl=" + toLang.toString() + "&u=" + Uri.encode(url));
    }

    void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field lets the next page start or resume create a fresh dialog, and a
            // repeat call then does nothing.
            dialog = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The session opened here is closed in onStop, giving each visible period exactly one
        // session.
        FlurryAgent.onStartSession(this, Config.getConfig().getFlurryKey());
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }
}
