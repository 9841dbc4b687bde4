/*
 * Fetches the daily account data each time it is called and returns it as LiveData. A lazily
 * created singleton builds a GET path from the token, unwraps the reply with decryptString and
 * Gson, and sets the value on the main thread.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import cn.garnetro.rongxie.rx99dai.entity.notextbase.DayAccountEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LifeModel extends BaseModel{
    private LifeModel(){}
    private static volatile LifeModel instance;

    public static LifeModel getInstance() {
        if (instance == null) {
            synchronized (LifeModel.class) {
                if (instance == null) {
                    instance = new LifeModel();
                }
            }
        }
        return instance;
    }

    public LiveData<DayAccountEntity> getDayAccount(){
        MutableLiveData<DayAccountEntity> liveData = new MutableLiveData<>();
        // The token goes through encryptJsonPairs, and the result is appended to the URL as the d
        // query parameter.
        String params = RetrofitUtils.getInstance().encryptJsonPairs("token",UserInfoModel.getInstance().getToken());
        String api = "dailyaccount/getaccount?apptype=android&d=" + params;

        // map comes before subscribeOn, but subscribeOn moves the whole upstream. So the request,
        // decryptString and the parse run on an io thread, and only setValue runs on the main
        // thread, as MutableLiveData.setValue requires.
        RetrofitUtils.getInstance().queryAesEntityByString(api)
                .map(entity->{
                    String json = entity.getD();
                    return GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(json), DayAccountEntity.class);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DayAccountEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures end here with nothing done: the returned LiveData then gets no
                    // value, and observers are not told.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DayAccountEntity dayAccountEntity) {
                        handleEntity(dayAccountEntity);
                    }

                    public void handleEntity(DayAccountEntity dayAccountEntity) {
                        liveData.setValue(dayAccountEntity);
                    }
                });
        // Returned before the reply arrives; its value is set later, once for each reply.
        return liveData;
    }
}
