/*
 * Lets weather screens reach the model from WeatherModel.getInstance() through one-line forwards,
 * keeping no state of its own. Results come three ways: an rx Observable for the keyed fetch,
 * LiveData for icons, images, the WeatherJsEntity and the refreshed QqWeather, and a
 * RetrofitNetListener callback for requestQqWeather.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.graphics.Bitmap;

import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeather;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherJsEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.WeatherModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.widget.mdui.ProgressWheel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import rx.Observable;

public class WeatherViewModel extends ViewModel {
    private WeatherModel model;

    public WeatherViewModel() {
        this.model = WeatherModel.getInstance();
    }

    /**
     * Returns the model's loading flag, the same one setAutoRefresh writes.
     */
    public boolean isLoaded() {
        return model.isLoading();
    }

    public void setAutoRefresh(boolean loading) {
        model.setLoading(loading);
    }

    public Observable<WeatherEntity> fetchWeather(String key, String code) {
        return model.fetchWeather(key, code);
    }

    public LiveData<Integer> loadWeatherCode(String abbreviation) {
        return model.getWeatherIcon(abbreviation);
    }

    public LiveData<Integer> loadAqi(String text) {
        return model.getWeatherIconForText(text);
    }

    public LiveData<Bitmap> loadWeatherImage(String imageUrl) {
        return model.loadWeatherBitmap(imageUrl);
    }

    public LiveData<WeatherJsEntity> getWeatherJs() {
        return model.loadWeatherJs();
    }

    /**
     * The refresh layout and progress wheel go into the model along with the old data, so the
     * model receives live views while this class keeps no reference to them.
     */
    public LiveData<QqWeather> refreshWeather(QqWeather old, WeatherJsEntity weatherJs, SmartRefreshLayout refreshLayout, ProgressWheel loadingView, String cityId, String lang, String location) {
        return model.loadQqWeather(old, weatherJs, refreshLayout, loadingView, cityId, lang, location);
    }

    public LiveData<String> loadWeatherText(String future) {
        return model.getWeatherGifUrl(future);
    }

    /**
     * Callback counterpart of refreshWeather: it also needs a WeatherJsEntity and a city id, but
     * hands the QqWeather to the listener instead of returning LiveData.
     */
    public void requestQqWeather(WeatherJsEntity weatherJS, String cityid, String param, String dataType1, RetrofitNetListener<QqWeather> listener) {
        model.requestWeather(weatherJS, cityid, param, dataType1, listener);
    }
}
