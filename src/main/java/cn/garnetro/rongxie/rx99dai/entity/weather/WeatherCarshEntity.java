package cn.garnetro.rongxie.rx99dai.entity.weather;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * A LitePal row caching the weather of one place: province, city and county (the key callers
 * save by), the weather answer as JSON (a QqWeather), when it was fetched (epoch milliseconds) and
 * isShow, "1" for the place shown first (the located one). Parcelable, so the city list can be
 * handed between screens.
 */
public class WeatherCarshEntity extends LitePalSupport implements Parcelable {

    private String province;
    private String city;
    private String county;
    private String weatherJson;
    /**
     * 0 until set. Compare it with System.currentTimeMillis() to age the cached weather.
     */
    private long updateTime;
    private String isShow;

    /**
     * LitePal builds rows read from the database through this no-argument constructor.
     */
    public WeatherCarshEntity() {
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getWeatherJson() {
        return weatherJson;
    }

    public void setWeatherJson(String weatherJson) {
        this.weatherJson = weatherJson;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The lowercase "is" in getisShow and setisShow is part of the name. Keep it as it is.
     */
    public String getisShow() {
        return isShow;
    }

    public void setisShow(String isShow) {
        this.isShow = isShow;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    /**
     * Written in declaration order; the Parcel constructor reads in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these six fields travel. LitePal's own row id is not written, so a rebuilt copy is
        // not linked to its stored row.
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(weatherJson);
        dest.writeLong(updateTime);
        dest.writeString(isShow);
    }

    /**
     * Must read in exactly the order writeToParcel writes. A new field has to be added to both at
     * the same position.
     */
    protected WeatherCarshEntity(Parcel in) {
        province = in.readString();
        city = in.readString();
        county = in.readString();
        weatherJson = in.readString();
        updateTime = in.readLong();
        isShow = in.readString();
    }

    /**
     * Parcelable needs a public static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<WeatherCarshEntity> CREATOR = new Creator<WeatherCarshEntity>() {
        @Override
        public WeatherCarshEntity createFromParcel(Parcel in) {
            return new WeatherCarshEntity(in);
        }

        @Override
        public WeatherCarshEntity[] newArray(int size) {
            return new WeatherCarshEntity[size];
        }
    };
}
