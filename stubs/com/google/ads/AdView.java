/*
 * Stand-in for the old AdMob banner (com.google.ads.AdView), which no registry serves. It fetches
 * no ad: it shows a plain "Ad" box.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
    }

    /**
     * Unlike AdMob, this loads and shows no ad.
     */
    public void loadAd(AdRequest request) {
    }
}
