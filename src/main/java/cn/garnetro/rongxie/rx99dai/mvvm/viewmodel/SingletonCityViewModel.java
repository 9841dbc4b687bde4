package cn.garnetro.rongxie.rx99dai.mvvm.viewmodel;

import android.arch.lifecycle.ViewModel;

import cn.garnetro.rongxie.rx99dai.mvvm.model.SingletonCityModel;

/**
 * Forwards to the SingletonCityModel singleton: the located city, province and district.
 */
public class SingletonCityViewModel extends ViewModel {
    private SingletonCityModel model;

    public SingletonCityViewModel() {
        this.model = SingletonCityModel.getInstance();
    }

    /**
     * The located city.
     */
    public String getDistrictName() {
        return model.getCity();
    }

    public void setDistrictName(String city) {
        // This writes to the shared model, so every SingletonCityViewModel sees the new city at
        // once.
        model.setCity(city);
    }

    /**
     * The located province.
     */
    public String getStreetName() {
        return model.getProvince();
    }

    public void setStreetName(String province) {
        // The province is shared the same way as the city.
        model.setProvince(province);
    }

    /**
     * The located district (county).
     */
    public String getAddress() {
        return model.getDistrict();
    }

    public void setAddress(String district) {
        model.setDistrict(district);
    }
}
