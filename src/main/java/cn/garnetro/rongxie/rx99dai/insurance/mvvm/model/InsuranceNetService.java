/*
 * Posts encrypted form requests to the insurance server and emits each reply as decrypted JSON
 * text. Both fetch methods encrypt their arguments into one form field named d, post it through
 * InsuranceService, read the body and decrypt the d value inside it. Empty results are filtered
 * out. fetchData also holds back token replies, while fetchNoToken does not. The enum's single
 * instance also holds an advert list that callers can share.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model;

import android.support.v4.util.ArrayMap;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.api.InsuranceService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceAdvertListEntity;
import cn.garnetro.rongxie.rx99dai.net.HttpUrlApi;
import cn.garnetro.rongxie.rx99dai.net.NetWorkApi;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

import java.io.IOException;

import rx.Observable;
import rx.schedulers.Schedulers;

public enum InsuranceNetService {
    INSTANCE;

    InsuranceService insuranceService;
    /**
     * Null until setAdvertList is called; it lives on the singleton, so every reader sees the last
     * list that was set.
     */
    private InsuranceAdvertListEntity advertList;

    /**
     * Runs once, when INSTANCE is first used. It starts from the builder of the shared gongju
     * Retrofit, so its converter and call adapter factories carry over, then swaps in the
     * insurance base URL and client. The Observable return types of InsuranceService depend on
     * that carried-over call adapter.
     */
    InsuranceNetService() {
        insuranceService = NetWorkApi
                .getInstance()
                .getGongjuRetrofit(
                        RxApplication
                                .getInstance()
                                .getAppContext())
                .newBuilder()
                .baseUrl(HttpUrlApi.insuranceBaseUrl)
                .client(NetWorkApi
                        .getInstance()
                        .getOkHttpClient(
                                RxApplication
                                        .getInstance()
                                        .getAppContext()
                        ))
                .build()
                .create(InsuranceService.class);
    }

    public Observable<String> fetchData(String... args) {
        // Starting from just(null) with subscribeOn(io) defers the work, so encryption and the
        // POST run on an IO thread and are redone on each subscription.
        return Observable
                .just(null)
                .subscribeOn(Schedulers.io())
                .flatMap(o -> {
                    String d = RetrofitUtils.getInstance().encryptJsonPairs(args);
                    ArrayMap<String, String> arrayMap = new ArrayMap<>();
                    arrayMap.put("d", d);
                    return insuranceService.postGetData(arrayMap);
                })
                .map(responseBody -> {
                    String result = "";
                    // If reading the body throws, result is still empty and the filter below drops
                    // it.
                    try {
                        result = responseBody.string();
                        String s = GsonUtil.fromJson(result, AesEntity.class).getD();
                        return RetrofitUtils.getInstance().decryptString(s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return result;
                })
                .filter(s -> !s.isEmpty())
                .filter(s -> {
                    BaseBean baseBean = GsonUtil.fromJson(s, BaseBean.class);
                    if(baseBean != null) {
                        // A reply such as {"result":"token",...} shows the login prompt with its
                        // msg. The check below then drops it, because it contains the quoted word
                        // token.
                        if (baseBean.getResult().equals("token")) {
                            MdDialogUtils.showLoginPrompt(baseBean.getMsg());
                        }
                    }
                    LogUtils.log("json result :" + s);
                    // responses that mention the token are dropped
                    boolean contains = s.contains("\"token\"");
                    return !contains;
                });
    }

    public Observable<String> fetchNoToken(String... args) {
        return Observable
                .just(null)
                .subscribeOn(Schedulers.io())
                .flatMap(o -> {
                    String d = RetrofitUtils.getInstance().encryptJsonPairs(args);
                    ArrayMap<String, String> arrayMap = new ArrayMap<>();
                    arrayMap.put("d", d);
                    return insuranceService.postNoToken(arrayMap);
                })
                .map(responseBody -> {
                    String result = "";
                    try {
                        result = responseBody.string();
                        // Unlike fetchData, the cipher text sits in the d field of the first
                        // element of rows. An empty rows list makes get(0) throw, which RxJava
                        // delivers as onError.
                        String s = ((AesEntity.RowsBean) GsonUtil.fromJson(result, AesEntity.class).getRows().get(0)).getD();
                        return RetrofitUtils.getInstance().decryptString(s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return result;
                })
                .filter(s -> !s.isEmpty())
                ;
    }

    public InsuranceAdvertListEntity getAdvertList() {
        return advertList;
    }

    public void setAdvertList(InsuranceAdvertListEntity advertList) {
        this.advertList = advertList;
    }
}
