package cn.garnetro.rongxie.rx99dai.mvvm.viewmodel;

import android.arch.lifecycle.ViewModel;

import cn.garnetro.rongxie.rx99dai.entity.RechargeRecordEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.RechargeModel;

import java.util.ArrayList;

import rx.Observable;

/**
 * Forwards to the RechargeModel singleton.
 */
public class RechargeViewModel extends ViewModel {
    private RechargeModel model;

    public RechargeViewModel() {
        this.model = RechargeModel.getInstance();
    }

    public Observable<ArrayList<RechargeRecordEntity.RecordBean>> getRechargeRecords(String token) {
        // Records come only through the returned Observable. This ViewModel keeps no copy.
        return model.getRechargeRecords(token);
    }
}
