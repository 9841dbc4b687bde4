/*
 * Loan product data: a lazily created singleton that builds request parameters from the stored
 * token, the channel name and the saved city, then calls RetrofitUtils endpoints. Some methods
 * return an Observable the caller must subscribe to. The others return a MutableLiveData, and
 * those that subscribe themselves fill it later on the main thread and leave it empty on failure.
 * Replies from loadRowsPrimary come wrapped in a D field that goes through decryptString and Gson
 * and is then split so each row is emitted alone, while the query* endpoints already yield typed
 * objects. The iloanuser.txt cache file is seeded by initIloanUserFile and read back by
 * getIloanUser.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CurLoanProductEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CurLoanSqJiluEntity;
import cn.garnetro.rongxie.rx99dai.entity.loan.IloanUserEntity;
import cn.garnetro.rongxie.rx99dai.entity.loan.ShouyeDataV2Entity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoanProductModel extends BaseModel {

    /**
     * volatile backs the double-checked locking in getInstance, so no thread sees a half-built
     * instance.
     */
    private static volatile LoanProductModel instance;

    public static LoanProductModel getInstance() {
        if (instance == null) {
            synchronized (LoanProductModel.class) {
                if (instance == null) {
                    instance = new LoanProductModel();
                }
            }
        }
        return instance;
    }

    private LoanProductModel() {
    }

    /**
     * Every request that sends a version uses this string. For a channel name "abc" it yields
     * "android_daikuanzhushou_abc.1.0.0"; the 1.0.0 is fixed text.
     */
    private String getVersionName(){
        return "android_daikuanzhushou_" + ChannelModel.getInstance().getChannelName() + ".1.0.0";
    }

    /**
     * The caller must subscribe to start the request; the io and main-thread schedulers are
     * already applied.
     */
    public Observable<ShouyeDataV2Entity> getIndexData(){
        // A null token is sent as an empty string here, while city and appName go out as returned.
        // city is whatever was saved under the "city" key.
        String token = UserInfoModel.getInstance().getToken();
        String appName = ChannelModel.getInstance().getAppNameSuffix();
        String city = SpUtils.getString("city");

        return RetrofitUtils.getInstance()
                .queryShouyeDataV2(RetrofitUtils.getInstance()
                        .buildParamMap("type", "getnewappindex", "apptype", "android"
                                , "token", token == null ? "" : token, "appname", appName
                                , "city", city, "version", getVersionName()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the styled sentence synchronously and returns LiveData already holding it, so
     * observers get it at once without any network call.
     */
    public LiveData<SpannableStringBuilder> getApplyCountText(String count){
        MutableLiveData<SpannableStringBuilder> data = new MutableLiveData<>();

        // The span offsets below count the fixed text around count: 2 characters before it, then
        // 人, an 8-character stretch, the 3-character "3分钟" and a 2-character tail. Any change to
        // the wording means recomputing every offset.
        String applyCountText = "已有"+count+"人申请实时贷，最快3分钟放款";
        SpannableStringBuilder textContent = new SpannableStringBuilder(applyCountText);
        textContent.setSpan(new ForegroundColorSpan(Color.rgb(51, 51, 51)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Example with count "120" (length 3): the text is 19 characters. 0-2 is dark gray, 2-6
        // "120人" is light blue, 6-14 is dark gray, 14-17 "3分钟" is light blue and 17-19 is dark
        // gray. count must not be null, since count.length() is called.
        textContent.setSpan(new ForegroundColorSpan(Color.rgb(145, 172, 251)), 2, 2 + count.length()+1 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textContent.setSpan(new ForegroundColorSpan(Color.rgb(51, 51, 51)), 2 + count.length()+1, 2 + count.length() + 1 + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textContent.setSpan(new ForegroundColorSpan(Color.rgb(145, 172, 251)), 2 + count.length() + 1 + 8, 2 + count.length() + 1 + 8 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textContent.setSpan(new ForegroundColorSpan(Color.rgb(51, 51, 51)), 2 + count.length() + 1 + 8 + 3, applyCountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        data.setValue(textContent);
        return data;
    }

    /**
     * Each filter argument is sent verbatim, with id fixed to an empty string and apptype, appname
     * and version added. The caller subscribes to receive the list on the main thread.
     */
    public Observable<List<ShouyeDataV2Entity.HotproBean>> getShishidaiList(String cityName,String renqun,String sxje,String sxqx
            ,String xinyongka,String zhifubao,String buymaijia,String zhengxinbaogao,String appName,String proLevel){
        return RetrofitUtils.getInstance()
                .queryHotproList(RetrofitUtils.getInstance()
                        .buildParamMap("type", "shishidaiList", "id", ""
                                , "cityName", cityName, "renqun", renqun
                                , "sxje", sxje, "sxqx", sxqx
                                , "xinyongka", xinyongka,"zhifubao",zhifubao,"buymaijia",buymaijia,"zhengxinbaogao",zhengxinbaogao
                                ,"apptype", "android", "appname",appName,"prolevel",proLevel, "version", getVersionName()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Subscribes at once and returns an empty LiveData, which the list for the given channel title
     * fills on the main thread.
     */
    public LiveData<List<ShouyeDataV2Entity.HotproBean>> getChannelProducts(String channelTitle){
        MutableLiveData<List<ShouyeDataV2Entity.HotproBean>> front = new MutableLiveData<>();
        String cityName = SpUtils.getString("city");
        String appName = ChannelModel.getInstance().getAppNameSuffix();
        RetrofitUtils.getInstance()
                .queryHotproList(RetrofitUtils.getInstance()
                        .buildParamMap("type", "getappnewpageshishidai", "channeltitle", channelTitle
                                , "apptype", "android", "cityName", cityName
                                , "appname", appName,  "version", getVersionName()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ShouyeDataV2Entity.HotproBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error shows this network toast and leaves the LiveData unset.
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onNext(List<ShouyeDataV2Entity.HotproBean> entity) {
                        handleList(entity);
                    }

                    public void handleList(List<ShouyeDataV2Entity.HotproBean> list) {
                        front.setValue(list);
                    }
                });
        return front;
    }

    /**
     * Sends a GetRenGongHelp request and splits the reply's rows into single emissions. No
     * scheduler is applied, so the work runs on whatever thread the loadRowsPrimary Observable
     * uses.
     */
    public void getManualHelp(){
        String strParams = RetrofitUtils.getInstance().encryptJsonPairs("type", "GetRenGongHelp", "token", UserInfoModel.getInstance().getToken());
        // Unlike the map-style requests, the whole payload, type included, goes through
        // encryptJsonPairs, and loadRowsPrimary takes that single string.
        RetrofitUtils.getInstance().loadRowsPrimary(strParams)
                .map(aesEntity->{
                    String json = aesEntity.getD();
                    return GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(json),DefaultEntity.class);
                })
                .flatMap(entity->Observable.from(entity.getRows()))
                .subscribe(new Subscriber<DefaultEntity.DefaultBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DefaultEntity.DefaultBean bean) {
                        handleBean(bean);
                    }

                    public void handleBean(DefaultEntity.DefaultBean bean) {

                    }
                });
    }


    /**
     * Filter values and the token go out exactly as given, and the sort fields paixu and paixuLilv
     * are always empty. A failure leaves the returned LiveData unset and shows no message.
     */
    public LiveData<List<ShouyeDataV2Entity.HotproBean>> getProductList(String renqun,String xinyongka,String zhifubao,String buymaijia,String mobile,String zhengxinbaogao){
        MutableLiveData<List<ShouyeDataV2Entity.HotproBean>> list = new MutableLiveData<>();
        String city = SpUtils.getString("city");
        String token = UserInfoModel.getInstance().getToken();
        String appName = ChannelModel.getInstance().getAppNameSuffix();

        RetrofitUtils.getInstance()
                .queryHotproList(RetrofitUtils.getInstance()
                        .buildParamMap("type", "getxuanchanpin", "token", token
                                , "cityName", city, "renqun", renqun
                                , "xinyongka", xinyongka, "zhifubao", zhifubao
                                , "buymaijia", buymaijia,"mobile",mobile,"zhengxinbaogao",zhengxinbaogao
                                ,"apptype", "android", "paixu", ""
                                , "paixuLilv", "","appname",appName, "version", getVersionName()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ShouyeDataV2Entity.HotproBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ShouyeDataV2Entity.HotproBean> entities) {
                        handleList(entities);
                    }

                    public void handleList(List<ShouyeDataV2Entity.HotproBean> entities) {
                        list.setValue(entities);
                    }
                });

        return list;
    }

    /**
     * Looks up one product by id for the saved city. The typed bean is set on the main thread, and
     * an error only shows the network toast.
     */
    public LiveData<ShouyeDataV2Entity.HotproBean> getProductDetail(String id){
        MutableLiveData<ShouyeDataV2Entity.HotproBean> v3Entity = new MutableLiveData<>();
        String city = SpUtils.getString("city");

        RetrofitUtils.getInstance()
                .queryHotproBean(RetrofitUtils.getInstance()
                        .buildParamMap("type", "getZaixiandaigengxinxiangxi", "id", id
                                , "city", city))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShouyeDataV2Entity.HotproBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onNext(ShouyeDataV2Entity.HotproBean hotproEntity) {
                        handleBean(hotproEntity);
                    }

                    public void handleBean(ShouyeDataV2Entity.HotproBean hotproEntity) {
                        v3Entity.setValue(hotproEntity);
                    }
                });
        return v3Entity;
    }

    /**
     * Returns an Observable that emits each application record row separately on the main thread.
     * No subscribeOn is set here.
     */
    public Observable<CurLoanSqJiluEntity.RowsBean> getUserApplyRecords(){
        return RetrofitUtils.getInstance()
                .loadRowsPrimary(RetrofitUtils.getInstance()
                        .encryptJsonPairs("type", "GetUserShiShiDaiShenQingnew", "token", UserInfoModel.getInstance().getToken()))
                .map(aesEntity -> {
                    String json = aesEntity.getD();
                    String jsonString = RetrofitUtils.getInstance().decryptString(json);
                    Logger.e("jsonString : " + jsonString);
                    // The rows are then flattened with Observable.from, so an empty rows list
                    // completes without any onNext.
                    return GsonUtil.fromJson(jsonString, CurLoanSqJiluEntity.class);
                })
                .flatMap(entity->Observable.from(entity.getRows()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends id and the token under DelShiShiDaiShenQing and sets the LiveData once per row in the
     * reply. With several rows it ends holding the last one; with no rows, or on error, it stays
     * unset.
     */
    public LiveData<DefaultEntity.DefaultBean> deleteApply(String id){
        MutableLiveData<DefaultEntity.DefaultBean> beanMutableLiveData = new MutableLiveData<>();
        // subscribe is called here, so the request starts immediately. observeOn moves setValue to
        // the main thread, as MutableLiveData requires.
        RetrofitUtils.getInstance().loadRowsPrimary(RetrofitUtils.getInstance()
                .encryptJsonPairs("type", "DelShiShiDaiShenQing", "token", UserInfoModel.getInstance().getToken(),"id", id))
                .map(aesEntity->{
                    String json = aesEntity.getD();
                    return GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(json),DefaultEntity.class);
                })
                .flatMap(new Func1<DefaultEntity, Observable<DefaultEntity.DefaultBean>>() {
                    @Override
                    public Observable<DefaultEntity.DefaultBean> call(DefaultEntity entity) {
                        return Observable.from(entity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultEntity.DefaultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DefaultEntity.DefaultBean defaultBean) {
                        handleBean(defaultBean);
                    }

                    public void handleBean(DefaultEntity.DefaultBean bean) {
                        beanMutableLiveData.setValue(bean);
                    }
                });

        return beanMutableLiveData;
    }


    /**
     * Same decode-and-flatten shape as getUserApplyRecords, for the GetShiShiDai list: the caller
     * gets one RowsBean per onNext on the main thread.
     */
    public Observable<CurLoanProductEntity.RowsBean> getProducts(){
        return RetrofitUtils.getInstance()
                .loadRowsPrimary(RetrofitUtils.getInstance()
                        .encryptJsonPairs("type", "GetShiShiDai"
                                , "token", UserInfoModel.getInstance().getToken()))
                .map(aesEntity -> {
                    String json = aesEntity.getD();
                    return GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(json), CurLoanProductEntity.class);
                })
                .flatMap(new Func1<CurLoanProductEntity, Observable<CurLoanProductEntity.RowsBean>>() {
                    @Override
                    public Observable<CurLoanProductEntity.RowsBean> call(CurLoanProductEntity entity) {
                        return Observable.from(entity.getRows());
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Same flow as deleteApply with InsertShiShiDaiShenQing, plus a message dialog from BaseModel
     * while the request runs.
     */
    public LiveData<DefaultEntity.DefaultBean> insertApply(String id){
        MutableLiveData<DefaultEntity.DefaultBean> data = new MutableLiveData<>();

        RetrofitUtils.getInstance().loadRowsPrimary(RetrofitUtils.getInstance()
                .encryptJsonPairs("type", "InsertShiShiDaiShenQing", "token"
                        , UserInfoModel.getInstance().getToken(), "id", id))
                .map(aesEntity->{
                    String json = aesEntity.getD();
                    return GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(json),DefaultEntity.class);
                })
                .flatMap(new Func1<DefaultEntity, Observable<DefaultEntity.DefaultBean>>() {
                    @Override
                    public Observable<DefaultEntity.DefaultBean> call(DefaultEntity defaultEntity) {
                        return Observable.from(defaultEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultEntity.DefaultBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Runs on the thread that calls insertApply, before the request. The
                        // dialog is closed on both terminal paths, onCompleted and onError.
                        showMessageDialog("添加中..");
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
                    public void onNext(DefaultEntity.DefaultBean bean) {
                        handleBean(bean);
                    }

                    public void handleBean(DefaultEntity.DefaultBean bean) {
                        data.setValue(bean);
                    }
                });


        return data;
    }

    /**
     * Publishes the first cached iloanuser.txt entry, parsed as IloanUserEntity, through the
     * returned LiveData.
     */
    public LiveData<IloanUserEntity> getIloanUser(){
        MutableLiveData<IloanUserEntity> liveData = new MutableLiveData<>();

        // Observable.just calls FileUtils.readCache right here on the calling thread, so
        // subscribeOn(io) moves only the filter and parse. A null or empty list emits nothing: the
        // dialog is dismissed in onCompleted and the LiveData stays unset.
        Observable.just(FileUtils.readCache("iloanuser.txt"))
                .filter(list -> list != null && list.size() != 0)
                .map(list -> {
                    // Only the first cached string is parsed; any further entries are ignored.
                    return GsonUtil.fromJson(list.get(0), IloanUserEntity.class);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IloanUserEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showMessageDialog("数据获取中..");
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A malformed cached entry that makes the parse throw also ends here.
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("获取i贷用户数据失败");
                    }

                    @Override
                    public void onNext(IloanUserEntity iloanUserEntity) {
                        handleEntity(iloanUserEntity);
                    }

                    public void handleEntity(IloanUserEntity entity) {
                        liveData.setValue(entity);
                    }
                });

        return liveData;
    }


    /**
     * Seeds the file that getIloanUser reads with an object whose id, name, mobile and accountKey
     * are all empty strings.
     */
    public void initIloanUserFile(){
        // just(null) only triggers the block on an io thread. Schedulers.immediate() keeps the
        // subscriber on that same io thread.
        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .subscribe(o->{
                    File dir = getAppContext().getFilesDir();
                    File file = new File(dir, "iloanuser.txt");
                    if (!file.exists()) {//判断文件是否存在，不存在时再创建
                        try {
                            file.createNewFile();
                            // buildJsonObject takes alternating keys and values; writeCache is
                            // given the same file name that getIloanUser reads.
                            String strJson = RetrofitUtils.getInstance().buildJsonObject(new Object[]{"id", "", "name", "", "mobile", "", "accountKey", ""});
                            FileUtils.writeCache(strJson, "iloanuser.txt", false);
                        } catch (IOException e) {
                            // A creation failure is only printed, and the caller is not told.
                            e.printStackTrace();
                        }
                    }
                });
    }


}
