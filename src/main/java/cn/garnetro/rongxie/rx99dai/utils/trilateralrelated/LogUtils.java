package cn.garnetro.rongxie.rx99dai.utils.trilateralrelated;

import android.util.Log;

import cn.garnetro.rongxie.rx99dai.BuildConfig;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * The app's log helper. Output goes to logcat under one tag and only when the build enables logs
 * ({@link BuildConfig#ENABLE_LOG}); the same switch governs the Logger calls elsewhere in the app.
 */
public class LogUtils {

    private static final String TAG = "rx99dai";

    private LogUtils() {
    }

    /**
     * Registers the adapter through which the app's Logger calls are printed.
     */
    public static void init() {
        // Clearing first makes init() repeatable without printing every line twice.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Every priority and tag follows the one build switch, so errors are silent too in
                // builds without logs.
                return BuildConfig.ENABLE_LOG;
            }
        });
    }

    public static void log(String msg) {
        if (BuildConfig.ENABLE_LOG) {
            // String.valueOf prints a null message as "null", because Log rejects a null message.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void logError(String msg) {
        if (BuildConfig.ENABLE_LOG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
