package org.litepal;

import android.app.Application;

/**
 * Stand-in for LitePal 2.0's LitePalApplication (org.litepal, not served): an Application that
 * hands itself to LitePal when it starts.
 */
public class LitePalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
