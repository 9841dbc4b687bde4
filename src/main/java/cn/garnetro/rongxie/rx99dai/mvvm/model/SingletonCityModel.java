/*
 * Holds the current location as a process-wide singleton: province, city, district and its code,
 * address, street and number, a place name, and coordinates. All of these are set and read through
 * plain accessors. Each field stays null, or 0.0 for the coordinates, until a caller sets it. The
 * setters are independent of one another, so a reader can see parts written by different updates.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

public class SingletonCityModel {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private volatile static SingletonCityModel instance = null;


    /**
     * Creates the instance on first use. Every caller of getInstance then reads and writes the
     * same fields.
     */
    public static SingletonCityModel getInstance() {
        if (instance == null)
            synchronized (SingletonCityModel.class) {
                if (instance == null) {
                    instance = new SingletonCityModel();
                }
            }

        return instance;
    }

    private String province;
    private String city;
    private String district;
    private String districtCode;
    private String address;
    private String street;
    private String streetNumber;
    private String locationName;
    /**
     * Latitude and longitude are plain doubles with no range checks; they stay 0.0 until their
     * setters run.
     */
    private double latitude;
    private double longitude;

    public void setProvince(String province) {
        this.province = province;
    }


    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet() {
        return street;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLatitude(double latitude){
        this.latitude = latitude;
    }

    public void setLongitude(double longitude){
        this.longitude = longitude;
    }

}
