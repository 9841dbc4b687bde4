package cn.garnetro.rongxie.rx99dai.mvvm.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.util.ArrayMap;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeather;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeatherDao1;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeatherDao3;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherJsEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.net.OkhttpBitmapListener;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.WeatherUtils;
import cn.garnetro.rongxie.rx99dai.utils.cityrelated.PinYinUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.NetWorkStateUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.mdui.ProgressWheel;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One shared instance comes from getInstance. Every RxJava Subscriber in this class observes on
 * the Android main thread, so the setValue calls inside them and the shared flags are touched from
 * that thread.
 */
public class WeatherModel extends BaseModel {

    /**
     * Idle gate. It starts true, becomes false in loadWeatherJs's onStart, and returns to true
     * when a request fails or publishIfComplete emits a full result.
     */
    private boolean loading = true;

    /**
     * volatile lets a thread that reads it outside the synchronized block in getInstance see a
     * fully constructed instance.
     */
    private static volatile WeatherModel instance;

    /**
     * Keys are drawable entry names such as tianqi_img_07, plus four Chinese description keys.
     * Values are drawable ids. The map is empty until initIconMap runs, so any lookup made before
     * that yields null.
     */
    private ArrayMap<String, Integer> iconMap = new ArrayMap<>();

    /**
     * In this class it is only ever reset to 0, when loadWeatherJs delivers a config.
     */
    private int requestIndex = 0;

    /**
     * Replaced by a new instance on each successful loadWeatherJs and null before the first one.
     * loadQqWeather returns it, and publishIfComplete and postEmptyWeather write to it, so an
     * observer still holding an older instance gets no results from later loads.
     */
    private MutableLiveData<QqWeather> weatherLiveData;

    /**
     * Set by the realtime, detail and air subscribers in turn, and cleared at the start of
     * loadQqWeather and of loadWeatherData. publishIfComplete emits only when all three are true.
     */
    private boolean realtimeReady;
    private boolean detailReady;
    private boolean airReady;
    /**
     * Allows one fallback. retryLoadWeather clears it before calling loadWeatherData, so up to
     * three callbacks that find an empty response start only a single retry.
     */
    private boolean firstAttempt = true;
    /**
     * Set by loadWeatherData and cleared by postEmptyWeather, so several empty or failed responses
     * in the fallback pass emit only one flag-2 result.
     */
    private boolean pendingEmpty = false;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Double-checked locking. The unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static WeatherModel getInstance() {
        if (instance == null) {
            synchronized (WeatherModel.class) {
                if (instance == null) {
                    instance = new WeatherModel();
                }
            }
        }
        return instance;
    }

    /**
     * In the string array given to buildParamMap, userId follows "city" and deviceId follows
     * "beizhu". The request runs on the io scheduler and its result is delivered on the main
     * thread.
     */
    public Observable<WeatherEntity> fetchWeather(String userId, String deviceId) {
        return RetrofitUtils.getInstance().queryWeather(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "main", "city", userId, "duan", "android", "beizhu", deviceId}))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取天气对应的图标资源id
     */
    public LiveData<Integer> getWeatherIcon(String bg) {
        // n00/n01/n03/n13直接使用
        // 其他格式：单字符补0，否则去除d/n后查找
        String key = bg;
        // bg must be non-null, since equals is called on it. The exact match keeps codes such as
        // "n01" whole; stripping 'n' would turn that code into "01" and select tianqi_img_01
        // instead of tianqi_img_n01.
        if (!key.equals("n00") && !key.equals("n01") && !key.equals("n03") && !key.equals("n13")) {
            // For example, "5" becomes "05", which matches two-digit entry names such as
            // tianqi_img_05.
            if (key.length() == 1) {
                key = "0" + key;
            } else {
                // replace removes every occurrence, so "d07" becomes "07" and "n02" becomes "02".
                key = key.replace("d", "");
                key = key.replace("n", "");
                // 97 映射为 301
                if (key.equals("97")) {
                    // Only the exact stripped value "97" is remapped, so both "d97" and "n97" end
                    // up as tianqi_img_301.
                    key = "301";
                }
            }
        }
        final MutableLiveData<Integer> data = new MutableLiveData<>();
        // The key is rebuilt as a drawable entry name, so "07" looks up tianqi_img_07. An unknown
        // code such as "40" has no entry and falls back to tianqi_img_00. setValue runs
        // synchronously and requires the main thread.
        Integer icon = iconMap.get("tianqi_img_" + key);
        data.setValue(icon == null ? iconMap.get("tianqi_img_00") : icon);
        return data;
    }

    /**
     * 根据天气描述包含的关键字匹配背景图资源
     *
     * @param text 中文天气描述
     */
    public LiveData<Integer> getWeatherIconForText(String text) {
        final MutableLiveData<Integer> data = new MutableLiveData<>();

        String key;
        // The order of the tests matters. "云" is tested first, so "多云转小雨" maps to 多云. The 大雨/中雨
        // test comes before the plain "雨" test; otherwise heavy rain would also match "雨" and get
        // 小雨. Any other text, including an empty string, gets 晴. text must be non-null.
        if (text.contains("云")) {
            key = "多云";
        } else if (text.contains("大雨") || text.contains("中雨")) {
            key = "大雨";
        } else if (text.contains("雨")) {
            key = "小雨";
        } else {
            key = "晴";
        }

        // Sets null if initIconMap has not run yet.
        data.setValue(iconMap.get(key));
        return data;
    }

    /**
     * 初始化天气图标映射表
     */
    public void initIconMap() {
        // getResourceEntryName returns the resource's entry name, so each key equals the
        // drawable's own name, such as tianqi_img_07, which getWeatherIcon rebuilds from a code.
        // There are no entries for 33 to 48 or 50 to 52, so those codes fall back to
        // tianqi_img_00.
        Resources resource = getAppResources();
        String _00 = resource.getResourceEntryName(R.drawable.tianqi_img_00);
        iconMap.put(_00, R.drawable.tianqi_img_00);
        String _01 = resource.getResourceEntryName(R.drawable.tianqi_img_01);
        iconMap.put(_01, R.drawable.tianqi_img_01);
        String _02 = resource.getResourceEntryName(R.drawable.tianqi_img_02);
        iconMap.put(_02, R.drawable.tianqi_img_02);
        String _03 = resource.getResourceEntryName(R.drawable.tianqi_img_03);
        iconMap.put(_03, R.drawable.tianqi_img_03);
        String _04 = resource.getResourceEntryName(R.drawable.tianqi_img_04);
        iconMap.put(_04, R.drawable.tianqi_img_04);
        String _05 = resource.getResourceEntryName(R.drawable.tianqi_img_05);
        iconMap.put(_05, R.drawable.tianqi_img_05);
        String _06 = resource.getResourceEntryName(R.drawable.tianqi_img_06);
        iconMap.put(_06, R.drawable.tianqi_img_06);
        String _07 = resource.getResourceEntryName(R.drawable.tianqi_img_07);
        iconMap.put(_07, R.drawable.tianqi_img_07);
        String _08 = resource.getResourceEntryName(R.drawable.tianqi_img_08);
        iconMap.put(_08, R.drawable.tianqi_img_08);
        String _09 = resource.getResourceEntryName(R.drawable.tianqi_img_09);
        iconMap.put(_09, R.drawable.tianqi_img_09);
        String _10 = resource.getResourceEntryName(R.drawable.tianqi_img_10);
        iconMap.put(_10, R.drawable.tianqi_img_10);
        String _11 = resource.getResourceEntryName(R.drawable.tianqi_img_11);
        iconMap.put(_11, R.drawable.tianqi_img_11);
        String _12 = resource.getResourceEntryName(R.drawable.tianqi_img_12);
        iconMap.put(_12, R.drawable.tianqi_img_12);
        String _13 = resource.getResourceEntryName(R.drawable.tianqi_img_13);
        iconMap.put(_13, R.drawable.tianqi_img_13);
        String _14 = resource.getResourceEntryName(R.drawable.tianqi_img_14);
        iconMap.put(_14, R.drawable.tianqi_img_14);
        String _15 = resource.getResourceEntryName(R.drawable.tianqi_img_15);
        iconMap.put(_15, R.drawable.tianqi_img_15);
        String _16 = resource.getResourceEntryName(R.drawable.tianqi_img_16);
        iconMap.put(_16, R.drawable.tianqi_img_16);
        String _17 = resource.getResourceEntryName(R.drawable.tianqi_img_17);
        iconMap.put(_17, R.drawable.tianqi_img_17);
        String _18 = resource.getResourceEntryName(R.drawable.tianqi_img_18);
        iconMap.put(_18, R.drawable.tianqi_img_18);
        String _19 = resource.getResourceEntryName(R.drawable.tianqi_img_19);
        iconMap.put(_19, R.drawable.tianqi_img_19);
        String _20 = resource.getResourceEntryName(R.drawable.tianqi_img_20);
        iconMap.put(_20, R.drawable.tianqi_img_20);
        String _21 = resource.getResourceEntryName(R.drawable.tianqi_img_21);
        iconMap.put(_21, R.drawable.tianqi_img_21);
        String _22 = resource.getResourceEntryName(R.drawable.tianqi_img_22);
        iconMap.put(_22, R.drawable.tianqi_img_22);
        String _23 = resource.getResourceEntryName(R.drawable.tianqi_img_23);
        iconMap.put(_23, R.drawable.tianqi_img_23);
        String _24 = resource.getResourceEntryName(R.drawable.tianqi_img_24);
        iconMap.put(_24, R.drawable.tianqi_img_24);
        String _25 = resource.getResourceEntryName(R.drawable.tianqi_img_25);
        iconMap.put(_25, R.drawable.tianqi_img_25);
        String _26 = resource.getResourceEntryName(R.drawable.tianqi_img_26);
        iconMap.put(_26, R.drawable.tianqi_img_26);
        String _27 = resource.getResourceEntryName(R.drawable.tianqi_img_27);
        iconMap.put(_27, R.drawable.tianqi_img_27);
        String _28 = resource.getResourceEntryName(R.drawable.tianqi_img_28);
        iconMap.put(_28, R.drawable.tianqi_img_28);
        String _29 = resource.getResourceEntryName(R.drawable.tianqi_img_29);
        iconMap.put(_29, R.drawable.tianqi_img_29);
        String _30 = resource.getResourceEntryName(R.drawable.tianqi_img_30);
        iconMap.put(_30, R.drawable.tianqi_img_30);
        String _31 = resource.getResourceEntryName(R.drawable.tianqi_img_31);
        iconMap.put(_31, R.drawable.tianqi_img_31);
        String _32 = resource.getResourceEntryName(R.drawable.tianqi_img_32);
        iconMap.put(_32, R.drawable.tianqi_img_32);
        String _49 = resource.getResourceEntryName(R.drawable.tianqi_img_49);
        iconMap.put(_49, R.drawable.tianqi_img_49);
        String _53 = resource.getResourceEntryName(R.drawable.tianqi_img_53);
        iconMap.put(_53, R.drawable.tianqi_img_53);
        String _54 = resource.getResourceEntryName(R.drawable.tianqi_img_54);
        iconMap.put(_54, R.drawable.tianqi_img_54);
        String _55 = resource.getResourceEntryName(R.drawable.tianqi_img_55);
        iconMap.put(_55, R.drawable.tianqi_img_55);
        String _56 = resource.getResourceEntryName(R.drawable.tianqi_img_56);
        iconMap.put(_56, R.drawable.tianqi_img_56);
        String _57 = resource.getResourceEntryName(R.drawable.tianqi_img_57);
        iconMap.put(_57, R.drawable.tianqi_img_57);
        String _58 = resource.getResourceEntryName(R.drawable.tianqi_img_58);
        iconMap.put(_58, R.drawable.tianqi_img_58);
        String _99 = resource.getResourceEntryName(R.drawable.tianqi_img_99);
        iconMap.put(_99, R.drawable.tianqi_img_99);
        String _301 = resource.getResourceEntryName(R.drawable.tianqi_img_301);
        iconMap.put(_301, R.drawable.tianqi_img_301);
        String _302 = resource.getResourceEntryName(R.drawable.tianqi_img_302);
        iconMap.put(_302, R.drawable.tianqi_img_302);
        String _n00 = resource.getResourceEntryName(R.drawable.tianqi_img_n00);
        iconMap.put(_n00, R.drawable.tianqi_img_n00);
        String _n01 = resource.getResourceEntryName(R.drawable.tianqi_img_n01);
        iconMap.put(_n01, R.drawable.tianqi_img_n01);
        String _n13 = resource.getResourceEntryName(R.drawable.tianqi_img_n13);
        iconMap.put(_n13, R.drawable.tianqi_img_n13);
        String _n03 = resource.getResourceEntryName(R.drawable.tianqi_img_n03);
        iconMap.put(_n03, R.drawable.tianqi_img_n03);
        // 天气中文描述背景图
        iconMap.put("多云", R.drawable.weather_bgy2x);
        // These description keys, together with 多云 just above, must match exactly the four keys
        // that getWeatherIconForText picks.
        iconMap.put("晴", R.drawable.weather_bgq2x);
        iconMap.put("小雨", R.drawable.weather_bgxy2x);
        iconMap.put("大雨", R.drawable.weather_bgdy2x);
    }

    /**
     * The just(null) emission serves only to move the download call onto the io scheduler. On
     * success the bitmap is saved under imageName plus ".jpg" and then set on the LiveData. On
     * error nothing is set, so observers never receive a value.
     */
    public LiveData<Bitmap> loadWeatherBitmap(String imageName) {
        final MutableLiveData<Bitmap> liveData = new MutableLiveData<>();
        Observable.just(null).observeOn(Schedulers.io()).subscribe(o -> RetrofitUtils.getInstance().downloadBitmap(new OkhttpBitmapListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onRequest(Request request, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Bitmap bitmap, int id) {
                // The save call comes before setValue, so observers are notified only after it
                // returns.
                FileUtils.saveBitmap(bitmap, imageName + ".jpg");
                liveData.setValue(bitmap);
            }
        }, "https://img.example/UpLoadFiles/tianqi/" + imageName + ".jpg"));
        return liveData;
    }

    public LiveData<WeatherJsEntity> loadWeatherJs() {
        final MutableLiveData<WeatherJsEntity> liveData = new MutableLiveData<>();
        // The filter runs when the response arrives. With no network it shows a toast and drops
        // the item, so neither onNext nor onError fires, the returned LiveData gets no value, and
        // loading stays false.
        RetrofitUtils.getInstance().queryWeatherJs("js/tianqi_js/tianqi_qq.js").filter(weatherJsEntity -> {
            boolean connected = NetWorkStateUtils.isNetworkConnected();
            if (!connected) ToastUtils.showBottomToast("网络未连接,请检查网络!");
            return connected;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<WeatherJsEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Restores the idle flag and posts a placeholder entity whose result is "fail", so
                // observers can tell a failure apart from a real config.
                loading = true;
                ToastUtils.showBottomToast("获取天气信息失败，请稍候重试.");
                WeatherJsEntity weatherJsEntity = new WeatherJsEntity();
                weatherJsEntity.setResult("fail");
                liveData.postValue(weatherJsEntity);
            }

            @Override
            public void onNext(WeatherJsEntity weatherJsEntity) {
                // A fresh config starts a new cycle: weatherLiveData is replaced, so later results
                // go only to the object that the next loadQqWeather returns, and both retry guards
                // are reset.
                requestIndex = 0;
                weatherLiveData = new MutableLiveData<>();
                firstAttempt = true;
                pendingEmpty = false;
                liveData.postValue(weatherJsEntity);
            }

            @Override
            public void onStart() {
                super.onStart();
                // onStart runs synchronously inside subscribe, before the request is made, and
                // marks a load as in progress.
                loading = false;
            }
        });
        return liveData;
    }

    /**
     * 请求天气网络数据
     */
    public LiveData<QqWeather> loadQqWeather(QqWeather qqWeather, WeatherJsEntity weatherJsEntity, SmartRefreshLayout refreshLayout, ProgressWheel progressWheel, String province, String city, String country) {
        // Clearing the three flags means a result is emitted only after every response of this
        // call has set its flag. firstAttempt is re-armed so this call may use one fallback.
        realtimeReady = false;
        detailReady = false;
        airReady = false;
        firstAttempt = true;
        // Province, city and county are appended as given. The "_" parameter with the current
        // millisecond time makes each URL differ from call to call.
        String ruchuriluoUrl = weatherJsEntity.getRuchuriluo() + "&province=" + province +
                "&city=" + city + "&county=" + country + "&_=" + new Date().getTime();
        RetrofitUtils.getInstance().queryObject(ruchuriluoUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On a network error this call's flag stays false, so nothing is published for it.
                // The progress wheel and refresh are finished only when both views were passed in.
                loading = true;
                if (refreshLayout != null && progressWheel != null) {
                    progressWheel.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                }
                Logger.e("异常 = " + e.getMessage());
            }

            @Override
            public void onNext(Object obj) {
                Logger.e("tester  realtime obj = " + obj.toString());
                // The response is a generic map. Its toString is compared with the text of an OK
                // response whose observe and rise sections are empty maps, and that case goes to
                // the one-time fallback.
                if (obj.toString().equals("{data={observe={}, rise={}}, message=OK, status=200.0}")) {
                    Logger.e("Weather Question realtime is empty");
                    retryLoadWeather(qqWeather, weatherJsEntity, refreshLayout, progressWheel, province, city);
                } else {
                    QqWeatherDao1 qqWeatherDao = GsonUtil.fromJson(GsonUtil.toJson(obj), new TypeToken<QqWeatherDao1>() {
                    });
                    qqWeather.setRealTime(qqWeatherDao.getData().getObserve());
                    try {
                        JSONObject jsonObj = new JSONObject(GsonUtil.toJson(obj));
                        JSONObject data = jsonObj.getJSONObject("data");
                        // Only the rise entry under key "0" is used. A missing "rise" or "0"
                        // throws JSONException, which goes to the fallback without setting
                        // realtimeReady, although setRealTime has already run.
                        String rise = data.getJSONObject("rise").getJSONObject("0").toString();
                        QqWeather.Rise mRise = GsonUtil.fromJson(rise, QqWeather.Rise.class);
                        qqWeather.setRise(mRise);
                        Logger.e("realtime = " + qqWeatherDao.getData().getObserve());
                        realtimeReady = true;
                        publishIfComplete(weatherLiveData, qqWeather);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        retryLoadWeather(qqWeather, weatherJsEntity, refreshLayout, progressWheel, province, city);
                        Logger.e("Weather Question realtime has Exception = " + e.getMessage() + "   " + obj.toString());
                    }
                }
            }
        });

        String xiangqingUrl = weatherJsEntity.getXiangqing() + "&province=" + province + "&city=" + city + "&county=" + country + "&_=" + new Date().getTime();
        RetrofitUtils.getInstance().queryObject(xiangqingUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading = true;
                if (refreshLayout != null && progressWheel != null) {
                    progressWheel.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                }
                Logger.e("异常 = " + e.getMessage());
            }

            @Override
            public void onNext(Object obj) {
                Logger.e("tester  detail obj = " + obj.toString());
                // The same empty-map test, here over the six detail sections.
                if (obj.toString().equals("{data={alarm={}, forecast_1h={}, forecast_24h={}, index={}, limit={}, tips={}}, message=OK, status=200.0}")) {
                    Logger.e("Weather Question Xiang xi is isEmpty");
                    retryLoadWeather(qqWeather, weatherJsEntity, refreshLayout, progressWheel, province, city);
                } else {
                    ArrayList<QqWeather.HourlyEntity> hourlyList = new ArrayList<>();
                    ArrayList<QqWeather.DaylyEntity> daylyList = new ArrayList<>();
                    ArrayList<QqWeather.Index> indexList = new ArrayList<>();
                    try {
                        JSONObject jsonObj = new JSONObject(GsonUtil.toJson(obj));
                        JSONObject data = jsonObj.getJSONObject("data");
                        JSONObject hour = data.getJSONObject("forecast_1h");
                        JSONObject day = data.getJSONObject("forecast_24h");
                        JSONObject index = data.getJSONObject("index");
                        // Keys "0" to "23" give exactly 24 hourly entries. If any key is missing,
                        // getJSONObject throws and the whole detail result is dropped in favour of
                        // the fallback.
                        for (int i = 0; i <= 23; i++) {
                            String s = hour.getJSONObject(String.valueOf(i)).toString();
                            QqWeather.HourlyEntity hourlyEntity = GsonUtil.fromJson(s, new TypeToken<QqWeather.HourlyEntity>() {
                            });
                            hourlyList.add(hourlyEntity);
                        }
                        // Keys "0" to "7" give 8 daily entries, under the same rule.
                        for (int i = 0; i <= 7; i++) {
                            String s = day.getJSONObject(String.valueOf(i)).toString();
                            QqWeather.DaylyEntity daylyEntity = GsonUtil.fromJson(s, new TypeToken<QqWeather.DaylyEntity>() {
                            });
                            daylyList.add(daylyEntity);
                        }
                        // The six index entries are read in a fixed order (ultraviolet, sports,
                        // diffusion, cold, clothes, carwash), and list positions 0 to 5 follow
                        // that order.
                        String s = index.getJSONObject("ultraviolet").toString();
                        QqWeather.Index _index = GsonUtil.fromJson(s, new TypeToken<QqWeather.Index>() {
                        });
                        indexList.add(_index);
                        s = index.getJSONObject("sports").toString();
                        _index = GsonUtil.fromJson(s, new TypeToken<QqWeather.Index>() {
                        });
                        indexList.add(_index);
                        s = index.getJSONObject("diffusion").toString();
                        _index = GsonUtil.fromJson(s, new TypeToken<QqWeather.Index>() {
                        });
                        indexList.add(_index);
                        s = index.getJSONObject("cold").toString();
                        _index = GsonUtil.fromJson(s, new TypeToken<QqWeather.Index>() {
                        });
                        indexList.add(_index);
                        s = index.getJSONObject("clothes").toString();
                        _index = GsonUtil.fromJson(s, new TypeToken<QqWeather.Index>() {
                        });
                        indexList.add(_index);
                        s = index.getJSONObject("carwash").toString();
                        _index = GsonUtil.fromJson(s, new TypeToken<QqWeather.Index>() {
                        });
                        indexList.add(_index);
                        // The lists are stored only after all 32 forecast entries and six indexes
                        // have parsed, so a failure leaves qqWeather's previous lists in place.
                        qqWeather.setDaylyEntities(daylyList);
                        qqWeather.setHourlyEntities(hourlyList);
                        qqWeather.setIndex(indexList);
                        detailReady = true;
                        publishIfComplete(weatherLiveData, qqWeather);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e("Weather Question Xiang xi has Exception = " + e.getMessage() + obj.toString());
                        retryLoadWeather(qqWeather, weatherJsEntity, refreshLayout, progressWheel, province, city);
                    }
                }
            }
        });

        // Unlike the realtime and detail URLs, the air URL carries no county parameter.
        String kongqiUrl = weatherJsEntity.getKongqi() + "&province=" + province + "&city=" + city + "&_=" + new Date().getTime();
        RetrofitUtils.getInstance().queryObject(kongqiUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading = true;
                if (refreshLayout != null && progressWheel != null) {
                    progressWheel.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                }
                Logger.e("异常 = " + e.getMessage());
            }

            @Override
            public void onNext(Object obj) {
                Logger.e("tester  air obj = " + obj.toString());
                // An empty air section also goes to the fallback. This branch has no JSONException
                // path, since it does not parse through JSONObject.
                if (obj.toString().equals("{data={air={}}, message=OK, status=200.0}")) {
                    Logger.e("Weather Question kongqi is empty");
                    retryLoadWeather(qqWeather, weatherJsEntity, refreshLayout, progressWheel, province, city);
                } else {
                    // Converts the map back to JSON and then into the typed QqWeatherDao3, the
                    // same round trip the realtime branch uses for QqWeatherDao1.
                    String json = GsonUtil.toJson(obj);
                    QqWeatherDao3 qqWeatherDao = GsonUtil.fromJson(json, new TypeToken<QqWeatherDao3>() {
                    });
                    Logger.e("dao = " + qqWeatherDao.toString());
                    qqWeather.setAir(qqWeatherDao.getData().getAir());
                    airReady = true;
                    publishIfComplete(weatherLiveData, qqWeather);
                }
            }
        });

        // Returned before any response arrives. Observers later receive either the combined flag-1
        // object or, after a fallback, possibly a flag-2 empty object.
        return weatherLiveData;
    }

    /**
     * The fallback pass calls the same three endpoints with province and city only. pendingEmpty
     * is armed, so the first empty or failed response in this pass emits one flag-2 object instead
     * of retrying. firstAttempt is left alone, so this pass cannot start another fallback.
     */
    public void loadWeatherData(QqWeather qqWeather, WeatherJsEntity weatherJsEntity, SmartRefreshLayout refreshLayout, ProgressWheel progressWheel, String province, String city) {
        realtimeReady = false;
        detailReady = false;
        airReady = false;
        pendingEmpty = true;
        String ruchuriluoUrl = weatherJsEntity.getRuchuriluo() + "&province=" + province + "&city=" + city + "&_=" + new Date().getTime();
        RetrofitUtils.getInstance().queryObject(ruchuriluoUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading = true;
                if (refreshLayout != null && progressWheel != null) {
                    progressWheel.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                }
                Logger.e("异常 = " + e.getMessage());
            }

            @Override
            public void onNext(Object obj) {
                Logger.e("tester  realtime obj = " + obj.toString());
                if (obj.toString().equals("{data={observe={}, rise={}}, message=OK, status=200.0}")) {
                    // An empty realtime response ends the pass with the flag-2 result.
                    postEmptyWeather();
                } else {
                    QqWeatherDao1 qqWeatherDao = GsonUtil.fromJson(GsonUtil.toJson(obj), new TypeToken<QqWeatherDao1>() {
                    });
                    qqWeather.setRealTime(qqWeatherDao.getData().getObserve());
                    // Here a rise parse failure is only logged. realtimeReady is still set below,
                    // so the combined result can be published with whatever rise qqWeather already
                    // held, unlike in loadQqWeather.
                    try {
                        JSONObject jsonObj = new JSONObject(GsonUtil.toJson(obj));
                        JSONObject data = jsonObj.getJSONObject("data");
                        String rise = data.getJSONObject("rise").getJSONObject("0").toString();
                        QqWeather.Rise mRise = GsonUtil.fromJson(rise, QqWeather.Rise.class);
                        qqWeather.setRise(mRise);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e("Weather Question realtime has Exception = " + e.getMessage() + "   " + obj.toString());
                    }
                    Logger.e("realtime = " + qqWeatherDao.getData().getObserve());
                    realtimeReady = true;
                    publishIfComplete(weatherLiveData, qqWeather);
                }
            }
        });

        String xiangqingUrl = weatherJsEntity.getXiangqing() + "&province=" + province + "&city=" + city + "&_=" + new Date().getTime();
        RetrofitUtils.getInstance().queryObject(xiangqingUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading = true;
                if (refreshLayout != null && progressWheel != null) {
                    progressWheel.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                }
                Logger.e("异常 = " + e.getMessage());
            }

            @Override
            public void onNext(Object obj) {
                Logger.e("tester  detail obj = " + obj.toString());
                if (obj.toString().equals("{data={alarm={}, forecast_1h={}, forecast_24h={}, index={}, limit={}, tips={}}, message=OK, status=200.0}")) {
                    Logger.e("Weather Question Xiang xi is isEmpty");
                    postEmptyWeather();
                } else {
                    ArrayList<QqWeather.HourlyEntity> hourlyList = new ArrayList<>();
                    ArrayList<QqWeather.DaylyEntity> daylyList = new ArrayList<>();
                    ArrayList<QqWeather.Index> indexList = new ArrayList<>();
                    try {
                        JSONObject jsonObj = new JSONObject(GsonUtil.toJson(obj));
                        JSONObject data = jsonObj.getJSONObject("data");
                        JSONObject hour = data.getJSONObject("forecast_1h");
                        JSONObject day = data.getJSONObject("forecast_24h");
                        JSONObject index = data.getJSONObject("index");
                        for (int i = 0; i <= 23; i++) {
                            String s = hour.getJSONObject(String.valueOf(i)).toString();
                            QqWeather.HourlyEntity hourlyEntity = GsonUtil.fromJson(s, new TypeToken<QqWeather.HourlyEntity>() {
                            });
                            hourlyList.add(hourlyEntity);
                        }
                        for (int i = 0; i <= 7; i++) {
                            String s = day.getJSONObject(String.valueOf(i)).toString();
                            QqWeather.DaylyEntity daylyEntity = GsonUtil.fromJson(s, new TypeToken<QqWeather.DaylyEntity>() {
                            });
                            daylyList.add(daylyEntity);
                        }
                        String s = index.getJSONObject("ultraviolet").toString();
                        QqWeather.Index _index = GsonUtil.fromJson(s, new TypeToken<QqWeather.Index>() {
                        });
                        indexList.add(_index);
                        s = index.getJSONObject("sports").toString();
                        _index = GsonUtil.fromJson(s, new TypeToken<QqWeather.Index>() {
                        });
                        indexList.add(_index);
                        s = index.getJSONObject("diffusion").toString();
                        _index = GsonUtil.fromJson(s, new TypeToken<QqWeather.Index>() {
                        });
                        indexList.add(_index);
                        s = index.getJSONObject("cold").toString();
                        _index = GsonUtil.fromJson(s, new TypeToken<QqWeather.Index>() {
                        });
                        indexList.add(_index);
                        s = index.getJSONObject("clothes").toString();
                        _index = GsonUtil.fromJson(s, new TypeToken<QqWeather.Index>() {
                        });
                        indexList.add(_index);
                        s = index.getJSONObject("carwash").toString();
                        _index = GsonUtil.fromJson(s, new TypeToken<QqWeather.Index>() {
                        });
                        indexList.add(_index);
                        qqWeather.setDaylyEntities(daylyList);
                        qqWeather.setHourlyEntities(hourlyList);
                        qqWeather.setIndex(indexList);
                        detailReady = true;
                        publishIfComplete(weatherLiveData, qqWeather);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e("Weather Question Xiang xi has Exception = " + e.getMessage() + obj.toString());
                        // A detail parse failure ends the pass with the flag-2 result rather than
                        // retrying.
                        postEmptyWeather();
                    }
                }
            }
        });

        String kongqiUrl = weatherJsEntity.getKongqi() + "&province=" + province + "&city=" + city + "&_=" + new Date().getTime();
        RetrofitUtils.getInstance().queryObject(kongqiUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading = true;
                if (refreshLayout != null && progressWheel != null) {
                    progressWheel.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                }
                Logger.e("异常 = " + e.getMessage());
            }

            @Override
            public void onNext(Object obj) {
                Logger.e("tester  air obj = " + obj.toString());
                if (obj.toString().equals("{data={air={}}, message=OK, status=200.0}")) {
                    Logger.e("Weather Question kongqi is empty");
                    postEmptyWeather();
                } else {
                    String json = GsonUtil.toJson(obj);
                    QqWeatherDao3 qqWeatherDao = GsonUtil.fromJson(json, new TypeToken<QqWeatherDao3>() {
                    });
                    Logger.e("dao = " + qqWeatherDao.toString());
                    qqWeather.setAir(qqWeatherDao.getData().getAir());
                    airReady = true;
                    publishIfComplete(weatherLiveData, qqWeather);
                }
            }
        });
    }

    // 首次请求返回空数据时，改用不带县级参数的请求再试一次
    private void retryLoadWeather(QqWeather qqWeather, WeatherJsEntity weatherJsEntity, SmartRefreshLayout refreshLayout, ProgressWheel progressWheel, String province, String city) {
        // Up to three subscribers may call this for one load, and only the first call gets past
        // the guard. firstAttempt is reset by loadQqWeather and loadWeatherJs but not by
        // loadWeatherData, so the fallback runs at most once per loadQqWeather call.
        if (firstAttempt) {
            firstAttempt = false;
            loadWeatherData(qqWeather, weatherJsEntity, refreshLayout, progressWheel, province, city);
        }
    }

    private void postEmptyWeather() {
        // The guard makes this emit once per loadWeatherData call, even when realtime, detail and
        // air all come back empty. The emitted object is new, so nothing gathered in qqWeather
        // reaches observers. Its callers are main-thread subscribers, as setValue requires.
        if (pendingEmpty) {
            pendingEmpty = false;
            QqWeather empty = new QqWeather();
            empty.setFlag(2);
            weatherLiveData.setValue(empty);
        }
    }

    // 实时、详情、空气三个接口都返回后才发布结果
    private void publishIfComplete(MutableLiveData<QqWeather> liveData, QqWeather qqWeather) {
        // For example, if air and realtime have arrived but detail has not, this returns without
        // emitting. When detail arrives, all three flags are true, so qqWeather is emitted with
        // flag 1 and loading goes back to true. A request that errors leaves its flag false, so
        // nothing is emitted for that load.
        if (airReady && realtimeReady && detailReady) {
            qqWeather.setFlag(1);
            liveData.setValue(qqWeather);
            loading = true;
        }
    }

    public LiveData<String> getWeatherGifUrl(String cityName) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        // PinYinUtils converts the city name to pinyin, which is lowercased to form the gif file
        // name. postValue delivers it later on the main thread, so observers see the URL only
        // after this method returns.
        String name = PinYinUtils.toPinYin(cityName);
        String url = "https://tools.example/images/tianqi/" + name.toLowerCase() + ".gif";
        liveData.postValue(url);
        return liveData;
    }

    /**
     * 接口请求封装
     * @param jsonObj 天气接口配置
     * @param province 省市地区
     * @param city 城市
     * @param district 县级市
     * @param callback 请求结果的回调
     */
    public void requestWeather(WeatherJsEntity jsonObj, String province, String city, String district, RetrofitNetListener<QqWeather> callback) {
        // Each value is URL-encoded through CustomUtils. ruchuriluoUrl leaves out the county and
        // fullUrl includes it, and WeatherUtils receives both together with the endpoint config.
        // Each suffix gets its own current-time "_" value.
        String ruchuriluoUrl = "&province=" + CustomUtils.encodeParam(province) +
                               "&city=" + CustomUtils.encodeParam(city) + "&_=" + new Date().getTime();

        String fullUrl = "&province=" + CustomUtils.encodeParam(province) +
                         "&city=" + CustomUtils.encodeParam(city) + "&county=" + CustomUtils.encodeParam(district) + "&_=" + new Date().getTime();

        WeatherUtils weatherUtils = new WeatherUtils(jsonObj, fullUrl, ruchuriluoUrl);

        // The callback mirrors the subscriber: onStart runs synchronously when subscribe is
        // called, then onSuccess runs for each QqWeather followed by onComplete, or onFailure runs
        // on error, all delivered on the main thread. This path does not touch loading, the ready
        // flags or weatherLiveData.
        weatherUtils.fetchWeather()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<QqWeather>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onCompleted() {
                callback.onComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onFailure(throwable);
            }

            @Override
            public void onNext(QqWeather qqWeather) {
                callback.onSuccess(qqWeather);
            }
        });
    }
}
