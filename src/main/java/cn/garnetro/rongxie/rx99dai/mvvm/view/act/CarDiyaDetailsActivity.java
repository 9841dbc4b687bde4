/*
 * Shows a car's mortgage valuation: price, model, registration date, mileage and picture. initData
 * picks one of two sources. When the "car_soure" extra is non-empty, it reloads the valuation from
 * the server using the plate from the "car_data" entry and shows a reset action. Otherwise it
 * reads a serialized DataBean and string extras passed by the caller. Both paths end in
 * showCarInfo; afterwards an optional link button is requested from LoanUtilsViewModel.
 * initListeners wires the reset action to CarValuationActivity using fields of carGuzhi.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActCheDiyaBinding;
import cn.garnetro.rongxie.rx99dai.entity.CarDataEntry;
import cn.garnetro.rongxie.rx99dai.entity.car.CarGuzhiEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.car.MaicheUrlEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car.CarValuationActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CarViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.LoanUtilsViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bumptech.glide.Glide;

import rx.functions.Action1;

/*
 * 车辆抵押估价详情页面
 */
public class CarDiyaDetailsActivity extends BaseBindingActivity<ActCheDiyaBinding> {

    /**
     * Valuation record read by the reset action. It is set from the server response or from the
     * "car_details" extra.
     */
    private CarGuzhiEntity.DataBean carGuzhi;
    //车辆信息
    private CarViewModel carViewModel;
    private UserInfoViewModel userInfoViewModel;
    private LoanUtilsViewModel loanUtilsViewModel;
    /**
     * Value of the "car_soure" extra. It decides the data source in initData and whether
     * initListeners attaches the reset action.
     */
    private String carSource;

    @Override
    protected int getLayoutId() {
        return R.layout.act_che_diya;
    }

    @Override
    protected void initViews() {
        // The back arrow, after a network check, finishes through the builder's
        // setResultAndFinish.
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack, () -> new IntentUtils.Builder(context).build().setResultAndFinish());
        RxViewUtils.setTextWithRx(binding.titlebarBack.tvTitlebarTitle, "估价详情");
        carViewModel = ViewModelProviders.of(this).get(CarViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        loanUtilsViewModel = ViewModelProviders.of(this).get(LoanUtilsViewModel.class);

    }

    private void subscribeRxBus() {
        // Integer 33 on RxBus code 0 closes this page; other values are ignored.
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class)
                .subscribe(integer -> {
                    switch (integer) {
                        case 33://关闭页面
                            finishWithAnimation();
                            break;
                    }
                }));

    }

    @Override
    protected void initData() {
        subscribeRxBus();
        Intent intent = getIntent();
        carSource = intent.getStringExtra("car_soure");
        // Both null and the empty string choose the extras branch below.
        if (carSource != null && !carSource.equals("")) {
            RxViewUtils.setTextWithRx(binding.titlebarBack.tvAddMore, "重新设置");
            binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
            // The "car_data" entry must be present here. Its three plate parts are concatenated,
            // so "A", "B" and "123" become "AB123", and sent together with the user id.
            CarDataEntry carDataEntry = intent.getParcelableExtra("car_data");
            carViewModel.loadCarValuation(userInfoViewModel.getUserId(),
                    carDataEntry.getCarNo1() + carDataEntry.getCarNo2() + carDataEntry.getCarNo3(),
                    new RetrofitNetListener<CarGuzhiEntity.DataBean>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(CarGuzhiEntity.DataBean data) {
                            // Stored so the reset action can read its ids. The failure callback is
                            // empty, so on failure carGuzhi stays unset and the views stay
                            // unfilled.
                            carGuzhi = data;
                            showCarInfo(carGuzhi.getDiyajia(), carGuzhi.getCarname(), carGuzhi.getShangpaidate(), carGuzhi.getSrc(), carGuzhi.getLicheng());
                        }

                        @Override
                        public void onFailure(Throwable throwable) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            //车辆详情信息
            carGuzhi = (CarGuzhiEntity.DataBean) intent.getSerializableExtra("car_details");
            // In this branch the displayed values come from separate string extras, not from the
            // DataBean stored in carGuzhi.
            showCarInfo(intent.getStringExtra("car.DIYAJIA"), intent.getStringExtra("car.PINPAI"),
                    intent.getStringExtra("car.NIANFEN"), intent.getStringExtra("car.IMAGE_URL"),
                    intent.getStringExtra("car.LICHENG"));
        }
        // Runs on both paths. bindToLifecycle ties the subscription to this activity, and errors
        // go to the empty handler below.
        loanUtilsViewModel.getMaicheUrl()
                .compose(bindToLifecycle())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleMaicheUrl((MaicheUrlEntity) o);
                    }

                    public void handleMaicheUrl(MaicheUrlEntity data) {
                        // The button appears only when result is "suc" and diya is "true". It
                        // opens GongjuLinkWebViewActivity with the returned title and URL and an
                        // empty city extra.
                        if (data.getResult().equals("suc") && data.getDiya().equals("true")) {
                            final String title = data.getName();
                            final String url = data.getUrl();
                            binding.btnMaiche.setVisibility(View.VISIBLE);
                            binding.btnMaiche.setText(title);
                            binding.btnMaiche.setOnClickListener(view -> {
                                new IntentUtils.Builder(context)
                                        .setClass(GongjuLinkWebViewActivity.class)
                                        .putExtra("gongju.TITLE", title)
                                        .putExtra("gongju.URL", url)
                                        .putExtra("gongju.NEED_CITY", "")
                                        .build().startActivity(true);
                            });
                        }
                    }
                }, throwable -> {
                });

    }

    /**
     * Fills the views from five strings. Year and mileage become year/mileage followed by 万公里, so
     * "2016" and "3.5" give "2016/3.5万公里". The price gets a 万 suffix, so "8.2" gives "8.2万", and a
     * null argument prints as "null". The image is center-cropped over a placeholder.
     */
    private void showCarInfo(String diyajia, String pinpai, String nianfen, String image_url, String licheng) {
        //品牌
        RxViewUtils.setTextWithRx(binding.tvPinpai, pinpai);
        //年份与里程
        RxViewUtils.setTextWithRx(binding.tvNianfen, nianfen + "/" + licheng + "万公里");
        //车辆抵押价
        RxViewUtils.setTextWithRx(binding.tvDiyaJiage, diyajia + "万");
        //车辆图片
        Glide.with(context).load(image_url).centerCrop().placeholder(R.drawable.zjc_icon_shuiyin).into(binding.ivIcon);

    }

    @Override
    protected void initListeners() {
        // carSource is assigned in initData, so the reset action exists only if that ran first and
        // the source is exactly "carFragment". Other non-empty sources show the reset text without
        // a click handler.
        if (carSource != null && carSource.equals("carFragment")) {
            RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.tvAddMore, () -> {
                try {
                    // bid, sid and cid are parsed with Integer.valueOf. A non-numeric value, or
                    // carGuzhi still null, throws, and the catch below makes the click do nothing.
                    // The plate is rebuilt from num1 to num3.
                    new IntentUtils.Builder(context)
                            .setClass(CarValuationActivity.class)
                            .putExtra("car.GUZHI_TYPE", "1")
                            .putExtra("car_bid", Integer.valueOf(carGuzhi.getBid()).intValue())
                            .putExtra("car_sid", Integer.valueOf(carGuzhi.getSid()).intValue())
                            .putExtra("car_cid", Integer.valueOf(carGuzhi.getCid()).intValue())
                            .putExtra("car_name", carGuzhi.getCarname())
                            .putExtra("car_date", carGuzhi.getShangpaidate())
                            .putExtra("car.LICHENG", carGuzhi.getLicheng())
                            .putExtra("car.che_pai", carGuzhi.getNum1() + carGuzhi.getNum2() + carGuzhi.getNum3())
                            .build()
                            .startActivity(true);
                } catch (Exception e) {

                }
            });
        }

    }


    @Override
    protected void releaseResources() {

    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK with an empty intent before the default handling finishes the activity,
        // so pressing back always reports OK to the caller.
        setResult(RESULT_OK,new Intent());
        super.onBackPressed();
    }
}
