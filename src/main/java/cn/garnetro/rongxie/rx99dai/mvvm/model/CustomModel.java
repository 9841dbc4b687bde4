/*
 * Gathers unrelated app services in one singleton: the update check, Baidu location, chat login
 * and message notification through EaseChatHelperUtils, start and product statistics sent to the
 * server, Umeng click events, local city search, and a list of blocked URLs loaded from the
 * server. The shared state is the location client together with the LiveData its callback posts
 * into, the blocked-URL list that fills in asynchronously, and two plain flags that callers set
 * and read. Most network callbacks ignore errors, and a LiveData that gets no value simply never
 * emits.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.AppUpdateEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.CityIdEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.net.OkHttpUtilsLisenter;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.VersionCompareUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.BaiduLog;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.BdLocationUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.EaseChatHelperUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.igexin.sdk.PushManager;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomModel extends BaseModel {

    private static volatile CustomModel instance;
    /**
     * Built on the first requestLocation call. Setting it back to null, here or through
     * setLocationUtils, makes the next call build and start a new client.
     */
    private BdLocationUtils locationUtils;
    /**
     * The location listener reads this field and publishes with postValue, so it may run off the
     * main thread; volatile makes the holder assigned by the latest requestLocation visible to it.
     */
    private volatile MutableLiveData<BDLocation> locationData;
    /**
     * Created lazily by getPingbiList and filled by loadPingbiUrls.
     */
    private List<String> pingbiList;
    private boolean loginPending = false;
    private boolean chatReady;

    public static CustomModel getInstance() {
        if (instance == null) {
            synchronized (CustomModel.class) {
                if (instance == null) {
                    instance = new CustomModel();
                }
            }
        }
        return instance;
    }

    private CustomModel() {
        super();
    }

    public LiveData<AppUpdateEntity.AndroidBean> getUpdateInfo() {
        MutableLiveData<AppUpdateEntity.AndroidBean> updateInfo = new MutableLiveData<>();
        // The update URL comes from the system property rx.update.url and falls back to the
        // built-in default when that property is unset.
        RetrofitUtils.getInstance().getStringByPathParts(System.getProperty("rx.update.url", "http://app.example/update/android.html"), "", new OkHttpUtilsLisenter() {
            @Override
            public void onResponse(String s, int i) {
                AppUpdateEntity.AndroidBean updateBean;
                try {
                    updateBean = GsonUtil.fromJson(s, AppUpdateEntity.class).getAndroid();
                    // Only a comparison result of exactly 1 publishes the bean; any other result,
                    // or a body that fails to parse, leaves the LiveData without a value, and a
                    // parse failure is only logged.
                    if (VersionCompareUtils.compareVersion(updateBean.getVersion(),VersionCompareUtils.getVersionName()) == 1) {
                        updateInfo.setValue(updateBean);
                    }
                } catch (Exception e) {
                    Logger.e("updateBeanError="+ e);
                }
            }

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onRequest(Request request, int i) {

            }
        });
        return updateInfo;
    }

    public void uploadBaiduLog() {
        String channel = RxApplication.getInstance().getChannel();
        // Only the JWKJ channel uploads this log; every other channel does nothing.
        if (channel.equals("JWKJ")) {
            BaiduLog baiduLog = new BaiduLog("YOUR_BAIDU_APP_ID");
            baiduLog.upload(getAppContext());
        }
    }

    public LiveData<BDLocation> requestLocation() {
        MutableLiveData<BDLocation> data = new MutableLiveData<>();
        // Replacing the shared holder before anything else means every later fix, including one
        // from a client started earlier, goes to this call's LiveData, and holders from earlier
        // calls stop receiving fixes.
        locationData = data;
        Logger.e("mBdLocationUtils = " + String.valueOf(locationUtils == null));
        // The first call builds and starts the client. Later calls reuse that client, and fixes
        // go to the LiveData returned by the most recent call.
        if (locationUtils == null) {
            locationUtils = new BdLocationUtils.Builder(getAppContext())
                    .setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                    .setCoorType("gcj02").setNeedAddress(true)
                    .setLocationNotify(false).setOpenGps(true)
                    .setDefaultOptions().setNeedLocationDescribe(true).setLocationListener(location -> {
                        // Null fixes are dropped, so the LiveData keeps its last value or stays
                        // empty.
                        if (location == null) {
                            return;
                        }
                        locationData.postValue(location);
                    }).build();
            locationUtils.start();
        } else {
            // When the existing wrapper has lost its client, the user sees a toast and the wrapper
            // is discarded, so the next call rebuilds it; the LiveData returned here never
            // receives a fix.
            if (locationUtils.getLocationClient() == null) {
                ToastUtils.showBottomToast("请求失败，请重试");
                locationUtils = null;
                return data;
            }
            locationUtils.requestLocation();
        }
        return data;
    }

    public BdLocationUtils getLocationUtils() {
        return locationUtils;
    }

    public void setLocationUtils(BdLocationUtils locationUtils) {
        this.locationUtils = locationUtils;
    }

    public void setChatLoginListener(EaseChatHelperUtils.EaseChatLoginListener ease) {
        EaseChatHelperUtils.getInstance().login(ease);
    }

    public void logoutChat() {
        EaseChatHelperUtils.getInstance().logout();
    }

    public boolean isChatLoggedIn() {
        return EaseChatHelperUtils.getInstance().isLoggedIn();
    }

    public LiveData<String> observeChatMessages() {
        MutableLiveData<String> data = new MutableLiveData<>();
        // The notify flag makes this a one-time registration: after the first call that passes
        // these checks, every later call returns a LiveData that never emits. The same happens
        // when either login check fails.
        if (RxApplication.getInstance().isLoggedIn() && EaseChatHelperUtils.getInstance().isLoggedIn()
                && !RxApplication.getInstance().isNotifyEnabled()) {
            RxApplication.getInstance().setNotifyEnabled(true);
            EaseChatHelperUtils.getInstance().setMessageListener(msgId -> {
                // Message ids are not forwarded when no activity is started or when the chat
                // screen is on top, so no notification is raised where the user cannot see it or
                // is already reading the chat.
                if (RxApplication.getInstance().getStartedActivityCount() == 0) {
                    return;
                }
                if (RxApplication.getInstance().getTopActivityName().equals(
                        "com.hyphenate.helpdesk.easeui.ui.BaseChatActivity")) {
                    return;
                }
                data.postValue(msgId);
            });
        }
        return data;
    }

    public LiveData<Intent> getChatIntent() {
        MutableLiveData<Intent> data = new MutableLiveData<>();
        // setValue fills the holder before it is returned, so this must be called on the main
        // thread; observers then receive the intent as soon as they attach.
        data.setValue(EaseChatHelperUtils.getInstance().getChatIntent());
        return data;
    }

    public void reportStartRecord() {
        String appName = RxApplication.getInstance().getDefaultResources().getString(R.string.app_name);
        String uniqueId = RxApplication.getInstance().getUniqueId();
        String city = SpUtils.getString("city");
        String deviceId2 = RxApplication.getInstance().getDeviceId2();
        String defaultCid = "0000000000000000";
        String cid = PushManager.getInstance().getClientid(getAppContext());
        // A missing push client id is replaced with the fixed zero string, so the cid parameter is
        // never null.
        if (cid == null) {
            cid = defaultCid;
        }
        String channel = RxApplication.getInstance().getChannel();
        String userId = UserInfoModel.getInstance().getUserId();
        Logger.e("channel:" + channel + " appname:" + appName);
        // The request uses the path followed by alternating key and value pairs; a null or empty
        // secondary device id is sent as an empty string, and the response is only logged.
        RetrofitUtils.getInstance().getWithParams(new OkHttpUtilsLisenter() {
                                                      @Override
                                                      public void onResponse(String s, int i) {
                                                          Logger.e("cid startRecord request suc");
                                                      }

                                                      @Override
                                                      public void onProgress(int i) {

                                                      }

                                                      @Override
                                                      public void onError(Call call, Exception e, int i) {

                                                      }

                                                      @Override
                                                      public void onRequest(Request request, int i) {

                                                      }
                                                  }, "default.aspx",
                "type", "getcidstart",
                "cid", cid,
                "laiyuan", appName,
                "deviceToken", uniqueId,
                "shebeiType", "Android",
                "citys", city,
                "shebeiID", (deviceId2 == null || deviceId2.isEmpty()) ? "" : deviceId2,
                "channeltype", channel,
                "userid", userId);
    }

    /**
     * The Umeng event id and its single attribute key share one name, and the attribute value is
     * the caller's order string; the three methods below follow the same pattern.
     */
    public void logFirstBannerClick(String order) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("FirstBannerClick", order);
        MobclickAgent.onEvent(getAppContext(), "FirstBannerClick", param);
    }

    public void logHotLoanClick(String order) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("HotLoanClick", order);
        MobclickAgent.onEvent(getAppContext(), "HotLoanClick", param);
    }

    public void logProductClick(String order) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("productClick", order);
        MobclickAgent.onEvent(getAppContext(), "productClick", param);
    }

    public void logCreditCardClick(String order) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("CreditCardClick", order);
        MobclickAgent.onEvent(getAppContext(), "CreditCardClick", param);
    }

    public void reportHomeProductStat(String cpid, String djtype) {
        Map<String, String> paramMap = RetrofitUtils.getInstance().buildParamMap(
                "type","setshouyetongji",
                "cpid", cpid,
                "djtype", djtype
        );
        // The result is observed on the computation scheduler because it is only logged; errors
        // are ignored.
        RetrofitUtils.getInstance().queryDefaultEntityFiltered(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(new Subscriber<DefaultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DefaultEntity defaultEntity) {
                        handleEntity(defaultEntity);
                    }

                    private void handleEntity(DefaultEntity defaultEntity) {
                        Logger.e("home product tongji suc");
                    }
                });
    }

    public void reportProductDetail(String id) {
        try {
            String token =UserInfoModel.getInstance().getToken();
            if (TextUtils.isEmpty(token)){
                // A missing token is sent as an empty string and not left null.
                token="";
            }
            String qdstr = ChannelModel.getInstance().getAppNameSuffix();
            String imei = RxApplication.getInstance().getDeviceId2();
            Logger.e("appname : " + qdstr + "imei : " + imei);
            RetrofitUtils.getInstance().getWithParams(new OkHttpUtilsLisenter() {
                @Override
                public void onResponse(String s, int i) {
                    Logger.e("product tongji suc");
                }

                @Override
                public void onProgress(int i) {

                }

                @Override
                public void onError(Call call, Exception e, int i) {

                }

                @Override
                public void onRequest(Request request, int i) {

                }
            }, "decrypted.aspx",
                    "type", "getdjzxd",
                    "qudao", qdstr.isEmpty() ? "android" : qdstr + "-android",
                    "id", id,
                    "idfa", imei,
                    "token", token);
        } catch (Exception e) {
            // Any exception thrown while the request is built or sent is logged and swallowed, so
            // callers never see a failure.
            Logger.e(" server product request error : " + e.getMessage());
        }
    }

    public Observable<ArrayList<String>> searchCities(String search) {
        // The result list is created outside fromCallable, so subscribing more than once to the
        // same Observable appends to and returns that same list.
        ArrayList<String> temp = new ArrayList<>();
        return Observable.fromCallable(() -> {
                    Logger.e("Str = " + search);
                    for (CityIdEntity entity : RxApplication.getInstance().getCityIdList()) {
                        // A city matches when the search string occurs in its name, pinyin or
                        // initials, and it is added at most once, in the order of the city list.
                        // An empty search matches every city.
                        if (entity.getName().contains(search) && !temp.contains(entity.getName_list())) {
                            temp.add(entity.getName_list());
                        }
                        if (entity.getPy().contains(search) && !temp.contains(entity.getName_list())) {
                            temp.add(entity.getName_list());
                        }
                        if (entity.getSzm().contains(search) && !temp.contains(entity.getName_list())) {
                            temp.add(entity.getName_list());
                        }
                    }
                    return temp;
                }).throttleFirst(0, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void loadPingbiUrls() {
        RetrofitUtils.getInstance().getStringByPath("Html/urls_pingbi.html", new OkHttpUtilsLisenter() {
            @Override
            public void onResponse(String s, int i) {
                // Results are appended to the shared list without trimming or clearing, so loading
                // twice adds duplicates. A body of "a,b" adds two entries, and a body with no
                // comma, even an empty one, is added whole.
                List<String> pingbiList = CustomModel.this.getPingbiList();
                if (s.contains(",")) {
                    pingbiList.addAll(Arrays.asList(s.split(",")));
                } else {
                    pingbiList.add(s);
                }
            }

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onRequest(Request request, int i) {

            }
        });
    }

    public List<String> getPingbiList() {
        // Lazy creation has no locking, so two threads making the first call at once could each
        // create a list.
        if (pingbiList == null) {
            pingbiList = new ArrayList<>();
        }
        return pingbiList;
    }

    public boolean isChatReady() {
        // Like loginPending, this flag is only stored and returned here; callers decide when to
        // set it.
        return chatReady;
    }

    public void setChatReady(boolean chatReady) {
        this.chatReady = chatReady;
    }

    public void setLoginPending(boolean status) {
        loginPending = status;
    }

    public boolean isLoginPending() {
        return loginPending;
    }
}
