package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location, not served): one location
 * fix, with its position and the place it names.
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final String province;
    private final String city;
    private final String district;

    /**
     * Package-private here; the SDK's BDLocation has a public constructor.
     */
    BDLocation(double latitude, double longitude, double altitude, String province, String city, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
