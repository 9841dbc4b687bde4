/*
 * Serves as the process-wide application object: onCreate publishes the instance as a static
 * singleton, builds two Retrofit services and city data, starts app init, registers activity
 * lifecycle tracking and restores the signed-in user from saved config. Login state lives both in
 * the uid and loggedIn fields and in nine user.* keys stored through AppConfig. saveUserInfo,
 * buildUserInfo and clearUserInfo keep those two in step. Lifecycle callbacks track the resumed
 * activities and the top one, and upload click statistics once no tracked activity is left. The
 * remaining members hold in-memory session data such as location, weather and car brands.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.app.config;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.ArraySet;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarPinpaiEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.CityIdEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeather;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.cache.DataCleanManager;
import cn.garnetro.rongxie.rx99dai.gaiban.app.service.AppInitService;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.AccountModel;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.CityModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.DatabaseModel;
import cn.garnetro.rongxie.rx99dai.net.NetWorkApi;
import cn.garnetro.rongxie.rx99dai.net.RXNetService;
import cn.garnetro.rongxie.rx99dai.utils.cityrelated.CityChoiceUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.bumptech.glide.Glide;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.connect.common.AssistActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import org.litepal.LitePalApplication;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RxApplication extends LitePalApplication {

    //全局上下文
    public static RxApplication instance;

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so it counts activities
     * between start and stop; zero means none of them is visible.
     */
    private int startedActivityCount = 0; //启动的Activity的数量

    /**
     * Set only on resume and never cleared on stop or destroy, so it can still point at an
     * activity that has finished.
     */
    private Activity topActivity; // 当前栈顶的activity实例

    private String topActivityName; // 当前栈顶的activity的名字

    private Resources resources;

    private RXNetService netService;//网络接口服务
    /**
     * Built from a second Retrofit instance from NetWorkApi, separate from the one behind
     * netService, but exposing the same RXNetService interface.
     */
    private RXNetService netServiceAlt;
    /**
     * In-memory login state: set by restoreUser and saveUserInfo, reset by clearUserInfo and
     * logout.
     */
    private boolean loggedIn;
    private int uid;
    private Context appContext;
    private List<CityModel> cityModels;
    private List<CityIdEntity> cityIds;
    private UtilItemEntity utilItem;

    private List<CarPinpaiEntity.DataBean> carBrands = new ArrayList<>(); // 汽车品牌
    /**
     * Starts empty and is filled lazily from city.json by getCityIdList.
     */
    private ArrayList<CityIdEntity> cityIdList = new ArrayList<>();  // 城市编号列表
    /**
     * Starts false and changes only through setInitialized.
     */
    private boolean initialized = false;

    /**
     * Holds the activities that have resumed and not yet stopped: the lifecycle callbacks add on
     * resume and remove on stop.
     */
    private Set<Activity> activeActivities = new ArraySet<>();
    /**
     * The strong field above keeps the set reachable for as long as this object lives, so get()
     * returns it rather than null.
     */
    private WeakReference<Set<Activity>> activeActivitiesRef = new WeakReference<>(activeActivities);

    /**
     * Maps a string key to an Activity class; it is public and also returned by getActivityRoutes,
     * and nothing in this class fills it.
     */
    public ArrayMap<String, Class<? extends Activity>> activityRoutes = new ArrayMap<>();


    public UtilItemEntity getUtilItem() {
        return utilItem;
    }

    public void setUtilItem(UtilItemEntity utilItem) {
        this.utilItem = utilItem;
    }

    /**
     * Returns null until onCreate has run, since instance is assigned there.
     */
    public static synchronized RxApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initServices, which reads getInstance() to obtain the application
        // context.
        instance = this;
        initServices();
        restoreUser();
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installs the secondary dex files before onCreate, so classes outside the main dex can
        // load during startup.
        MultiDex.install(this);
    }

    /**
     * 初始化全局对象和服务
     */
    private void initServices() {
        appContext = getInstance().getApplicationContext();
        resources = appContext.getResources();

        netService = NetWorkApi.getInstance().getUserRetrofit(this)
                .create(RXNetService.class);
        netServiceAlt = NetWorkApi.getInstance().getGongjuRetrofit(this)
                .create(RXNetService.class);
        //城市列表
        cityModels = CityChoiceUtils.getInstance().getCityModels();
        //热门城市id
        cityIds = CityChoiceUtils.getInstance().loadHotCities(this.appContext);
        //SP工具类初始化
        SpUtils.init(appContext);
        AppInitService.start(this);

        registerLifecycleCallbacks();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean init) {
        this.initialized = init;
    }

    /**
     * 读取SP中已经保存的用户信息
     */
    public void restoreUser() {
        // Observable.just evaluates buildUserInfo on the calling thread as this line runs.
        // subscribeOn(io) moves only the emission, and observeOn(immediate) keeps the check on
        // that io thread, so loggedIn and uid are written from there.
        Observable.just(buildUserInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .subscribe(userInfo -> {
                    // A uid of 0, which buildUserInfo uses when user.uid is missing, counts as
                    // logged out and wipes any leftover user keys. Example: a stored "1024" signs
                    // in as uid 1024; no stored value gives 0 and clears.
                    if (userInfo != null && userInfo.getUid() > 0) {
                        loggedIn = true;
                        uid = userInfo.getUid();
                        // Reports the sign-in to Umeng analytics, using the stored user.moble
                        // value as the account id.
                        MobclickAgent.onProfileSignIn(getInstance().getConfigValue("user.moble"));
                    } else {
                        clearUserInfo();
                    }
                });
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden, the whole Glide memory cache is dropped; every level, including
        // this one, is then also passed to Glide's own trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    public Set<Activity> getActiveActivities() {
        // Returns the live set itself, so callers see later changes and can also change it.
        return activeActivities;
    }

    public ArrayMap<String, Class<? extends Activity>> getActivityRoutes() {
        return activityRoutes;
    }

    /**
     * 监听Activity生命周期
     */
    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Because this is a set, an activity resumed twice is still held once.
                activeActivitiesRef.get().add(activity);
                // Each resume overwrites the name and the instance, so both follow the most
                // recently resumed activity.
                topActivityName = activity.getComponentName().getClassName();
                topActivity = activity;
                Logger.e("mTopActivityName :" + topActivityName);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                activeActivitiesRef.get().remove(activity);
                // Another activity is still between resume and stop, so the app is still in front.
                // Example: A resumed, then B opened and resumed gives {A, B}; A stopping leaves
                // {B} and returns here; pressing Home then stops B, empties the set and falls
                // through.
                if (activeActivitiesRef.get().size() > 0) return;
                // When the last activity to stop is an AssistActivity, the upload is skipped.
                if (activity instanceof AssistActivity) {
                    return;
                }
                // 上传工具点击记录
                if (activity instanceof LifecycleOwner) {
                    // The observer is not bound to the stopping activity's lifecycle and removes
                    // itself after its first value. When it fires, the click statistics are
                    // uploaded and then cleared, whatever the upload result turns out to be.
                    observeOnce(DatabaseModel.getInstance().getClickStatisticsJson(),
                            clickStatisticsJson -> {
                                // Sends the statistics JSON through AccountModel; the subscriber
                                // ignores completion, errors and the returned string.
                                AccountModel.getInstance().addToolUsageRecord(clickStatisticsJson)
                                        .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(String s) {
                                        handleValue(s);
                                    }

                                    @SuppressWarnings("unused")
                                    public void handleValue(String s) {

                                    }

                                });
                                // Runs as soon as subscribe returns; it does not wait for onNext
                                // or onError.
                                DatabaseModel.getInstance().clearClickStatistics();
                            });
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Wraps observer so that it sees only the first value the LiveData delivers. If the LiveData
     * already holds a value, observeForever delivers it at once. observeForever has to be called
     * on the main thread, where the lifecycle callbacks call it.
     */
    private static <T> void observeOnce(final LiveData<T> liveData, final Observer<T> observer) {
        liveData.observeForever(new Observer<T>() {
            @Override
            public void onChanged(T value) {
                // Removing the wrapper before forwarding means a value set from inside the
                // delegate is not delivered to it again.
                liveData.removeObserver(this);
                observer.onChanged(value);
            }
        });
    }

    /**
     * 获取全局上下文
     */
    public synchronized Context getAppContext() {
        return appContext;
    }

    /**
     * 获取全局的资源对象
     */
    public synchronized Resources getDefaultResources() {
        // setToDefaults resets fields such as fontScale to 1.0. updateConfiguration then writes
        // that into the application's Resources object, so later lookups through it ignore the
        // user's font size. If the update throws, the context's current Resources are returned
        // instead.
        Configuration config = new Configuration();
        config.setToDefaults();
        try {
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } catch (Exception exception) {
            return appContext.getResources();
        }
        return resources;
    }

    /**
     * 获取网络接口服务
     */
    public synchronized RXNetService getNetService() {
        return netService;
    }

    public synchronized RXNetService getNetServiceAlt() {
        return netServiceAlt;
    }

    public synchronized List<CityModel> getCityModels() {
        return cityModels;
    }

    public synchronized List<CityIdEntity> getCityIds() {
        return cityIds;
    }

    public synchronized int getStartedActivityCount() {
        return startedActivityCount;
    }

    //获取渠道号
    public String getChannel(){
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(this);
        // Reads the channel that the Walle packer writes into the APK; a build without one reports
        // "no_channel".
        return (channelInfo!=null)?channelInfo.getChannel():"no_channel";
    }

    private boolean notifyEnabled = false;

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public void setNotifyEnabled(boolean enable) {
        this.notifyEnabled = enable;
    }

    /**
     * 配置car的品牌集合
     **/
    public List<CarPinpaiEntity.DataBean> getCarBrands() {
        return carBrands;
    }

    public void setCarBrands(List<CarPinpaiEntity.DataBean> carBrands) {
        this.carBrands = carBrands;
    }

    /**
     * 栈顶的Activity
     */
    public Activity getTopActivity() {
        return topActivity;
    }

    /**
     * 当前顶部Activity的名字
     */
    public String getTopActivityName() {
        return topActivityName;
    }

    /**
     * 检查配置项是否存在
     */
    public boolean hasConfig(String key) {
        Properties props = getConfig();
        // Checks the key set of a Properties loaded through AppConfig, so a key stored with an
        // empty value still counts as present.
        return props.containsKey(key);
    }

    /**
     * 保存配置
     */
    public void saveConfig(Properties ps) {
        AppConfig.of(this).save(ps);
    }

    /**
     * 获取所有配置
     */
    public Properties getConfig() {
        return AppConfig.of(this).load();
    }

    public void putConfig(String key, String value) {
        AppConfig.of(this).put(key, value);
    }

    public String getConfigValue(String key) {
        return AppConfig.of(this).get(key);
    }

    public void removeConfig(String... key) {
        AppConfig.of(this).remove(key);
    }

    /**
     * 获取应用唯一识别码
     */
    public String getUniqueId() {
        String uniqueID = getConfigValue("APP_UNIQUEID");
        // Empty and missing both count as unset, so a UUID is created and stored once; later calls
        // return the stored one.
        if (TextUtils.isEmpty(uniqueID)) {
            uniqueID = UUID.randomUUID().toString();
            putConfig("APP_UNIQUEID", uniqueID);
        }
        return uniqueID;
    }

    /**
     * 获取城市选择的列表
     */
    public ArrayList<CityIdEntity> getCityIdList() {
        // Reads city.json from assets only while the list is empty; if the asset yields no
        // entries, the read repeats on every call.
        if (cityIdList.size() <= 0) {
            ArrayList<CityIdEntity> data = FileUtils.readAsset(
                    RxApplication.getInstance().getAppContext(), "city.json");
            RxApplication.getInstance().addCityIds(data);
        }
        return cityIdList;
    }

    public void addCityIds(ArrayList<CityIdEntity> cityIdEntities) {
        // Appends without checking for repeats, so adding the same list twice doubles it.
        cityIdList.addAll(cityIdEntities);
    }

    private String deviceId;

    @SuppressLint("MissingPermission")
    public String getDeviceId2() {
        // RxPermissions is built on the current top activity in order to request READ_PHONE_STATE.
        new RxPermissions(getTopActivity())
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    // When granted, the id comes from TelephonyManager; when refused, it becomes
                    // an empty string. The error path below only logs and shows a toast, leaving
                    // the field as it was.
                    if (granted) {
                        deviceId = ((TelephonyManager) appContext.getSystemService(TELEPHONY_SERVICE)).getDeviceId();
                    } else {
                        deviceId = "";
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handlePermissionError(throwable);
                    }

                    @SuppressWarnings("unused")
                    public void handlePermissionError(Throwable throwable) {
                        LogUtils.logError("获取手机状态权限失败.");
                        ToastUtils.showBottomToast("获取手机状态权限失败.");
                    }

                });
        // deviceId starts as null and is assigned only inside the callbacks above.
        return deviceId;
    }

    /**
     * 保存登录信息
     *
     * @param user 用户信息
     */
    public void saveUserInfo(final UserInfo user) {
        // Unlike cacheUserInfo, this also marks the in-memory session as logged in.
        uid = user.getUid();
        loggedIn = true;
        // Properties.setProperty throws NullPointerException on a null value, so every UserInfo
        // getter used here must return non-null.
        Properties props = new Properties() {
            {
                setProperty("user.uid", String.valueOf(user.getUid()));
                setProperty("user.userId", user.getUserId());
                setProperty("user.name", user.getName());
                setProperty("user.sex", user.getSex());
                setProperty("user.moble", user.getMoble());
                setProperty("user.token_user", user.getTokenUser());
                setProperty("user.dkuser", user.getDkuser());
                setProperty("user.iswanzheng", user.getIswanzheng());
                setProperty("user.allMoble", user.getAllMoble());
            }
        };
        saveConfig(props);
    }

    /**
     * 缓存登录信息
     *
     * @param user 用户
     */
    public void cacheUserInfo(final UserInfo user) {
        // Writes the same nine keys as saveUserInfo but leaves uid and loggedIn untouched, so
        // isLoggedIn does not change until restoreUser or saveUserInfo runs.
        Properties props = new Properties() {
            {
                setProperty("user.uid", String.valueOf(user.getUid()));
                setProperty("user.userId", user.getUserId());
                setProperty("user.name", user.getName());
                setProperty("user.sex", user.getSex());
                setProperty("user.moble", user.getMoble());
                setProperty("user.token_user", user.getTokenUser());
                setProperty("user.dkuser", user.getDkuser());
                setProperty("user.iswanzheng", user.getIswanzheng());
                setProperty("user.allMoble", user.getAllMoble());
            }
        };
        saveConfig(props);
    }

    /**
     * 从SP之中拿到用户信息
     */
    public UserInfo buildUserInfo() {
        UserInfo user = new UserInfo();
        // A missing user.uid becomes 0; a stored value that is not a number makes Integer.parseInt
        // throw NumberFormatException.
        user.setUid(Integer.parseInt(getConfigValue("user.uid") != null ? getConfigValue("user.uid") : "0"));//ID
        user.setUserId(getConfigValue("user.userId"));//用户ID
        user.setName(getConfigValue("user.name"));//名字
        user.setSex(getConfigValue("user.sex"));//性别
        user.setMoble(getConfigValue("user.moble"));//电话号码
        user.setTokenUser(getConfigValue("user.token_user"));//token
        user.setDkuser(getConfigValue("user.dkuser"));//dkuser
        user.setIswanzheng(getConfigValue("user.iswanzheng"));//iswanzheng，用户资料标识
        user.setAllMoble(getConfigValue("user.allMoble"));//allMoble
        return user;
    }

    /**
     * 清除登录信息
     */
    public void clearUserInfo() {
        // Resets memory and then removes exactly the nine keys that saveUserInfo writes, so a
        // later buildUserInfo yields uid 0.
        uid = 0;
        loggedIn = false;
        removeConfig("user.uid",
                "user.userId",
                "user.name",
                "user.sex",
                "user.moble",
                "user.token_user",
                "user.dkuser",
                "user.iswanzheng",
                "user.allMoble");
    }

    /**
     * 获取登录用户id
     */
    public int getUid() {
        return uid;
    }

    /**
     * 用户是否登录
     */
    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * 用户注销
     */
    public void logout() {
        // Also removes the stored cookie key; the two assignments after it repeat what
        // clearUserInfo has already set.
        clearUserInfo();
        clearCookie();
        loggedIn = false;
        uid = 0;
    }

    /**
     * 清除cookie
     */
    public void clearCookie() {
        removeConfig("cookie");
    }

    /**
     * 清理各种数据
     */
    public void clearCache() {
        DataCleanManager.clearAllCache();
        FileUtils.clearFiles();
        Properties properties = getConfig();
        // Removes only config keys starting with "temp"; other stored settings, such as the user
        // keys and APP_UNIQUEID, stay.
        for (Object key : properties.keySet()) {
            String k = key.toString();
            if (k.startsWith("temp")) {
                removeConfig(k);
            }
        }
    }

    /**
     * This and the city and district fields below live only in memory, so they are null again
     * after the process restarts.
     */
    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    private String districtName;

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    /**
     * These start as empty strings rather than null; being in-memory only, they are not touched
     * when clearCache removes config keys with the "temp" prefix.
     */
    private String tempValue = "";
    private String tempName = "";

    public String getTempValue() {
        return tempValue;
    }

    public void setTempValue(String tempValue) {
        this.tempValue = tempValue;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    /**
     * Weather results held in memory; they change only through their setters.
     */
    private WeatherEntity.WeatherBean weatherBean;
    private QqWeather qqWeather;

    public WeatherEntity.WeatherBean getWeatherBean() {
        return weatherBean;
    }

    public void setWeatherBean(WeatherEntity.WeatherBean weatherBean) {
        this.weatherBean = weatherBean;
    }

    public QqWeather getQqWeather() {
        return qqWeather;
    }

    public void setQqWeather(QqWeather qqWeather) {
        this.qqWeather = qqWeather;
    }
}
