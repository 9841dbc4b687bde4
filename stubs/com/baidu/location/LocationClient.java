package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location, not served). There is
 * no positioning here: every fix is the place set for the run, by system properties
 * location.lat, location.lng, location.altitude (metres), location.province, location.city and
 * location.district; unset ones default to Beijing (39.9087, 116.3975, 44 m, 北京市 北京市 东城区).
 * start() gives one fix and requestLocation() one more while started; each fix is handed to the
 * registered listeners on the main thread, after the call returns.
 */
public class LocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    /**
     * The context the positioning service would run in; nothing runs here.
     */
    public LocationClient(Context context) {
    }

    /**
     * Every fix is the place set for the run, whatever the option asks for.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        // There is one fix per start, whatever the scan span. The SDK repeats fixes at the scan
        // span when it is 1000 ms or more.
        postFix();
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void requestLocation() {
        if (started) {
            postFix();
        }
    }

    private void postFix() {
        mainHandler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = currentFix();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    private static BDLocation currentFix() {
        return new BDLocation(
                Double.parseDouble(System.getProperty("location.lat", "39.9087")),
                Double.parseDouble(System.getProperty("location.lng", "116.3975")),
                Double.parseDouble(System.getProperty("location.altitude", "44")),
                System.getProperty("location.province", "北京市"),
                System.getProperty("location.city", "北京市"),
                System.getProperty("location.district", "东城区"));
    }
}
