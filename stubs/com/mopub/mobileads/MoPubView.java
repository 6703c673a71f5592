/*
 * Stand-in for the MoPub banner (com.mopub.mobileads.MoPubView), which no registry serves. It
 * fetches no ad: it shows a plain "Ad" box.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MoPubView extends TextView {
    public interface OnAdLoadedListener {
        void OnAdLoaded(MoPubView view);
    }

    public interface OnAdFailedListener {
        void OnAdFailed(MoPubView view);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Unlike MoPub, this requests nothing, so neither listener is ever called.
     */
    public void loadAd() {
    }

    public void setOnAdLoadedListener(OnAdLoadedListener listener) {
    }

    public void setOnAdFailedListener(OnAdFailedListener listener) {
    }

    public void destroy() {
    }
}
