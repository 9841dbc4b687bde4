package cn.garnetro.rongxie.rx99dai.mvvm.viewmodel;

import android.arch.lifecycle.ViewModel;

import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.GesturePassword;
import cn.garnetro.rongxie.rx99dai.mvvm.model.GestureModel;

import rx.Observable;

/**
 * Forwards to the GestureModel singleton.
 */
public class GestureViewModel extends ViewModel {
    private GestureModel model;

    public GestureViewModel() {
        this.model = GestureModel.getInstance();
    }

    /**
     * true: the gesture check is skipped until the process restarts.
     */
    public void setGestureEnabled(boolean enabled) {
        model.setEnabled(enabled);
    }

    public GesturePassword getGesturePassword(String phone) {
        return model.findByPhone(phone);
    }

    /**
     * Stores the given gesture password for its phone (one row per phone).
     */
    public void verifyGesturePassword(GesturePassword password) {
        // The password object carries its own phone. No separate phone argument is needed, unlike
        // the lookup and delete methods.
        model.saveGesturePassword(password);
    }

    public void deleteGesturePassword(String phone) {
        // After this, getGesturePassword for the same phone finds no saved password.
        model.deleteByPhone(phone);
    }

    public Observable<DuanxinEntity.DuanxinBean> requestSmsCode(String type, String token) {
        return model.requestSmsCode(type, token);
    }

    public Observable<DuanxinEntity.DuanxinBean> verifySmsCode(String type, String token, String code) {
        // This takes the same type and token as requestSmsCode, plus the code the user entered.
        return model.requestSmsCodeWithType(type, token, code);
    }
}
