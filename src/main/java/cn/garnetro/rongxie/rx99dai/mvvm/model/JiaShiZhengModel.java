/*
 * Requests JSZBean data by city, fetches a CxUrl link for a user and builds an encrypted
 * get_fen_data request, keeping the latest JSZBean and link in fields of the singleton.
 * queryJiaShiZheng and loadCxUrl subscribe at once and write their results into those fields,
 * which the getters read later. getCxUrlObservable and getFenData instead return Observables for
 * the caller to subscribe to and leave the fields untouched. All network work runs on the IO
 * scheduler, with results delivered on the main thread.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import cn.garnetro.rongxie.rx99dai.entity.JiaShiZhengEntity.CxUrl;
import cn.garnetro.rongxie.rx99dai.entity.JiaShiZhengEntity.JSZBean;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.net.OkhttpBitmapListener;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;

import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JiaShiZhengModel extends BaseModel {

    private static volatile JiaShiZhengModel instance;
    /**
     * Starts as an empty JSZBean so getJszBean returns an object before any query finishes; each
     * successful result replaces it.
     */
    private JSZBean jszBean = new JSZBean();
    /**
     * Stays empty until loadCxUrl gets a response or setCxUrl is called.
     */
    private String cxUrl = "";

    private JiaShiZhengModel() {

    }

    public static JiaShiZhengModel getInstance() {
        if (instance == null) {
            synchronized (JiaShiZhengModel.class) {
                if (instance == null) {
                    instance = new JiaShiZhengModel();
                }
            }
        }

        return instance;
    }

    /**
     * 请求数据
     *
     * @param city 城市
     * @param l    监听
     */
    public void queryJiaShiZheng(String city, RetrofitNetListener<JSZBean> l) {
        // Sends type city and shi set to the city name; the listener sees onStart, then onSuccess
        // for each result, then onComplete or onFailure.
        RetrofitUtils.getInstance().queryJiaShiZheng(RetrofitUtils.getInstance().buildParamMap(
                "type", "city",
                "shi", city
        ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSZBean>() {
                    @Override
                    public void onCompleted() {
                        l.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        l.onFailure(throwable);
                    }

                    @Override
                    public void onNext(JSZBean entity) {
                        handleBean(entity);
                    }

                    void handleBean(JSZBean entity) {
                        // The field is updated before the listener is told, so getJszBean already
                        // returns the new data inside onSuccess.
                        jszBean = entity;
                        l.onSuccess(entity);
                    }
                    @Override
                    public void onStart() {
                        // Subscriber.onStart runs on the subscribing thread before the request is
                        // made, so l.onStart fires synchronously inside queryJiaShiZheng rather
                        // than through the main-thread scheduler.
                        super.onStart();
                        l.onStart();
                    }
                });

    }

    public JSZBean getJszBean() {
        return jszBean;
    }

    public void loadCxUrl(String output) {
        // Subscribes at once and returns nothing; failures are ignored and leave cxUrl at its
        // previous value, so callers must read getCxUrl only after the response has arrived.
        RetrofitUtils.getInstance().queryCxUrl(RetrofitUtils.getInstance().buildParamMap(
                "type", "ordata",
                "userid", output
        ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CxUrl>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(CxUrl url) {
                        handleUrl(url);
                    }

                    void handleUrl(CxUrl url){
                        Logger.i("返回的结果 = " + url.getLianjie());
                        cxUrl = url.getLianjie();
                    }
                });
    }

    public String getCxUrl() {
        return cxUrl;
    }

    public void setCxUrl(String cxUrl) {
        this.cxUrl = cxUrl;
    }

    public void loadBitmap(String picPath, OkhttpBitmapListener l){
        // Passes the listener and path straight to RetrofitUtils.downloadBitmap; nothing is stored
        // here.
        RetrofitUtils.getInstance().downloadBitmap(l, picPath);
    }

    public Observable<CxUrl> getCxUrlObservable(String userId){
        // Sends the same request as loadCxUrl but hands the Observable to the caller, and cxUrl is
        // not updated.
        return RetrofitUtils.getInstance().queryCxUrl(RetrofitUtils.getInstance().buildParamMap(
                "type", "ordata",
                "userid", userId
        )).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AesEntity.RowsBean> getFenData(String cookie, String city , String userid,String jiashizheng,String reg_num,String last_renewal_date , String last_violation_date , String base64_B ,String base64_A){
        // base64_A and base64_B go in the plain parameters; the rest travel encrypted under d,
        // with cookie sent as html, reg_num as bianhao, last_renewal_date as dlsDate and
        // last_violation_date as chepai.
        return RetrofitUtils.getInstance().queryRowsLogged(RetrofitUtils.getInstance().buildParamMap(
                "type", "get_fen_data",
                "base64_A",base64_A,
                "base64_B",base64_B,
                "d",RetrofitUtils.getInstance().encryptJsonPairs(
                        "type", "get_fen_data",
                        "html", cookie,
                        "city", city,
                        "userid", userid,
                        "jiashizheng", jiashizheng,
                        "bianhao", reg_num,
                        "dlsDate", last_renewal_date,
                        "chepai", last_violation_date
                )
        ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
