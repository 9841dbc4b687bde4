package cn.garnetro.rongxie.rx99dai.mvvm.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import cn.garnetro.rongxie.rx99dai.entity.notextbase.AppUpdateEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.CustomModel;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.BdLocationUtils;

import com.baidu.location.BDLocation;

import java.util.ArrayList;

import rx.Observable;

/**
 * Forwards to the CustomModel singleton: app update, location, city search, statistics and the
 * OCR-token flag.
 */
public class CustomViewModel extends ViewModel {
    private CustomModel model;

    public CustomViewModel() {
        this.model = CustomModel.getInstance();
    }

    public LiveData<AppUpdateEntity.AndroidBean> getAppUpdate() {
        return model.getUpdateInfo();
    }

    /**
     * Start-up statistics upload (only for the JWKJ channel).
     */
    public void resetState() {
        model.uploadBaiduLog();
    }

    public LiveData<BDLocation> getLocation() {
        return model.requestLocation();
    }

    public BdLocationUtils getLocationUtils() {
        return model.getLocationUtils();
    }

    /**
     * The utilities are stored in the singleton model, so they stay referenced after the screen
     * that set them is gone.
     */
    public void setLocationUtils(BdLocationUtils locationUtils) {
        model.setLocationUtils(locationUtils);
    }

    /**
     * City names (name_list) matching the search text.
     */
    public Observable<ArrayList<String>> fetchImageUrls(String text) {
        return model.searchCities(text);
    }

    /**
     * Reports the product the user applies for.
     */
    public void removeCache(String productId) {
        model.reportProductDetail(productId);
    }

    /**
     * Umeng click event for the product title.
     */
    public void saveUserPhone(String title) {
        model.logProductClick(title);
    }

    /**
     * Whether the OCR access token has been obtained in this process.
     */
    public boolean isNetworkAvailable() {
        return model.isChatReady();
    }

    public void setNetworkAvailable(boolean available) {
        // The flag lives in the shared model. It stays set for the rest of the process, and every
        // screen reads the same value.
        model.setChatReady(available);
    }
}
