package cn.garnetro.rongxie.rx99dai.mvvm.viewmodel;

import android.arch.lifecycle.ViewModel;

import cn.garnetro.rongxie.rx99dai.entity.JiaShiZhengEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.JiaShiZhengModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;

import rx.Observable;

/**
 * Forwards to the JiaShiZhengModel singleton (driving-licence points).
 */
public class JiaShiZhengViewModel extends ViewModel {
    private JiaShiZhengModel model;

    public JiaShiZhengViewModel() {
        this.model = JiaShiZhengModel.getInstance();
    }

    /**
     * The query page data last loaded by loadJiaShiZhengInfo; null before that.
     */
    public JiaShiZhengEntity.JSZBean getJiaShiZheng() {
        return model.getJszBean();
    }

    public void loadJiaShiZhengInfo(String city, RetrofitNetListener<JiaShiZhengEntity.JSZBean> listener) {
        model.queryJiaShiZheng(city, listener);
    }

    /**
     * Loads the query link for the user into the model's cache.
     */
    public void selectJiaShiZheng(String userId) {
        // This returns nothing. The link is kept in the shared model for later reads.
        model.loadCxUrl(userId);
    }

    public Observable<AesEntity.RowsBean> queryViolations(String cookie, String city, String userId, String jiashizheng, String regNum,
                                                          String lastRenewalDate, String lastViolationDate, String base64B, String base64A) {
        // Nine String arguments are passed in this exact order, with base64B before base64A. A
        // swap compiles but sends the wrong data.
        return model.getFenData(cookie, city, userId, jiashizheng, regNum, lastRenewalDate, lastViolationDate, base64B, base64A);
    }
}
