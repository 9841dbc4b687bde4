/*
 * Requests the credit card home index for a city and hands the result to a caller-supplied
 * listener. The singleton keeps no state, so each call to queryCardIndex takes the city out of a
 * location string, builds the request parameters, and runs the request on an IO thread. Every
 * listener callback is delivered on the Android main thread.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import cn.garnetro.rongxie.rx99dai.entity.notextbase.CreCardIndexEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.VersionCompareUtils;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreditCardModel extends BaseModel {
    private static volatile CreditCardModel instance;

    public static CreditCardModel getInstance() {
        if (instance == null) {
            synchronized (CreditCardModel.class) {
                if (instance == null) {
                    instance = new CreditCardModel();
                }
            }
        }
        return instance;
    }

    private CreditCardModel() {
        super();
    }

    public void queryCardIndex(String location, RetrofitNetListener<CreCardIndexEntity> listener) {
        String cityName = location;
        String[] strings = location.split(" ");
        // Only a location with exactly three space-separated parts is narrowed to its middle part:
        // for "A B C" the city sent is "B". Any other count, including a string with no spaces,
        // sends the whole location unchanged.
        if (strings.length == 3) {
            cityName = strings[1];
        }
        Map<String, String> params = RetrofitUtils.getInstance().buildParamMap(
                "type", "getnewappxykindex",
                "version", VersionCompareUtils.getVersionName(),
                "cityName", cityName
        );
        // subscribeOn moves the network call onto the IO scheduler and observeOn brings each
        // result back to the main thread, so listener code may touch views.
        RetrofitUtils.getInstance().queryCreCardIndex(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<CreCardIndexEntity>() {
            @Override
            public void onStart() {
                // In RxJava 1, onStart runs on the thread that calls subscribe, before any other
                // callback, so listener.onStart fires at once on the caller's thread and not on
                // the main scheduler.
                super.onStart();
                listener.onStart();
            }

            @Override
            public void onCompleted() {
                listener.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(CreCardIndexEntity creCardIndexEntity) {
                listener.onSuccess(creCardIndexEntity);
            }
        });
    }
}
