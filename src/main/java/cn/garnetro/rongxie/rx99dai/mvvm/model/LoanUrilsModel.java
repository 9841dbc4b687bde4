/*
 * Wraps the app's loan-tool server calls behind one lazily created singleton. Each fetch builds
 * its request, usually an encrypted JSON string of key/value pairs, sometimes sent as the "d"
 * parameter next to a plain "type". It sends the request through RetrofitUtils, decrypts and
 * parses the reply where needed, and hands it on. LiveData methods subscribe at once and give the
 * caller a fresh holder; Observable methods return a chain that the caller subscribes to. Some
 * replies also land in shared state: the credit-report url and flag, the last advert and the
 * express-company list are kept in fields of the singleton, and matchCitySites writes into
 * SingletonCityModel.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.v4.util.ArrayMap;

import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.UserSheBaoStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.car.CarGuzhiEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.advert.AdvertEntity;
import cn.garnetro.rongxie.rx99dai.entity.gongju.GetAccessUrlRes;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.BankEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarPinpaiEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarSeriesEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarSeriesModelEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ExpressCompEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ExpressEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ExpressHistoryEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.FanyiEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.car.MaicheUrlEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.zhengxin.TanzhiAuthEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.netservice.AccountNetService;
import cn.garnetro.rongxie.rx99dai.net.HttpUrlApi;
import cn.garnetro.rongxie.rx99dai.net.OkHttpUtilsLisenter;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;

import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoanUrilsModel extends BaseModel {
    /**
     * Volatile is needed for the double-checked locking in getInstance: without it another thread
     * could see a non-null reference before the constructor's writes are visible.
     */
    private static volatile LoanUrilsModel instance;

    /**
     * Written only by fetchZhengxinAuth's result handler (through the setter); null until that
     * request has succeeded once.
     */
    private String zhengxinUrl;
    private String zhengxinFlag;


    /**
     * Cache for fetchExpressComps: null means the list has not been loaded yet, and it is filled
     * on the first successful reply.
     */
    private List<ExpressCompEntity.DsBean> expressCompList;

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static LoanUrilsModel getInstance() {
        if (instance == null) {
            synchronized (LoanUrilsModel.class) {
                if (instance == null) {
                    instance = new LoanUrilsModel();
                }
            }
        }
        return instance;
    }

    private LoanUrilsModel() {

    }

    //拿征信认证信息链接
    public LiveData<TanzhiAuthEntity> fetchZhengxinAuth() {
        // A new holder is made per call, so each caller observes only its own request; on error
        // nothing is ever set and observers are never called.
        final MutableLiveData<TanzhiAuthEntity> liveData = new MutableLiveData<>();

        // Token and request type travel encrypted together and are sent as the single "d"
        // parameter.
        String json = RetrofitUtils.getInstance().encryptJsonPairs("type", "getzhengxinJsVersionNew",
         "token", UserInfoModel.getInstance().getToken());
        Map<String, String> params = new ArrayMap<>();
        params.put("d", json);


        AccountNetService.INSTANCE.getTanzhiAuth(params)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe(new Subscriber<TanzhiAuthEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(TanzhiAuthEntity entity) {
                    handleResult(entity);
                }

                // The url and flag are stored on the singleton before the value is posted, so code
                // reacting to the LiveData can read them through getZhengxinUrl and
                // getZhengxinFlag.
                public void handleResult(TanzhiAuthEntity entity) {
                    setZhengxinUrl(entity.getUrl());
                    setZhengxinFlag(entity.getFlag());
                    liveData.postValue(entity);
                }
            });

        return liveData;
    }

    public String getZhengxinUrl() {
        return zhengxinUrl;
    }

    public void setZhengxinUrl(String zhengxinUrl) {
        this.zhengxinUrl = zhengxinUrl;
    }

    public String getZhengxinFlag() {
        return zhengxinFlag;
    }

    public void setZhengxinFlag(String zhengxinFlag) {
        this.zhengxinFlag = zhengxinFlag;
    }

    /**
     * The version argument is not sent; it is saved only after the script text has arrived and
     * been cached.
     */
    public void downloadZhengxinTips(String version) {
        RetrofitUtils.getInstance().getStringByPath("js/zhengxinTips.js", new OkHttpUtilsLisenter() {
            @Override
            public void onRequest(Request request, int id) {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // The cache file is written before the version is stored, so a failed or missing
                // response leaves the previously saved version unchanged.
                FileUtils.writeCache(response, "xzjstips.txt", false);
                SpUtils.putString("zhengxin_js_version", version);
            }
        });
    }

    public LiveData<String> fetchUserZhengxin( String token) {
        // The reply's "d" field is decrypted in map and the plain string becomes the value;
        // because of observeOn(mainThread), setValue is allowed in the handler.
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        String json_parmas = RetrofitUtils.getInstance().encryptJsonPairs("type", "GetUserZhengxin",
         "token", token);
        RetrofitUtils.getInstance()
            .loadRowsPrimary(json_parmas)
            .map(bean -> {
                String d = bean.getD();
                return RetrofitUtils.getInstance().decryptString(d);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(String s) {
                    handleResult(s);
                }

                public void handleResult(String url) {
                    liveData.setValue(url);
                }
            });

        return liveData;
    }

    //拿取社保是否有认证的接口
    public LiveData<CitySbOrGjjStatusRes> fetchShebaoFlag() {
        // Same pattern as the credit-report fetch: a fixed type and version are sent unencrypted,
        // and the result is posted from the computation thread.
        final MutableLiveData<CitySbOrGjjStatusRes> liveData = new MutableLiveData<>();

        RetrofitUtils.getInstance()
            .queryCitySbStatus(RetrofitUtils.getInstance().buildParamMap("type", "getshebaoFlag", "version", "1.3.3"))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe(new Subscriber<CitySbOrGjjStatusRes>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(CitySbOrGjjStatusRes res) {
                    handleResult(res);
                }

                public void handleResult(CitySbOrGjjStatusRes res) {
                    liveData.postValue(res);
                }
            });

        return liveData;
    }


    //拿取公积金是否有认证的接口
    public LiveData<CitySbOrGjjStatusRes> fetchGongjijinFlag() {
        // Mirror of fetchShebaoFlag for the 公积金 list, differing only in the endpoint and the type
        // value.
        final MutableLiveData<CitySbOrGjjStatusRes> liveData = new MutableLiveData<>();

        RetrofitUtils.getInstance()
            .queryCityGjjStatus(RetrofitUtils.getInstance().buildParamMap("type", "getgongjijinFlag", "version", "1.3.3"))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe(new Subscriber<CitySbOrGjjStatusRes>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(CitySbOrGjjStatusRes res) {
                    handleResult(res);
                }

                public void handleResult(CitySbOrGjjStatusRes res) {
                    liveData.postValue(res);
                }
            });

        return liveData;
    }

    /**
     * The 社保 and 公积金 login sites of the saved city, from the city lists of getshebaoFlag and
     * getgongjijinFlag (the first listed city the saved one contains), kept where the 社保/公积金
     * tiles read them: SingletonCityModel city/district (社保 url/flag) and districtCode/address
     * (公积金 url/flag); null for a city without a site. Emits once when both lists are in.
     */
    public Observable<Object> matchCitySites() {
        // zip waits for a reply from both requests before running the combiner; if either request
        // errors, the combined observable errors and SingletonCityModel is not touched.
        return Observable.zip(
                RetrofitUtils.getInstance().queryCitySbStatus(RetrofitUtils.getInstance().buildParamMap("type", "getshebaoFlag", "version", "1.3.3")),
                RetrofitUtils.getInstance().queryCityGjjStatus(RetrofitUtils.getInstance().buildParamMap("type", "getgongjijinFlag", "version", "1.3.3")),
                (shebao, gongjijin) -> {
                    CitySbOrGjjStatusRes.ListBean sb = matchCity(shebao);
                    CitySbOrGjjStatusRes.ListBean gjj = matchCity(gongjijin);
                    // Each null check keeps a city without a matching entry from throwing, so the
                    // corresponding fields are cleared to null instead.
                    SingletonCityModel.getInstance().setCity(sb == null ? null : sb.getUrl());
                    SingletonCityModel.getInstance().setDistrict(sb == null ? null : sb.getFlag());
                    SingletonCityModel.getInstance().setDistrictCode(gjj == null ? null : gjj.getUrl());
                    SingletonCityModel.getInstance().setAddress(gjj == null ? null : gjj.getFlag());
                    // The emitted Object carries no data; subscribers use it only as the signal
                    // that the fields are set. No observeOn is applied, so subscribers that update
                    // views must switch threads themselves.
                    return new Object();
                })
            .subscribeOn(Schedulers.io());
    }

    /**
     * Finds the first list entry whose city name is contained in the city saved under the "city"
     * preference, scanning in server order.
     */
    private static CitySbOrGjjStatusRes.ListBean matchCity(CitySbOrGjjStatusRes res) {
        String cityName = SpUtils.getString("city");
        // With no saved city or no list in the reply there is nothing to match, so the caller
        // stores null.
        if (cityName == null || res.getList() == null) {
            return null;
        }
        for (CitySbOrGjjStatusRes.ListBean listBean : res.getList()) {
            // The check is containment, not equality: a saved "杭州市" matches an entry with city
            // "杭州", because "杭州市".contains("杭州") is true. The first such entry wins even if a
            // later entry would match too.
            if (cityName.contains(listBean.getCity())) {
                return listBean;
            }
        }
        return null;
    }

    public LiveData<GetAccessUrlRes> fetchAccessUrl(String token) {
        // Fetches the same GetAccessUrl data as fetchAccessUrlObservable, but subscribes
        // immediately and delivers through a LiveData instead of returning the chain.
        final MutableLiveData<GetAccessUrlRes> liveData = new MutableLiveData<>();

        // Only the token is encrypted; the type stays plain and the encrypted string goes in as
        // "d".
        String json_parmas = RetrofitUtils.getInstance().encryptJsonPairs("token", token);
        RetrofitUtils.getInstance()
            .querySocialFundDetail(RetrofitUtils.getInstance().buildParamMap("type", "GetAccessUrl", "d", json_parmas))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<AesEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.d("GetAccessUrl错误的------>" + e);
                }

                @Override
                public void onNext(AesEntity entity) {
                    handleResult(entity);
                }

                public void handleResult(AesEntity entity) {
                    String d = entity.getD();
                    // The reply is an AES wrapper: its "d" string is decrypted to JSON and then
                    // parsed into GetAccessUrlRes.
                    String jsonString = RetrofitUtils.getInstance().decryptString(d);
                    Logger.d("jsonString-- " + jsonString);

                    GetAccessUrlRes res = GsonUtil.fromJson(jsonString, GetAccessUrlRes.class);
                    liveData.postValue(res);
                }
            });

        return liveData;
    }


    public Observable<GetAccessUrlRes> fetchAccessUrlObservable(String token) {
        // Nothing subscribes here; the caller subscribes to the returned chain, and the
        // decrypt-and-parse in map then runs on the io scheduler and results arrive on the main
        // thread.
        String json_parmas = RetrofitUtils.getInstance().encryptJsonPairs("token", token);
        return RetrofitUtils.getInstance()
            .querySocialFundDetail(RetrofitUtils.getInstance().buildParamMap("type", "GetAccessUrl", "d", json_parmas))
            .map(new Func1<AesEntity, GetAccessUrlRes>() {
                @Override
                public GetAccessUrlRes call(AesEntity aesEntity) {
                    return convert(aesEntity);
                }

                public GetAccessUrlRes convert(AesEntity entity) {
                    String d = entity.getD();
                    String jsonString = RetrofitUtils.getInstance().decryptString(d);
                    Logger.d("jsonString-- " + jsonString);

                    GetAccessUrlRes accessUrlRes = GsonUtil.fromJson(jsonString, GetAccessUrlRes.class);
                    return accessUrlRes;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }


    public LiveData<UserSheBaoStatusRes> fetchUserSheBaoStatus( String token, String type) {
        // The type string selects both the endpoint and the "type" parameter the server receives.
        final MutableLiveData<UserSheBaoStatusRes> liveData = new MutableLiveData<>();

        Observable<AesEntity> observable;
        String json_parmas = RetrofitUtils.getInstance().encryptJsonPairs("token", token);

        // Routing is by substring: a type such as "getshebaostatus" goes to the social-security
        // endpoint, and any other value, for example "getgongjijinstatus", goes to the
        // housing-fund endpoint. The type must be non-null.
        if (type.contains("shebao")) {
            observable = RetrofitUtils.getInstance()
                .querySocialSecurityDetail(RetrofitUtils.getInstance().buildParamMap("type", type, "d", json_parmas));
        } else {
            observable = RetrofitUtils.getInstance()
                .queryHousingFundDetail(RetrofitUtils.getInstance().buildParamMap("type", type, "d", json_parmas));
        }
        assert observable != null;
        observable.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.immediate())
            .subscribe(new Subscriber<AesEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.d("getgongjijinstatus错误的------>" + e);
                }

                @Override
                public void onNext(AesEntity entity) {
                    handleResult(entity);
                }

                public void handleResult(AesEntity aesEntity) {
                    String d = aesEntity.getD();
                    String jsonString = RetrofitUtils.getInstance().decryptString(d);
                    // res.toString() is called before posting, so the parse must yield a non-null
                    // object.
                    UserSheBaoStatusRes res = GsonUtil.fromJson(jsonString, UserSheBaoStatusRes.class);
                    Logger.d("getgongjijinstatus-- " + res.toString());
                    liveData.postValue(res);
                }
            });

        return liveData;
    }


    /**
     * Returns the mutable holder itself, so callers can also set it; the bank list is the "ds"
     * field of the reply.
     */
    public MutableLiveData<List<BankEntity.DsBean>> fetchBankList() {
        final MutableLiveData<List<BankEntity.DsBean>> liveData = new MutableLiveData<>();

        RetrofitUtils.getInstance()
            .queryBank(RetrofitUtils.getInstance().buildParamMap("type", "yinhanglist"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BankEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(BankEntity entity) {
                    handleResult(entity);
                }

                public void handleResult(BankEntity entity) {
                    List<BankEntity.DsBean> ds = entity.getDs();
                    liveData.setValue(ds);
                }
            });

        return liveData;
    }


    public MutableLiveData<String> queryExpressCompCode(String num) {
        // Calls the express lookup service directly with the tracking number as the "num" query
        // parameter, outside the encrypted request scheme.
        final MutableLiveData<String> liveData = new MutableLiveData<>();

        String url = HttpUrlApi.kuaidiBaseUrl + "autonumber/auto?";
        String params = "num=" + num;
        RetrofitUtils.getInstance().getStringByPathParts(url, params, new OkHttpUtilsLisenter() {

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onRequest(Request request, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Of the candidate companies the service returns, only the first one's code is
                    // used.
                    String comCode = GsonUtil.<ExpressEntity>fromJsonList(response, ExpressEntity.class)
                        .get(0)
                        .getComCode();
                    liveData.setValue(comCode);
                } catch (Exception ex) {
                    // Any failure while parsing, including an empty candidate list where get(0)
                    // throws, sets the literal "wu" instead of a code, so observers always get a
                    // string once a response arrives.
                    liveData.setValue("wu");
                }
            }
        });

        return liveData;
    }

    public LiveData<List<ExpressCompEntity.DsBean>> fetchExpressComps() {
        // With the cache loaded, no request is made and the value is set synchronously on the
        // calling thread, which setValue requires to be the main thread.
        final MutableLiveData<List<ExpressCompEntity.DsBean>> liveData = new MutableLiveData<>();

        // Calls made while the first request is still in flight also see null and each start their
        // own request.
        if (expressCompList == null) {

            RetrofitUtils
                .getInstance()
                .queryExpressComp(RetrofitUtils.getInstance().buildParamMap("type", "gongsi"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExpressCompEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ExpressCompEntity entity) {
                        handleResult(entity);
                    }

                    public void handleResult(ExpressCompEntity entity) {
                        // If the reply's list is null the cache stays null, so the next call asks
                        // the server again.
                        expressCompList = entity.getDs();
                        liveData.setValue(expressCompList);
                    }
                });

        } else {
            liveData.setValue(expressCompList);
        }

        return liveData;
    }

    public LiveData<FanyiEntity> fetchFanyi() {
        final MutableLiveData<FanyiEntity> liveData = new MutableLiveData<>();

        // The query string is passed as a ready-made relative path rather than through
        // buildParamMap.
        RetrofitUtils
            .getInstance()
            .queryFanyi("fanyi.aspx?type=fanyi_js")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<FanyiEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(FanyiEntity entity) {
                    handleResult(entity);
                }

                public void handleResult(FanyiEntity entity) {
                    liveData.setValue(entity);
                }
            });

        return liveData;
    }

    public LiveData<ExpressHistoryEntity> fetchExpressHistory(String prefix) {
        final MutableLiveData<ExpressHistoryEntity> liveData = new MutableLiveData<>();

        // The prefix is sent as the "pinyin" parameter of the get_ltd_name request.
        RetrofitUtils
            .getInstance()
            .queryExpressHistory(RetrofitUtils.getInstance().buildParamMap("type", "get_ltd_name", "pinyin", prefix))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.immediate())
            .subscribe(new Subscriber<ExpressHistoryEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ExpressHistoryEntity entity) {
                    handleResult(entity);
                }

                // immediate leaves delivery on the io thread, hence postValue.
                public void handleResult(ExpressHistoryEntity entity) {
                    liveData.postValue(entity);
                }
            });

        return liveData;
    }


    /*-------------------------------------广告接口-----------------------------------------*/
    private AdvertEntity advertEntity;

    public AdvertEntity getAdvertEntity() {
        return advertEntity;
    }

    public void setAdvertEntity(AdvertEntity advertEntity) {
        this.advertEntity = advertEntity;
    }

    public LiveData<AdvertEntity> fetchAdvert(String position) {
        // The advert is requested for the given position together with the channel's version tag
        // and the fixed system name "android".
        final MutableLiveData<AdvertEntity> liveData = new MutableLiveData<>();

        String version = ChannelModel.getInstance().getVersionTag();
        RetrofitUtils.getInstance()
            .queryAdvert(RetrofitUtils.getInstance()
                .buildParamMap("type", "GetAdvertisingV2", "position", position, "version", version, "system", "android"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<AdvertEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(AdvertEntity entity) {
                    handleResult(entity);
                }

                public void handleResult(AdvertEntity entity) {
                    // The advert is kept on the singleton first, so getAdvertEntity returns the
                    // latest reply after observers have been told.
                    setAdvertEntity(entity);
                    liveData.setValue(entity);
                    Logger.e("getServerAdvertData ----->" + " suc");
                }
            });

        return liveData;
    }


//    --------------------------------------------car接口-----------------------------

    /**
     * 获取估价
     */
    public Observable<CarGuzhiEntity> fetchGuJia(String html, String carName,
                                                 String shangpaiDate,
                                                 String licheng, String bid, String sid,
                                                 String cid, String chepai) {
        // The user id is read at call time, so the request is tied to whoever is logged in when
        // this runs.
        String id = UserInfoModel.getInstance().getUserId();


        // The + "" turns each id into a string; a null bid becomes the text "null" rather than an
        // absent value.
        String json = RetrofitUtils.getInstance().encryptJsonPairs("html", html,
         "ID", id,
         "carname", carName,
         "shangpaidate", shangpaiDate,
         "licheng", licheng,
         "bid", bid + "",
         "sid", sid + "",
         "cid", cid + "",
         "chepai", chepai);

        // Every car request below uses the same shape: encrypted pairs in "d", a plain "type", and
        // a reply whose "d" field is decrypted and parsed by Gson.
        Observable<CarGuzhiEntity> observable = RetrofitUtils
            .getInstance()
            .queryAesEntityBySecondary(RetrofitUtils.getInstance().buildParamMap("type", "GuJia_Html", "d", json))
            .map(entity -> {
                String d = entity.getD();
                String jsonString = RetrofitUtils.getInstance().decryptString(d);
                return GsonUtil.fromJson(jsonString, CarGuzhiEntity.class);
            });
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取car信息
     */
    public Observable<CarGuzhiEntity> fetchCarData(String chepaihao) {
        String id = UserInfoModel.getInstance().getUserId();

        // Only the user id and plate number are sent; the reply is parsed into the same entity
        // type as the valuation.
        String json = RetrofitUtils.getInstance().encryptJsonPairs("uid", id,
         "chepai", chepaihao);


        Observable<CarGuzhiEntity> observable = RetrofitUtils
            .getInstance()
            .queryAesEntityBySecondary(RetrofitUtils.getInstance().buildParamMap("type", "get_data", "d", json))
            .map(entity -> {
                String d = entity.getD();
                String jsonString = RetrofitUtils.getInstance().decryptString(d);
                return GsonUtil.fromJson(jsonString, CarGuzhiEntity.class);
            });
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<MaicheUrlEntity> fetchMaicheUrl() {

        // No "d" parameter is sent; the plain type alone identifies the request.
        Observable<MaicheUrlEntity> observable = RetrofitUtils
            .getInstance()
            .queryAesEntityBySecondary(RetrofitUtils.getInstance().buildParamMap("type", "maiche_url"))
            .map(entity -> {
                String d = entity.getD();
                String jsonString = RetrofitUtils.getInstance().decryptString(d);
                return GsonUtil.fromJson(jsonString, MaicheUrlEntity.class);
            });
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除估价
     */
    public Observable<CarGuzhiEntity> deleteCarData(String delid) {

        String id = UserInfoModel.getInstance().getUserId();

        // Only the record id to delete is encrypted and sent; the reply is parsed as a valuation
        // entity.
        String json = RetrofitUtils.getInstance().encryptJsonPairs("delid", delid);

        Observable<CarGuzhiEntity> observable = RetrofitUtils
            .getInstance()
            .queryAesEntityBySecondary(RetrofitUtils.getInstance().buildParamMap("type", "gj_del", "d", json))
            .map(entity -> {
                String d = entity.getD();
                String jsonString = RetrofitUtils.getInstance().decryptString(d);
                return GsonUtil.fromJson(jsonString, CarGuzhiEntity.class);
            });
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取车辆品牌信息
     */
    public Observable<List<CarPinpaiEntity.DataBean>> fetchCarBrands() {

        // Decryption and parsing run on io because of the second observeOn; only the final list is
        // moved to the main thread.
        Observable<List<CarPinpaiEntity.DataBean>> observable = RetrofitUtils
            .getInstance()
            .queryAesEntityBySecondary(RetrofitUtils.getInstance().buildParamMap("type", "Car_Brand"))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .filter(entity -> entity != null)
            .map(entity -> {
                String d = entity.getD();
                String jsonString = RetrofitUtils.getInstance().decryptString(d);
                CarPinpaiEntity carPinpaiEntity = GsonUtil.fromJson(jsonString, CarPinpaiEntity.class);
                return carPinpaiEntity.getData();
            })
            .filter(list -> list != null)
            .observeOn(AndroidSchedulers.mainThread());

        return observable;
    }

    public Observable<List<CarSeriesEntity.DataBean>> fetchCarSeries(int cid) {
        // The int id is sent as its decimal string, for example 15 becomes "15".
        String json = RetrofitUtils.getInstance().encryptJsonPairs("Cid", String.valueOf(cid));

        Observable<List<CarSeriesEntity.DataBean>> observable = RetrofitUtils
            .getInstance()
            .queryAesEntityBySecondary(RetrofitUtils.getInstance().buildParamMap("type", "Car_Series", "d", json))
            .filter(entity -> entity != null)
            .map(entity -> {
                String d = entity.getD();
                String jsonString = RetrofitUtils.getInstance().decryptString(d);


                CarSeriesEntity carSeriesEntity = GsonUtil.fromJson(jsonString, CarSeriesEntity.class);
                return carSeriesEntity.getData();
            })
            .filter(list -> {
                if (list != null) {
                    return true;
                }
                return false;
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

        return observable;

    }

    public Observable<CarSeriesModelEntity> fetchCarModel(double cid) {
        // String.valueOf on a double always gives a decimal point: a cid of 15 is sent as "15.0",
        // unlike fetchCarSeries, which would send "15".
        String json = RetrofitUtils.getInstance().encryptJsonPairs("Cid", String.valueOf(cid));
        Observable<CarSeriesModelEntity> observable = RetrofitUtils.getInstance()
            .queryAesEntityBySecondary(RetrofitUtils.getInstance().buildParamMap("type", "Car_Model", "d", json))
            .map(entity -> {
                String d = entity.getD();
                String jsonString = RetrofitUtils.getInstance().decryptString(d);
                CarSeriesModelEntity modelEntity = GsonUtil.fromJson(jsonString, CarSeriesModelEntity.class);
                return modelEntity;
            });

        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }
}
