package cn.garnetro.rongxie.rx99dai.utils.trilateralrelated;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Baidu location: a LocationClient with the options and listener set on {@link Builder}.
 * <pre>
 *     new BdLocationUtils.Builder(context).setCoorType("gcj02").setOpenGps(true)
 *             .setLocationListener(location -> { ... }).build().start();
 * </pre>
 */
public class BdLocationUtils {

    /**
     * Not final: destroy() sets it to null, after which start, stop and requestLocation do
     * nothing.
     */
    private LocationClient locationClient;
    private final BDLocationListener listener;

    public BdLocationUtils(Builder builder) {
        listener = builder.listener;
        locationClient = new LocationClient(builder.context);
        locationClient.setLocOption(builder.option);
        // A null listener is never registered, so destroy() has nothing to unregister.
        if (listener != null) {
            locationClient.registerLocationListener(listener);
        }
    }

    /**
     * The client, null once destroyed.
     */
    public LocationClient getLocationClient() {
        return locationClient;
    }

    public void start() {
        if (locationClient != null) {
            locationClient.start();
        }
    }

    public void stop() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * Asks for one more fix; a stopped client is started, which gives one.
     */
    public void requestLocation() {
        if (locationClient == null) {
            return;
        }
        if (locationClient.isStarted()) {
            locationClient.requestLocation();
        } else {
            locationClient.start();
        }
    }

    /**
     * Stops the client and lets it go.
     */
    public void destroy() {
        if (locationClient == null) {
            return;
        }
        // Stops first, then drops the listener and the client. Calling destroy() a second time
        // returns at once.
        locationClient.stop();
        if (listener != null) {
            locationClient.unRegisterLocationListener(listener);
        }
        locationClient = null;
    }

    public static class Builder {

        private final Context context;
        /**
         * One option object per builder. Every setter writes into it, and each build() passes the
         * same object to a new LocationClient.
         */
        private final LocationClientOption option = new LocationClientOption();
        private BDLocationListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLocationMode(LocationClientOption.LocationMode locationMode) {
            option.setLocationMode(locationMode);
            return this;
        }

        /**
         * "wgs84", "gcj02", "bd09ll" or "bd09".
         */
        public Builder setCoorType(String coorType) {
            option.setCoorType(coorType);
            return this;
        }

        /**
         * Milliseconds between fixes; 0 for a single fix.
         */
        public Builder setScanSpan(int scanSpan) {
            option.setScanSpan(scanSpan);
            return this;
        }

        public Builder setOpenGps(boolean openGps) {
            option.setOpenGps(openGps);
            return this;
        }

        public Builder setNeedAddress(boolean needAddress) {
            option.setIsNeedAddress(needAddress);
            return this;
        }

        public Builder setNeedLocationDescribe(boolean needLocationDescribe) {
            option.setIsNeedLocationDescribe(needLocationDescribe);
            return this;
        }

        public Builder setNeedAltitude(boolean needAltitude) {
            option.setIsNeedAltitude(needAltitude);
            return this;
        }

        public Builder setLocationNotify(boolean locationNotify) {
            option.setLocationNotify(locationNotify);
            return this;
        }

        /**
         * The SDK's defaults for what is not set otherwise: a single fix, no altitude.
         */
        public Builder setDefaultOptions() {
            // Overwrites any earlier setScanSpan or setNeedAltitude, so call this before those
            // setters to keep their values.
            option.setScanSpan(0);
            option.setIsNeedAltitude(false);
            return this;
        }

        public Builder setLocationListener(BDLocationListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a new LocationClient that shares this builder's options and listener.
         */
        public BdLocationUtils build() {
            return new BdLocationUtils(this);
        }
    }
}
