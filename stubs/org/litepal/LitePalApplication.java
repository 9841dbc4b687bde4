package org.litepal;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for LitePal 2.0's LitePalApplication (org.litepal, not served): an Application that
 * hands itself to LitePal when it starts.
 */
public class LitePalApplication extends Application {

    private static Context context;

    /** The application, once it has started. */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
    }
}
