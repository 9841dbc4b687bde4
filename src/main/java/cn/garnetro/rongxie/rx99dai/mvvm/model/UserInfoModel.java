/*
 * Central access point for the signed-in user: login requests, SMS codes, profile and avatar
 * calls, and reads of the stored session. The login methods return cold Observables that parse the
 * JSON answer with Gson and emit each LoginBean row on the main thread. saveUserInfo stores the
 * session through RxApplication and posts postWithCode(0, 1) on RxBus, while logout clears the
 * session and posts postWithCode(0, 2). The getters read user.* keys back from RxApplication's
 * config. Profile and avatar calls hand out their results through a fresh LiveData per call.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UploadAvatarEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserInfoEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserLoginEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.net.OkhttpBitmapListener;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserInfoModel extends BaseModel {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile UserInfoModel instance = null;

    /**
     * The outer check avoids taking the lock once the instance exists. The inner check stops two
     * threads that both saw null from each creating one.
     */
    public static UserInfoModel getInstance() {
        if (instance == null) {
            synchronized (UserInfoModel.class) {
                if (instance == null) {
                    instance = new UserInfoModel();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the model.
     */
    private UserInfoModel() {
    }

    /**
     * Delegates to RxApplication, which holds the login state.
     */
    public boolean isLoggedIn() {
        return RxApplication.getInstance().isLoggedIn();
    }

    /**
     * Builds the stored user record with uid fixed at 1. The avatar argument is stored as the
     * iswanzheng field, which getRealNameStatus reads back. A null dkUser is saved as an empty
     * string.
     */
    public void saveUserInfo(String userName, String mobile, String sex, String userId, String avatar, String allMobile, String dkUser, String token_user) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUid(1);
        userInfo.setName(userName);
        userInfo.setMoble(mobile);
        userInfo.setTokenUser(token_user);
        // TextUtils.equals handles null. Only "0" maps to 男; any other value, including null or
        // "1", maps to 女.
        if (TextUtils.equals(sex, "0")) {
            userInfo.setSex("男");
        } else {
            userInfo.setSex("女");
        }
        userInfo.setUserId(userId);
        userInfo.setIswanzheng(avatar);
        userInfo.setAllMoble(allMobile);
        userInfo.setDkuser(dkUser == null ? "" : dkUser);
        RxApplication.getInstance().saveUserInfo(userInfo);
        // Announces the login on RxBus before the toast. logout posts the same first argument with
        // 2, so subscribers tell the two events apart by the second value.
        RxBus.getInstance().postWithCode(0, 1);
        ToastUtils.showBottomToast("登录成功");
    }

    /**
     * Logs in with an SMS code by sending type UserVerificationCodeLogin through fetchNoToken,
     * with the udid passed in the token slot. The Observable is cold, so nothing is sent until the
     * caller subscribes.
     */
    public Observable<UserLoginEntity.LoginBean> loginByVerificationCode(final String mobile,
                                                                         final String code,
                                                                         final String udid,
                                                                         final String channel_name,
                                                                         final String clientid) {
        // The city and app name are read when this method is called, not when the Observable is
        // subscribed.
        String city = SpUtils.getString("city");
        String appname = getAppResources().getString(R.string.app_name);
        // The request runs on io, Schedulers.immediate keeps Gson parsing on that same thread, and
        // only the emitted rows move to the main thread. flatMap emits one LoginBean per row, so a
        // response with an empty rows list completes without any item.
        return InsuranceNetService.INSTANCE
                .fetchNoToken("type", "UserVerificationCodeLogin",
                        "mob", mobile,
                        "token", udid,
                        "yzm", code,
                        "xitong", "Android",
                        "laiyuan",appname,
                        "clientid", clientid,
                        "city", city,
                        "channel_name", channel_name)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .map(new Func1<String, UserLoginEntity>() {
                    @Override
                    public UserLoginEntity call(String json) {
                        return GsonUtil.fromJson(json, UserLoginEntity.class);
                    }
                })
                .flatMap(userLoginEntity -> Observable.from(userLoginEntity.getRows()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Third-party login with a bound mobile number and SMS code, sent as type ToolThirdParty.
     * Unlike loginByVerificationCode, this method gathers the channel name, unique id and push
     * client id itself.
     */
    public Observable<UserLoginEntity.LoginBean> loginByThirdParty(final String name,
                                                                   final String usid,
                                                                   final String mobile,
                                                                   final String yzm) {
        String city = SpUtils.getString("city");
        String appname = getAppResources().getString(R.string.app_name);
        final String channel_name =  ChannelModel.getInstance().getChannelName();
        final String udid =  RxApplication.getInstance().getUniqueId();
        // The client id is passed on as returned, while fetchSmsCode and verifyThirdPartyLogin
        // turn a null client id into an empty string.
        final String clientid =  PushManager.getInstance().getClientid(RxApplication.getContext());
        return InsuranceNetService.INSTANCE
                .fetchNoToken("type", "ToolThirdParty",
                        "mobile", mobile,
                        "token", udid,
                        "usid", usid,
                        "name", name,
                        "yzm", yzm,
                        "xitong", "Android",
                        "laiyuan", appname,
                        "clientid", clientid,
                        "city", city,
                        "channel_name", channel_name)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .map(new Func1<String, UserLoginEntity>() {
                    @Override
                    public UserLoginEntity call(String json) {
                        return GsonUtil.fromJson(json, UserLoginEntity.class);
                    }
                })
                .flatMap(userLoginEntity -> Observable.from(userLoginEntity.getRows()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests an SMS code. The code argument is sent as the type value, so the caller chooses
     * which server action runs. Callbacks are forwarded to the listener in order: onStart before
     * the request, onSuccess for each DuanxinBean, then onComplete or onFailure.
     */
    public void fetchSmsCode(String code, final String mobile,final RetrofitNetListener<DuanxinEntity.DuanxinBean> retrofitNetListener) {
        String clientid = PushManager.getInstance().getClientid(getAppContext());
        InsuranceNetService.INSTANCE.fetchNoToken("type", code, "mob", mobile, "clientid", clientid==null?"":clientid)
                .map(new Func1<String, DuanxinEntity>() {
                    @Override
                    public DuanxinEntity call(String json) {
                        return GsonUtil.fromJson(json, DuanxinEntity.class);
                    }
                })
                .flatMap(duanxinEntity -> Observable.from(duanxinEntity.getRows()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DuanxinEntity.DuanxinBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        retrofitNetListener.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        retrofitNetListener.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        retrofitNetListener.onFailure(e);
                    }

                    @Override
                    public void onNext(DuanxinEntity.DuanxinBean bean) {
                        deliver(bean);
                    }

                    public void deliver(DuanxinEntity.DuanxinBean bean) {
                        retrofitNetListener.onSuccess(bean);
                    }
                });
    }

    /**
     * Clears the session on an io thread: analytics sign-off, stored user info and cache, then two
     * database tables, in that order. The subscriber posts postWithCode(0, 2) on both success and
     * error, so listeners get the logout signal even if a cleanup step throws.
     */
    public void logout() {
        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .doOnNext(_o -> {
                    MobclickAgent.onProfileSignOff();
                    RxApplication.getInstance().clearUserInfo();
                    RxApplication.getInstance().clearCache();
                    DatabaseModel
                            .getInstance()
                            .deleteAllExpressHistory();
                    DatabaseModel
                            .getInstance()
                            .deleteAllConstellationUsers();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o -> RxBus
                            .getInstance()
                            .postWithCode(0, 2),
                        e -> RxBus
                            .getInstance()
                            .postWithCode(0, 2)
                );
    }

    /**
     * Reads the name stored by saveUserInfo. This getter, and those for sex, mobile, real-name
     * status and dkuser, can return null. getAllMobile, getUserId and getToken return an empty
     * string instead.
     */
    public String getUserName() {
        return RxApplication.getInstance().getConfigValue("user.name");
    }

    public String getUserSex() {
        return RxApplication.getInstance().getConfigValue("user.sex");
    }

    public String getUserMobile() {
        return RxApplication.getInstance().getConfigValue("user.moble");
    }

    public String getAllMobile(){
        String allMobile = RxApplication.getInstance().getConfigValue("user.allMoble");
        return allMobile == null ? "" : allMobile;
    }

    public String getUserId() {
        String userId = RxApplication.getInstance().getConfigValue("user.userId");
        return userId == null ? "" : userId;
    }

    /**
     * When no session is stored this returns an empty string, which fetchUserInfo and uploadAvatar
     * then send as the token.
     */
    public String getToken() {
        String token = RxApplication.getInstance().getConfigValue("user.token_user");
        return token == null ? "" : token;
    }

    /**
     * Returns the iswanzheng value, which saveUserInfo filled from its avatar parameter.
     */
    public String getRealNameStatus() {
        return RxApplication.getInstance().getConfigValue("user.iswanzheng");
    }

    public String getDkUser(){
        return RxApplication.getInstance().getConfigValue("user.dkuser");
    }

    /**
     * Storage location and format are left to FileUtils; saveAvatar and getAvatar both go through
     * it.
     */
    public Bitmap getAvatar() {
        return FileUtils.getBitmap();
    }

    public void saveAvatar(Bitmap bitmap) {
        FileUtils.saveBitmap(bitmap);
    }

    /**
     * 获取用户资料用户信息接口
     */
    public LiveData<UserInfoEntity.RowsBean> fetchUserInfo() {
        // Fetches the profile with the current token through loadRowsPrimary, decrypts d and emits
        // each row. Errors are ignored, so after a failure the LiveData never gets a value.
        final MutableLiveData<UserInfoEntity.RowsBean> liveData = new MutableLiveData<>();
        RetrofitUtils
                .getInstance()
                .loadRowsPrimary(
                        RetrofitUtils
                                .getInstance()
                                .encryptJsonPairs(new String[]{"type", "GetUserInfo",
                                        "token", getToken()})
                )
                .map(new Func1<AesEntity, UserInfoEntity>() {
                    @Override
                    public UserInfoEntity call(AesEntity entity) {
                        String aesJson = entity.getD();
                        return GsonUtil.fromJson(
                                RetrofitUtils.getInstance()
                                        .decryptString(aesJson),
                                UserInfoEntity.class);
                    }
                })
                .flatMap(new Func1<UserInfoEntity, Observable<UserInfoEntity.RowsBean>>() {
                    @Override
                    public Observable<UserInfoEntity.RowsBean> call(UserInfoEntity userInfoEntity) {
                        return Observable.from(userInfoEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoEntity.RowsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfoEntity.RowsBean rowsBean) {
                        deliver(rowsBean);
                    }

                    public void deliver(UserInfoEntity.RowsBean entity){
                        // setValue must run on the main thread, which the observeOn(mainThread)
                        // before subscribe guarantees. Each row is delivered in turn.
                        liveData.setValue(entity);
                    }
                });
        return liveData;
    }

    /**
     * 下载用户头像
     * @param string 下载地址
     */
    public LiveData<Bitmap> loadBitmap(String string) {
        // Downloads the image at the given address. An error or a null bitmap leaves the LiveData
        // without a value.
        final MutableLiveData<Bitmap> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().downloadBitmap(new OkhttpBitmapListener() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                if (response != null) {
                    liveData.setValue(response);
                }
            }

            @Override
            public void onRequest(Request request, int id) {
            }

            @Override
            public void onProgress(int progress) {
            }
        }, string);
        return liveData;
    }

    public LiveData<UploadAvatarEntity.UploadBean> uploadAvatar() {
        final MutableLiveData<UploadAvatarEntity.UploadBean> liveData = new MutableLiveData<>();
        // The path of the file to upload is built from FileUtils.getFilePath() plus avatar.jpg.
        final String path = FileUtils.getFilePath() + "avatar.jpg";
        // buffer(3) packs the three values into one List, so the flatMap below runs once and gets
        // type, token and path at indices 0, 1 and 2. The token is read now, when uploadAvatar is
        // called.
        Observable.just("uploadtouxiang", getToken(), path)
                .buffer(3)
                .flatMap(new Func1<List<String>, Observable<AesEntity>>() {
                    @Override
                    public Observable<AesEntity> call(List<String> strings) {
                        String aesStr = RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"type", strings.get(0), "token", strings.get(1)});
                        File file = new File(strings.get(2));
                        // The file is sent as multipart field File1 with media type image/jpg
                        // under its own name. The type and token travel encrypted in aesStr.
                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("File1", file.getName(), fileBody);
                        return RetrofitUtils.getInstance().uploadPrimary(aesStr, part);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .flatMap(new Func1<AesEntity, Observable<AesEntity.RowsBean>>() {
                    @Override
                    public Observable<AesEntity.RowsBean> call(AesEntity entity) {
                        // Each RowsBean carries its own encrypted d, which the next map decrypts
                        // separately.
                        return Observable.from(entity.getRows());
                    }
                })
                .map(new Func1<AesEntity.RowsBean, UploadAvatarEntity>() {
                    @Override
                    public UploadAvatarEntity call(AesEntity.RowsBean entity) {
                        String aesJson = entity.getD();
                        return GsonUtil.fromJson(
                                RetrofitUtils.getInstance()
                                        .decryptString(aesJson)
                                , UploadAvatarEntity.class);
                    }
                })
                .flatMap(new Func1<UploadAvatarEntity, Observable<UploadAvatarEntity.UploadBean>>() {
                    @Override
                    public Observable<UploadAvatarEntity.UploadBean> call(UploadAvatarEntity entity) {
                        return Observable.from(entity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadAvatarEntity.UploadBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed upload (network, file or answer) is handed on as null.
                    @Override
                    public void onError(Throwable e) {
                        deliver(null);
                    }

                    @Override
                    public void onNext(UploadAvatarEntity.UploadBean uploadBean) {
                        deliver(uploadBean);
                    }

                    public void deliver(UploadAvatarEntity.UploadBean entity) {
                        liveData.setValue(entity);
                    }
                });
        return liveData;
    }


    /**
     * Checks a third-party account by sending its usid, name, icon url, gender and login type tp,
     * as type VerifyThirdPartyUsers. Scheduling and row handling follow the same pattern as
     * loginByVerificationCode.
     */
    public Observable<UserLoginEntity.LoginBean> verifyThirdPartyLogin(final String usid, final String name, final String img, String sex, String tp) {
        String clientid = PushManager.getInstance().getClientid(RxApplication.getContext());
        String city = SpUtils.getString("city");
        String appname = getAppResources().getString(R.string.app_name);
        final String udid =  RxApplication.getInstance().getUniqueId();
        final String channel_name =  ChannelModel.getInstance().getChannelName();
        return InsuranceNetService.INSTANCE
                .fetchNoToken("type", "VerifyThirdPartyUsers",
                        "token", udid,
                        "usid", usid,
                        "name", name,
                        "iconurl", img,
                        "gender", sex,
                        "clientid", clientid==null?"":clientid,
                        "loginType", tp,
                        "xitong", "Android",
                        "laiyuan",appname,
                        "city", city,
                        "channel_name", channel_name)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .map(new Func1<String, UserLoginEntity>() {
                    @Override
                    public UserLoginEntity call(String json) {
                        return GsonUtil.fromJson(json, UserLoginEntity.class);
                    }
                })
                .flatMap(userLoginEntity -> Observable.from(userLoginEntity.getRows()))
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Opens the login screen with FLAG_ACTIVITY_NEW_TASK, which Android requires when the given
     * context is not an Activity, for example the application context.
     */
    public void startLoginActivity(Context context) {
        new IntentUtils.Builder(context)
                .setClass(LoginNewActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .build()
                .startActivity(true);
    }

}
