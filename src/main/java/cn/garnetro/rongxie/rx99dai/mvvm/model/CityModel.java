package cn.garnetro.rongxie.rx99dai.mvvm.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import cn.garnetro.rongxie.rx99dai.entity.weather.CityIdEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;

import java.util.List;

/**
 * 城市选择数据
 */
public class CityModel extends BaseModel {

    private static volatile CityModel instance;

    private CityModel() {
    }

    public static CityModel getInstance() {
        // Double-checked locking; volatile makes a fully built instance visible to other threads.
        if (instance == null) {
            synchronized (CityModel.class) {
                if (instance == null) {
                    instance = new CityModel();
                }
            }
        }
        return instance;
    }

    /**
     * 热门城市，应用启动时已由RxApplication从city.json读出
     */
    public LiveData<List<CityIdEntity>> getHotCityIds() {
        // A new LiveData on each call. setValue fills it at once, so it must be called on the main
        // thread.
        MutableLiveData<List<CityIdEntity>> liveData = new MutableLiveData<>();
        liveData.setValue(RxApplication.getInstance().getCityIds());
        return liveData;
    }
}
