/*
 * Singleton data layer for vehicle-violation features: it builds requests through RetrofitUtils,
 * and most of them place their fields in one encrypted "d" parameter via encryptJsonPairs. Replies
 * are read back by decrypting bean.getD() and parsing the JSON with GsonUtil. Methods deliver
 * results in one of three ways: through a RetrofitNetListener, through a MutableLiveData returned
 * to the caller, or as an Observable the caller must subscribe to. Some callbacks also cache the
 * last reply in instance fields, which the plain getters return; those getters see data only after
 * the matching load call has delivered. Because the instance is shared, every caller sees the same
 * cached values.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import cn.garnetro.rongxie.rx99dai.entity.BaoXianEntry;
import cn.garnetro.rongxie.rx99dai.entity.WeiChangeEntuty;
import cn.garnetro.rongxie.rx99dai.entity.car.AlipayWzdjEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.CarZhuXinXiEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.CheWeiZhangItemEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.GetFilesEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.MyOrderDetailEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.MyOrderListEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.SubmitOrderXianChangDanEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.UpLoadChaWeiZhangEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.UpLoadFilesEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.UpLoadImgToServer;
import cn.garnetro.rongxie.rx99dai.entity.car.UploadIconEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.WeiZhangMsgEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.cityrelated.LocationDateUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 描述：违章
 */
public class WeiZhangModel extends BaseModel{
    /**
     * volatile makes the fully built instance visible to other threads before they can read a
     * non-null reference, which the double-checked lock in getInstance depends on.
     */
    private static volatile WeiZhangModel instance = null;

    private WeiZhangModel(){}

    /**
     * Double-checked locking: the first null test skips the lock once the instance exists, and the
     * second test, inside the lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static WeiZhangModel getInstance(){
        if(instance == null){
            synchronized (WeiZhangModel.class) {
                if(instance == null){
                    instance = new WeiZhangModel();
                }
            }
        }
        return instance;
    }

    /**
     * Last replies cached by the load callbacks: jianCheng by loadJianCheng, weiZhangData by
     * loadWeiZhangData, weiZhangType by loadLine, and weiZhangDataBywc by both
     * loadWeiZhangDataBywc and getQueryParam, so whichever of those two finishes last wins. Each
     * stays null until its first successful reply arrives.
     */
    private WeiChangeEntuty.JianCheng jianCheng;
    private WeiChangeEntuty.WeiZhangData weiZhangData;
    private WeiChangeEntuty.WeiZhangType weiZhangType;
    private WeiChangeEntuty.WeiZhangDataBywc weiZhangDataBywc;


    /**
     * Returns null until loadLine has delivered a reply.
     */
    public WeiChangeEntuty.WeiZhangType getWeiZhangType() {
        return weiZhangType;
    }

    /**
     * Sends a plain, unencrypted request of type "sheng_jian" for the given city and passes only
     * the getJiancheng() string to the listener. The whole JianCheng object is kept for
     * getJianCheng. The listener's onStart, onComplete and onFailure map one to one onto the
     * subscriber's callbacks.
     */
    public void loadJianCheng(String city, RetrofitNetListener<String> listener){
        RetrofitUtils.getInstance().queryJianCheng(
                RetrofitUtils.getInstance().buildParamMap(
                        "type","sheng_jian",
                        "city",city))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeiChangeEntuty.JianCheng>() {
                    @Override
                    public void onStart() {
                        // super.onStart() keeps the default Subscriber start-up, which requests
                        // items; the listener is told only after that.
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
                    public void onNext(WeiChangeEntuty.JianCheng jianCheng) {
                        handleJianCheng(jianCheng);
                    }

                    // Runs on the main thread because of observeOn. The field is written before
                    // the listener is called, so a listener that calls getJianCheng sees the new
                    // value.
                    public void handleJianCheng(WeiChangeEntuty.JianCheng jianCheng) {
                        WeiZhangModel.this.jianCheng = jianCheng;
                        listener.onSuccess(jianCheng.getJiancheng());
                    }

                });
    }

    /**
     * Fetches city data with request type "getcity". Unlike loadJianCheng, failures never reach
     * the listener: network or parse errors and replies whose status is not "suc" only show a
     * bottom toast. onSuccess is called only for a non-null reply with status exactly "suc".
     */
    public void loadWeiZhangData(String city,String province, String key, RetrofitNetListener<WeiChangeEntuty.WeiZhangData> listener){
        // The province name is converted by LocationDateUtils.toProvinceCode before encryption,
        // and key is sent under the name "token".
        String d = RetrofitUtils.getInstance().encryptJsonPairs("city",city, "province", LocationDateUtils.toProvinceCode(province),"token",key);
        RetrofitUtils.getInstance().queryRowsFiltered(
                RetrofitUtils.getInstance().buildParamMap(
                        "type", "getcity",
                        "d", d))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean -> {
                    // observeOn comes before map, so decryption and JSON parsing run on the main
                    // thread. An exception thrown here goes to onError below.
                    String jsonString = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.i("jsonString = " + jsonString);
                    return GsonUtil.fromJson(jsonString, WeiChangeEntuty.WeiZhangData.class);
                })
                .subscribe(new Subscriber<WeiChangeEntuty.WeiZhangData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs and shows the exception message. The listener gets neither
                        // onFailure nor onComplete, so a caller waiting on it is not told the
                        // request ended.
                        Logger.i("异常是 ："+e.getMessage());
                        ToastUtils.showBottomToast(e.getMessage());
                    }

                    @Override
                    public void onNext(WeiChangeEntuty.WeiZhangData weiZhangData) {
                        handleWeiZhangData(weiZhangData);
                    }

                    public void handleWeiZhangData(WeiChangeEntuty.WeiZhangData weiZhangData) {
                        if (weiZhangData != null) {
                            // The reply is cached even when its status is not "suc", so
                            // getWeiZhangData can return a failed reply.
                            WeiZhangModel.this.weiZhangData = weiZhangData;
                            if (weiZhangData.getStatus() != null && weiZhangData.getStatus().equals("suc")) {
                                listener.onSuccess(weiZhangData);
                            } else {
                                ToastUtils.showBottomToast(weiZhangData.getMsg());
                            }
                        } else {
                            // A null parse result is treated like a failed request and only shows
                            // this fixed message.
                            ToastUtils.showBottomToast("获取用户信息失败");
                        }
                    }
                });
    }


    /**
     * Same flow as loadWeiZhangData, but the request type comes from the caller and only city and
     * token are encrypted. Success again requires status "suc", and errors only show a toast.
     */
    public void loadWeiZhangDataBywc(String type,String city, String key, String token, RetrofitNetListener<WeiChangeEntuty.WeiZhangDataBywc> listener){
        String d = RetrofitUtils.getInstance().encryptJsonPairs("city",city,"token",token);
        RetrofitUtils.getInstance().queryRowsFiltered(
                RetrofitUtils.getInstance().buildParamMap(
                        "type", type,
                        "d", d))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean -> {
                    String jsonString = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.i("jsonString = " + jsonString);
                    return GsonUtil.fromJson(jsonString, WeiChangeEntuty.WeiZhangDataBywc.class);
                })
                .subscribe(new Subscriber<WeiChangeEntuty.WeiZhangDataBywc>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("异常是 ："+e.getMessage());
                        ToastUtils.showBottomToast(e.getMessage());
                    }

                    @Override
                    public void onNext(WeiChangeEntuty.WeiZhangDataBywc weiZhangData) {
                        handleBywc(weiZhangData);
                    }

                    public void handleBywc(WeiChangeEntuty.WeiZhangDataBywc weiZhangData) {
                        if (weiZhangData != null) {
                            // Written before the status check, so getWeiZhangDataBywc can return a
                            // reply that was never passed to onSuccess.
                            weiZhangDataBywc = weiZhangData;
                            if (weiZhangData.getStatus() != null && weiZhangData.getStatus().equals("suc")) {
                                listener.onSuccess(weiZhangData);
                            } else {
                                ToastUtils.showBottomToast(weiZhangData.getMsg());
                            }
                        } else {
                            ToastUtils.showBottomToast("获取用户信息失败");
                        }
                    }
                });
    }


    /**
     * Builds the encrypted payload from many car fields, sends it with the caller's request type,
     * and returns a LiveData that receives the parsed LoadUrl once. If the request fails the
     * LiveData never gets a value. frameNo and engineNo must be non-null, because isEmpty is
     * called on them; line may be null.
     */
    public LiveData<WeiChangeEntuty.LoadUrl> loadWeiZhangUrl (String type, String querytype,String key,String carNo1,String carNo2,String carNo3,String frameNo,String engineNo,String cartype,String date,String line,String imgbase64,String jsonstr,String count, boolean showLoading){
        MutableLiveData<WeiChangeEntuty.LoadUrl> liveData = new MutableLiveData<>();

        // Turns a null line into an empty string so the isEmpty test below cannot throw; an empty
        // line means the "line" pair is left out of the payload.
        if (line == null){
            line = "";
        }

        // Every branch below reassigns d, so this empty default is never sent.
        String d = "";

        // 车架号为空时只带发动机号，否则按发动机号是否为空决定是否带上
        if (!line.isEmpty()){
            // Example: line "", frameNo "ABC", engineNo "" goes to the else branch, then to the
            // non-empty frameNo branch, then to the empty engineNo branch. The payload has frameNo
            // but neither line nor engineNo. In every branch the date parameter is sent under the
            // name "rukou".
            if (!frameNo.isEmpty()){
                if (!engineNo.isEmpty()){
                    d = RetrofitUtils.getInstance().encryptJsonPairs("token",key,"querytype",querytype,"carNo1",carNo1,"carNo2",carNo2,"carNo3",carNo3,"frameNo",frameNo,"engineNo",engineNo,"cartype",cartype,"rukou",date,"line",line,"count",count,"imgbase64",imgbase64,"jsonstr",jsonstr);
                }
                else {
                    d = RetrofitUtils.getInstance().encryptJsonPairs("token",key,"querytype",querytype,"carNo1",carNo1,"carNo2",carNo2,"carNo3",carNo3,"frameNo",frameNo,"cartype",cartype,"rukou",date,"line",line,"count",count,"imgbase64",imgbase64,"jsonstr",jsonstr);
                }
            }
            else {
                d = RetrofitUtils.getInstance().encryptJsonPairs("token",key,"querytype",querytype,"carNo1",carNo1,"carNo2",carNo2,"carNo3",carNo3,"engineNo",engineNo,"cartype",cartype,"rukou",date,"line",line,"count",count,"imgbase64",imgbase64,"jsonstr",jsonstr);
            }
        }else {
            if (!frameNo.isEmpty()){
                if (!engineNo.isEmpty()){
                    d = RetrofitUtils.getInstance().encryptJsonPairs("token",key,"querytype",querytype,"carNo1",carNo1,"carNo2",carNo2,"carNo3",carNo3,"frameNo",frameNo,"engineNo",engineNo,"cartype",cartype,"rukou",date,"count",count,"imgbase64",imgbase64,"jsonstr",jsonstr);
                }
                else {
                    d = RetrofitUtils.getInstance().encryptJsonPairs("token",key,"querytype",querytype,"carNo1",carNo1,"carNo2",carNo2,"carNo3",carNo3,"frameNo",frameNo,"cartype",cartype,"rukou",date,"count",count,"imgbase64",imgbase64,"jsonstr",jsonstr);
                }
            }
            else {
                d = RetrofitUtils.getInstance().encryptJsonPairs("token",key,"querytype",querytype,"carNo1",carNo1,"carNo2",carNo2,"carNo3",carNo3,"engineNo",engineNo,"cartype",cartype,"rukou",date,"count",count,"imgbase64",imgbase64,"jsonstr",jsonstr);
            }
        }

        RetrofitUtils.getInstance().queryRowsFiltered(
                RetrofitUtils.getInstance().buildParamMap(
                        "type", type,
                        "d", d))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean -> {
                    // Runs on the main thread after observeOn. A decryption or parse failure goes
                    // to onError, which dismisses the dialog and shows the message.
                    return GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()), WeiChangeEntuty.LoadUrl.class);
                })
                .subscribe(new Subscriber<WeiChangeEntuty.LoadUrl>() {
                    // The loading dialog is shown only when showLoading is true. It is dismissed
                    // in onCompleted or onError either way.
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (showLoading)
                            showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast(e.getMessage());
                    }

                    @Override
                    public void onNext(WeiChangeEntuty.LoadUrl loadUrl) {
                        handleLoadUrl(loadUrl);
                    }

                    public void handleLoadUrl(WeiChangeEntuty.LoadUrl loadUrl) {
                        // postValue hands the value to the main thread. Observers see it only if
                        // they are attached when it is dispatched or attach later, since LiveData
                        // keeps the latest value.
                        liveData.postValue(loadUrl);
                    }
                });
        return liveData;
    }


    /**
     * Precondition: loadJianCheng must have delivered a reply first; until then jianCheng is null
     * and this call throws NullPointerException.
     */
    public String getJianCheng(){
        return jianCheng.getJiancheng();
    }


    /**
     * Holds the last non-null reply from loadWeiZhangData, whatever its status.
     */
    public WeiChangeEntuty.WeiZhangData getWeiZhangData(){
        return weiZhangData;
    }

    /**
     * Holds the reply from whichever of loadWeiZhangDataBywc or getQueryParam delivered last.
     */
    public WeiChangeEntuty.WeiZhangDataBywc getWeiZhangDataBywc() {
        return weiZhangDataBywc;
    }

    /**
     * Requests the insurance company list with no encrypted payload and no decryption step. The
     * list is posted to the returned LiveData. On any error only a fixed network toast is shown
     * and the LiveData stays empty.
     */
    public LiveData<ArrayList<BaoXianEntry>> loadBaoXianCompanies() {
        MutableLiveData<ArrayList<BaoXianEntry>> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryBaoXianList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<BaoXianEntry>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same fixed message is shown for every error, including a parse
                        // failure, not just a lost connection.
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onNext(ArrayList<BaoXianEntry> bxCompanys) {
                        handleBaoXianList(bxCompanys);
                    }

                    public void handleBaoXianList(ArrayList<BaoXianEntry> bxCompanys) {
                        // bxCompanys.size() is called while building the log line, so a null list
                        // throws here before postValue.
                        Logger.i("返回的结果 getBxCompany= " + bxCompanys + "\nlist size = " + bxCompanys.size());
                        liveData.postValue(bxCompanys);
                    }
                });
        return liveData;
    }

    //保存其他信息
    public Observable<WeiChangeEntuty.LoadUrl> saveOtherInfo(String token, String carID,String time_reg,String time_bx,String companyID,String reg_y,String type_car,String pinpai,String sid,String bid,String cid,String licheng){
        // Returns a cold Observable, so nothing is sent until the caller subscribes. No
        // subscribeOn is set here, so the request starts on whatever thread the caller or the
        // returned source chooses. Parameters are renamed on the wire: carID becomes "carNo",
        // time_reg "zhucetime", time_bx "bxtime", companyID "bxid", reg_y "shigu" and type_car
        // "cheleixing".
        return RetrofitUtils.getInstance().queryRowsFiltered(
                RetrofitUtils.getInstance().buildParamMap(
                        "type", "saveotherinfo",
                        "d", RetrofitUtils.getInstance().encryptJsonPairs("token",token,"carNo",carID,"zhucetime",time_reg,"bxtime",time_bx,"bxid",companyID,"shigu",reg_y,"cheleixing",type_car, "licheng",licheng,"pinpai",pinpai,"sid",sid,"bid",bid,"cid",cid)))
                .map(bean -> {
                    // The reply is decrypted twice, once for this log and again for parsing. map
                    // comes before observeOn, so both run on the thread that delivers the
                    // response, not on the main thread.
                    Logger.e(RetrofitUtils.getInstance().decryptString(bean.getD()));
                    return  GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()), new TypeToken<WeiChangeEntuty.LoadUrl>() {});
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Adds a car: querytype is fixed to "add", and every field is always included, empty or not,
     * unlike the branching in loadWeiZhangUrl. The parsed LoadUrl is posted to the returned
     * LiveData, which stays empty on failure.
     */
    public LiveData<WeiChangeEntuty.LoadUrl> addWeiZhang(String type, String key, String carNo1, String carNo2, String carNo3, String frameNo, String engineNo, String date, String line, String cartype, String imgbase64, String jsonstr,String pinpai,
                                                         String xingshizhenghead, String xingshizhenghead2, String zhucetime,String bid,String licheng,String sid,String cid, String count){
        MutableLiveData<WeiChangeEntuty.LoadUrl> liveData = new MutableLiveData<>();

        String d = RetrofitUtils.getInstance().encryptJsonPairs("token",key,"querytype","add","carNo1",carNo1,"carNo2",carNo2,"carNo3",carNo3,"frameNo",frameNo,"engineNo",engineNo,"cartype",cartype,"rukou",date,"line",line,"count",count,"imgbase64",imgbase64,"jsonstr",jsonstr,"pinpai",pinpai,"sid",sid,"bid",bid,"cid",cid,"zhucetime",zhucetime,"licheng",licheng);
        RetrofitUtils.getInstance().queryRowsFiltered(
                RetrofitUtils.getInstance().buildParamMap(
                        "type", type,
                        "d", d))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean -> {
                    String s = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 queryWeiZhang= " + s);
                    return GsonUtil.fromJson(s, WeiChangeEntuty.LoadUrl.class);
                })
                .subscribe(new Subscriber<WeiChangeEntuty.LoadUrl>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog is shown unconditionally here, and dismissed in
                        // onCompleted or onError.
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast(e.getMessage());
                    }

                    @Override
                    public void onNext(WeiChangeEntuty.LoadUrl loadUrl) {
                        handleLoadUrl(loadUrl);
                    }

                    public void handleLoadUrl(WeiChangeEntuty.LoadUrl loadUrl) {
                        liveData.postValue(loadUrl);
                    }
                });
        return liveData;
    }

    /**
     * Fetches the line options with request type "getline". The reply comes back unencrypted, so
     * there is no decrypt step. The raw listener type lets onSuccess receive the WeiZhangType
     * object.
     */
    public void loadLine(RetrofitNetListener listener){
        RetrofitUtils.getInstance().queryWeiZhangType(RetrofitUtils.getInstance().buildParamMap(
                "type", "getline"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeiChangeEntuty.WeiZhangType>() {
                    @Override
                    public void onCompleted() {
                        listener.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFailure(e);
                    }

                    @Override
                    public void onNext(WeiChangeEntuty.WeiZhangType weiZhangType) {
                        handleWeiZhangType(weiZhangType);
                    }

                    public void handleWeiZhangType(WeiChangeEntuty.WeiZhangType weiZhangType) {
                        // Cached before the listener runs, so getWeiZhangType already returns this
                        // value inside onSuccess.
                        WeiZhangModel.this.weiZhangType = weiZhangType;
                        listener.onSuccess(weiZhangType);
                    }

                });
    }

    //获取车辆违章信息
    public Observable<WeiZhangMsgEntity> getWeiZhangInfo(String type,String token,String carNo,String engineNo,String frameNo,String city){
        // This and the Observable-returning methods below share one pattern. Nothing is sent until
        // the caller subscribes, the request runs on the io scheduler, and decryption and parsing
        // in map run on the main thread, because observeOn comes first. A failure in any step
        // reaches the subscriber's onError. Here the request type is chosen by the caller.
        return RetrofitUtils.getInstance().queryViolationFineRows(
                RetrofitUtils.getInstance().buildParamMap(
                        "type",type,
                        "d", RetrofitUtils.getInstance().encryptJsonPairs("token",token,"carNo",carNo,"engineNo",engineNo,"frameNo",frameNo,"city",city)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean -> {
                    String s = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 getWeiZhangInfo= " + s);
                    return GsonUtil.fromJson(s,WeiZhangMsgEntity.class);
                });
    }
    //获取查询所有违章列表
    public Observable<CheWeiZhangItemEntity> getWeiZhangAll(String token,String carNo){
        // Request type is fixed to "getweizhang_all"; only token and carNo are encrypted.
        return RetrofitUtils.getInstance().queryViolationPointsRows(
                RetrofitUtils.getInstance().buildParamMap(
                        "type","getweizhang_all",
                        "d", RetrofitUtils.getInstance().encryptJsonPairs("token",token,"carNo",carNo)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean -> {
                    String decryptString = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 Constants.GET_WEI_ZHANG_ALL= " + decryptString);
                    return GsonUtil.fromJson(decryptString, CheWeiZhangItemEntity.class);
                });
    }
    //获取可代缴的违章列表
    public Observable<CheWeiZhangItemEntity> getWeiZhangWzdj(String token, String carNo){
        // Same payload as getWeiZhangAll but with type "getweizhang_wzdj", and the same
        // CheWeiZhangItemEntity reply shape.
        return RetrofitUtils.getInstance().queryViolationCityRows(
                RetrofitUtils.getInstance().buildParamMap(
                        "type","getweizhang_wzdj",
                        "d", RetrofitUtils.getInstance().encryptJsonPairs("token",token,"carNo",carNo)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean -> {
                    String decryptString = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 Constants.GET_WEI_ZHANG_WZDJ= " + decryptString);
                    return GsonUtil.fromJson(decryptString, CheWeiZhangItemEntity.class);
                });
    }

    //根据车牌号,更新车主信息
    public Observable<CarZhuXinXiEntity> updateOwnerInfo(String token, String carNo, String ownername, String ownermobile, String dirFileNo, String dirNo){
        // The owner name, mobile number and the two dir fields are encrypted together with token
        // and carNo under type "updateownerinfo".
        return RetrofitUtils.getInstance().queryViolationVehicleRows(
                RetrofitUtils.getInstance().buildParamMap(
                        "type","updateownerinfo",
                        "d", RetrofitUtils.getInstance().encryptJsonPairs("token",token,"carNo",carNo,
                                "ownername",ownername,"ownermobile",ownermobile,"dirFileNo",dirFileNo,"dirNo",dirNo)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean -> {
                    String decryptString = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 Constants.UPDATE_OWNER_INFO= " + decryptString);
                    return GsonUtil.fromJson(decryptString, CarZhuXinXiEntity.class);
                });
    }

    //提交订单,进行违章代缴
    public Observable<UpLoadFilesEntity> submitOrder(String token, String carNo, String recordIds){
        // recordIds is sent as one string exactly as given; any joining of several ids is the
        // caller's job.
        return RetrofitUtils.getInstance().queryViolationOrderRows(
                RetrofitUtils.getInstance().buildParamMap(
                        "type","submitorder",
                        "d", RetrofitUtils.getInstance().encryptJsonPairs("token",token,"carNo",carNo,"recordIds",recordIds)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean -> {
                    String decryptString = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 Constants.SUBMIT_ORDER= " + decryptString);
                    return GsonUtil.fromJson(decryptString, UpLoadFilesEntity.class);
                });
    }

    //提交现场单订单
    public Observable<SubmitOrderXianChangDanEntity> submitOrderXianChangDan(String token, String fadanId, String contactName, String contactTel, String faKuan, String fadanTime){
        // Submits an on-site ticket order under type "submitorder_xcd"; all six values go into the
        // encrypted payload as strings.
        return RetrofitUtils.getInstance().queryViolationPaymentRows(
                RetrofitUtils.getInstance().buildParamMap(
                        "type","submitorder_xcd",
                        "d", RetrofitUtils.getInstance().encryptJsonPairs("token",token,"fadanId",fadanId,"contactName",contactName,"contactTel",contactTel,"faKuan",faKuan,"fadanTime",fadanTime)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean -> {
                    String decryptString = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 Constants.SUBMIT_ORDER_XCD= " + decryptString);
                    return GsonUtil.fromJson(decryptString, SubmitOrderXianChangDanEntity.class);
                });
    }

    //获取支付宝订单
    public Observable<AlipayWzdjEntity> alipayWzdj(String token,String userOrderIds){
        // Unlike most requests here, "type" goes inside the encrypted payload, and the parameter
        // map holds only "d".
        return RetrofitUtils.getInstance().queryAlipayViolationRows(
                RetrofitUtils.getInstance().buildParamMap("d",
                        RetrofitUtils.getInstance().encryptJsonPairs("type","alipay_wzdj",
                                "token",token,"userOrderIds",userOrderIds)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean -> {
                    String decryptString = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 Constants.ALIPAY_WZDJ= " + decryptString);
                    return GsonUtil.fromJson(decryptString, AlipayWzdjEntity.class);
                });
    }


    //支付成功反馈
    public Observable<AlipayWzdjEntity> wzdjPayOk(String token,String userOrderIds,String code,String alidata){
        // Like alipayWzdj, the type "wzdj_pay_ok" is encrypted together with the order ids, code
        // and alidata. The reply is parsed into the same AlipayWzdjEntity class.
        return RetrofitUtils.getInstance().queryViolationAlertRows(
                RetrofitUtils.getInstance().buildParamMap("d",
                        RetrofitUtils.getInstance().encryptJsonPairs("type","wzdj_pay_ok",
                                "token",token,"userOrderIds",userOrderIds,"alidata",alidata,"code",code)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean -> {
                    String decryptString = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 Constants.WZDJ_PAY_OK= " + decryptString);
                    return GsonUtil.fromJson(decryptString, AlipayWzdjEntity.class);
                });
    }


    //我的订单列表
    public Observable<MyOrderListEntity> getOrderList(String token){
        // Only the token is encrypted; the request type "getorderlist" is sent in plain text.
        return RetrofitUtils.getInstance().queryViolationNoticeRows(
                RetrofitUtils.getInstance().buildParamMap(
                        "type","getorderlist",
                        "d", RetrofitUtils.getInstance().encryptJsonPairs("token",token)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean->{
                    String decryptString = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 Constants.GET_ORDER_LIST= >"  + decryptString);
                    return GsonUtil.fromJson(decryptString,MyOrderListEntity.class);
                });
    }

    //获取订单详情
    public Observable<MyOrderDetailEntity> getOrderDetail(String token,String userOrderId){
        // Fetches one order by userOrderId (singular), unlike the comma-style userOrderIds strings
        // used by the payment and upload calls.
        return RetrofitUtils.getInstance().queryViolationRegionRows(
                RetrofitUtils.getInstance().buildParamMap(
                        "type","getorderdetail",
                        "d", RetrofitUtils.getInstance().encryptJsonPairs("token",token,"userOrderId",userOrderId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean->{
                    String decryptString = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 Constants.GET_ORDER_DETAIL= >"  + decryptString);
                    return GsonUtil.fromJson(decryptString,MyOrderDetailEntity.class);
                });
    }

    //上传订单的文件和图片
    public Observable<UpLoadChaWeiZhangEntity> uploadChaWeiZhang(String token,String userOrderIds,String files,String imgs){
        // files and imgs are passed through as strings inside the encrypted payload; this method
        // reads no files itself.
        return RetrofitUtils.getInstance().queryViolationHistoryRows(
                RetrofitUtils.getInstance().buildParamMap(
                        "type","upload",
                        "d", RetrofitUtils.getInstance().encryptJsonPairs("token",token,"userOrderIds",userOrderIds,"files",files,"imgs",imgs)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean->{
                    String decryptString = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 Constants.CHA_WEI_ZHANG_UP_LOAD= >"  + decryptString);
                    return GsonUtil.fromJson(decryptString,UpLoadChaWeiZhangEntity.class);
                });
    }

    //获取上传的文件
    public Observable<GetFilesEntity> getFiles(String token,String userOrderId){
        // Request type "getfiles" fetches the files stored for one userOrderId.
        return RetrofitUtils.getInstance().queryViolationFeedbackRows(
                RetrofitUtils.getInstance().buildParamMap(
                        "type","getfiles",
                        "d", RetrofitUtils.getInstance().encryptJsonPairs("token",token,"userOrderId",userOrderId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean->{
                    String decryptString = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 Constants.GET_FILES= >"  + decryptString);
                    return GsonUtil.fromJson(decryptString,GetFilesEntity.class);
                });
    }

    //上传图片到服务器
    public Observable<UpLoadImgToServer> uploadImgToServer(String token,String img){
        // img is sent as a string field inside the encrypted payload, unlike uploadUserAvatar,
        // which sends a real multipart file.
        return RetrofitUtils.getInstance().queryViolationExtraRows(
                RetrofitUtils.getInstance().buildParamMap(
                        "type","uploadimgtoserver",
                        "d", RetrofitUtils.getInstance().encryptJsonPairs("token",token,"img",img)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean->{
                    String decryptString = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 Constants.CHA_WEI_ZHANG_UPLOAD_IMG_TO_SERVER= >"  + decryptString);
                    return GsonUtil.fromJson(decryptString,UpLoadImgToServer.class);
                });
    }

    //修改头像-上传
    public  Observable<UploadIconEntity> uploadUserAvatar(String token, String imagePath) {
        Logger.d("uploadUserAvatar-->path" + imagePath);
        // The three strings are grouped by buffer(3) into one list, [type, token, path], so
        // flatMap runs once and reads the values by index. Adding or removing an item here would
        // shift those indexes.
        return Observable.just("uploadimgtoserver",
                token, imagePath)
                .buffer(3)
                .flatMap(new Func1<List<String>, Observable<AesEntity>>() {
                    @Override
                    public Observable<AesEntity> call(List<String> stringList) {
                        return buildUploadObservable(stringList);
                    }

                    private Observable<AesEntity> buildUploadObservable(List<String> stringList) {
                        // Only type and token are encrypted; the image travels as a separate
                        // multipart part.
                        String d = RetrofitUtils.getInstance().encryptJsonPairs("type", stringList.get(0),"token", stringList.get(1));
                        File file1 = new File(stringList.get(2));
                        // The file at imagePath is read when the request body is written, so the
                        // path must point to an existing readable file. The part is named "File1"
                        // and sent with media type image/jpg.
                        RequestBody requestBody1 = RequestBody.create(MediaType.parse("image/jpg"), file1);
                        MultipartBody.Part avatar1 =  MultipartBody.Part.createFormData("File1", file1.getName(), requestBody1);
                        return RetrofitUtils.getInstance().uploadSecondary(d, avatar1);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(aesEntity -> {
                    String d = aesEntity.getD();
                    String decrypt = RetrofitUtils.getInstance().decryptString(d);
                    Logger.e("返回的结果 Constants.CHA_WEI_ZHANG_UPLOAD_IMG_TO_SERVER= >123" + decrypt);
                    return GsonUtil.fromJson(decrypt, UploadIconEntity.class);
                });
    }

    //上传url资料
    public Observable<UpLoadChaWeiZhangEntity> uploadUrl(String token,String userOrderIds,String files,String imgs,String update){
        // Uses the same endpoint and reply type as uploadChaWeiZhang, but with type "upload_url"
        // and an extra "update" field.
        return RetrofitUtils.getInstance().queryViolationHistoryRows(
                RetrofitUtils.getInstance().buildParamMap(
                        "type","upload_url",
                        "d", RetrofitUtils.getInstance().encryptJsonPairs("token",token,"userOrderIds",userOrderIds,"files",files,"imgs",imgs,"update",update)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean->{
                    String decryptString = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("返回的结果 Constants.CHA_WEI_ZHANG_UPLOAD_URL= >"  + decryptString);
                    return GsonUtil.fromJson(decryptString,UpLoadChaWeiZhangEntity.class);
                });
    }


    /**
     * Loads query parameters for fixname into a returned LiveData and also caches them in
     * weiZhangDataBywc. No schedulers are set here, so the work runs on whatever thread the source
     * emits on. postValue still delivers the value to observers on the main thread.
     */
    public LiveData<WeiChangeEntuty.WeiZhangDataBywc> getQueryParam(String fixname, String token){
        MutableLiveData<WeiChangeEntuty.WeiZhangDataBywc> liveData = new MutableLiveData<>();
        RetrofitUtils.getInstance().queryRowsFiltered(
                RetrofitUtils.getInstance().buildParamMap(
                        "type", "getqueryparam",
                        "d", RetrofitUtils.getInstance().encryptJsonPairs("fixname",fixname,"token",token)))
                .map(bean -> {
                    String s = RetrofitUtils.getInstance().decryptString(bean.getD());
                    Logger.e("s = " + s);
                    // The reply is decrypted a second time for parsing; the first result, s, is
                    // used only for the log line above.
                    return  GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(bean.getD()), new TypeToken<WeiChangeEntuty.WeiZhangDataBywc>() {});
                })
                .subscribe(new Subscriber<WeiChangeEntuty.WeiZhangDataBywc>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are swallowed here: no toast, no log, and the returned LiveData never
                    // receives a value.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WeiChangeEntuty.WeiZhangDataBywc weiZhangDataBywc) {
                        handleBywc(weiZhangDataBywc);
                    }

                    public void handleBywc(WeiChangeEntuty.WeiZhangDataBywc weiZhangDataBywc) {
                        // Overwrites the same field that loadWeiZhangDataBywc writes, without any
                        // status check.
                        WeiZhangModel.this.weiZhangDataBywc = weiZhangDataBywc;
                        liveData.postValue(weiZhangDataBywc);
                    }
                });
        return liveData;
    }

}
