package cn.garnetro.rongxie.rx99dai.mvvm.viewmodel;

import android.arch.lifecycle.ViewModel;

import cn.garnetro.rongxie.rx99dai.entity.gongju.DeleteUserInfoEntity;
import cn.garnetro.rongxie.rx99dai.entity.gongju.GetUserInfoEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.GongJuModel;

import rx.Observable;

/**
 * Forwards to the GongJuModel singleton.
 */
public class GongJuViewModel extends ViewModel {
    private GongJuModel model;

    public GongJuViewModel() {
        this.model = GongJuModel.getInstance();
    }

    public Observable<GetUserInfoEntity> getUserInfo(String token, String type) {
        return model.getUserInfo(token, type);
    }

    public Observable<DeleteUserInfoEntity> deleteUserInfo(String token, String userId, String type) {
        // The argument order is token, userId, type, while getUserInfo takes token then type. All
        // are Strings, so a swap still compiles.
        return model.deleteUserInfo(token, userId, type);
    }
}
