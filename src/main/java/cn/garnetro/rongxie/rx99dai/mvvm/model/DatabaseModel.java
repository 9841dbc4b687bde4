/*
 * Acts as a single shared store for the app's local data, reached through getInstance. Push
 * payloads, express history, tool items, click statistics and weather crash rows live in LitePal
 * tables. The payload and history queries run synchronously on the caller's thread and fill their
 * LiveData with setValue, so they must be called on the main thread. Tool items and crash rows use
 * LitePal's async callbacks with postValue instead. Credit card, weather, car, calendar, hot
 * product, advert and tool-list data are cached as text through FileUtils under fixed keys. Most
 * save methods serialize with Gson on an RxJava io thread. Read methods parse on io and deliver on
 * the main thread, and leave the LiveData unset when the cache is empty.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;

import cn.garnetro.rongxie.rx99dai.entity.CarDataEntry;
import cn.garnetro.rongxie.rx99dai.entity.extbase.advert.AdvertEntity;
import cn.garnetro.rongxie.rx99dai.entity.loan.ShouyeDataV2Entity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CreCardIndexEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.WannianliEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.NewWeatherEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeather;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherCarshEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.cache.DataCleanManager;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.ConstellationUserEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.ExpressHistroyData;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.GPushPayloadBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.StatisticsBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.TotalToolListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DatabaseModel extends BaseModel {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile DatabaseModel instance;
    /**
     * Cache keys passed to FileUtils.readCache and writeCache. Each save/get pair must use the
     * same key, or reads find nothing.
     */
    private String xykDataKey = "xyk_data";
    /**
     * Written by saveQqWeather and read by getQqWeather.
     */
    private String tqDataAKey = "tq_data_a";
    /**
     * Written by saveWeather and read by both getWeather and getNewWeather, which parse the same
     * text into different types.
     */
    private String tqDataBKey = "tq_data_b";
    private String carDataKey = "car_data";
    private String wannianliDataKey = "wnl_data";
    private boolean enabled = true;

    private static final String homeDataKey = "homedata";
    private static final String loanDataKey = "loandata";
    private static final String creditCardDataKey = "creditcarddata";

    /**
     * Only loanData is ever assigned, by getHotProList as it reads the cache, so getLoanData
     * returns null until that read has run.
     */
    private String homeData;
    private String loanData;
    private String creditCardData;

    /**
     * Public so callers can pass one of the two advert keys to saveAdvert, getAdvert and
     * hasAdvert.
     */
    public static final String advertKey = "advert_data";
    public static final String advertFullscreenKey = "advert_fullscreen_data";

    /**
     * Hold the last advert JSON saved in this process. They are set on an io thread inside
     * saveAdvert and stay null until a save with the matching key has run.
     */
    private String advertJson;
    private String advertFullscreenJson;

    /**
     * Cache key for the tool list. totalUtilsJson holds the last JSON saved or loaded, so
     * getTotalToolsJson can return it without reading the file again.
     */
    private static final String totalUtilsDataKey = "total_utils_data";
    private String totalUtilsJson;

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static DatabaseModel getInstance() {
        if (instance == null) {
            synchronized (DatabaseModel.class) {
                if (instance == null) {
                    instance = new DatabaseModel();
                }
            }
        }
        return instance;
    }

    private DatabaseModel() {
    }

    /**
     * Queries synchronously for the first payload with this pid that belongs to the current user's
     * phone. The returned LiveData already holds the row, or null when none matches, so callers
     * may read getValue at once.
     */
    public LiveData<GPushPayloadBean> getPayloadByPid(int pid) {

        MutableLiveData<GPushPayloadBean> liveData = new MutableLiveData<>();

        // pid is turned into a string because LitePal's where arguments are strings.
        GPushPayloadBean gPushPayloadBean = LitePal.where("phone = ? and pid = ?",
                UserInfoModel.getInstance().getAllMobile(),
                "" + pid).findFirst(GPushPayloadBean.class);

        // setValue only works on the main thread, so this method must be called there.
        liveData.setValue(gPushPayloadBean);

        return liveData;
    }

    /**
     * Returns the current phone's payloads whose isclick column is "0". The list is ready on
     * return, which lets updateBadgeCount read its size directly.
     */
    public LiveData<List<GPushPayloadBean>> getUnclickedPayloads() {

        MutableLiveData<List<GPushPayloadBean>> liveData = new MutableLiveData<>();

        List<GPushPayloadBean> list = LitePal
                .where("phone = ? and isclick = ? ",
                        UserInfoModel.getInstance().getAllMobile(), "0")
                .find(GPushPayloadBean.class);

        liveData.setValue(list);

        return liveData;
    }

    /**
     * Marks a payload as clicked, then refreshes the launcher badge and notifies RxBus listeners
     * with code 0 and value 23. Nothing happens when no payload with this pid exists for the
     * current phone.
     */
    public void markPayloadClicked(int pid) {

        GPushPayloadBean payload = getPayloadByPid(pid).getValue();

        if (payload != null) {
            payload.setIsclick("1");
            // The update condition matches on pid alone, so it touches every row with this pid
            // regardless of phone.
            payload.saveOrUpdate("pid = ?", "" + pid);

            // Called after the save, so the recount no longer includes this payload. For example,
            // three unclicked payloads become a badge of two.
            updateBadgeCount();

            RxBus.getInstance()
                    .postWithCode(0, Integer.valueOf(23));
            Logger.e("updateGpushCount走了。。");
        }
    }

    /**
     * Sets the app icon badge to the number of unclicked payloads for the current phone, so zero
     * unread items means a badge count of 0.
     */
    public void updateBadgeCount() {

        List<GPushPayloadBean> payloads = getUnclickedPayloads().getValue();

        assert payloads != null;
        ShortcutBadger.applyCount(getAppContext(), payloads.size());
    }

    /**
     * The LiveData stays empty if reading the cache size throws; the error is only logged.
     */
    public LiveData<String> getCacheSize() {

        MutableLiveData<String> liveData = new MutableLiveData<>();

        try {
            String size = DataCleanManager.getTotalCacheSize();
            liveData.setValue(size);
        } catch (Exception e) {
            Logger.e("获取缓存失败 : " + e.getMessage());
        }
        return liveData;
    }

    /**
     * Returns every payload for the current phone, clicked or not, filled synchronously.
     */
    public LiveData<List<GPushPayloadBean>> getAllPayloads() {

        MutableLiveData<List<GPushPayloadBean>> liveData = new MutableLiveData<>();

        List<GPushPayloadBean> list = LitePal
                .where("phone = ?", UserInfoModel.getInstance().getAllMobile())
                .find(GPushPayloadBean.class);

        liveData.setValue(list);

        return liveData;
    }

    /**
     * Both pid and phone must match, so rows with the same pid for another phone are kept.
     */
    public void deletePayloadByPid(int pid) {

        Logger.e("del pid: " + pid);

        LitePal.deleteAll(GPushPayloadBean.class, "pid = ? and phone = ?", "" + pid,
                UserInfoModel.getInstance().getAllMobile());
    }

    /**
     * Loads all express history rows synchronously, with no filter by phone.
     */
    public LiveData<List<ExpressHistroyData>> getExpressHistory() {

        MutableLiveData<List<ExpressHistroyData>> liveData = new MutableLiveData<>();

        List<ExpressHistroyData> list =
                LitePal.findAll(ExpressHistroyData.class);

        liveData.setValue(list);

        return liveData;

    }

    /**
     * Stores one history row. The status argument goes into the date column and companyId into the
     * kuaidihao column that getExpressHistoryByNumber searches.
     */
    public void saveExpressHistory(String companyName, String companyId, String status, String companyImageUrl) {

        ExpressHistroyData historyData = new ExpressHistroyData();
        historyData.setName(companyName);
        historyData.setKuaidihao(companyId);
        historyData.setDate(status);
        historyData.setImageUrl(companyImageUrl);
        historyData.save();
    }

    /**
     * Deletes the first row LitePal returns. At least one row must exist, because the result is
     * used without a null check.
     */
    public void deleteFirstExpressHistory() {

        ExpressHistroyData historyData = LitePal.findFirst(ExpressHistroyData.class);
        historyData.delete();
    }

    /**
     * Looks the row up through getExpressHistoryByNumber and deletes it, so a tracking number must
     * already be stored.
     */
    public void deleteExpressHistory(String kuaiDiHao) {

        ExpressHistroyData histroyData = getExpressHistoryByNumber(kuaiDiHao).getValue();

        assert histroyData != null;
        histroyData.delete();
    }

    /**
     * Only the first row with this tracking number is returned, even if saveExpressHistory stored
     * it more than once.
     */
    public LiveData<ExpressHistroyData> getExpressHistoryByNumber(String kuaiDiHao) {

        MutableLiveData<ExpressHistroyData> liveData = new MutableLiveData<>();

        ExpressHistroyData historyData =
                LitePal.where("kuaidihao = ?", kuaiDiHao).findFirst(ExpressHistroyData.class);
        liveData.setValue(historyData);

        return liveData;
    }

    public void deleteAllExpressHistory() {

        LitePal.deleteAll(ExpressHistroyData.class);
    }

    public void deleteAllConstellationUsers() {

        LitePal.deleteAll(ConstellationUserEntity.class);
    }

    /**
     * Stamps the item with the current time in milliseconds, then inserts it or updates the row
     * with the same name. Saving an existing name twice keeps one row with the newer time. The
     * save runs asynchronously and only its success flag is logged.
     */
    public void saveUtilItem(UtilItemEntity item) {

        item.setClickTime(new Date().getTime());
        item.saveOrUpdateAsync("name=?", item.getName())
                .listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        LogUtils.log("success :" + success);
                    }
                });
    }

    /**
     * The LiveData is empty on return and is filled later from LitePal's background callback.
     * postValue is used because that callback may run off the main thread.
     */
    public LiveData<List<UtilItemEntity>> getUtilItems() {

        MutableLiveData<List<UtilItemEntity>> liveData = new MutableLiveData<>();

        LitePal.findAllAsync(UtilItemEntity.class)
                .listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> t) {

                        liveData.postValue((List<UtilItemEntity>) t);
                    }
                });

        return liveData;
    }

    public void clearDataCache() {
        DataCleanManager.clearAllCache();
    }


    /**
     * readCache runs eagerly on the calling thread, because Observable.just takes its value before
     * subscribeOn applies. Only the filter, the parse and the delivery are scheduled. An empty
     * cache list is filtered out, so the LiveData is never set.
     */
    public LiveData<CreCardIndexEntity> getCreCardIndex() {

        MutableLiveData<CreCardIndexEntity> mutableLiveData = new MutableLiveData<>();

        Observable.just(FileUtils.readCache(xykDataKey))
                  .filter(response -> response.size() != 0)
                  .map(response -> GsonUtil.fromJson(response.get(0), CreCardIndexEntity.class))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(response -> mutableLiveData.setValue((CreCardIndexEntity) response));

        return mutableLiveData;
    }

    /**
     * Serializes the entity with Gson and writes it under the credit card key. With
     * observeOn(immediate) the subscriber stays on the io thread chosen by subscribeOn.
     */
    public void saveCreCardIndex(CreCardIndexEntity creCardData) {

        Observable.just(creCardData)
                  .subscribeOn(Schedulers.io())
                  .observeOn(Schedulers.immediate())
                  .subscribe(entity -> {

                                 Gson gson = new Gson();
                                 String json = gson.toJson(entity);

                                 Logger.e("xyk json : " + json);
                                 FileUtils.writeCache(json, xykDataKey, false);
                             }

                  );
    }

    /**
     * Parses the cache entry written by saveWeather as a NewWeatherEntity and delivers it on the
     * main thread.
     */
    public LiveData<NewWeatherEntity> getNewWeather() {

        MutableLiveData<NewWeatherEntity> mutableLiveData = new MutableLiveData<>();

        Observable.just(FileUtils.readCache(tqDataBKey))
                  .filter(response -> response.size() != 0)
                  .map(response -> GsonUtil.fromJson(response.get(0), NewWeatherEntity.class))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(response -> mutableLiveData.setValue((NewWeatherEntity) response));

        return mutableLiveData;
    }

    /**
     * Writes under the same key that both getWeather and getNewWeather read.
     */
    public void saveWeather(WeatherEntity weather) {

        Observable.just(weather)
                  .subscribeOn(Schedulers.io())
                  .observeOn(Schedulers.immediate())
                  .subscribe(entity -> {

                                 Gson gson = new Gson();
                                 String json = gson.toJson(entity);

                                 Logger.e("tq json B: " + json);
                                 FileUtils.writeCache(json, tqDataBKey, false);
                             }
                  );
    }

    /**
     * Reads the same cache entry as getNewWeather but maps it to WeatherEntity.
     */
    public LiveData<WeatherEntity> getWeather() {

        MutableLiveData<WeatherEntity> mutableLiveData = new MutableLiveData<>();

        Observable.just(FileUtils.readCache(tqDataBKey))
                  .filter(response -> response.size() != 0)
                  .map(response -> GsonUtil.fromJson(response.get(0), WeatherEntity.class))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(response -> mutableLiveData.setValue((WeatherEntity) response));

        return mutableLiveData;
    }

    public LiveData<QqWeather> getQqWeather() {

        MutableLiveData<QqWeather> mutableLiveData = new MutableLiveData<>();

        Observable.just(FileUtils.readCache(tqDataAKey))
                  .filter(response -> response.size() != 0)
                  .map(response -> GsonUtil.fromJson(response.get(0), QqWeather.class))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(response -> mutableLiveData.setValue((QqWeather) response));

        return mutableLiveData;
    }

    /**
     * Stores under the separate A key that getQqWeather reads.
     */
    public void saveQqWeather(QqWeather qqWeather) {

        Observable.just(qqWeather)
                  .subscribeOn(Schedulers.io())
                  .observeOn(Schedulers.immediate())
                  .subscribe(entity -> {

                                 Gson gson = new Gson();
                                 String json = gson.toJson(entity);

                                 Logger.e("tq json A: " + json);
                                 FileUtils.writeCache(json, tqDataAKey, false);
                             }
                  );
    }

    /**
     * Expects the cache text to be a JSON object whose "datasource" array holds one car entry per
     * element, each parsed with Gson. An array of two objects gives a list of size two.
     */
    public LiveData<ArrayList<CarDataEntry>> getCarData() {

        MutableLiveData<ArrayList<CarDataEntry>> mutableLiveData = new MutableLiveData<>();

        Observable.just(FileUtils.readCache(carDataKey))
                  .filter(response -> response.size() != 0)
                  .map(response -> {

                      ArrayList<CarDataEntry> carDataEntries = new ArrayList<>();
                      JSONObject jsonObject;
                      try {
                          jsonObject = new JSONObject(response.get(0));
                          JSONArray datasource = jsonObject.getJSONArray("datasource");
                          for (int i = 0; i < datasource.length(); i++) {
                              carDataEntries.add(GsonUtil.fromJson(datasource.getString(i), CarDataEntry.class));
                          }

                          return carDataEntries;
                      } catch (JSONException e) {
                          e.printStackTrace();
                      }

                      return null;
                  })
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(response -> mutableLiveData.setValue((ArrayList<CarDataEntry>) response));

        return mutableLiveData;
    }

    /**
     * Stores the text exactly as given, with no Gson step, so getCarData can parse the
     * "datasource" object itself.
     */
    public void saveCarData(String carData) {

        Observable.just(carData)
                  .subscribeOn(Schedulers.io())
                  .observeOn(Schedulers.immediate())
                  .subscribe(entity -> FileUtils.writeCache(entity, carDataKey, false));
    }

    /**
     * Serializes the calendar entity with Gson under its own key for getWeather-style reading by
     * getWannianli.
     */
    public void saveWannianli(WannianliEntity wannianli) {

        Observable.just(wannianli)
                  .subscribeOn(Schedulers.io())
                  .observeOn(Schedulers.immediate())
                  .subscribe(entity -> {

                                 Gson gson = new Gson();
                                 String json = gson.toJson(entity);

                                 FileUtils.writeCache(json, wannianliDataKey, false);
                             }
                  );
    }

    public LiveData<WannianliEntity> getWannianli() {

        MutableLiveData<WannianliEntity> mutableLiveData = new MutableLiveData<>();

        Observable.just(FileUtils.readCache(wannianliDataKey))
                  .filter(response -> response.size() != 0)
                  .map(response -> GsonUtil.fromJson(response.get(0), WannianliEntity.class))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(response -> mutableLiveData.setValue((WannianliEntity) response));

        return mutableLiveData;
    }

    /**
     * Writes the bitmap under the given name on an io thread. The lambda uses the captured bitmap,
     * which is the same object emitted into the stream.
     */
    public void saveBitmap(Bitmap bitmap, String name) {

        Observable.just(bitmap)
                  .subscribeOn(Schedulers.io())
                  .observeOn(Schedulers.immediate())
                  .subscribe(entity -> {

                      FileUtils.saveBitmap(bitmap, name);
                  });
    }

    public String getHomeData() {

        return homeData;
    }

    public String getLoanData() {

        return loanData;
    }

    public String getCreditCardData() {

        return creditCardData;
    }

    /**
     * Unlike the other readers, this filter also drops a null cache result. The map stores the raw
     * JSON in loanData before parsing it into a list of HotproBean.
     */
    public LiveData<List<ShouyeDataV2Entity.HotproBean>> getHotProList() {

        MutableLiveData<List<ShouyeDataV2Entity.HotproBean>> liveData = new MutableLiveData<>();

        Observable.just(FileUtils.readCache(loanDataKey))
                  .filter(response -> response != null && response.size() != 0)
                  .map(response -> {

                      loanData = response.get(0);

                      return GsonUtil.fromJsonList(loanData, ShouyeDataV2Entity.HotproBean.class);
                  })
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Subscriber() {

                      @Override
                      public void onNext(Object response) {
                          postList((ArrayList<ShouyeDataV2Entity.HotproBean>) response);
                      }

                      public void postList(ArrayList<ShouyeDataV2Entity.HotproBean> response) {

                          liveData.setValue(response);
                      }

                      @Override
                      public void onCompleted() {

                      }

                      @Override
                      public void onError(Throwable e) {

                      }
                  });

        return liveData;
    }

    /**
     * Serializes the list to a JSON array under the loan key that getHotProList reads.
     */
    public void saveHotProList(List<ShouyeDataV2Entity.HotproBean> list) {

        Observable.just(list)
                  .subscribeOn(Schedulers.io())
                  .observeOn(Schedulers.immediate())
                  .subscribe(entity -> {

                                 Gson gson = new Gson();
                                 String json = gson.toJson(entity);

                                 FileUtils.writeCache(json, loanDataKey, false);
                             }
                  );
    }

    /**
     * Only the two public advert keys are recognized. Any other key serializes the entity but
     * writes nothing and leaves both JSON fields unchanged.
     */
    public void saveAdvert(AdvertEntity entity, String key) {

        Observable.just(entity)
                  .subscribeOn(Schedulers.io())
                  .observeOn(Schedulers.immediate())
                  .subscribe(advertEntity -> {

                      Gson gson = new Gson();
                      String json = gson.toJson(advertEntity);

                      Logger.e("advertJson :" + json);

                      if (key.equals(advertKey)) {
                          advertJson = json;
                          FileUtils.writeCache(json, advertKey, false);
                      } else if (key.equals(advertFullscreenKey)) {
                          advertFullscreenJson = json;
                          FileUtils.writeCache(json, advertFullscreenKey, false);
                      }

                  });
    }

    /**
     * Any key other than the fullscreen key reads the normal advert entry. For example, an unknown
     * key still returns the advert stored under advertKey.
     */
    public LiveData<AdvertEntity> getAdvert(String key) {

        MutableLiveData<AdvertEntity> liveData = new MutableLiveData<>();

        Observable.just(FileUtils.readCache(key.equals(advertFullscreenKey) ? advertFullscreenKey : advertKey))
                  .filter(response -> response.size() != 0)
                  .map(response -> {

                      return GsonUtil.fromJson(response.get(0), AdvertEntity.class);
                  })
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(response -> liveData.setValue((AdvertEntity) response));

        return liveData;
    }

    /**
     * Reads the cache synchronously on the caller's thread and maps keys the same way as
     * getAdvert. It is true when the cache returns at least one entry.
     */
    public boolean hasAdvert(String key) {

        return !FileUtils.readCache(key.equals(advertFullscreenKey) ? advertFullscreenKey : advertKey)
                .isEmpty();
    }

    public String getAdvertFullscreenJson() {

        return advertFullscreenJson;
    }

    public String getAdvertJson() {

        return advertJson;
    }

    /**
     * Sets totalUtilsJson before writing the file, so getTotalToolsJson reflects the save even if
     * the write fails. Errors from the stream are logged through the second Action1.
     */
    public void saveTotalTools(TotalToolListEntity toolListEntity) {

        Observable.just(toolListEntity)
                  .subscribeOn(Schedulers.io())
                  .observeOn(Schedulers.immediate())
                  .subscribe(entity -> {

                      Gson gson = new Gson();
                      totalUtilsJson = gson.toJson(entity);

                      FileUtils.writeCache(totalUtilsJson, totalUtilsDataKey, false);
                  }, new Action1<Throwable>() {

                      @Override
                      public void call(Throwable throwable) {

                          logError(throwable);
                      }

                      public void logError(Throwable throwable) {

                          LogUtils.log("saveTotalUtilsData : error");
                      }
                  });
    }

    /**
     * Also refreshes totalUtilsJson from the cache on the io thread before parsing.
     */
    public LiveData<TotalToolListEntity> getTotalTools() {

        MutableLiveData<TotalToolListEntity> liveData = new MutableLiveData<>();

        Observable.just(FileUtils.readCache(totalUtilsDataKey))
                  .filter(response -> response.size() != 0)
                  .map(response -> {

                      totalUtilsJson = response.get(0);
                      return GsonUtil.fromJson(totalUtilsJson, TotalToolListEntity.class);
                  })
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(response -> liveData.setValue((TotalToolListEntity) response));

        return liveData;
    }

    /**
     * Returns null until saveTotalTools or getTotalTools has run in this process.
     */
    public String getTotalToolsJson() {
        return totalUtilsJson;
    }

    //入口点击统计
    public void recordClick(String yewulei, String module, String action) {

        // Observable.just(null) only serves to move the work onto an io thread. The key is built
        // in the order yewulei|action|module, so recordClick("a","m","x") counts under "a|x|m".
        Observable.just(null)
                  .subscribeOn(Schedulers.io())
                  .subscribe(o -> {

                      String clickName = yewulei + "|" + action + "|" + module;

                      StatisticsBean bean =
                              LitePal.where("clickName = ?", clickName).findFirst(StatisticsBean.class);

                      // An existing row gets its count raised by one; an unseen key starts a new
                      // row at 1.
                      if (bean != null) {
                          bean.setCount(bean.getCount() + 1);
                          bean.save();

                      } else {

                          StatisticsBean bean1 = new StatisticsBean();
                          bean1.setClickName(clickName);
                          bean1.setCount(1);
                          bean1.save();
                      }
                  });
    }

    /**
     * Deletes every statistics row on an io thread without reporting completion.
     */
    public void clearClickStatistics() {

        Observable.just(null)
                  .subscribeOn(Schedulers.io())
                  .subscribe(o -> LitePal.deleteAll(StatisticsBean.class));
    }

    /**
     * Builds a JSON object mapping each click key to its count. Rows "a|x|m" with 2 and "b|y|n"
     * with 5 give {"a|x|m":2,"b|y|n":5}, and an empty table gives "{}".
     */
    public LiveData<String> getClickStatisticsJson() {

        MutableLiveData<String> liveData = new MutableLiveData<>();

        // Created before the subscription and filled on the io thread. The result is posted with
        // postValue because it is not on the main thread.
        StringBuffer builder = new StringBuffer().append("{");

        Observable.just(null)
                  .subscribeOn(Schedulers.io())
                  .subscribe(o -> {

                      List<StatisticsBean> statistics = LitePal.findAll(StatisticsBean.class);
                      StatisticsBean bean;

                      for (int i = 0; i < statistics.size(); i++) {

                          bean = statistics.get(i);

                          builder.append("\"").append(bean.getClickName()).append("\"").append(":").append(bean.getCount());

                          // A comma goes after every entry except the last, so the output has no
                          // trailing comma.
                          if (i != statistics.size() - 1) {
                              builder.append(",");
                          }
                      }

                      builder.append("}");

                      liveData.postValue(builder.toString());

                  }, throwable -> Logger.d("数据库操作错误->" + throwable, new Object[0]));

        return liveData;
    }

    private String buildJsonEntry(String key, String fieldName) {

        return "\"" + fieldName + "\":" + '\"' + key + '\"' + ',';
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Loads all crash rows asynchronously. The LiveData is empty on return until LitePal's
     * callback posts the list.
     */
    public LiveData<List<WeatherCarshEntity>> getWeatherCrashes() {

        MutableLiveData<List<WeatherCarshEntity>> liveData = new MutableLiveData<>();

        LitePal.findAllAsync(WeatherCarshEntity.class)
                .listen(new FindMultiCallback() {

                    @Override
                    public <T> void onFinish(List<T> t) {

                        liveData.postValue((List<WeatherCarshEntity>) t);
                    }
                });

        return liveData;
    }

    /**
     * Passes the string array straight to LitePal.deleteAllAsync and hands the result to the
     * caller's callback.
     */
    public void deleteWeatherCrashes(String[] ids, UpdateOrDeleteCallback callback) {

        LitePal.deleteAllAsync(WeatherCarshEntity.class, ids)
                .listen(callback);
    }

    /**
     * Removes every crash row asynchronously and reports through the given callback.
     */
    public void deleteAllWeatherCrashes(UpdateOrDeleteCallback callback) {

        LitePal.deleteAllAsync(WeatherCarshEntity.class)
               .listen(callback);
    }
}
