/*
 * Turns a tool item's code string into navigation. jumpByCode builds a UtilItemEntity from loose
 * values and hands it to jump, which stores it on the application and switches on the code to one
 * private open method per code or code family. Most open methods start a screen through
 * IntentUtils.Builder. Many first require a login, sending the user to LoginNewActivity if there
 * is none, and then call checkGestureLock, which may redirect to the unlock screen and stop the
 * jump. Others depend on a runtime permission, the API level, a sensor, or an Rx request that
 * shows the shared loading dialog. State shared across calls is the loading dialog, the location
 * helper with its context, the city dialog with its context, and recordOnJump.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatTextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.ZhengxinLoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.erweima.QRCodeActivity;
import cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang.WeiZhangItemActivity;
import cn.garnetro.rongxie.rx99dai.activity.gongju.loanutil.BaiDuRouteLineActivity;
import cn.garnetro.rongxie.rx99dai.activity.gongju.loanutil.BaiduSerchPoiActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebao.GongJiJinDetailActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebao.GongJiJinLoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebaonew.SheBaoDetailActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebaonew.SheBaoLoginActivity;
import cn.garnetro.rongxie.rx99dai.entity.CarDataEntry;
import cn.garnetro.rongxie.rx99dai.entity.JszEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.BaseCar;
import cn.garnetro.rongxie.rx99dai.entity.gongju.GetAccessUrlRes;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.iamgeloader.JiuGeQieTuActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.GesturePassword;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.flag.ConstellationFlag;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car.CarValuationActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car.CarValueDetailsActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car.MaintenaceDetailActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car.MaintenanceRecordsActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.constellation.ConstellationHomeActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.finance.AddHouseActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.finance.AddOtherAssetsActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.jizhang.AccountHomeActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.life.OverrideUrlWebActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.mineutil.CategoryUtilActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.xiaogongju.FlashLightActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.xiaogongju.MirrorActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.xiaogongju.PictureCorrectionActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.xiaogongju.PlaneInstrumentActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.xiaogongju.ProtractorActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.xiaogongju.RulerActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.xiaogongju.SouthCompassActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.CarQueryActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.CarModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.DatabaseModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.DateModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.GestureModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.LoanUrilsModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.SingletonCityModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.AddBindLicenseActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.AddCarActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.BankActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.BindLicenseActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.CarDiyaDetailsActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.ExpressInquiryActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GestureLoginActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.LicenseScoreActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.ListLicenseActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.LocationActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.MsgNotifyActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.RechargeActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.TestNoiseActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.ViolationInquiryActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.ZjcCreditCardActivity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.BdLocationUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.baidu.location.LocationClientOption;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import rx.Subscriber;

/**
 * 工具跳转管理
 */

public enum   UtilJumpManager {

    /**
     * As an enum constant this is the one instance for the whole process, so the dialog, location
     * and context fields below are shared by every caller. Any Activity stored in them stays
     * referenced until a later call replaces or clears it.
     */
    INSTANCE;

    /**
     * Extra key read by AccountHomeActivity. Code 2001 sends "0" under it and code 3017 sends "1".
     */
    public static final String ACCOUNT_JUMP = "account_jump";
    /**
     * Extra key under which openCategoryUtil passes the item's detail list. TITLE_NAME below
     * carries that item's name as the screen title.
     */
    public static final String CATEGORY_UTIL = "category_util";
    public static final String TITLE_NAME = "title_name";
    /**
     * Created lazily by openLocationRoute and kept between calls. It is stopped and set back to
     * null once a location fix has been turned into navigation.
     */
    private BdLocationUtils locationHelper;
    /**
     * The Context that locationHelper was built with. It is compared by reference so that a call
     * from a different screen rebuilds the helper instead of reusing one bound to the old screen.
     */
    private Context locationContext;
    /**
     * Read after every dispatch in jump. A click is recorded only while this is true.
     * checkGestureLock sets it to false whenever it redirects to the unlock screen.
     */
    private boolean recordOnJump;

    /**
     * A non-zero id first marks that payload as clicked in DatabaseModel, and an id of 0 skips
     * this step. Only code, name, url, productid and isCanUse are copied into the new entity.
     * Fields that jump also reads, such as the car data, flag, js settings and detail list, stay
     * at whatever a fresh UtilItemEntity holds.
     */
    public void jumpByCode(Context context, String code, String name, String url, int id, String productid, String isCanUse) {
        if (id != 0) DatabaseModel.getInstance().markPayloadClicked(id);
        UtilItemEntity utilItemEntity = new UtilItemEntity();
        utilItemEntity.setCode(code);
        utilItemEntity.setName(name);
        utilItemEntity.setUrl(url);
        utilItemEntity.setProductid(productid);
        utilItemEntity.setIsCanUse(isCanUse);
        RxApplication.getInstance().setUtilItem(utilItemEntity);
        jump(context, utilItemEntity);
    }

    /**
     * Copies every field of the item up front, although each case uses only a few of them. The
     * switch on a String calls code.hashCode(), so a null code throws NullPointerException before
     * any case runs. An unknown code falls to default and does nothing, but the click-recording
     * step after the switch still runs.
     */
    public void jump(Context context, UtilItemEntity utilItemEntity) {
        String name = utilItemEntity.getName();
        String url = utilItemEntity.getUrl();
        String code = utilItemEntity.getCode();
        String has_js = utilItemEntity.getJs();
        String need_js = utilItemEntity.getNeedjs();
        String need_toubu = utilItemEntity.getNeedtoubu();
        String url_not_open = utilItemEntity.getNotopenurl();
        String isShare = utilItemEntity.getIsShare();
        String shareTitle = utilItemEntity.getSharetitle();
        String shareContent = utilItemEntity.getSharecontent();
        String isCanUse = utilItemEntity.getIsCanUse();
        CarDataEntry carData = utilItemEntity.getData();
        String flag = utilItemEntity.getFlag();
        // The product id is read here as "detail" and is passed on only for code 8000.
        String detail = utilItemEntity.getProductid();
        List<UtilListEntity> detailArray = utilItemEntity.getDetailArray();
        // Stores the item again so that the application's current util item is the one being
        // dispatched, whether the caller came through jumpByCode or called jump directly.
        RxApplication.getInstance().setUtilItem(utilItemEntity);
        switch (code) {
            // Codes 444 and 555 share openWebPageWithPermission. Code 444 passes need_toubu with a
            // null need_js and is routed to OverrideUrlWebActivity. Code 555 passes need_js with a
            // null need_toubu and opens GongjuLinkWebViewActivity.
            case "444": {
                openWebPageWithPermission(context, name, url, has_js, code, null, need_toubu, url_not_open);
                break;
            }
            case "555": {
                openWebPageWithPermission(context, name, url, has_js, code, need_js, null, url_not_open);
                break;
            }
            // Requires a login and passes the gesture check, then appends uid, cityName, token and
            // comefrom to the URL before opening it.
            case "888": {
                openWebViewWithToken(context, name, url);
                break;
            }
            // Appends the same user parameters as 888, but with no login or gesture check. The
            // share flag, title and content are forwarded unchanged.
            case "999": {//是否分享链接
                openShareWebView(context, name, url, isShare, shareTitle, shareContent);
                break;
            }
            // Codes 666 and 777 open the same web view and differ only in the orientation extra
            // they send, "1" for 666 and "0" for 777.
            case "666": {//横屏
                openWebViewWithOrientation(context, name, url, "1");
                break;
            }
            case "777": {
                openWebViewWithOrientation(context, name, url, "0");
                break;
            }
            // Code 1001 loads the user's cars first and then picks a screen based on whether any
            // exist. See openViolationInquiry.
            case "1001":
                openViolationInquiry(context);//违章查询
                break;
            // Codes 1002 and 1005 both open CarValuationActivity. They send valuation type "0" and
            // "1" respectively, and neither sends a plate.
            case "1002":
                openCarValuationByType(context, "0");//车辆估值
                break;
            case "1003":
                openLicenseList(context);//驾驶证查询
                break;
            case "1005":
                openCarValuationByType(context, "1");
                break;
            // Codes 2001 and 3017 both open AccountHomeActivity and differ only in the
            // ACCOUNT_JUMP value, "0" here and "1" for 3017.
            case "2001": {
                openAccountHome(context, "0");
                break;
            }
            case "2003": {//信用卡
                openZjcCreditCard(context);
                break;
            }
            case "2004": {
                openBankPage(context);
                break;
            }
            case "2005": {//查社保
                openShebaoPage(context);
                break;
            }
            case "2006": {//查公积金
                openGongjijinPage(context);
                break;
            }
            case "2007": {//征信报告
                openZhengxinReport(context, isCanUse);
                break;
            }
            case "3001": {//查看老万年历
                openAlmanac(context, name);
                break;
            }
            // Opens no screen. It only posts an RxBus event, and whichever subscribers listen for
            // it do the work.
            case "3002": {//刷新
                publishRefreshEvent(context);
                break;
            }
            case "3003": {//快递查询
                openExpressInquiry(context);
                break;
            }
            case "3004": {//百度翻译
                openFanyiWeb(context, name);
                break;
            }
            case "3005": {
                noOpOpenPlaceholder(context);
                break;
            }
            case "3006": {//量角器
                openProtractor(context);
                break;
            }
            case "3007": {//手电筒
                openFlashLight(context);
                break;
            }
            case "3008": {//挂画校正
                openPictureCorrection(context);
                break;
            }
            case "3009": {//水平仪
                openPlaneInstrument(context);
                break;
            }
            case "3010": {//指南针
                openSouthCompass(context);
                break;
            }
            case "3011": {//镜子
                openMirror(context);
                break;
            }
            case "3012": {
                noOpNavigate(context);
                break;
            }
            case "3013": {//尺子
                openRuler(context);
                break;
            }
            // After the login and gesture gates, this only requests the storage permission. The
            // result of that request is ignored.
            case "3014": {
                checkStoragePermission(context);
                break;
            }
            case "3015": {//扫一扫
                openQrCode(context);
                break;
            }
            case "3016": {//九格切图
                openJiuGeQieTu(context);
                break;
            }
            case "3017": {
                openAccountHome(context, "1");
                break;
            }
            case "3018": {//充值
                openRecharge(context);
                break;
            }
            // Codes 3020 and 30201 run only the login and gesture gates and start no screen on
            // their own.
            case "3020": {
                requireCarCheckAccess(context);
                break;
            }
            case "30201": {
                requireCarInfoAccess(context);
                break;
            }
            case "3021":
                openAsterHome(context);
                break;
            case "3022":
                openZodiacHome(context);
                break;
            case "4001":
                openTestNoise(context);//分贝计
                break;
            // All eight codes go to the same point-of-interest search. The code itself picks the
            // search keyword inside openBaiduPoiSearch.
            case "6001":
            case "6002":
            case "6003":
            case "6004":
            case "6005":
            case "6006":
            case "6007":
            case "6008": {//根据不同类型跳转周边搜索
                openBaiduPoiSearch(context, name, code);
                break;
            }
            case "7002":
                openLocationRoute(context);//附近路况
                break;
            // Codes 10000 to 10005 open a sub-list of tools. The cast needs getDetailArray to
            // return an ArrayList instance, because any other List implementation throws
            // ClassCastException here. A null list passes the cast and is forwarded as null.
            case "10000":
            case "10001":
            case "10002":
            case "10003":
            case "10004":
            case "10005":
                openCategoryUtil(context, name, (ArrayList<? extends Parcelable>) detailArray);
                break;
            // Codes 1101 to 1111 come from car and asset cards. Codes 1102 to 1104 forward the car
            // entry as an extra, while 1105, 1107 and 1108 read its plate parts and so need a
            // non-null car entry.
            case "1101":
                openLinkWebView(context, url, name);
                break;
            case "1102":
                openWeiZhangItem(context, carData);//违章查询
                break;
            case "1103":
                openCarValueDetails(context, carData); //汽车估值
                break;
            case "1104":
                openCarDiyaDetails(context, carData);//机动车抵押
                break;
            case "1105":
                openCarValuation(context, carData, flag);//车辆估值
                break;
            case "1106":
                openMsgNotify(context);//消息通知
                break;
            case "1107":
                queryDriverLicense(context, carData, flag);//驾驶证查询
                break;
            case "1108":
                openCarMaintenance(context, carData, flag);//汽车保养
                break;
            case "1109":
                openAddHouse(context);//添加房产
                break;
            case "1110":
                openAddOtherAssets(context);//添加其他资产
                break;
            case "1111":
                openAddCar(context);//添加车辆
                break;
            case "8000":
                noOpHandlePlaceholder(context, detail);
                break;
            // Unknown codes do nothing here, but they still fall through to the recording step
            // below.
            default:
                break;
        }
        // This runs after every case, including the asynchronous ones whose screen has not opened
        // yet. Because checkGestureLock clears the flag during the same call, a jump that was
        // redirected to the unlock screen is not recorded.
        if (recordOnJump) {
            // Records the item name together with today's dashed date string and the current user
            // id.
            DatabaseModel.getInstance().recordClick(name, DateModel.getInstance().getDateDashed().getValue(), UserInfoModel.getInstance().getUserId());
        }
    }

    /**
     * Requires a login and passes the gesture gate. Flag "1" opens the maintenance record list for
     * the plate, and any other non-null flag opens the maintenance detail screen with a series
     * name. A null flag or car entry throws NullPointerException once the user is logged in.
     */
    private void openCarMaintenance(Context context, CarDataEntry carData, String flag) {
        if (isLoggedIn()){
            if (checkGestureLock(context)) return;
            if (flag.equals("1")) {
                // The plate is the three stored parts joined with nothing in between. For example,
                // parts "X", "Y" and "Z" give "XYZ".
                String cpNum = carData.getCarNo1() + carData.getCarNo2() + carData.getCarNo3();
                new IntentUtils.Builder(context)
                        .setClass(MaintenanceRecordsActivity.class)
                        .putExtra("cpNum", cpNum)
                        .build().startActivity(true);
            }else{
                // The series name is the first two space-separated words of the car description.
                // For example, "Foo Bar 2.0T" gives "Foo Bar", while a single word such as "Foo"
                // splits to length 1 and leaves the series name empty.
                String seriesName = "";
                String cpNum = carData.getCarNo1() + carData.getCarNo2() + carData.getCarNo3();
                String[] split = carData.getCar().split(" ");
                if (split.length >  1 ){
                    seriesName = split[0] + " " + split[1];
                }
                new IntentUtils.Builder(context)
                        .setClass(MaintenaceDetailActivity.class)
                        .putExtra("series_name", seriesName)
                        .putExtra("cpNum", cpNum)
                        .build().startActivity(true);

            }
        }else {
            openLogin(context);
        }
    }

    /**
     * Requires a login and passes the gesture gate. Flag "1" asks the server for licenses linked
     * to this plate and chooses the next screen from the reply. Flag "2" opens BindLicenseActivity
     * directly. Any other flag does nothing once the gates pass.
     */
    private void queryDriverLicense(Context context, CarDataEntry carData, String flag) {
        if (isLoggedIn()){
            if (checkGestureLock(context)) return;
            if (flag.equals("1")) {
                String cpNum = carData.getCarNo1() + carData.getCarNo2() + carData.getCarNo3();
                // Queries by the current user id and the assembled plate. The first argument is
                // sent as it stands.
                CarModel.getInstance()
                        .getDrivingLicenseByPlate("getdata_by_ont_uid", UserInfoModel.getInstance().getUserId(), cpNum)
                        .subscribe(new Subscriber() {
                            @Override
                            public void onStart() {
                                // The loading dialog is shown before the request starts. Both
                                // onCompleted and onError close it again.
                                showLoadingDialog(context, "请求中。。。");
                                super.onStart();
                            }

                            @Override
                            public void onCompleted() {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Every failure, whatever its cause, is logged and reported to the
                                // user with the same network-unavailable toast.
                                dismissLoadingDialog();
                                Logger.e("e.getMessage = " + e.getMessage());
                                ToastUtils.showBottomToast("网络未连接,请检查网络!");
                            }

                            @Override
                            public void onNext(Object o) {
                                // The cast fails with ClassCastException if the emitted item is
                                // not a BaseCar. The element type is not checked at runtime.
                                BaseCar<JszEntity> carResult = (BaseCar<JszEntity>) o;
                                handleCarResult(carResult);
                            }

                            // A result of "suc" with at least one row opens
                            // AddBindLicenseActivity, with the rows wrapped in a Bundle under
                            // "list". A result of "suc" with no rows opens LicenseScoreActivity.
                            // Any other result shows the network toast.
                            public void handleCarResult(BaseCar<JszEntity> carResult) {
                                // Closes the dialog before navigating. onCompleted calls dismiss
                                // again afterwards, which does nothing because the field is null
                                // by then.
                                dismissLoadingDialog();
                                if (carResult.getResult().equals("suc")) {
                                    if (carResult.getRows().size() > 0) {
                                        Bundle b = new Bundle();
                                        b.putParcelableArrayList("list", carResult.getRows());
                                        new IntentUtils.Builder(context)
                                                .setClass(AddBindLicenseActivity.class)
                                                .putExtra("cpNum", cpNum)
                                                .putExtra("bundle", (Parcelable) b)
                                                .build().startActivity(true);
                                    } else {
                                        IntentUtils.Builder builder = new IntentUtils.Builder(context).setClass(LicenseScoreActivity.class);
                                        // Joining three Strings never produces null, so this
                                        // branch depends on the plate being non-empty. The plate
                                        // is empty only when all three parts are empty. In that
                                        // case the default title is used and no cpNum extra is
                                        // sent.
                                        if (cpNum != null && !cpNum.isEmpty()) {
                                            builder.putExtra("cpNum", cpNum)
                                                    .putExtra("credit.link_title", cpNum);
                                        } else {
                                            builder.putExtra("credit.link_title", "驾驶证查分");
                                        }
                                        builder.build().startActivity(true);
                                    }
                                } else {
                                    ToastUtils.showBottomToast("网络未连接,请检查网络!");
                                }
                            }
                        });
            } else if (flag.equals("2")) {
                String cpNum = carData.getCarNo1() + carData.getCarNo2() + carData.getCarNo3();
                new IntentUtils.Builder(context)
                        .setClass(BindLicenseActivity.class)
                        .putExtra("cpNum", cpNum)
                        .build().startActivity(true);

            }
        }else {
            openLogin(context);
        }

    }

    /**
     * Follows the same login-then-gesture gate used throughout this class.
     */
    private void openRecharge(Context context) {

        if (isLoggedIn()){
            if (checkGestureLock(context)) return;
            new IntentUtils.Builder(context)
                    .setClass(RechargeActivity.class)
                     .build().startActivity(true);
        }else {
            openLogin(context);
        }
    }

    /**
     * Codes 3022 and 3021 open the same screen and differ only in the ConstellationFlag value
     * passed in the extra.
     */
    private void openZodiacHome(Context context) {
        new IntentUtils.Builder(context)
                .setClass(ConstellationHomeActivity.class)
                .putExtra("constellation_choice_flag", ConstellationFlag.Zodiac)
                .build().startActivity(true);
    }

    private void openAsterHome(Context context) {
        new IntentUtils.Builder(context)
                .setClass(ConstellationHomeActivity.class)
                .putExtra("constellation_choice_flag", ConstellationFlag.Aster)
                .build().startActivity(true);
    }

    /**
     * Forwards the item's name and detail list to the category screen using the two key constants
     * declared above.
     */
    private void openCategoryUtil(Context context, String name, ArrayList<? extends Parcelable> detailArray) {

        new IntentUtils.Builder(context)
                .setClass(CategoryUtilActivity.class)
                .putExtra(TITLE_NAME, name)
                .putParcelableArrayListExtra(CATEGORY_UTIL, detailArray)
                .build().startActivity(true);
    }


    /**
     * With a login and no cars cached in CarModel, this passes the gesture gate and opens
     * AddCarActivity. If cars already exist, it posts an RxBus event instead and opens nothing.
     * The gesture check is skipped in that branch.
     */
    private void openAddCar(Context context) {
        if (isLoggedIn()) {
            List<CarDataEntry> carDataList = CarModel.getInstance().getCarDataList();
            if (carDataList == null || carDataList.size() <= 0) {
                if (checkGestureLock(context)) return;
                new IntentUtils.Builder(context)
                        .setClass(AddCarActivity.class)
                        .build().startActivity(true);
            }else {
                RxBus.getInstance().postWithCode(0, 30);
            }
        } else {
            openLogin(context);
        }
    }

    private void openAddOtherAssets(Context context) {
        if (isLoggedIn()) {
            if (checkGestureLock(context)) return;
            new IntentUtils.Builder(context)
                    .setClass(AddOtherAssetsActivity.class)
                    .build().startActivity(true);
        } else {
            openLogin(context);
        }
    }

    private void openAddHouse(Context context) {
        if (isLoggedIn()) {
            if (checkGestureLock(context)) return;
            new IntentUtils.Builder(context)
                    .setClass(AddHouseActivity.class)
                    .build().startActivity(true);
        } else {
            openLogin(context);
        }
    }


    private void checkStoragePermission(Context context) {
        if (isLoggedIn()) {
            if (checkGestureLock(context)) return;
            // Casting to Activity means the context must be an Activity, otherwise
            // ClassCastException is thrown. The same holds for every RxPermissions call and for
            // showLoadingDialog.
            new RxPermissions((Activity) context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {});
        } else {
            openLogin(context);
        }

    }

    /**
     * Checks only the gesture lock, with no login check, then passes the car entry on unchanged.
     */
    private void openWeiZhangItem(Context context, CarDataEntry carData) {
        if (checkGestureLock(context)) return;
        new IntentUtils.Builder(context)
                .putExtra("CarDataEntry", carData)
                .setClass(WeiZhangItemActivity.class)
                .build().startActivity(true);
    }

    /**
     * Sends the same fixed source tag as openCarDiyaDetails, along with the car entry.
     */
    private void openCarValueDetails(Context context, CarDataEntry carData) {
        if (checkGestureLock(context)) return;
        new IntentUtils.Builder(context)
                .setClass(CarValueDetailsActivity.class)
                .putExtra("car_soure", "carFragment")
                .putExtra("car_data", carData)
                .build().startActivity(true);
    }

    private void openCarDiyaDetails(Context context, CarDataEntry carData) {

        if (checkGestureLock(context)) return;
        new IntentUtils.Builder(context)
                .setClass(CarDiyaDetailsActivity.class)
                .putExtra("car_soure", "carFragment")
                .putExtra("car_data", carData)
                .build().startActivity(true);
    }

    /**
     * Gesture gate only. The item's flag becomes the valuation type and the joined plate is sent
     * along with it, unlike the flag-only entry used by codes 1002 and 1005.
     */
    private void openCarValuation(Context context, CarDataEntry carData, String flag) {
        if (checkGestureLock(context)) return;
        String cpNum = carData.getCarNo1() + carData.getCarNo2() + carData.getCarNo3();
        new IntentUtils.Builder(context)
                .setClass(CarValuationActivity.class)
                .putExtra("car.GUZHI_TYPE", flag)
                .putExtra("car.che_pai", cpNum)
                .build().startActivity(true);
    }

    private void openLinkWebView(Context context, String url, String name) {
        if (checkGestureLock(context)) return;
        new IntentUtils.Builder(context)
                .setClass(GongjuLinkWebViewActivity.class)
                .putExtra("gongju.TITLE", name)
                .putExtra("gongju.NEED_CITY", " ")
                .putExtra("gongju.URL", url)
                .build().startActivity(true);
    }

    private void openMsgNotify(Context context) {
        if (checkGestureLock(context)) return;
        new IntentUtils.Builder(context)
                .setClass(MsgNotifyActivity.class)
                .putExtra("a", "a")
                .build().startActivity(true);
    }

    /**
     * The loading dialog is shown first and closes only when the location callback fires. The
     * helper is reused when it already exists for this same context. A different context stops the
     * old helper and builds a new one.
     */
    private void openLocationRoute(Context context) {
        showLoadingDialog(context, "定位中..");
        if (locationHelper == null || locationContext != context){
            if (locationHelper != null) locationHelper.stop();
            locationContext = context;
            locationHelper = new BdLocationUtils.Builder(context)
                    .setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                    .setCoorType("bd09ll")// 四个坐标系："wgs84" GPS经纬度坐标系 "gcj02"国测局加密经纬度坐标系 "bd09ll"百度经纬度坐标系  "bd09"百度墨卡托坐标系
                    .setScanSpan(1)// 间隔 0 单次
                    .setNeedAddress(true)//地址,城市,区县更准确
                    .setLocationNotify(false)
                    .setOpenGps(true)//卫星,可获取海拔,方向
                    .setLocationListener(bdLocation -> {
                        // Guards against a null context handed to openLocationRoute. The lambda
                        // captures that parameter.
                        if (context == null) return;
                        dismissLoadingDialog();
                        // A null fix returns before the stop calls below. The helper and its
                        // context therefore stay set, and the next call from the same screen
                        // simply starts the same helper again.
                        if (bdLocation == null) {
                            ToastUtils.showBottomToast("定位失败，请重试.");
                            return;
                        }
                        double longitude = bdLocation.getLongitude();
                        double latitude = bdLocation.getLatitude();
                        // Passes the fix's longitude and latitude as doubles, together with a
                        // fixed title and route flag "1".
                        new IntentUtils.Builder(context)
                                .setClass(BaiDuRouteLineActivity.class)
                                .putExtra("baidu.local.title", "附近路况")
                                .putExtra("baidu.Line", "1")
                                .putExtra("baidu.USER_JINGDU", longitude)
                                .putExtra("baidu.USER_WEIDU", latitude)
                                .build().startActivity(true);
                        // Stops and clears the helper only after navigation, so the next request
                        // builds a fresh one. Calling again from the same screen before a fix
                        // arrives just calls start on the running helper.
                        locationHelper.stop();
                        locationHelper = null;
                        locationContext = null;
                    }).build();
            locationHelper.start();
        }else {
            locationHelper.start();
        }
    }

    /**
     * Maps the code to a fixed search keyword. For example, "6002" gives 加油站. Any code outside
     * 6001 to 6008 leaves the keyword empty, and the screen opens anyway. The item name becomes
     * the title.
     */
    private void openBaiduPoiSearch(Context context, String name, String flag) {
        String keyword = "";
        /**
         * 停车场6004,加油站6002,医院6006,药店6008,银行6001,超市6003,影院6007,酒店6005
         */
        switch (flag) {
            case "6001":
                keyword = "银行";
                break;
            case "6002":
                keyword = "加油站";
                break;
            case "6003":
                keyword = "超市";
                break;
            case "6004":
                keyword = "停车场";
                break;
            case "6005":
                keyword = "酒店";
                break;
            case "6006":
                keyword = "医院";
                break;
            case "6007":
                keyword = "电影院";
                break;
            case "6008":
                keyword = "药店";
                break;
        }
        new IntentUtils.Builder(context)
                .setClass(BaiduSerchPoiActivity.class)
                .putExtra("baidu.local.title", name)
                .putExtra("baidu.local.poi", keyword)
                .build().startActivity(true);
    }

    /**
     * No login gate. The noise meter opens only if the record-audio permission is granted, and a
     * toast explains a refusal.
     */
    private void openTestNoise(Context context) {
        new RxPermissions((Activity) context)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        new IntentUtils.Builder(context)
                                .setClass(TestNoiseActivity.class)
                                .build().startActivity(true);
                    } else {
                        ToastUtils.showBottomToast("权限被拒绝了,无法测试周围噪音!");
                    }
                });
    }

    //百度翻译
    private void openFanyiWeb(Context context, String name) {
        // Opens a fixed translation page in the shared web view. It sends NEED_CITY "0", as
        // openAlmanac does, whereas most other web entries send an empty string.
        new IntentUtils.Builder(context)
                .setClass(GongjuLinkWebViewActivity.class)
                .putExtra("gongju.TITLE", name)
                .putExtra("gongju.URL", "https://fanyi.baidu.com/")
                .putExtra("gongju.NEED_CITY", "0")
                .build().startActivity(true);
    }

    //快递查询
    private void openExpressInquiry(Context context) {
        // No gate of any kind. It just starts the express inquiry screen.
        new IntentUtils.Builder(context)
                .setClass(ExpressInquiryActivity.class)
                .build().startActivity(true);
    }

    //刷新
    private void publishRefreshEvent(Context context) {
        // Posts an RxBus event carrying 0 and 3002, the same number as this item's code. The
        // context argument is not read.
        RxBus.getInstance().postWithCode(0, 3002);
    }


    //老万年历

    private void openAlmanac(Context context, String name) {
        // Opens a fixed calendar page in the shared web view, using the item name as the title.
        new IntentUtils.Builder(context)
                .setClass(GongjuLinkWebViewActivity.class)
                .putExtra("gongju.TITLE", name)
                .putExtra("gongju.URL", "https://calendar.example/Html/wannianli/wnl_index.html?comfrom=android&wnl_xingzuo=1")
                .putExtra("gongju.NEED_CITY", "0")
                .build().startActivity(true);
    }

    //征信
    private void openZhengxinReport(Context context, String isCanUse) {
        // Requires a login and passes the gesture gate. If LoanUrilsModel holds no report URL,
        // whether null or empty, this opens ZhengxinLoginActivity. Otherwise it opens the web view
        // on that URL with the token appended, and passes the stored flag and the item's isCanUse
        // value on.
        if (isLoggedIn()) {
            if (checkGestureLock(context)) return;
            IntentUtils.Builder builder = new IntentUtils.Builder(context);
            String url = LoanUrilsModel.getInstance().getZhengxinUrl();
            if (url == null || url.isEmpty()) {
                builder.setClass(ZhengxinLoginActivity.class)
                        .build().startActivity(true);
            } else {
                String flag = LoanUrilsModel.getInstance().getZhengxinFlag();
                builder.setClass(GongjuLinkWebViewActivity.class)
                        .putExtra("gongju.TITLE", "征信报告")
                        .putExtra("gongju.URL", appendTokenParam(url))
                        .putExtra("zhengxin.jsversion_flag", flag)
                        .putExtra("zhengxin.iscanuse", isCanUse)
                        .putExtra("gongju.NEED_CITY", "")
                        .build().startActivity(true);
            }
        } else {
            openLogin(context);
        }
    }

    //公积金
    private void openGongjijinPage(Context context) {
        // Requires a login and passes the gesture gate. It then chains two Rx calls, matching the
        // city's sites first and fetching the user's access URLs with the token once that emits.
        // Each response is handled in onNext. Errors are only logged and no loading dialog is
        // shown. getGongjijinUrl must not return null, because calling isEmpty on it would throw.
        if (isLoggedIn()) {
            if (checkGestureLock(context)) return;
            // the login site of the city first (read below when the user has no data yet)
            LoanUrilsModel.getInstance().matchCitySites()
                    .flatMap(o -> LoanUrilsModel.getInstance().fetchAccessUrlObservable(getUserToken()))
                    .subscribe(new Subscriber<GetAccessUrlRes>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e.getMessage());
                        }

                        @Override
                        public void onNext(GetAccessUrlRes getAccessUrlRes) {
                            handleAccessUrl(getAccessUrlRes);
                        }

                        public void handleAccessUrl(GetAccessUrlRes res) {
                            // The lambda and this handler capture the method's context parameter,
                            // so this returns early only when the caller passed null.
                            if (context == null) return;
                            if (res == null) {
                                openLogin(context);
                            } else if (res.getGongjijinUrl().isEmpty()) {
                                String districtCode = SingletonCityModel.getInstance().getDistrictCode();
                                if (districtCode == null) {
                                    showCityNotOpenDialog(context);
                                } else {
                                    new IntentUtils.Builder(context)
                                            .setClass(GongJiJinLoginActivity.class)
                                            .putExtra("gongjijin.LOGIN_URL", SingletonCityModel.getInstance().getDistrictCode())
                                            .putExtra("gongjijin.LOGIN_FLAG", SingletonCityModel.getInstance().getAddress())
                                            .build().startActivity(true);
                                }
                            } else {
                                // A non-empty fund URL opens the detail screen, passing the whole
                                // response together with "1" as LOGIN_OR_DETAILS.
                                new IntentUtils.Builder(context)
                                        .setClass(GongJiJinDetailActivity.class)
                                        .putExtra("gongjijin.LOGIN_URL", SingletonCityModel.getInstance().getDistrictCode())
                                        .putExtra("gongjijin.LOGIN_FLAG", SingletonCityModel.getInstance().getAddress())
                                        .putExtra("SHEBAO_AND_GONGJIJIN_FLAG", "gongjijin")
                                        .putExtra("gongju.LOGIN_OR_DETAILS", "1")
                                        .putExtra("gongjijin.DETAIL_BEAN", res)
                                        .build().startActivity(true);
                            }
                        }
                    });
        } else {
            openLogin(context);
        }
    }


    //查社保
    private void openShebaoPage(Context context) {
        // Same two-step Rx chain as openGongjijinPage. Here errors are dropped without logging,
        // the social-insurance URL decides the branch, and the city and district are sent instead
        // of the district code and address.
        if (isLoggedIn()) {
            if (checkGestureLock(context)) return;
            // the login site of the city first (read below when the user has no data yet)
            LoanUrilsModel.getInstance().matchCitySites()
                    .flatMap(o -> LoanUrilsModel.getInstance().fetchAccessUrlObservable(getUserToken()))
                    .subscribe(new Subscriber<GetAccessUrlRes>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(GetAccessUrlRes getAccessUrlRes) {
                            handleAccessUrl(getAccessUrlRes);
                        }

                        public void handleAccessUrl(GetAccessUrlRes res) {
                            if (context == null) return;
                            if (res == null) {
                                openLogin(context);
                            } else if (res.getShebaoUrl().isEmpty()) {
                                String city = SingletonCityModel.getInstance().getCity();
                                if (city == null) {
                                    showCityNotOpenDialog(context);
                                } else {
                                    new IntentUtils.Builder(context)
                                            .setClass(SheBaoLoginActivity.class)
                                            .putExtra("shebao.LOGIN_URL", SingletonCityModel.getInstance().getCity())
                                            .putExtra("shebao.LOGIN_FLAG", SingletonCityModel.getInstance().getDistrict())
                                            .build().startActivity(true);
                                }
                            } else {

                                new IntentUtils.Builder(context)
                                        .setClass(SheBaoDetailActivity.class)
                                        .putExtra("SHEBAO_AND_GONGJIJIN_FLAG", "shebao")
                                        .putExtra("shebao.DETAIL_BEAN", res)
                                        .putExtra("gongju.LOGIN_OR_DETAILS", "1")
                                        .putExtra("shebao.LOGIN_FLAG", SingletonCityModel.getInstance().getDistrict())
                                        .build().startActivity(true);

                            }
                        }
                    });
        } else {
            openLogin(context);
        }
    }

    //查银行
    private void openBankPage(Context context) {
        // Follows the standard login-then-gesture gate before opening the bank screen.
        if (isLoggedIn()) {
            if (checkGestureLock(context)) return;
            new IntentUtils.Builder(context)
                    .setClass(BankActivity.class)
                    .build().startActivity(true);
        } else {
            openLogin(context);
        }
    }


    /**
     * At most one loading dialog is tracked at a time. showLoadingDialog closes the previous one
     * before creating a new one, and dismissLoadingDialog sets this back to null.
     */
    private Dialog loadingDialog;

    /**
     * The first gate in most open methods. When it fails, they call openLogin instead.
     */
    private boolean isLoggedIn() {
        return UserInfoModel.getInstance().isLoggedIn();
    }

    /**
     * No login or gesture gate for the credit card entry.
     */
    private void openZjcCreditCard(Context context) {
        new IntentUtils.Builder(context)
                .setClass(ZjcCreditCardActivity.class)
                .build().startActivity(true);
    }

    /**
     * The name parameter carries the ACCOUNT_JUMP value, "0" or "1", and not a title.
     */
    private void openAccountHome(Context context, String name) {
        if (isLoggedIn()) {
            if (checkGestureLock(context)) return;
            new IntentUtils.Builder(context)
                    .putExtra(ACCOUNT_JUMP, name)
                    .setClass(AccountHomeActivity.class)
                    .build().startActivity(true);
        } else {
            openLogin(context);
        }
    }

    /**
     * Requires a login and passes the gesture gate, then fetches the user's licenses by user id
     * alone. Rows open ListLicenseActivity. A successful reply with no rows opens
     * LicenseScoreActivity with the default title. A non-"suc" result or an error shows the
     * network toast.
     */
    private void openLicenseList(Context context) {
        if (isLoggedIn()) {
            if (checkGestureLock(context)) return;
            CarModel.getInstance()
                    .getDrivingLicense("getdata_by_uid", UserInfoModel.getInstance().getUserId())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onStart() {
                            // Here super.onStart runs before the dialog is shown, whereas
                            // queryDriverLicense shows the dialog first.
                            super.onStart();
                            showLoadingDialog(context, "请求中。。。");
                        }

                        @Override
                        public void onCompleted() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoadingDialog();
                            Logger.e("e.getMessage = " + e.getMessage());
                            ToastUtils.showBottomToast("网络未连接,请检查网络!");
                        }

                        @Override
                        public void onNext(Object o) {
                            BaseCar<JszEntity> carResult = (BaseCar<JszEntity>) o;
                            handleCarResult(carResult);
                        }

                        public void handleCarResult(BaseCar<JszEntity> carResult) {
                            // Closes the dialog before navigating. The onCompleted call that
                            // follows then finds the field already null.
                            dismissLoadingDialog();
                            if (carResult.getResult().equals("suc")) {
                                if (carResult.getRows().size() > 0) {
                                    Bundle b = new Bundle();
                                    b.putParcelableArrayList("list", carResult.getRows());
                                    new IntentUtils.Builder(context)
                                            .setClass(ListLicenseActivity.class)
                                            .putExtra("bundle", (Parcelable) b)
                                            .build().startActivity(true);
                                } else {
                                    new IntentUtils.Builder(context)
                                            .setClass(LicenseScoreActivity.class)
                                            .putExtra("credit.link_title", "驾驶证查分")
                                            .build().startActivity(true);
                                }
                            } else {
                                ToastUtils.showBottomToast("网络未连接,请检查网络!");
                            }
                        }
                    });
        } else {
            openLogin(context);
        }
    }


    /**
     * Used by codes 1002 and 1005. It sends only the valuation type, with no plate.
     */
    private void openCarValuationByType(Context context, String type) {

        if (isLoggedIn()) {
            if (checkGestureLock(context)) return;
            new IntentUtils.Builder(context)
                    .setClass(CarValuationActivity.class)
                    .putExtra("car.GUZHI_TYPE", type)
                    .build().startActivity(true);
        } else {
            openLogin(context);
        }
    }

    private void openShareWebView(Context context, String name, String url, String isShare, String shareTitle, String shareContent) {
        // This runs without a login check, so uid and token are whatever UserInfoModel returns at
        // this moment.
        url = appendUserParams(url);
        new IntentUtils.Builder(context)
                .setClass(GongjuLinkWebViewActivity.class)
                .putExtra("gongju.TITLE", name)
                .putExtra("gongju.URL", url)
                .putExtra("gongju.isshare", isShare)
                .putExtra("gongju.share.title", shareTitle)
                .putExtra("gongju.share.content", shareContent)
                .putExtra("gongju.NEED_CITY", "")
                .build().startActivity(true);
    }

    private void openWebViewWithToken(Context context, String name, String url) {


        // Unlike code 999, this requires a login and passes the gesture gate before the user
        // parameters are appended.
        if (isLoggedIn()) {
            if (checkGestureLock(context)) return;
            url = appendUserParams(url);
            new IntentUtils.Builder(context)
                    .setClass(GongjuLinkWebViewActivity.class)
                    .putExtra("gongju.TITLE", name)
                    .putExtra("gongju.URL", url)
                    .putExtra("gongju.NEED_CITY", "")
                    .build().startActivity(true);
        } else {
            openLogin(context);
        }
    }

    private void openWebViewWithOrientation(Context context, String name, String url, String oritation) {
        // No gate of any kind. This is the only navigation in the class that passes false to
        // startActivity.
        new IntentUtils.Builder(context)
                .setClass(GongjuLinkWebViewActivity.class)
                .putExtra("gongju.TITLE", name)
                .putExtra("gongju.URL", url)
                .putExtra("gongju.NEED_CITY", "")
                .putExtra("gameui_oritation", oritation)
                .build().startActivity(false);
    }

    private void openMirror(Context context) {
        // API 19 is the minimum. Below it a toast is shown and no permission is requested.
        if (Build.VERSION.SDK_INT < 19) {
            ToastUtils.showBottomToast("系统版本过低，无法使用镜子");
            return;
        }
        // The mirror opens only when the camera permission is granted.
        new RxPermissions((Activity) context)
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        new IntentUtils.Builder(context)
                                .setClass(MirrorActivity.class)
                                .build().startActivity(true);
                    } else {
                        ToastUtils.showBottomToast("权限被拒绝了,无法打开镜子!");
                    }
                });
    }

    private void openRuler(Context context) {
        new IntentUtils.Builder(context)
                .setClass(RulerActivity.class)
                .build().startActivity(true);
    }

    private void openSouthCompass(Context context) {
        // Checks the orientation sensor type before opening. Devices without one get a toast
        // instead.
        if (hasSensor(context, Sensor.TYPE_ORIENTATION)) {
            new IntentUtils.Builder(context)
                    .setClass(SouthCompassActivity.class)
                    .build().startActivity(true);
        } else {
            ToastUtils.showBottomToast("设备不支持，指南针无法使用");
        }
    }

    private void openPlaneInstrument(Context context) {
        // Requires API 19 and both an accelerometer and a magnetic field sensor. Either check
        // failing shows its own toast.
        if (Build.VERSION.SDK_INT < 19) {
            ToastUtils.showBottomToast("系统版本过低，无法使用水平仪");
            return;
        }
        if (hasSensor(context, Sensor.TYPE_ACCELEROMETER) && hasSensor(context, Sensor.TYPE_MAGNETIC_FIELD)) {

            new IntentUtils.Builder(context)
                    .setClass(PlaneInstrumentActivity.class)
                    .build().startActivity(true);

        } else {
            ToastUtils.showBottomToast("设备不支持，水平仪无法使用");
        }
    }

    private void openQrCode(Context context) {
        new IntentUtils.Builder(context)
                .setClass(QRCodeActivity.class)
                .build().startActivity(true);
    }

    private void openProtractor(Context context) {
        // The protractor has the highest version floor in this class, API 21, and then also needs
        // the camera permission.
        if (Build.VERSION.SDK_INT < 21) {
            ToastUtils.showBottomToast("系统版本过低，量角器无法使用");
            return;
        }
        new RxPermissions((Activity) context)
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        new IntentUtils.Builder(context)
                                .setClass(ProtractorActivity.class)
                                .build().startActivity(true);
                    } else {
                        ToastUtils.showBottomToast("权限被拒绝了,无法打开量角器!");
                    }
                });
    }

    // 检查设备是否带有指定类型的传感器
    private boolean hasSensor(Context context, int sensorType) {
        // Any exception, such as a null SensorManager, is swallowed and the method reports the
        // sensor as missing. It returns true only when getDefaultSensor finds a sensor of the
        // given type.
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager.getDefaultSensor(sensorType);
            if (sensor != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    private void openJiuGeQieTu(Context context) {
        new IntentUtils.Builder(context)
                .setClass(JiuGeQieTuActivity.class)
                .build().startActivity(true);
    }

    private void openFlashLight(Context context) {
        // Below API 19 only a toast is shown. Otherwise the flashlight screen opens only after the
        // camera permission is granted.
        if (Build.VERSION.SDK_INT < 19) {
            ToastUtils.showBottomToast("系统版本过低，无法使用手电筒");
        } else {
            new RxPermissions((Activity) context)
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            new IntentUtils.Builder(context)
                                    .setClass(FlashLightActivity.class)
                                    .build().startActivity(true);
                        } else {
                            ToastUtils.showBottomToast("权限被拒绝了,无法打开手电筒!");
                        }
                    });
        }
    }

    private void openPictureCorrection(Context context) {
        // The accelerometer is checked before asking for the camera, so unsupported devices never
        // see a permission prompt.
        if (hasSensor(context, Sensor.TYPE_ACCELEROMETER)) {
            new RxPermissions((Activity) context)
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            new IntentUtils.Builder(context)
                                    .setClass(PictureCorrectionActivity.class)
                                    .build().startActivity(true);
                        } else {
                            ToastUtils.showBottomToast("权限被拒绝了,无法打开挂画校正!");
                        }
                    });
        } else {
            ToastUtils.showBottomToast("设备不支持，挂画校正无法使用");
        }
    }

    private void noOpOpenPlaceholder(Context applicationContext) {
    }

    private void noOpHandlePlaceholder(Context applicationContext, String detail) {
    }

    private void noOpNavigate(Context applicationContext) {
    }

    private void requireCarCheckAccess(Context context) {
        // Runs only the login and gesture gates.
        if (isLoggedIn()) {
            if (checkGestureLock(context)) return;
        } else {
            openLogin(context);
        }
    }

    private void requireCarInfoAccess(Context context) {
        if (isLoggedIn()) {
            if (checkGestureLock(context)) return;
        } else {
            openLogin(context);
        }
    }

    /**
     * 城市未开放时提示切换城市
     */
    private MaterialDialog cityDialog;
    /**
     * The dialog above is rebuilt whenever the caller's context differs by reference from this
     * one, so its buttons always start screens from the current caller.
     */
    private Context cityDialogContext;

    /**
     * The same context shows the cached dialog again. The positive button closes it and starts
     * LocationActivity for a result with request code 101. The negative button only closes it.
     * Touching outside also cancels it.
     */
    private void showCityNotOpenDialog(Context context) {
        if (cityDialog == null || cityDialogContext != context) {
            cityDialogContext = context;
            String text = "您所选择的城市暂未开放,敬请期待!";
            cityDialog = new MaterialDialog(context)
                    .setTitle("提示")
                    .setMessage(text + "\n")
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton("切换城市", v ->{
                        // The listener reads the field when it is clicked, which is the dialog
                        // this same build step assigned.
                        cityDialog.dismiss();
                        new IntentUtils.Builder(context)
                                .setClass(LocationActivity.class)
                                .build().startActivityForResult(101);
                    })
                    .setNegativeButton("确定", v ->{
                        cityDialog.dismiss();
                    });
            cityDialog.show();
        } else {
            cityDialog.show();
        }
    }

    /**
     * The context must be an Activity. If that Activity is finishing, this returns null without
     * showing anything and leaves any existing dialog untouched. Otherwise it closes the previous
     * dialog, builds a non-cancelable one and sets its text view, which the layout must contain
     * under R.id.tv_loading or a NullPointerException follows. It returns the dialog it showed.
     */
    public Dialog showLoadingDialog(Context context, String msg) {
        if (!((Activity) context).isFinishing()) {
            dismissLoadingDialog();
            loadingDialog = MdDialogUtils.createLoadingDialog(context, msg);
            loadingDialog.setCancelable(false);
            AppCompatTextView tv_loading = (AppCompatTextView) loadingDialog.findViewById(R.id.tv_loading);
            tv_loading.setText(msg);
            loadingDialog.show();
            return loadingDialog;
        }
        return null;
    }


    public void dismissLoadingDialog() {
        // Safe to call repeatedly, because after the first dismiss the field is null and later
        // calls do nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Adds a separator to the URL and then four parameters. For example, "h/p" becomes
     * "h/p?uid=U&cityName=C&token=T&comefrom=android", and "h/p?a=1" becomes "h/p?a=1&uid=U&...".
     * The city comes from SpUtils under "city". A null URL throws NullPointerException on
     * contains.
     */
    private String appendUserParams(String url) {
        if (url.contains("?")) {
            url = url + "&";
        } else {
            url = url + "?";
        }
        url = url + "uid=" + UserInfoModel.getInstance().getUserId();

        url += "&cityName=" + SpUtils.getString("city");
        url += "&token=" + UserInfoModel.getInstance().getToken();
        url += "&comefrom=android";

        return url;
    }

    /**
     * Appends only the token. For example, "h/p" becomes "h/p?token=T" and "h/p?a=1" becomes
     * "h/p?a=1&token=T".
     */
    private String appendTokenParam(String url) {
        if (url.contains("?")) {
            url = url + "&";
        } else {
            url = url + "?";
        }
        url = url + "token=" + UserInfoModel.getInstance().getToken();
        return url;
    }

    private void openWebPageWithPermission(Context context, String name,
                                           String url, String has_js, String code,
                                           String need_js, String need_toubu, String url_not_open) {
        // On API 24 and above the page opens only after the read-storage permission is granted.
        // Below 24 it opens immediately. Both branches build the same intent, with 444 going to
        // OverrideUrlWebActivity and every other code to GongjuLinkWebViewActivity. Null need_js
        // or need_toubu values are sent as null extras.
        if (Build.VERSION.SDK_INT >= 24) {
            new RxPermissions((Activity) context)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            IntentUtils.Builder builder = new IntentUtils.Builder(context);
                            if (code.equals("444")) {
                                builder.setClass(OverrideUrlWebActivity.class);
                            } else {
                                builder.setClass(GongjuLinkWebViewActivity.class);
                            }
                            builder.putExtra("gongju.TITLE", name)
                                    .putExtra("gongju.URL", url)
                                    .putExtra("gongju.NEED_CITY", "")
                                    .putExtra("gongju.has_js", has_js)
                                    .putExtra("gongju.need_js", need_js)
                                    .putExtra("gongju.link.need.toubu", need_toubu)
                                    .putExtra("gongju.url.not.open.url", url_not_open)
                                    .build().startActivity(true);
                        } else {
                            ToastUtils.showBottomToast("权限被拒绝了，无法打开页面");
                        }
                    });
        } else {
            IntentUtils.Builder builder = new IntentUtils.Builder(context);
            if (code.equals("444")) {
                builder.setClass(OverrideUrlWebActivity.class);
            } else {
                builder.setClass(GongjuLinkWebViewActivity.class);
            }
            builder.putExtra("gongju.TITLE", name)
                    .putExtra("gongju.URL", url)
                    .putExtra("gongju.NEED_CITY", "")
                    .putExtra("gongju.has_js", has_js)
                    .putExtra("gongju.need_js", need_js)
                    .putExtra("gongju.link.need.toubu", need_toubu)
                    .putExtra("gongju.url.not.open.url", url_not_open)
                    .build().startActivity(true);
        }
    }

    private void openViolationInquiry(Context context) {
        if (isLoggedIn()) {
            // Requires a login, but there is no gesture check on this path. The loading dialog
            // frames the car list request, and the last argument is passed as it stands.
            CarModel.getInstance().loadAllCars(UserInfoModel.getInstance().getToken(), new RetrofitNetListener<ArrayList<CarDataEntry>>() {
                @Override
                public void onStart() {
                    UtilJumpManager.INSTANCE.showLoadingDialog(context, "加载中");
                }

                @Override
                public void onComplete() {
                    UtilJumpManager.INSTANCE.dismissLoadingDialog();
                }

                @Override
                public void onFailure(Throwable error) {
                    // A failed load still opens ViolationInquiryActivity, the same screen as a
                    // successful reply with no cars.
                    UtilJumpManager.INSTANCE.dismissLoadingDialog();
                    new IntentUtils.Builder(context)
                            .setClass(ViolationInquiryActivity.class)
                            .build().startActivity(true);
                }

                @Override
                public void onSuccess(ArrayList<CarDataEntry> datas) {
                    // An empty list opens ViolationInquiryActivity and a non-empty one opens
                    // CarQueryActivity. A null list throws NullPointerException here. This
                    // callback does not close the dialog itself, and relies on onComplete for
                    // that.
                    if (datas.isEmpty()){
                        new IntentUtils.Builder(context) .setClass(ViolationInquiryActivity.class) .build().startActivity(true);
                    }else{
                        new IntentUtils.Builder(context) .setClass(CarQueryActivity.class) .build().startActivity(true);
                    }
                }
            }, false);
        } else {
            openLogin(context);
        }
    }

    private void openLogin(Context context) {
        // The shared fallback for every gate that requires a login.
        new IntentUtils.Builder(context)
                .setClass(LoginNewActivity.class)
                .build().startActivity(true);
    }

    /**
     * 判断手势密码开关
     */
    private boolean checkGestureLock(Context context) {
        // Looks up the gesture record by the user's mobile number. It redirects when
        // GestureModel.getEnabled() is false and a record exists with isOpen true. In that case it
        // clears recordOnJump, opens GestureLoginActivity with the record and type "jump", and
        // returns true so the caller stops before navigating.
        final GesturePassword gesture = GestureModel.getInstance().findByPhone(UserInfoModel.getInstance().getUserMobile());
        if (!GestureModel.getInstance().getEnabled() && gesture != null && gesture.getIsOpen()) {
            recordOnJump = false;
            new IntentUtils.Builder(context)
                    .setClass(GestureLoginActivity.class)
                    .putExtra("gesture", gesture)
                    .putExtra("type", "jump")
                    .build().startActivity(true);
            return true;

        }
        return false;
    }

    private String getUserToken() {
        // Supplies the token for the access-URL requests in openGongjijinPage and openShebaoPage.
        return UserInfoModel.getInstance().getToken();
    }


}
