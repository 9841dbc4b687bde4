/*
 * Shows a car valuation detail screen: a header with brand, registration date, mileage, image and
 * new-car price, plus a tabbed pager of valuation figures. The data comes from intent extras, or
 * from a valuation request keyed by user id and plate number when the screen is opened from the
 * car fragment. Both paths end in showCarInfo, which fills the views and appends to the shared
 * detailList that feeds the pager adapter. Separately, a lifecycle-bound request decides whether a
 * buy button linking to a web page appears, and an event-bus value closes the screen.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.car.CarValueDetailAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActQicheDetailsBinding;
import cn.garnetro.rongxie.rx99dai.entity.CarDataEntry;
import cn.garnetro.rongxie.rx99dai.entity.car.CarGuzhiEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarDetailsEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.car.MaicheUrlEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CarViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.LoanUtilsViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CarValueDetailsActivity extends BaseBindingActivity<ActQicheDetailsBinding> {

    /**
     * Pages for the pager adapter. Each showCarInfo call appends one entry, so the list grows if
     * that method runs more than once.
     */
    private List<CarDetailsEntity> detailList;

    /**
     * Assigned in initData and used there only for the buy-link request.
     */
    private LoanUtilsViewModel loanViewModel;

    public CarValueDetailsActivity() {
        detailList = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("爱车估价详情");
        binding.titlebarBack.ivBack.setOnClickListener(view -> finishWithAnimation());
        // Registers for event-bus code 0; subscribeRefresh decides which value closes this screen.
        subscribeRefresh();
    }

    @Override
    protected void initData() {
        loanViewModel = ViewModelProviders.of(this).get(LoanUtilsViewModel.class);
        Intent intent = getIntent();
        // Selects the data source. Only the exact value "carFragment" triggers a network
        // valuation; null or any other value reads a finished result straight from the extras.
        String ct = intent.getStringExtra("car_soure");
        if (ct != null && ct.equals("carFragment")) {
            binding.titlebarBack.tvAddMore.setText("重新设置");
            binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);

            CarDataEntry carData = intent.getParcelableExtra("car_data");
            // Without this extra no request is made, so the header and pager are never filled.
            if (carData != null) {
            // The plate is sent as its three parts joined with no separator, so parts "A", "B" and
            // "123" become "AB123".
            ViewModelProviders.of(this)
                    .get(CarViewModel.class)
                    .loadCarValuation(
                            ViewModelProviders.of(this)
                                    .get(UserInfoViewModel.class)
                                    .getUserId(),
                            carData.getCarNo1()+carData.getCarNo2()+carData.getCarNo3(),
                            new RetrofitNetListener<CarGuzhiEntity.DataBean>() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(CarGuzhiEntity.DataBean dataBean) {
                                    showCarInfo(dataBean,dataBean.getCarname(),dataBean.getShangpaidate(),dataBean.getLicheng());
                                    // The reset button gets its action only after a successful
                                    // valuation. It returns to the valuation form with type "0",
                                    // the bid, sid and cid values parsed to int, and the name,
                                    // date, mileage and rejoined plate.
                                    binding.titlebarBack.tvAddMore.setOnClickListener(v->{
                                        // Any exception, including an id string that fails to
                                        // parse as an integer, is caught here, and the tap then
                                        // opens nothing.
                                        try {
                                            new IntentUtils.Builder(context)
                                                    .setClass(CarValuationActivity.class)
                                                    .putExtra("car.GUZHI_TYPE", "0")
                                                    .putExtra("car_bid", Integer.valueOf(dataBean.getBid()).intValue())
                                                    .putExtra("car_sid", Integer.valueOf(dataBean.getSid()).intValue())
                                                    .putExtra("car_cid", Integer.valueOf(dataBean.getCid()).intValue())
                                                    .putExtra("car_name", dataBean.getCarname())
                                                    .putExtra("car_date", dataBean.getShangpaidate())
                                                    .putExtra("car.LICHENG", dataBean.getLicheng())
                                                    .putExtra("car.che_pai", dataBean.getNum1()+dataBean.getNum2()+dataBean.getNum3())
                                                    .build()
                                                    .startActivity(true);
                                        }catch (Exception e){}

                                    });
                                }

                                @Override
                                public void onFailure(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
            }

        } else {
            // Here the caller passes the valuation ready-made, and sends the display strings
            // separately under their own keys.
            CarGuzhiEntity.DataBean entity = intent.getParcelableExtra("car_details");
            String brand = intent.getStringExtra("car.PINPAI");
            String date = intent.getStringExtra("car.NIANFEN");
            String mileage = intent.getStringExtra("car.LICHENG");
            showCarInfo(entity,brand,date,mileage);
        }
        


        // Runs on both paths. bindToLifecycle ties the subscription to this activity, and errors
        // are dropped, so the buy button simply stays hidden.
        loanViewModel
                .getMaicheUrl()
                .compose(this.bindToLifecycle())
                .subscribe(o -> {
                    // The stream is untyped at this point, so each item is cast to the expected
                    // entity.
                    MaicheUrlEntity entity = (MaicheUrlEntity) o;
                    onMaicheUrl(entity);
                }, e -> {
                });
    }

    private void showCarInfo(CarGuzhiEntity.DataBean entity, String brand, String date, String mileage) {
        // Groups the entity's three pairs of values into one page entry.
        CarDetailsEntity YJEntity = new CarDetailsEntity(
                entity.getSJ_c(),
                entity.getSJ_c_f(),
                entity.getSJ2_c(),
                entity.getSJ2_c_f(),
                entity.getSJ3_c(),
                entity.getSJ3_c_f());
        detailList.add(YJEntity);

        String imgUrl = entity.getSrc();
        String newCarPrice = entity.getX();

        binding.brandText.setText(brand);
        // Mileage is shown in units of ten thousand km. For example, date "2016-05" and mileage
        // "3.2" display as "2016-05/3.2万公里".
        binding.yearText.setText(date + "/" + mileage + "万公里");
        Glide.with(context)
                .load(imgUrl)
                .centerCrop()
                .into(binding.iconImage);
        binding.priceText.setText("新车含税价: " + newCarPrice + "万");
        binding.viewPager.setAdapter(new CarValueDetailAdapter(detailList,resources));
        binding.tabs.setViewPager(binding.viewPager);
        // Converts 15 sp to pixels for the tab strip. At a scaled density of 2.0 this gives 30;
        // the int cast drops any fraction.
        int tabTextSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                15,
                resources.getDisplayMetrics());
        binding.viewPager.setPageMargin(0);
        binding.tabs.setTextSize(tabTextSize);
        binding.tabs.setTextColor(resources.getColor(R.color.colorText6));
        // Opens on the third page (index 2) and keeps up to two pages on each side alive.
        binding.viewPager.setCurrentItem(2);
        binding.viewPager.setOffscreenPageLimit(2);
    }
    private void onMaicheUrl(MaicheUrlEntity entity) {
        String result = entity.getResult();
        // The button stays hidden unless result is "suc" and guzhi is "true". Its label and link
        // both come from the same response.
        if (result.equals("suc")) {
            String maicheEnabled = entity.getGuzhi();
            if (maicheEnabled.equals("true")) {
                String text = entity.getName();
                String url = entity.getUrl();
                binding.buyButton.setVisibility(View.VISIBLE);
                binding.buyButton.setText(text);
                // Opens the link in the web view. The response name is the title, and the city
                // extra is an empty string.
                binding.buyButton
                        .setOnClickListener(v ->
                        new IntentUtils.Builder(context)
                        .setClass(GongjuLinkWebViewActivity.class)
                        .putExtra("gongju.TITLE", text)
                        .putExtra("gongju.URL", url)
                        .putExtra("gongju.NEED_CITY", "")
                        .build()
                        .startActivity(true));
            }
        }
    }

    private void subscribeRefresh() {
        addSubscription(RxBus.getInstance()
                .toObservableWithCode(0, Integer.class)
                .subscribe(i -> {
                    // Only the value 33 on code 0 closes the screen; other values are ignored.
                    if (i == 33) {
                        finishWithAnimation();
                    }
                }));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_qiche_details;
    }

    @Override
    protected void releaseResources() {

    }
}
