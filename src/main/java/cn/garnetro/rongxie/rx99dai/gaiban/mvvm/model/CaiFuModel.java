/*
 * Sends requests for house records, other asset records and a summary entity, and turns each
 * response into a bean. Every call builds a parameter map with a "type" string and a "d" value
 * produced by encryptJsonPairs, sends it through queryRowsFilteredAlt, and passes the response's
 * getD() through decryptString before GsonUtil parses it. The add, update, delete and detail calls
 * subscribe at once and return a fresh MutableLiveData per call, which gets a value only on
 * success; they show the loading dialog meanwhile and report failures by toast. getHouseList and
 * getMainFinace return the Observable unsubscribed, so nothing is sent until the caller
 * subscribes. One shared instance is reached through getInstance.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.car.BaseCar;
import cn.garnetro.rongxie.rx99dai.entity.finace.HouseEntity;
import cn.garnetro.rongxie.rx99dai.entity.finace.MainFinaceEntity;
import cn.garnetro.rongxie.rx99dai.entity.finace.OtherFinaceEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CaiFuModel extends BaseModel {
    /**
     * Marked volatile so the double-checked lock below cannot hand another thread a reference to
     * an instance whose construction it does not yet see as finished.
     */
    private static volatile CaiFuModel instance;
    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both saw null from each building an instance.
     */
    public static CaiFuModel getInstance() {
        if (instance == null) {
            synchronized (CaiFuModel.class) {
                if (instance == null) {
                    instance = new CaiFuModel();
                }
            }
        }
        return instance;
    }
    /**
     * Posts "fang_add" with the seven fields. The returned LiveData is new for each call and stays
     * empty on any failure, so observers only ever receive a successful bean.
     */
    public LiveData<BaseBean> addHouse(String uid, String token, String address, String village, String area, String unitPrice, String totalPrice) {
        final MutableLiveData<BaseBean> liveData = new MutableLiveData<>();
        // The inner array is written as key followed by value: area travels under "mianji",
        // unitPrice under "danjia" and totalPrice under "zonge". Adding a field therefore means
        // adding both strings in that order.
        RetrofitUtils.getInstance().queryRowsFilteredAlt(RetrofitUtils.getInstance().buildParamMap(new String[]{
                "type", "fang_add", "d", RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "token", token, "address", address,
                        "village", village, "mianji", area, "danjia", unitPrice, "zonge", totalPrice})}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(baseEntity -> {
                    // observeOn comes before map, so decoding and Gson parsing run on the main
                    // thread, not the io thread.
                    String json = RetrofitUtils.getInstance().decryptString(baseEntity.getD());
                    BaseBean o = (BaseBean) GsonUtil.fromJson(json, new TypeToken<BaseBean >(){});
                    return o;
                })
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // onNext only forwards the bean; the success or failure decision lives in
                        // handleBean.
                        handleBean(baseBean);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart fires when subscribe is called, on the calling thread and before
                        // the request goes out, so the dialog is up for the whole round trip.
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        // Both the completed path and the error path close the dialog, so it
                        // closes however the stream ends.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown in map, such as a parse failure, also arrive here, so
                        // they show the same network message as a real connection failure.
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                        dismissLoadingDialog();
                    }

                    public void handleBean(BaseBean baseBean) {
                        // Only the exact string "suc" counts as success. Any other result shows
                        // the server's getMsg text and posts nothing.
                        if (baseBean.getResult().equals("suc")) {
                            // postValue hands the value to the main thread asynchronously, so
                            // observers see it after this callback returns.
                            liveData.postValue(baseBean);
                        } else {
                            ToastUtils.showBottomToast(baseBean.getMsg());
                        }
                    }
                });
        return liveData;
    }
    /**
     * Same flow as addHouse, with type "fang_update". It also sends id, and carePrice goes under
     * "zonge".
     */
    public LiveData<BaseBean> updateHouse(String uid, String token, String address, String village, String area, String unitPrice, String id, String carePrice) {

        final MutableLiveData<BaseBean> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryRowsFilteredAlt(RetrofitUtils.getInstance().buildParamMap(new String[]{
                "type", "fang_update", "d", RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "token", token, "address", address,
                        "village", village, "mianji", area, "danjia", unitPrice, "id", id, "zonge", carePrice})}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(baseEntity -> {
                    String json = RetrofitUtils.getInstance().decryptString(baseEntity.getD());
                    BaseBean o = (BaseBean) GsonUtil.fromJson(json, new TypeToken<BaseBean >(){});
                    return o;
                })
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleBean(baseBean);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                        dismissLoadingDialog();
                    }

                    public void handleBean(BaseBean baseBean) {
                        if (baseBean.getResult().equals("suc")) {
                            liveData.postValue(baseBean);
                        } else {
                            ToastUtils.showBottomToast(baseBean.getMsg());
                        }
                    }
                });
        return liveData;
    }

    /**
     * Returns the cold chain as is: there is no dialog, toast or success check, so the caller must
     * subscribe and handle errors itself. It emits only the rows list of the parsed BaseCar
     * wrapper.
     */
    public Observable<ArrayList<HouseEntity>> getHouseList(String uid, String token) {

        return RetrofitUtils.getInstance().queryRowsFilteredAlt(RetrofitUtils.getInstance().buildParamMap(new String[]{
                "type", "fang_list", "d", RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "token", token})}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(baseEntity -> {
                    String json = RetrofitUtils.getInstance().decryptString(baseEntity.getD());
                    // The TypeToken keeps the generic HouseEntity argument, so Gson builds
                    // HouseEntity rows rather than untyped maps.
                    BaseCar<HouseEntity> o = GsonUtil.fromJson(json, new TypeToken<BaseCar<HouseEntity>>(){});
                    return o.getRows();
                });
    }

    /**
     * Posts "fang_del" with only uid, token and id; otherwise it follows the add and update flow.
     */
    public LiveData<BaseBean> deleteHouse(String uid, String token, String id) {
        final MutableLiveData<BaseBean> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryRowsFilteredAlt(RetrofitUtils.getInstance().buildParamMap(new String[]{
                "type", "fang_del", "d", RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "token", token, "id", id})}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(baseEntity -> {
                    String json = RetrofitUtils.getInstance().decryptString(baseEntity.getD());
                    BaseBean o = (BaseBean) GsonUtil.fromJson(json, new TypeToken<BaseBean >(){});
                    return o;
                }).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean obj) {
                handleBean(obj);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable t) {
                // Here the dialog is dismissed before the toast, the reverse of the house add and
                // update handlers. The two calls do not depend on each other.
                dismissLoadingDialog();
                ToastUtils.showBottomToast("网络未连接,请检查网络!");
            }

            public void handleBean(BaseBean baseBean) {
                // On success the dialog is dismissed here and again in onCompleted, so
                // dismissLoadingDialog runs twice for one request.
                dismissLoadingDialog();
                if (baseBean.getResult().equals("suc")) {
                    liveData.postValue(baseBean);
                } else {
                    ToastUtils.showBottomToast(baseBean.getMsg());
                }
            }
        });
        return liveData;
    }

    /**
     * Posts "caifu_main" and parses the whole decoded JSON straight into MainFinaceEntity, with no
     * rows wrapper. Like getHouseList, it sends nothing until subscribed and leaves error handling
     * to the caller.
     */
    public Observable<MainFinaceEntity> getMainFinace(String uid, String token) {
        return RetrofitUtils.getInstance().queryRowsFilteredAlt(RetrofitUtils.getInstance().buildParamMap(new String[]{
                "type", "caifu_main", "d", RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "token", token})}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(baseEntity -> {
                    String json = RetrofitUtils.getInstance().decryptString(baseEntity.getD());
                    // Logs the full decoded response at error level on every call.
                    Logger.e("json = " + json);

                    MainFinaceEntity o = (MainFinaceEntity) GsonUtil.fromJson(json, new TypeToken<MainFinaceEntity>(){});
                    return o;
                });
    }

    /**
     * Posts "qita_add". assetName, assetAmount, assetNum and remark travel under "zichan_name",
     * "zichan_jine", "zichan_num" and "beizhu".
     */
    public LiveData<BaseBean> addOtherFinace(String uid, String token, String assetName, String assetAmount, String assetNum, String remark) {
        final MutableLiveData<BaseBean> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryRowsFilteredAlt(RetrofitUtils.getInstance().buildParamMap(new String[]{
                "type", "qita_add", "d", RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "token", token, "zichan_name", assetName,
                        "zichan_jine", assetAmount, "zichan_num", assetNum, "beizhu", remark})}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(baseEntity -> {
                    // The same decode-then-parse step as the house calls, and it also runs on the
                    // main thread.
                    String json = RetrofitUtils.getInstance().decryptString(baseEntity.getD());
                    BaseBean o = (BaseBean) GsonUtil.fromJson(json, new TypeToken<BaseBean >(){});
                    return o;
                }).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean obj) {
                handleBean(obj);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable t) {
                dismissLoadingDialog();
                ToastUtils.showBottomToast("网络未连接,请检查网络!");
            }

            public void handleBean(BaseBean baseBean) {
                // A non-"suc" result leaves the LiveData empty and only shows getMsg.
                if (baseBean.getResult().equals("suc")) {
                    liveData.postValue(baseBean);
                } else {
                    ToastUtils.showBottomToast(baseBean.getMsg());
                }
            }
        });
        return liveData;
    }

    /**
     * Same fields as addOtherFinace under type "qita_update", with id appended last to pick the
     * record.
     */
    public LiveData<BaseBean> updateOtherFinace(String uid, String token, String assetName, String assetAmount, String assetNum, String remark, String id) {

        final MutableLiveData<BaseBean> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryRowsFilteredAlt(RetrofitUtils.getInstance().buildParamMap(new String[]{
                "type", "qita_update", "d", RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "token", token, "zichan_name", assetName, "zichan_jine", assetAmount, "zichan_num", assetNum, "beizhu", remark, "id", id})}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(baseEntity -> {
                    String json = RetrofitUtils.getInstance().decryptString(baseEntity.getD());
                    BaseBean o = (BaseBean) GsonUtil.fromJson(json, new TypeToken<BaseBean >(){});
                    return o;
                }).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean obj) {
                handleBean(obj);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable t) {
                dismissLoadingDialog();
                ToastUtils.showBottomToast("网络未连接,请检查网络!");
            }

            public void handleBean(BaseBean baseBean) {
                if (baseBean.getResult().equals("suc")) {
                    liveData.postValue(baseBean);
                } else {
                    ToastUtils.showBottomToast(baseBean.getMsg());
                }
            }
        });
        return liveData;
    }

    /**
     * Posts "qita_del" with uid, token and id. Like deleteHouse, it dismisses the dialog in
     * handleBean and again in onCompleted.
     */
    public LiveData<BaseBean> deleteOtherFinace(String uid, String token, String id) {

        final MutableLiveData<BaseBean> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryRowsFilteredAlt(RetrofitUtils.getInstance().buildParamMap(new String[]{
                "type", "qita_del", "d", RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "token", token, "id", id})}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(baseEntity -> {
                    String json = RetrofitUtils.getInstance().decryptString(baseEntity.getD());
                    BaseBean o = (BaseBean) GsonUtil.fromJson(json, new TypeToken<BaseBean >(){});
                    return o;
                }).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean obj) {
                handleBean(obj);
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable t) {
                dismissLoadingDialog();
                ToastUtils.showBottomToast("网络未连接,请检查网络!");
            }

            public void handleBean(BaseBean baseBean) {
                dismissLoadingDialog();
                if (baseBean.getResult().equals("suc")) {
                    liveData.postValue(baseBean);
                } else {
                    ToastUtils.showBottomToast(baseBean.getMsg());
                }
            }
        });
        return liveData;
    }

    /**
     * Posts "qita_xiang" for one record id. The response is parsed as a rows wrapper and only its
     * first row reaches the LiveData.
     */
    public LiveData<OtherFinaceEntity> getOtherFinace(String uid, String token, String id) {
        final MutableLiveData<OtherFinaceEntity> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryRowsFilteredAlt(RetrofitUtils.getInstance().buildParamMap(new String[]{
                "type", "qita_xiang", "d", RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "token", token, "id", id})}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(baseEntity -> {
                    String json = RetrofitUtils.getInstance().decryptString(baseEntity.getD());
                    // The filter that follows drops a response with zero rows. In that case onNext
                    // never runs, the LiveData stays empty with no toast, and onCompleted still
                    // closes the dialog. With three rows, only index 0 is posted.
                    BaseCar<OtherFinaceEntity> o = (BaseCar<OtherFinaceEntity>) GsonUtil.fromJson(json, new TypeToken<BaseCar<OtherFinaceEntity>>(){});
                    return o;
                }).filter(carBean -> carBean.getRows().size() > 0)
                .map(carBean -> carBean.getRows().get(0))
                .subscribe(new Subscriber<OtherFinaceEntity>() {
                    @Override
                    public void onNext(OtherFinaceEntity obj) {
                        // There is no "suc" result check on this path; any first row that survives
                        // the filter is delivered.
                        handleEntity(obj);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog appears when subscribe runs, even though an empty result
                        // later produces no value.
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissLoadingDialog();
                        // A parse failure, or a wrapper whose rows list is absent, also ends here
                        // through the filter or map and shows the network message.
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    public void handleEntity(OtherFinaceEntity obj) {
                        // The dialog is dismissed before posting, and onCompleted dismisses it
                        // again when the single-row stream finishes.
                        dismissLoadingDialog();
                        // postValue keeps delivery on the main thread for observers of the
                        // returned LiveData.
                        liveData.postValue(obj);
                    }
                });
        return liveData;
    }
}
