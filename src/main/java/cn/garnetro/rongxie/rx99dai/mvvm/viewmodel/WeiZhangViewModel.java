/*
 * Forwards the screens' WeiZhang, order, payment and upload requests to the model from
 * WeiZhangModel.getInstance(), adding no logic and keeping no state besides that reference.
 * Results arrive in three styles. RetrofitNetListener callbacks serve the car-number, WeiZhang and
 * car-list queries, and LiveData serves the LoadUrl, insurance-list and WeiZhangDataBywc loads.
 * The remaining requests return rx Observables. The plain getters read values the model holds
 * rather than making requests. Many names here differ from the model methods they call, for
 * example uploadFiles calls submitOrder and submitOrder calls addWeiZhang, so trace by the model
 * name.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import cn.garnetro.rongxie.rx99dai.entity.BaoXianEntry;
import cn.garnetro.rongxie.rx99dai.entity.WeiChangeEntuty.LoadUrl;
import cn.garnetro.rongxie.rx99dai.entity.WeiChangeEntuty.WeiZhangData;
import cn.garnetro.rongxie.rx99dai.entity.WeiChangeEntuty.WeiZhangDataBywc;
import cn.garnetro.rongxie.rx99dai.entity.WeiChangeEntuty.WeiZhangType;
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
import cn.garnetro.rongxie.rx99dai.mvvm.model.WeiZhangModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;

import java.util.ArrayList;

import rx.Observable;

public class WeiZhangViewModel extends ViewModel {
    private WeiZhangModel model;

    public WeiZhangViewModel() {
        this.model = WeiZhangModel.getInstance();
    }

    /**
     * The result arrives only through the listener as a String; getCarNo reads the model's
     * getJianCheng, the getter sharing a name with the loadJianCheng called here.
     */
    public void queryViolation(String carNo, RetrofitNetListener<String> listener) {
        model.loadJianCheng(carNo, listener);
    }

    public WeiZhangType getWeiZhangType() {
        return model.getWeiZhangType();
    }

    /**
     * Delivers a WeiZhangData to the listener, while getWeiZhangData returns the model's held
     * WeiZhangData of the same type without any request.
     */
    public void queryWeiZhangData(String orderType, String carNo, String requestId, RetrofitNetListener<WeiZhangData> weiZhangDataRetrofitNetListener) {
        model.loadWeiZhangData(orderType, carNo, requestId, weiZhangDataRetrofitNetListener);
    }

    /**
     * Same as queryWeiZhangData with an added carType, delivering the WeiZhangDataBywc variant
     * that getWeiZhangDataBywc and loadWeiZhangResult also return.
     */
    public void queryWeiZhangDataByWc(String orderType, String carNo, String requestId, String carType, RetrofitNetListener<WeiZhangDataBywc> weiZhangDataRetrofitNetListener) {
        model.loadWeiZhangDataBywc(orderType, carNo, requestId, carType, weiZhangDataRetrofitNetListener);
    }
    /**
     * Forwards fifteen values by position; oneclick is a boolean here, while submitOrder takes and
     * passes it on as a String.
     */
    public LiveData<LoadUrl> loadPaymentUrl(String nosave, String type, String addr, String orderNo, String wdUserName, String customerName, String noId, String contact, String countryId, String prov, String city, String fundId, String productId, String email, boolean oneclick) {
        return model.loadWeiZhangUrl(nosave, type, addr, orderNo, wdUserName, customerName, noId, contact, countryId, prov, city, fundId, productId, email, oneclick);
    }

    public String getCarNo() {
        return model.getJianCheng();
    }

    public WeiZhangData getWeiZhangData() {
        return model.getWeiZhangData();
    }

    public WeiZhangDataBywc getWeiZhangDataBywc() {
        return model.getWeiZhangDataBywc();
    }

    public LiveData<ArrayList<BaoXianEntry>> getInsuranceList() {
        return model.loadBaoXianCompanies();
    }

    /**
     * All twenty-one String arguments, including the unnamed s through s5, reach addWeiZhang
     * strictly by position, so the compiler cannot catch two swapped values.
     */
    public LiveData<LoadUrl> submitOrder(String s, String s1, String carNo, String s2, String s3, String s4, String s5, String contactPersonName, String customerName ,String contactPhoneNum, String orderId,
                                         String oneclick, String carOwnerName, String type, String addr, String nosave, String wdUserName, String productId, String email, String fundId, String carId) {
        return model.addWeiZhang(s, s1, carNo, s2, s3, s4, s5, contactPersonName, customerName, contactPhoneNum, orderId, oneclick, carOwnerName, type, addr, nosave, wdUserName, productId, email, fundId, carId);
    }

    /**
     * Twelve Strings, among them a password and the money amount as text, go to saveOtherInfo in
     * the order received; the caller decides the money format.
     */
    public Observable<LoadUrl> requestPaymentUrl(String contactName, String carNo, String contactPhone, String contactId, String contactEmail, String creditCardId, String payType, String money, String orderCode, String password, String orderBirthday, String carId) {
        return model.saveOtherInfo(contactName, carNo, contactPhone, contactId, contactEmail, creditCardId, payType, money, orderCode, password, orderBirthday, carId);
    }

    /**
     * The listener is a raw type, so the compiler does not check the result type it receives.
     */
    public void queryCarList(RetrofitNetListener listener) {
        model.loadLine(listener);
    }

    public Observable<WeiZhangMsgEntity> queryViolationMsg(String ip, String userInfo, String userAccount, String imei, String imsi, String appVersion) {
        return model.getWeiZhangInfo(ip, userInfo, userAccount, imei, imsi, appVersion);
    }
    public Observable<CheWeiZhangItemEntity> queryCheWeiZhangItem(String carNo, String carType) {
        return model.getWeiZhangAll(carNo, carType);
    }

    /**
     * Returns the same CheWeiZhangItemEntity type as queryCheWeiZhangItem, but is keyed by a
     * detail string and user info rather than car number and type.
     */
    public Observable<CheWeiZhangItemEntity> queryDaiJiao(String detail, String userInfo) {
        return model.getWeiZhangWzdj(detail, userInfo);
    }

    public Observable<CarZhuXinXiEntity> queryCarInfo(String carNum, String carType, String status, String carOwnerName, String mobilePhone, String userInfo) {
        return model.updateOwnerInfo(carNum, carType, status, carOwnerName, mobilePhone, userInfo);
    }

    public Observable<UpLoadFilesEntity> uploadFiles(String userInfo, String serviceType, String workFlowId) {
        return model.submitOrder(userInfo, serviceType, workFlowId);
    }

    public Observable<SubmitOrderXianChangDanEntity> submitSceneOrder(String carNo, String carType, String proxyPerson, String carOwnerName, String userInfoInfo, String carOwnerId) {
        return model.submitOrderXianChangDan(carNo, carType, proxyPerson, carOwnerName, userInfoInfo, carOwnerId);
    }

    public Observable<AlipayWzdjEntity> queryAlipayOrder(String carNum, String userMobile) {
        return model.alipayWzdj(carNum, userMobile);
    }

    /**
     * Sends the trade_no together with the car and owner ids to wzdjPayOk; queryAlipayOrder yields
     * the same AlipayWzdjEntity type from a car number and mobile.
     */
    public Observable<AlipayWzdjEntity> createAlipayOrder(String carId, String carNum, String carOwnerId, String trade_no) {
        return model.wzdjPayOk(carId, carNum, carOwnerId, trade_no);
    }

    public Observable<MyOrderListEntity> queryMyOrderList(String sign) {
        return model.getOrderList(sign);
    }

    public Observable<MyOrderDetailEntity> queryMyOrderDetail(String orderId, String custId) {
        return model.getOrderDetail(orderId, custId);
    }

    /**
     * The file content is a base64 String the caller must encode; uploadCheWeiZhang returns the
     * same entity type and takes a file type and service type instead of a file name.
     */
    public Observable<UpLoadChaWeiZhangEntity> uploadCheWeiZhangImages(String fileName, String userInfo, String filebase64Data, String workFlowId) {
        return model.uploadChaWeiZhang(fileName, userInfo, filebase64Data, workFlowId);
    }

    public Observable<UpLoadChaWeiZhangEntity> uploadCheWeiZhang(String userInfo, String fileBase64, String workFlowId, String fileType, String serviceType) {
        return model.uploadUrl(userInfo, fileBase64, workFlowId, fileType, serviceType);
    }

    /**
     * The LiveData form of the WeiZhangDataBywc result, built from a car-info string and a check
     * value rather than the listener query's arguments.
     */
    public LiveData<WeiZhangDataBywc> loadWeiZhangResult(String carInfo, String check) {
        return model.getQueryParam(carInfo, check);
    }

    public Observable<GetFilesEntity> getFiles(String orderId, String custId) {
        return model.getFiles(orderId, custId);
    }

    public Observable<UpLoadImgToServer> uploadImage(String image, String deviceType) {
        return model.uploadImgToServer(image, deviceType);
    }

    /**
     * Unlike uploadImage, which pairs the image with a device type, this pairs the photo with a
     * token and yields an UploadIconEntity.
     */
    public Observable<UploadIconEntity> uploadIcon(String photo, String token) {
        return model.uploadUserAvatar(photo, token);
    }
}
