/*
 * Shows HTML text full-screen with a choice of three text sizes. afterViews renders textExtra into
 * previewText, so both must be assigned before it runs. The menu items and the btn methods either
 * set the same sizes, 24, 36 and 46 scaled pixels, or close the activity. Flurry sessions span
 * onStart to onStop.
 */
package com.raldazo.transzilla;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldazo.transzilla.config.Config;
import com.raldazo.tranzilla.R;
import com.flurry.android.FlurryAgent;

@SuppressLint("Registered")
public class FullScreenActivity extends Activity {

    protected String textExtra;

    protected TextView previewText;

    void afterViews() {
        previewText.setText(Html.fromHtml(textExtra));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlurryAgent.logEvent("FULL SCREEN ACTIVITY");

        // The fullscreen window flag hides the status bar while this activity is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setTitle(R.string.full_screen);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_fullscreen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == R.id.menu_a1) {
            previewText.setTextSize(24.0f);
        } else if (itemId == R.id.menu_a2) {
            previewText.setTextSize(36.0f);
        } else if (itemId == R.id.menu_a3) {
            previewText.setTextSize(46.0f);
        } else if (itemId == R.id.menu_close) {
            finish();
        }

        // Returns true for every item, handled or not.
        return true;
    }

    void btnA1() {
        previewText.setTextSize(24.0f);
    }

    void btnA2() {
        previewText.setTextSize(36.0f);
    }

    void btnA3() {
        previewText.setTextSize(46.0f);
    }

    void btnClose() {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, Config.getConfig().getFlurryKey());
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

}
