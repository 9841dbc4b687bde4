/*
 * Sends the app's car, driving-licence and maintenance requests to the server from one shared
 * instance. Each request builds a parameter map whose "d" entry is an encrypted block of key/value
 * pairs and sends it through RetrofitUtils. The reply's D field is passed through decryptString
 * and parsed with Gson or org.json. Results reach callers in one of three ways:
 * RetrofitNetListener callbacks, LiveData filled by postValue, or an Observable the caller
 * subscribes to. The server marks success with a result of "suc", and most failures end in a
 * bottom toast. loadAllCars keeps the parsed car list and the last raw response on the instance,
 * and clearCache empties that raw copy.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import cn.garnetro.rongxie.rx99dai.entity.CarDataEntry;
import cn.garnetro.rongxie.rx99dai.entity.JszEntity;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.car.BaseCar;
import cn.garnetro.rongxie.rx99dai.entity.car.CarGuzhiEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.CarNumEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.HistoryMaintenaceEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.JszPhotoEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.PreMaintenaceEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.ProgramEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends BaseModel, which supplies the showLoadingDialog, showMessageDialog and
 * dismissLoadingDialog helpers called by the subscribers below. Apart from instance, the only
 * fields are the cached car list and the last raw car response.
 */
public class CarModel extends BaseModel {

    /**
     * Created lazily by getInstance; every caller of getInstance gets this object, so they share
     * the same car list and the same raw-response copy.
     */
    private static CarModel instance;
    /**
     * 缓存的车辆数据（内存缓存）
     */
    private List<CarDataEntry> carDataList;
    /**
     * 上次由网络获取的车辆数据（用于判断数据是否有更新）
     */
    private String disk = "";

    /**
     * Private, so instances come only from getInstance.
     */
    private CarModel() {}

    public static CarModel getInstance() {
        // The outer null check skips locking once the instance exists. The inner check, made while
        // holding the lock on the class object, stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (CarModel.class) {
                if (instance == null) {
                    instance = new CarModel();
                }
            }
        }
        // After the first creation, each call hands back the same object.
        return instance;
    }

    /**
     * 从网络获取车辆数据；cache 为 true 时，数据与上次相同则不再回调，否则写入缓存
     */
    public void loadAllCars(final String uid, final RetrofitNetListener<ArrayList<CarDataEntry>> listener,
                            boolean cache) {
        // 从网络获取车辆数据
        RetrofitUtils.getInstance().queryViolationVehicleRows(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "getallcar", "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"token", uid})}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 解密返回数据
                .map(rowsBean -> RetrofitUtils.getInstance().decryptString(rowsBean.getD()))
                // 如果要检验缓存数据，那么新网络数据与缓存完全相同时结束
                .filter(json -> {
                    // observeOn comes before this filter and the maps around it, so decryption,
                    // this comparison and the parsing below run on the main thread. With cache
                    // true, a response equal to the stored text is dropped. For example, if disk
                    // already holds X and the server returns X again, onNext never fires. The
                    // listener then gets onComplete without onSuccess, and carDataList keeps its
                    // old list.
                    if (cache) {
                        return !disk.equals(json);
                    }
                    // With cache false, every response passes, and disk is neither read nor
                    // changed.
                    return true;
                })
                // 转换为业务数据
                .map(json -> {
                    // Only in cache mode does the new text replace disk and get handed to
                    // DatabaseModel. Because this runs after the filter, an unchanged response is
                    // never saved again, and the next cached call compares against this text.
                    if (cache) {
                        disk = json; // 缓存
                        DatabaseModel.getInstance().saveCarData(json);
                    }
                    // Logs the whole decrypted response at error level so it shows up in the log
                    // output.
                    Logger.e("返回结果 = " + json);
                    ArrayList<CarDataEntry> list = new ArrayList<>();
                    try {
                        // Expects a JSON object whose "datasource" key holds an array. Each
                        // element is read back as a string and converted by Gson into one
                        // CarDataEntry, and the list keeps the server's order.
                        JSONObject jsonObject = new JSONObject(json);
                        JSONArray jsonArray = jsonObject.getJSONArray("datasource");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CarDataEntry carData = (CarDataEntry) GsonUtil.fromJson(jsonArray.getString(i), CarDataEntry.class);
                            list.add(carData);
                        }
                    } catch (JSONException e) {
                        // A missing "datasource" key or malformed JSON ends up here. The exception
                        // is only printed, and the entries parsed so far are still returned, so a
                        // missing array gives the listener an empty list rather than an error.
                        e.printStackTrace();
                    }
                    return list;
                })
                .subscribe(new Subscriber() {
                    // onStart runs when the subscription begins, so the listener's onStart fires
                    // before any onSuccess, onComplete or onFailure for this request.
                    @Override
                    public void onStart() {
                        super.onStart();
                        listener.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // Called after onNext, or on its own when the filter dropped an unchanged
                        // response.
                        listener.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures from the request, decryption, database save or a Gson
                        // conversion arrive here. The exception message is toasted first and then
                        // passed to the listener.
                        ToastUtils.showBottomToast(e.getMessage());
                        listener.onFailure(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object; this cast relies on the map above
                        // producing an ArrayList of CarDataEntry.
                        handleResponse((ArrayList<CarDataEntry>)o);
                    }

                    private void handleResponse(ArrayList<CarDataEntry> carDataList) {
                        // Stores the list in the shared field before notifying, so a listener that
                        // calls getCarDataList from onSuccess already sees the new list.
                        CarModel.this.carDataList = carDataList;
                        listener.onSuccess(carDataList);
                    }
                });
    }

    /**
     * 获取内存缓存的车辆数据列表
     */
    public List<CarDataEntry> getCarDataList() {
        // Returns null until a loadAllCars call delivers a list. The list returned is the same
        // object that was passed to the listener, so a change made through either reference shows
        // in both.
        return carDataList;
    }

    /**
     * 删除车辆，车牌号由前三个参数拼接而成
     */
    public void deleteCar(String carnoHead, String carnoNumber, String carno, String uid, RetrofitNetListener listener) {
        // Plain concatenation with no separator: "A", "B" and "12345" give "AB12345", and a null
        // part becomes the text "null".
        String carNo = carnoHead + carnoNumber + carno;
        // The "d" value is the encrypted token and carNo pairs, laid out as alternating keys and
        // values like the outer array. The chain has no map step, so onNext receives the raw row
        // object whose D field is still encrypted.
        RetrofitUtils.getInstance().queryViolationVehicleRows(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "deletecar", "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"token", uid, "carNo", carNo})}))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        listener.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showBottomToast(e.getMessage());
                        // The listener's onFailure runs after the toast; onSuccess is not called
                        // for this request.
                        listener.onFailure(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((AesEntity.RowsBean)o);
                    }

                    private void handleResponse(AesEntity.RowsBean rowsBean) {
                        // Decryption happens here, inside the subscriber, so it runs on the main
                        // thread after observeOn.
                        String json = RetrofitUtils.getInstance().decryptString(rowsBean.getD());
                        Logger.d("json-->" + json, new Object[0]);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // This test looks at the raw text, not the parsed keys. A result of
                            // "suc" passes the original row object, not the decrypted JSON, to
                            // onSuccess. "fail" toasts the server's msg, and any other result
                            // value does nothing visible. The listener's onComplete still follows
                            // in every case.
                            if (json.contains("result")) {
                                if (jsonObject.getString("result").equals("suc")) {
                                    listener.onSuccess(rowsBean);
                                } else if (jsonObject.getString("result").equals("fail")) {
                                    ToastUtils.showBottomToast(jsonObject.getString("msg"));
                                }
                            } else {
                                // When the text has no result at all, the server's msg is toasted
                                // and onSuccess is not called.
                                ToastUtils.showBottomToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A parse failure or a missing msg key is only printed. The caller
                            // then gets onComplete with neither onSuccess nor onFailure.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * @param chepai 车牌号
     */
    public void loadValuation(String uid, String chepai, RetrofitNetListener<CarGuzhiEntity.DataBean> listener) {
        // 网络请求
        RetrofitUtils.getInstance().queryCarValuationRows(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "get_data", "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "chepai", chepai})}))
                // 转换数据
                .map(rowsBean -> {
                    // The decrypted text is converted straight into a CarGuzhiEntity. Because this
                    // happens inside the chain, a Gson failure reaches onError below.
                    String json = RetrofitUtils.getInstance().decryptString(rowsBean.getD());
                    return (CarGuzhiEntity)GsonUtil.fromJson(json, CarGuzhiEntity.class);
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        listener.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike loadAllCars and deleteCar, no toast is shown here; the error goes
                        // only to the listener.
                        listener.onFailure(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((CarGuzhiEntity)o);
                    }

                    private void handleResponse(CarGuzhiEntity carGuzhiEntity) {
                        // Only the first ZT entry decides the outcome. If its ZT value is
                        // "Success", the first entry of the data list is delivered. Otherwise
                        // nothing reaches onSuccess, and the caller sees onComplete alone.
                        List<CarGuzhiEntity.ZTBean> zt = carGuzhiEntity.getZT();
                        if (zt.get(0).getZT().equals("Success")) {
                            listener.onSuccess(carGuzhiEntity.getData().get(0));
                        }
                    }
                });
    }

    // 清除缓存

    public void clearCache() {
        // After this, the next loadAllCars call with cache true treats any response as new, so it
        // is delivered and saved again. carDataList is left unchanged.
        disk = "";
    }

    // *****************************************************************************************************
    // 驾驶证管理
    // *****************************************************************************************************

    /**
     * 获取所有驾驶证信息
     * @param honeycomb 请求类型 type
     * @param uid uid
     */
    public Observable<BaseCar<JszEntity>> getDrivingLicense(String honeycomb, String uid) {
        // honeycomb is sent as the request type, so the caller chooses which server operation
        // runs. Nothing is subscribed here, and no subscribeOn or observeOn is applied, so the
        // caller starts the request and picks its threads.
        return RetrofitUtils.getInstance().queryRowsLogged(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", honeycomb, "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid})}))
                .map(bean -> {
                    // D is decrypted twice, once for the log and once for Gson. The anonymous
                    // TypeToken subclass keeps the generic type BaseCar<JszEntity>, so Gson fills
                    // the rows with JszEntity objects rather than plain maps.
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return (BaseCar<JszEntity>) GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()),
                            new TypeToken<BaseCar<JszEntity>>() {});
                });
    }

    /**
     * 通过车牌号获取驾驶证数据
     * @param honeycomb 请求类型 type
     * @param uid uid
     * @param chepai 车牌号
     */
    public Observable<BaseCar<JszEntity>> getDrivingLicenseByPlate(String honeycomb, String uid, String chepai) {
        // Same flow as getDrivingLicense, with chepai added to the encrypted pairs so the server
        // can narrow the result to one plate.
        return RetrofitUtils.getInstance().queryRowsLogged(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", honeycomb, "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "chepai", chepai})}))
                .map(bean -> {
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return (BaseCar<JszEntity>) GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()),
                            new TypeToken<BaseCar<JszEntity>>() {});
                });
    }

    /**
     * 绑定驾驶证
     * @param uid uid
     * @param jszId id
     * @param chepai 车牌号
     */
    public Observable<BaseBean> bindCar(String uid, String jszId, String chepai) {
        // The request type is fixed. The licence id goes under key "id", together with uid and
        // chepai, inside the encrypted block.
        return RetrofitUtils.getInstance().queryRowsLogged(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "bangding", "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "chepai", chepai, "id", jszId})}))
                .map(bean -> {
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    // The observeOn that follows means subscribers receive the parsed BaseBean on
                    // the main thread, unlike getDrivingLicense and getDrivingLicenseByPlate.
                    return (BaseBean)GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()), new TypeToken<BaseBean>() {});
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取驾驶证列表
     * @return LiveData
     * @param uid uid
     * @param chepai 车牌
     */
    public LiveData<ArrayList<JszEntity>> loadDrivingLicenses(String uid, String chepai) {
        // The LiveData is returned empty at once and filled later. Observers see a value only when
        // the server answers with result "suc".
        MutableLiveData<ArrayList<JszEntity>> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryRowsLogged(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "getdata_by_chepai_uid", "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "chepai", chepai})}))
                .map(bean -> {
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return (BaseCar<JszEntity>) GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()),
                            new TypeToken<BaseCar<JszEntity>>() {});
                })
                .subscribe(new Subscriber() {
                    // Neither onStart nor onCompleted adds anything beyond the base behaviour, so
                    // this request shows no dialog.
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including a Gson error in the map step, shows the same
                        // fixed network toast. Nothing is posted, so observers get no value.
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseCar<JszEntity>)o);
                    }

                    private void handleResponse(BaseCar<JszEntity> baseCar) {
                        String result = baseCar.getResult();
                        // postValue hands the rows over to the main thread, so delivery works even
                        // though this chain has no observeOn. Any other result toasts the server's
                        // msg instead.
                        if (result.equals("suc")) {
                            liveData.postValue(baseCar.getRows());
                        } else {
                            ToastUtils.showBottomToast(baseCar.getMsg());
                        }
                    }
                });

        return liveData;
    }

    /**
     * 获取车牌信息
     * @return LiveData
     * @param uid uid
     * @param howJsz 驾驶证 id
     */
    public LiveData<ArrayList<CarNumEntity>> loadPlateNumbers(String uid, String howJsz) {
        // howJsz is sent under key "jszId" next to uid. This chain adds observeOn, so the
        // subscriber callbacks run on the main thread.
        MutableLiveData<ArrayList<CarNumEntity>> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryRowsLogged(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "get_allchepai_uid", "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "jszId", howJsz})}))
                .map(bean -> {
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return (BaseCar<CarNumEntity>) GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()),
                            new TypeToken<BaseCar<CarNumEntity>>() {});
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog opens when the subscription starts and is closed in both
                        // onCompleted and onError, so it closes whether the request succeeds or
                        // fails.
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseCar<CarNumEntity>)o);
                    }

                    private void handleResponse(BaseCar<CarNumEntity> baseCar) {
                        String result = baseCar.getResult();
                        if (result.equals("suc")) {
                            // Only "suc" posts the rows; any other result toasts the server's msg
                            // and leaves the LiveData unset.
                            liveData.postValue(baseCar.getRows());
                        } else {
                            ToastUtils.showBottomToast(baseCar.getMsg());
                        }
                    }
                });
        return liveData;
    }

    /**
     * 修改提醒
     * @param id id
     * @param tixing tixing
     */
    public Observable<BaseBean> updateReminder(String id, String tixing) {
        // The returned Observable has no observeOn, so the caller decides which thread receives
        // the parsed BaseBean.
        return RetrofitUtils.getInstance().queryRowsLogged(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "tixing_update", "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"id", id, "tixing", tixing})}))
                .map(bean -> {
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return (BaseBean)GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()), new TypeToken<BaseBean>() {});
                });
    }

    /**
     * 移除车辆信息
     * @return LiveData
     * @param id id
     */
    public LiveData<BaseBean> removeCar(String id) {
        // Sends only the record id under its own request type; no uid is part of this request.
        MutableLiveData<BaseBean> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryRowsLogged(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "shanchu_v5", "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"id", id})}))
                .map(bean -> {
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return (BaseBean)GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()), new TypeToken<BaseBean>() {});
                })
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) { ToastUtils.showBottomToast("网络未连接,请检查网络!"); }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseBean)o);
                    }

                    private void handleResponse(BaseBean baseBean) {
                        String result = baseBean.getResult();
                        if (result.equals("suc")) {
                            // Posts the whole BaseBean rather than just a flag, so observers can
                            // read its msg as well as its result.
                            liveData.postValue(baseBean);
                        } else {
                            ToastUtils.showBottomToast(baseBean.getMsg());
                        }
                    }
                });
        return liveData;
    }

    /**
     * 图片上传
     * @param id id
     * @param license jiashizheng
     * @param imgtype img_type
     * @param info base64
     * @param uid uid
     * @return Observable
     */
    public Observable<BaseCar<JszPhotoEntity>> uploadLicenseImage(String id, String license, String imgtype,
                                                                  String uid, String info) {
        // The base64 image text is a plain top-level parameter next to type. id, uid, jiashizheng
        // and img_type go inside the encrypted d block.
        return RetrofitUtils.getInstance().queryRowsLogged(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "jsz_imgup", "base64", info, "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"id", id, "uid", uid, "jiashizheng", license, "img_type", imgtype})}))
                .map(bean -> {
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return (BaseCar<JszPhotoEntity>)GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()),
                            new TypeToken<BaseCar<JszPhotoEntity>>() {});
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 图片详情
     * @param id id
     * @return Observable
     */
    public Observable<BaseCar<JszPhotoEntity>> getImageDetail(String id) {
        // Has no observeOn, unlike uploadLicenseImage, so the caller's own scheduling decides the
        // thread that receives the photo data.
        return RetrofitUtils.getInstance().queryRowsLogged(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "xiangqing_img", "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"id", id})}))
                .map(bean -> {
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return (BaseCar<JszPhotoEntity>)
                            GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()),
                                    new TypeToken<BaseCar<JszPhotoEntity>>() {});
                });
    }

    /**
     * 删除证件照片
     * @param imgid img_id
     * @param uid uid
     * @return LiveData
     */
    public LiveData<BaseBean> deleteLicenseImage(String imgid, String uid) {
        // The returned LiveData stays empty unless the server reports success.
        MutableLiveData<BaseBean> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryRowsLogged(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "jsz_imgdel", "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"img_id", imgid, "uid", uid})}))
                .map(bean -> {
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return (BaseBean)GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()), new TypeToken<BaseBean>() {});
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Opens a message dialog with its own text rather than the plain loading
                        // dialog. onCompleted and onError close it with dismissLoadingDialog.
                        showMessageDialog("上传中。。。");
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                        // Besides the toast, the error message is logged, which is the only record
                        // of the failure's cause.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseBean)o);
                    }

                    private void handleResponse(BaseBean baseBean) {
                        String result = baseBean.getResult();
                        // Only "suc" posts. Any other result neither toasts nor posts, so
                        // observers see no value and get no message.
                        if (result.equals("suc")) {
                            liveData.postValue(baseBean);
                        }
                    }
                });
        return liveData;
    }

    /**
     * 更新证件照片
     * @param jszId jsz_id
     * @param imgId img_id
     * @param imgType 未使用
     * @param uid uid
     * @param imgBase64 base64
     * @return Observable
     */
    public Observable<BaseCar<JszPhotoEntity>> updateLicenseImage(String jszId, String imgId, String imgType, String uid,
                                                                  String imgBase64) {
        // jsz_id, img_id and uid go into the encrypted block, and the replacement image travels as
        // the plain base64 parameter. The result is delivered on the main thread through
        // observeOn.
        return RetrofitUtils.getInstance().queryRowsLogged(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "update_img", "base64", imgBase64, "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"jsz_id", jszId, "img_id", imgId, "uid", uid})}))
                .map(bean -> {
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return (BaseCar<JszPhotoEntity>) GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()),
                            new TypeToken<BaseCar<JszPhotoEntity>>() {});
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    // *****************************************************************************************************
    // 保养相关
    // *****************************************************************************************************

    /**
     * 获取所有保养项目
     * @return LiveData
     * @param uid uid
     */
    public LiveData<List<ProgramEntity>> loadPrograms(String uid) {
        // The maintenance requests go through queryRowsLoggedAlt, while the licence requests above
        // use queryRowsLogged.
        MutableLiveData<List<ProgramEntity>> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryRowsLoggedAlt(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "by_xiangmu", "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid})}))
                .map(bean -> {
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return (BaseCar<ProgramEntity>)GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()),
                            new TypeToken<BaseCar<ProgramEntity>>() {});
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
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

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseCar<ProgramEntity>)o);
                    }

                    private void handleResponse(BaseCar<ProgramEntity> baseCar) {
                        // The dialog is closed as soon as a parsed response arrives, before the
                        // result is checked, and onCompleted closes it again.
                        dismissLoadingDialog();
                        String result = baseCar.getResult();
                        if (result.equals("suc")) {
                            liveData.postValue(baseCar.getRows());
                        } else {
                            ToastUtils.showBottomToast(baseCar.getMsg());
                        }
                    }
                });
        return liveData;
    }

    /**
     * 添加维护保养
     * @param chepai 车牌号
     * @param uid uid
     * @param car_name car_name
     * @param specid specid
     * @param by_time by_time
     * @param licheng licheng
     * @param by_price by_price
     * @param sb 保养项目 id 列表
     * @param sb2 保养项目名称列表
     */
    public LiveData<BaseBean> addMaintenance(String chepai, String uid, String car_name, String specid,
                                             String by_time, String licheng, String by_price,
                                             StringBuilder sb, StringBuilder sb2, String bid, String cid) {

        // The two StringBuilders are sent as their current text under xiangmu_id_list and
        // xiangmu_name_list. This method adds no separators, so the joined format is whatever the
        // caller built. bid, cid and the remaining fields all travel inside the encrypted d block.
        MutableLiveData<BaseBean> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryRowsLoggedAlt(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "addbaoyang", "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(
                                new String[]{
                                        "chepai", chepai,
                                        "bid", bid,
                                        "cid", cid,
                                        "uid", uid,
                                        "car_name", car_name,
                                        "specid", specid,
                                        "by_time", by_time,
                                        "licheng", licheng,
                                        "by_price", by_price,
                                        "xiangmu_id_list", sb.toString(),
                                        "xiangmu_name_list", sb2.toString()
                                })}))
                .map(bean -> {
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return (BaseBean)GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()), new TypeToken<BaseBean>() {});
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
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

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseBean)o);
                    }

                    private void handleResponse(BaseBean baseBean) {
                        // Only "suc" posts the BaseBean; otherwise the server's msg is toasted and
                        // observers get nothing.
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
     * 获取预计保养信息
     * @return Observable
     * @param uid uid
     * @param chepai 车牌号
     */
    public Observable<BaseCar<PreMaintenaceEntity>> loadPreMaintenance(String uid, String chepai) {
        // Delivers the parsed expected-maintenance rows on the main thread through observeOn. No
        // request result is seen until a caller subscribes.
        return RetrofitUtils.getInstance().queryRowsLoggedAlt(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "by_list", "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "chepai", chepai})}))
                .map(bean -> {
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return (BaseCar<PreMaintenaceEntity>) GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()),
                            new TypeToken<BaseCar<PreMaintenaceEntity>>() {});
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取历史保养信息
     * @return LiveData
     * @param uid uid
     * @param chepai 车牌号
     */
    public LiveData<List<HistoryMaintenaceEntity>> loadMaintenanceHistory(String uid, String chepai) {
        // This chain has no observeOn; postValue still hands the history rows to the main thread
        // for observers.
        MutableLiveData<List<HistoryMaintenaceEntity>> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryRowsLoggedAlt(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "by_lishi", "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "chepai", chepai})}))
                .map(bean -> {
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return (BaseCar<HistoryMaintenaceEntity>) GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()),
                            new TypeToken<BaseCar<HistoryMaintenaceEntity>>() {});
                })
                .subscribe(new Subscriber() {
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
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseCar<HistoryMaintenaceEntity>)o);
                    }

                    private void handleResponse(BaseCar<HistoryMaintenaceEntity> maintenanceEntityBaseCar) {
                        String result = maintenanceEntityBaseCar.getResult();
                        if (result.equals("suc")) {
                            // Posts the rows list from the parsed response only on "suc"; other
                            // results toast the server's msg.
                            liveData.postValue(maintenanceEntityBaseCar.getRows());
                        } else {
                            ToastUtils.showBottomToast(maintenanceEntityBaseCar.getMsg());
                        }
                    }
                });
        return liveData;
    }

    /**
     * 删除保养信息
     * @return LiveData
     */
    public LiveData<BaseBean> deleteMaintenance(String uid, int byId) {
        // String.valueOf turns the int id into the text the pairs array needs, so 42 is sent as
        // "42".
        MutableLiveData<BaseBean> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryRowsLoggedAlt(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "by_del", "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"uid", uid, "by_id", String.valueOf(byId)})}))
                .map(bean -> {
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return (BaseBean)GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()), new TypeToken<BaseBean>() {});
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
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

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseBean)o);
                    }

                    private void handleResponse(BaseBean baseBean) {
                        if (baseBean.getResult().equals("suc")) {
                            // A non-"suc" result toasts the server's msg, and the LiveData keeps
                            // no value.
                            liveData.postValue(baseBean);
                        } else {
                            ToastUtils.showBottomToast(baseBean.getMsg());
                        }
                    }
                });
        return liveData;
    }

    /**
     * 解绑驾驶证
     * @param jsz_id jsz_id
     */
    public LiveData<BaseBean> unbindLicense(String jsz_id, String uid, String chepai) {
        // Goes through queryRowsLogged like the other licence requests. The licence id is sent
        // under "jsz_id" together with uid and chepai.
        MutableLiveData<BaseBean> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryRowsLogged(
                RetrofitUtils.getInstance().buildParamMap(new String[]{"type", "jiebang", "d",
                        RetrofitUtils.getInstance().encryptJsonPairs(new String[]{"jsz_id", jsz_id, "uid", uid, "chepai", chepai})}))
                .map(bean -> {
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return (BaseBean)GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()), new TypeToken<BaseBean>() {});
                })
                .subscribe(new Subscriber() {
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
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseBean)o);
                    }

                    private void handleResponse(BaseBean baseBean) {
                        // Success posts the BaseBean; any other result toasts the server's msg.
                        // Like the other LiveData methods here, observers get no value after a
                        // failure.
                        if (baseBean.getResult().equals("suc")) {
                            liveData.postValue(baseBean);
                        } else {
                            ToastUtils.showBottomToast(baseBean.getMsg());
                        }
                    }
                });
        return liveData;
    }

}
