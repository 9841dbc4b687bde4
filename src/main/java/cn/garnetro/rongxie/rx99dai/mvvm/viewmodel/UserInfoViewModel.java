/*
 * Gives screens one entry point for the signed-in user's data and account actions by forwarding
 * every call, unchanged, to the model returned by UserInfoModel.getInstance(). The class adds no
 * logic and keeps no state beyond that model reference, so each instance sees whatever the model
 * holds. Stored values come back as plain Strings or a Bitmap. Background loads come back as
 * LiveData to observe, and login or binding requests as rx Observables. The SMS request reports
 * through a RetrofitNetListener instead.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.graphics.Bitmap;

import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UploadAvatarEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserInfoEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserLoginEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;

import rx.Observable;

public class UserInfoViewModel extends ViewModel {
    /**
     * Set only in the constructor; every method below delegates through it.
     */
    private UserInfoModel model;

    public UserInfoViewModel() {
        this.model = UserInfoModel.getInstance();
    }

    /**
     * Nothing is cached here, so each call asks the model afresh.
     */
    public boolean isLoggedIn() {
        return model.isLoggedIn();
    }

    /**
     * Takes the login answer in the order the login screens pass it and hands each value to the
     * matching parameter of the model's saveUserInfo, which orders them differently.
     */
    public void updateUserInfo(String userId, String userName, String sex, String mobile, String token, String avatar, String dkUser, String allMobile) {
        model.saveUserInfo(userName, mobile, sex, userId, avatar, allMobile, dkUser, token);
    }

    public void sendSms(String phone, String codeType, RetrofitNetListener<DuanxinEntity.DuanxinBean> listener) {
        model.fetchSmsCode(phone, codeType, listener);
    }

    /**
     * All five arguments reach the model in the order received, so callers must follow the model's
     * parameter order.
     */
    public Observable<UserLoginEntity.LoginBean> loginByPassword(String phone, String webCode, String password, String type, String verifyId) {
        return model.loginByVerificationCode(phone, webCode, password, type, verifyId);
    }

    public Observable<UserLoginEntity.LoginBean> loginByCode(String phone, String openID, String mobile, String sysName) {
        return model.loginByThirdParty(phone, openID, mobile, sysName);
    }

    public void logout() {
        model.logout();
    }

    public String getUserName() {
        return model.getUserName();
    }

    public String getUserSex() {
        return model.getUserSex();
    }

    public String getPhone() {
        return model.getUserMobile();
    }

    public String getAllMobile() {
        return model.getAllMobile();
    }

    public String getUserId() {
        return model.getUserId();
    }

    public String getToken() {
        return model.getToken();
    }

    public String getRealNameStatus() {
        return model.getRealNameStatus();
    }

    /**
     * Only hands the bitmap to saveAvatar, and getAvatar reads it back through the model;
     * getUploadResult calls the model's uploadAvatar, which takes no bitmap argument.
     */
    public void uploadAvatar(Bitmap bitmap) {
        model.saveAvatar(bitmap);
    }

    public Bitmap getAvatar() {
        return model.getAvatar();
    }

    public LiveData<UserInfoEntity.RowsBean> getUserInfo() {
        return model.fetchUserInfo();
    }

    public LiveData<Bitmap> loadAvatar(String url) {
        return model.loadBitmap(url);
    }

    public LiveData<UploadAvatarEntity.UploadBean> getUploadResult() {
        return model.uploadAvatar();
    }

    public Observable<UserLoginEntity.LoginBean> bindAccount(String token, String userId, String nickname, String avatar, String phone) {
        return model.verifyThirdPartyLogin(token, userId, nickname, avatar, phone);
    }
}
