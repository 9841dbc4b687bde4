/*
 * Sends encrypted requests to the ConstellationService API and returns each decrypted, parsed
 * ConstellationUserEntity as an RxJava 1 observable. Each request packs its fields into a JSON
 * object, AES-encrypts it and sends it under the single key "d". The response's own d field is
 * decrypted through RetrofitUtils and parsed with GsonUtil. Only "suc" results reach subscribers,
 * while "token" results log the user out and show a fixed-message dialog leading to the login
 * screen. Both requests share the one constellationApi proxy built when the enum initializes.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.netservice;

import android.app.Activity;
import android.support.v4.util.ArrayMap;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.api.ConstellationService;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.ConstellationUserEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.NetWorkApi;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.encryptrelated.AESOperator;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Enum singleton whose only constant holds the shared ConstellationService proxy.
 */
public enum ConstellationNetService {

    INSTANCE;
    /**
     * Built like AccountNetService's proxy: the gongju Retrofit is rebuilt with the OkHttpClient
     * from NetWorkApi.
     */
    ConstellationService constellationApi = NetWorkApi.getInstance().getGongjuRetrofit(RxApplication.getInstance().getAppContext())
            .newBuilder()
            .client(NetWorkApi.getInstance().getOkHttpClient(RxApplication.getInstance().getAppContext()))
            .build()
            .create(ConstellationService.class);

    /**
     * The token is read from UserInfoModel when this method is called, not when the returned
     * observable is subscribed.
     */
    public Observable<ConstellationUserEntity> setUserBirthData(String userName, int sex, String birthDate, String birthTime, String birthAddress) {
        Map<String, String> map = new ArrayMap<>();

        // buildJsonObject takes alternating keys and values; Sex is passed as an int, the other
        // values as strings.
        String jsonString = RetrofitUtils.getInstance().buildJsonObject(
                "type", "SetUserBirthData",
                "token", UserInfoModel.getInstance().getToken(),
                "UserName", userName,
                "Sex", sex,
                "BirthDate", birthDate,
                "BirthTime", birthTime,
                "BirthAddress", birthAddress
        );

        // If encryption throws, the exception is only printed and encryptJsonsPairs stays null,
        // which is then what gets stored under "d".
        String encryptJsonsPairs= null;
        try {
            encryptJsonsPairs = AESOperator.getInstance().encrypt(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("d",encryptJsonsPairs);
        // Schedulers.immediate() keeps map and filter on the thread that delivers the response.
        // With no later observeOn, subscribers are called there too rather than on the main
        // thread.
        return
                constellationApi.getConstellationData(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.immediate())
                        .map(new Func1<AesEntity, ConstellationUserEntity>() {
                            @Override
                            public ConstellationUserEntity call(AesEntity aesEntity) {
                                // Decrypts the response's d field and parses the resulting JSON
                                // into the entity.
                                String d = aesEntity.getD();
                                String jsonString = RetrofitUtils.getInstance().decryptString(d);

                                return GsonUtil.fromJson(jsonString, ConstellationUserEntity.class);
                            }
                        })
                        .filter(constellationUserEntity -> {
                            // For "token", a one-item observable is observed on the main thread to
                            // show the dialog. The message is fixed instead of coming from the
                            // server.
                            if (constellationUserEntity.getResult().equals("token"))
                                Observable
                                        .just(constellationUserEntity)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(entity -> {

                                            showTokenExpiredDialog("token失效，请重新登录");

                                        });
                            // Anything other than "suc" is dropped, including "token" and unknown
                            // results. A null result throws at the equals() above and ends the
                            // stream with onError.
                            return constellationUserEntity.getResult().equals("suc");
                        });
    }

    /**
     * encryptJsonPairs builds and encrypts the type and token pairs in one call, with the token
     * read when the method is called.
     */
    public Observable<ConstellationUserEntity> getUserZodiac() {
        Map<String, String> map = new ArrayMap<>();

        String encryptJsonsPairs = RetrofitUtils.getInstance().encryptJsonPairs(new String[]{
                "type", "UserZodiacData",
                "token", UserInfoModel.getInstance().getToken()
        });

        map.put("d",encryptJsonsPairs);
        // Ends with observeOn(mainThread), so unlike setUserBirthData, subscribers receive results
        // on the main thread.
        return constellationApi.getConstellationData(map)
                .subscribeOn(Schedulers.io())
                .map(new Func1<AesEntity, ConstellationUserEntity>() {
                    @Override
                    public ConstellationUserEntity call(AesEntity aesEntity) {
                        String d = aesEntity.getD();
                        String jsonString = RetrofitUtils.getInstance().decryptString(d);

                        return GsonUtil.fromJson(jsonString, ConstellationUserEntity.class);
                    }
                })
                .filter(constellationUserEntity -> {
                    // Same handling as setUserBirthData: "token" shows the fixed-message dialog on
                    // the main thread, and only "suc" passes.
                    if (constellationUserEntity.getResult().equals("token"))
                        Observable
                                .just(constellationUserEntity)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(entity -> {
                                    showTokenExpiredDialog("token失效，请重新登录");

                                });
                    return constellationUserEntity.getResult().equals("suc");
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same logout-then-dialog flow as AccountNetService. The phone is captured before logout() for
     * the login screen's "phone" extra, and the top activity is finished unless it is
     * MainActivity.
     */
    public void showTokenExpiredDialog(String msg) {

        Activity topActivity = RxApplication.getInstance().getTopActivity();
        UserInfoModel userInfoModel = UserInfoModel.getInstance();

        String phone = userInfoModel.getAllMobile();
        userInfoModel.logout();


        MdDialogUtils.showCancelableConfirmDialog(
                topActivity,
                "提示",
                msg,
                "确定",
                false,
                view -> {
                    IntentUtils intentUtils =
                            new IntentUtils.Builder(topActivity)
                                    .putExtra("view.Title", topActivity.getString(R.string.login))
                                    .putExtra("phone", phone)
                                    .setClass(LoginNewActivity.class)
                                    .build();

                    if (topActivity instanceof MainActivity)
                        intentUtils.startActivity(false);
                    else
                        intentUtils.startActivityAndFinish(false);
                });

    }

}
