/*
 * Wraps the phone-recharge backend calls behind a lazily created singleton. Most methods turn a
 * flat key/value array into encrypted JSON with RetrofitUtils.encryptJsonPairs and send it through
 * queryRowsByString. They then decrypt the d field of the returned AesEntity and parse it with
 * Gson into an entity. Results go out in one of two ways: through a fresh LiveData per call,
 * filled from the subscriber, or as a cold Observable that the caller subscribes to.
 * submitPhoneRecharge instead posts form data and reports only through a listener. Calls share no
 * state apart from the singleton itself.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import cn.garnetro.rongxie.rx99dai.entity.OrderEntity;
import cn.garnetro.rongxie.rx99dai.entity.RechargeEntity;
import cn.garnetro.rongxie.rx99dai.entity.RechargeRecordEntity;
import cn.garnetro.rongxie.rx99dai.entity.WxEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.BaseCar;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.net.OkHttpUtilsLisenter;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RechargeModel extends BaseModel {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static RechargeModel instance = null;

    /**
     * The unsynchronized null check keeps later calls lock-free. The second check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static RechargeModel getInstance() {
        if (instance == null)
            synchronized(RechargeModel.class) {
                if (instance == null) {
                    instance = new RechargeModel();
                }
            }

        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the model.
     */
    private RechargeModel() { }

    /**
     * Queries recharge support for a phone number with request type support. The LiveData is
     * returned at once and filled later. On failure only a toast appears and nothing is posted, so
     * observers get no value to react to.
     */
    public LiveData<RechargeEntity> requestRecharge(String token, String phone) {
        final MutableLiveData<RechargeEntity> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance()
                .queryRowsByString(RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"type", "support", "token",
                        token, "mobile", phone}))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(new Func1<AesEntity, RechargeEntity>() {
                    @Override
                    public RechargeEntity call(AesEntity aesEntity) {
                        Logger.e("json = " + RetrofitUtils.getInstance().decryptString(aesEntity.getD()));
                        // Decrypts d and parses it through a TypeToken. A decryption or JSON
                        // exception thrown here goes to onError, not onNext.
                        return GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(aesEntity.getD()),
                                new TypeToken<RechargeEntity>() {
                                });
                    }
                })
                .subscribe(new Subscriber<RechargeEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("e = " + e.getMessage());
                        // Every error ends up here, whether from the request, decryption or
                        // parsing, and all of them show the same network message.
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onNext(RechargeEntity rechargeEntity) {
                        deliver(rechargeEntity);
                    }

                    public void deliver(RechargeEntity entity) {
                        // postValue may be called from any thread. If several values are posted
                        // before the main thread runs, observers only see the last one.
                        liveData.postValue(entity);
                    }
                });
        return liveData;
    }

    /**
     * 提交订单
     */
    public void submitPhoneRecharge(String token, String phone, String amount, String cardId,
                                    final OkHttpUtilsLisenter lisenter) {
        // Form post that returns nothing. The encrypted JSON travels as the single d parameter to
        // huafei.aspx, with laiyuan fixed to android and jdType to 1. Success and failure reach
        // only the given listener.
        RetrofitUtils.getInstance().postWithParams(lisenter, "https://pay.service.example/", "huafei.aspx",
                new String[]{"d", RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"laiyuan", "android",
                        "token", token, "mobile", phone, "jdType", "1", "money", amount})});
    }

    /**
     * 生成预支付订单
     */
    public LiveData<WxEntity> createWxOrder(String token, String mobile, String amount) {
        // Posts the prepaid order only when result equals "suc"; otherwise the server message is
        // toasted and null is posted. On errors a toast is shown and null is posted.
        final MutableLiveData<WxEntity> liveData = new MutableLiveData<>();
        // Request type pre_order. subscribeOn applies to the whole chain and observeOn comes after
        // map, so decryption and parsing run on the io thread.
        RetrofitUtils.getInstance()
                .queryRowsByString(RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"type", "pre_order",
                        "token", token, "mobile", mobile, "money", amount}))
                .map(new Func1<AesEntity, WxEntity>() {
                    @Override
                    public WxEntity call(AesEntity aesEntity) {
                        Logger.e("json = " + RetrofitUtils.getInstance().decryptString(aesEntity.getD()));
                        return GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(aesEntity.getD()),
                                new TypeToken<WxEntity>() {});
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WxEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("e = " + e.getMessage());
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                        liveData.postValue(null);
                    }

                    @Override
                    public void onNext(WxEntity entity) {
                        deliver(entity);
                    }

                    public void deliver(WxEntity entity) {
                        // Example: result "suc" posts the entity. Any other value, such as "fail",
                        // toasts entity.getMsg() and posts null, the same value an observer gets
                        // on a network error.
                        if (entity.getResult().equals("suc")) {
                            liveData.postValue(entity);
                        } else {
                            ToastUtils.showBottomToast(entity.getMsg());
                            liveData.postValue(null);
                        }
                    }

                });
        return liveData;
    }

    /**
     * 生成订单
     */
    public LiveData<OrderEntity> saveOrder(String token, String mobile, String amount , String shelfType) {
        // Creates the order with the chosen shelf type. A failed request posts null.
        final MutableLiveData<OrderEntity> liveData = new MutableLiveData<>();
        // Sends request type save with the chosen shelftype. The parsed OrderEntity is posted
        // whatever its result field holds, so callers must check that field themselves.
        RetrofitUtils.getInstance()
                .queryRowsByString(RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"type", "save", "token", token, "mobile", mobile, "money", amount, "shelftype", shelfType}))
                .map(new Func1<AesEntity, OrderEntity>() {
                    @Override
                    public OrderEntity call(AesEntity aesEntity) {
                        Logger.e("json = " + RetrofitUtils.getInstance().decryptString(aesEntity.getD()));
                        return GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(aesEntity.getD()),
                                new TypeToken<OrderEntity>() {
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("e = " + e.getMessage());
                        // No toast is shown on this path, unlike the other LiveData calls in this
                        // class; null is the only sign of failure.
                        liveData.postValue(null);
                    }

                    @Override
                    public void onNext(OrderEntity balanceEntity) {
                        deliver(balanceEntity);
                    }

                    public void deliver(OrderEntity entity) {
                        liveData.postValue(entity);
                    }
                });
        return liveData;
    }

    /**
     * Submits an existing order by its userorderid and shows the base model's loading dialog while
     * the request is in flight.
     */
    public LiveData<OrderEntity> submitOrder(String token, String orderId) {
        final MutableLiveData<OrderEntity> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance()
                .queryRowsByString(RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"type", "submit", "token", token, "userorderid", orderId}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<AesEntity, OrderEntity>() {
                    @Override
                    public OrderEntity call(AesEntity aesEntity) {
                        Logger.e("json = " + RetrofitUtils.getInstance().decryptString(aesEntity.getD()));
                        return GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(aesEntity.getD()),
                                new TypeToken<OrderEntity>() {
                                });
                    }
                })
                .subscribe(new Subscriber<OrderEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on the subscribing thread before any request is made, so
                        // the dialog appears at once. Both onError and deliver dismiss it.
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                        // The error path posts nothing to liveData, so observers keep whatever
                        // value they had, or none.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onNext(OrderEntity newUserRechargeEntity) {
                        deliver(newUserRechargeEntity);
                    }

                    public void deliver(OrderEntity entity) {
                        dismissLoadingDialog();
                        liveData.postValue(entity);
                    }

                });
        return liveData;
    }

    /**
     * Returns a cold Observable. Nothing is sent until the caller subscribes, and the caller owns
     * the subscription and must handle onError.
     */
    public Observable<ArrayList<RechargeRecordEntity.RecordBean>> getRechargeRecords(String token) {
        return RetrofitUtils.getInstance()
                .queryRowsByString(RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"type", "list", "token", token}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<AesEntity, BaseCar<RechargeRecordEntity>>() {
                    @Override
                    public BaseCar<RechargeRecordEntity> call(AesEntity aesEntity) {
                        Logger.e(RetrofitUtils.getInstance().decryptString(aesEntity.getD()));
                        return GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(aesEntity.getD()),
                                new TypeToken<BaseCar<RechargeRecordEntity>>() {
                                });
                    }
                })
                .filter(new Func1<BaseCar<RechargeRecordEntity>, Boolean>() {
                    @Override
                    public Boolean call(BaseCar<RechargeRecordEntity> car) {
                        // A response whose result is not "suc" shows the server message and is
                        // dropped by the filter. The stream then completes without emitting any
                        // list.
                        if (!car.getResult().equals("suc")) {
                            ToastUtils.showBottomToast(car.getMsg());
                        }
                        return car.getResult().equals("suc");
                    }
                })
                .map(new Func1<BaseCar<RechargeRecordEntity>, ArrayList<RechargeRecordEntity.RecordBean>>() {
                    @Override
                    public ArrayList<RechargeRecordEntity.RecordBean> call(BaseCar<RechargeRecordEntity> car) {
                        // Flattens the month groups into one list and stamps each record with its
                        // group's month. Example: rows [{month m1, list [a, b]}, {month m2, list
                        // null}] yields [a, b], both set to m1. Null or empty rows yield an empty
                        // list, not null.
                        ArrayList<RechargeRecordEntity.RecordBean> beans = new ArrayList<>();
                        if (car.getRows() != null && car.getRows().size() > 0) {
                            for (int i = 0; i < car.getRows().size(); i++) {
                                String month = car.getRows().get(i).getMonth();
                                // Groups with a null list are skipped, so they add nothing to the
                                // result.
                                if (car.getRows().get(i).getList() == null) continue;
                                for (int j = 0; j < car.getRows().get(i).getList().size(); j++) {
                                    RechargeRecordEntity.RecordBean recordBean = car.getRows().get(i).getList().get(j);
                                    // setMonth changes the parsed bean in place before it is added
                                    // to the result.
                                    recordBean.setMonth(month);
                                    beans.add(recordBean);
                                }
                            }
                        }
                        return beans;
                    }
                });
    }

}
