package com.raldazo.transzilla;

import android.app.Application;

import com.raldazo.transzilla.data.History;

/**
 * The app's process-wide state.
 */
public class TransZillaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        History.init(this);
    }
}
