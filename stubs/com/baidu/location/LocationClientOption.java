package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location, not served): the
 * settings of a LocationClient. The stand-in answers the position set for the run whatever the
 * settings ask for, so it keeps none of them.
 */
public class LocationClientOption {

    /**
     * Lacks the SDK's Battery_Saving and Device_Sensors modes.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode locationMode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
    }

    public void setIsNeedAltitude(boolean needAltitude) {
    }
}
