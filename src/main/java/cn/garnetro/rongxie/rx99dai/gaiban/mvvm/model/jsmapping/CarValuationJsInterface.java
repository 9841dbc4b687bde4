package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.jsmapping;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import cn.garnetro.rongxie.rx99dai.entity.car.CarGuzhiEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.LoanUrilsModel;

import rx.Observable;

/**
 * The object the car valuation page calls as window.local_obj: once the valuation page has shown
 * its result, the screen has the page run showSource with the page's HTML. The HTML goes to the
 * server together with the car's data ("GuJia_Html"), and the callback gets that request, on the
 * main thread, to subscribe to.
 */
public class CarValuationJsInterface {

    private final Activity activity;
    private final String carName;
    private final String shangpaiDate;
    private final String licheng;
    private final String bid;
    private final String sid;
    private final String cid;
    private final String chepai;
    /**
     * Not final: it may be set after construction, or never.
     */
    private JsInterfaceCallBack<Observable<CarGuzhiEntity>> callback;

    /**
     * @param carName      the car as shown (brand, year, model)
     * @param shangpaiDate the registration date as shown
     * @param licheng      the mileage as entered
     * @param bid          brand id
     * @param sid          series id
     * @param cid          model id
     * @param chepai       the plate number
     */
    public CarValuationJsInterface(Activity activity, String carName, String shangpaiDate, String licheng,
                                   String bid, String sid, String cid, String chepai) {
        this.activity = activity;
        this.carName = carName;
        this.shangpaiDate = shangpaiDate;
        this.licheng = licheng;
        this.bid = bid;
        this.sid = sid;
        this.cid = cid;
        this.chepai = chepai;
    }

    public void setCallback(JsInterfaceCallBack<Observable<CarGuzhiEntity>> callback) {
        this.callback = callback;
    }

    /**
     * Called by the page, on a WebView thread, with its HTML.
     */
    @JavascriptInterface
    public void showSource(String html) {
        // Built on the WebView thread that called showSource. Only handing the request on moves to
        // the main thread.
        Observable<CarGuzhiEntity> valuation = LoanUrilsModel.getInstance()
                .fetchGuJia(html, carName, shangpaiDate, licheng, bid, sid, cid, chepai);
        // The callback is read when this runs on the main thread, so one set after showSource was
        // called still gets the result. With no callback set, the request is dropped.
        activity.runOnUiThread(() -> {
            if (callback != null) {
                callback.onResult(valuation);
            }
        });
    }
}
