package cn.garnetro.rongxie.rx99dai.mvvm.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import cn.garnetro.rongxie.rx99dai.entity.weather.CityIdEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.CityModel;

import java.util.List;

/**
 * Forwards to the CityModel singleton.
 */
public class CityViewModel extends ViewModel {
    private CityModel model;

    public CityViewModel() {
        this.model = CityModel.getInstance();
    }

    public LiveData<List<CityIdEntity>> getCityIds() {
        // The LiveData belongs to the shared model and outlives this ViewModel, so observe it with
        // the screen's lifecycle owner.
        return model.getHotCityIds();
    }
}
