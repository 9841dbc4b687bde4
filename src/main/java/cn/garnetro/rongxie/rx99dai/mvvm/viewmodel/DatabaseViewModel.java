package cn.garnetro.rongxie.rx99dai.mvvm.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.graphics.Bitmap;

import cn.garnetro.rongxie.rx99dai.entity.extbase.advert.AdvertEntity;
import cn.garnetro.rongxie.rx99dai.entity.loan.ShouyeDataV2Entity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.WannianliEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeather;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherCarshEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.ExpressHistroyData;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.GPushPayloadBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.TotalToolListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.DatabaseModel;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.List;

/**
 * Forwards to the DatabaseModel singleton: local caches, push messages, express history and tool
 * click statistics.
 */
public class DatabaseViewModel extends ViewModel {
    private DatabaseModel model;

    public DatabaseViewModel() {
        // The model is a shared singleton, so the caches and statistics reached here are the same
        // for every DatabaseViewModel.
        this.model = DatabaseModel.getInstance();
    }

    /**
     * The recorded tool clicks as JSON, for the usage upload.
     */
    public LiveData<String> getUserProfile() {
        return model.getClickStatisticsJson();
    }

    public void clearUserProfile() {
        model.clearClickStatistics();
    }

    public boolean isAdvertCached(String key) {
        // The same key string must be used with saveAdvert and getAdvert for this check to match.
        return model.hasAdvert(key);
    }

    public LiveData<AdvertEntity> getAdvert(String key) {
        return model.getAdvert(key);
    }

    public void saveAdvert(AdvertEntity entity, String key) {
        model.saveAdvert(entity, key);
    }

    public LiveData<List<GPushPayloadBean>> getAllPushPayloads() {
        return model.getAllPayloads();
    }

    public LiveData<List<GPushPayloadBean>> getUnreadPushPayloads() {
        return model.getUnclickedPayloads();
    }

    public void removePushPayload(int pid) {
        model.deletePayloadByPid(pid);
    }

    /**
     * Recounts the unread push messages on the launcher badge.
     */
    public void clearPushPayloads() {
        model.updateBadgeCount();
    }

    /**
     * The size of the cache, as text.
     */
    public LiveData<String> getSyncStatus() {
        return model.getCacheSize();
    }

    /**
     * Clears the cache.
     */
    public void clearUtilItems() {
        model.clearDataCache();
    }

    public LiveData<List<UtilItemEntity>> getUtilItems() {
        return model.getUtilItems();
    }

    public LiveData<List<ExpressHistroyData>> getExpressHistory() {
        return model.getExpressHistory();
    }

    public LiveData<ExpressHistroyData> getExpressByNumber(String number) {
        // The tracking number is the key for both looking up and deleting an express record.
        return model.getExpressHistoryByNumber(number);
    }

    public void saveExpressHistory(String companyName, String number, String status, String companyImageUrl) {
        // All four arguments are Strings, in the order company name, number, status, image URL. A
        // swap still compiles but stores the wrong fields.
        model.saveExpressHistory(companyName, number, status, companyImageUrl);
    }

    public void deleteExpressByNumber(String number) {
        model.deleteExpressHistory(number);
    }

    public LiveData<WeatherEntity> getWeather() {
        return model.getWeather();
    }

    public void saveWeather(WeatherEntity weather) {
        model.saveWeather(weather);
    }

    public LiveData<QqWeather> getQqWeather() {
        return model.getQqWeather();
    }

    public void saveQqWeather(QqWeather qqWeather) {
        model.saveQqWeather(qqWeather);
    }

    public LiveData<List<WeatherCarshEntity>> getWeatherCrashes() {
        return model.getWeatherCrashes();
    }

    public void updateOrDeleteAll(UpdateOrDeleteCallback callback) {
        // This removes every stored weather-crash record. The outcome arrives through the LitePal
        // callback, not a return value.
        model.deleteAllWeatherCrashes(callback);
    }

    public void saveBitmap(Bitmap bitmap, String name) {
        model.saveBitmap(bitmap, name);
    }

    public LiveData<WannianliEntity> getWannianli() {
        return model.getWannianli();
    }

    public void saveWannianli(WannianliEntity wannianli) {
        model.saveWannianli(wannianli);
    }

    public LiveData<List<ShouyeDataV2Entity.HotproBean>> getHotProducts() {
        return model.getHotProList();
    }

    /**
     * The cached hot-product JSON last read by getHotProducts.
     */
    public String getCacheKey() {
        // Call getHotProducts first. This returns whatever that read left in the model.
        return model.getLoanData();
    }

    public void saveHotProducts(List<ShouyeDataV2Entity.HotproBean> list) {
        model.saveHotProList(list);
    }

    public LiveData<TotalToolListEntity> getToolList() {
        return model.getTotalTools();
    }

    public void saveToolList(TotalToolListEntity toolList) {
        model.saveTotalTools(toolList);
    }
}
