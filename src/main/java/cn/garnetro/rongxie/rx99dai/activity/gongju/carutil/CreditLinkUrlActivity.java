/*
 * Shows a violation summary for one car under a title passed in the launching Intent. initViews
 * reads the title and the car fields, which come either as separate extras or from a CarDataEntry,
 * and shows an edit button only when car data is present. initData queries the summary through
 * WeiZhangViewModel with the user token and the title, then fills four text views. A pull to
 * refresh repeats that query, the edit button passes the car fields to ViolationInquiryActivity,
 * and an RxBus subscription on code 0 closes the page when it receives 36.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.carutil;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityWeiZhangItemBinding;
import cn.garnetro.rongxie.rx99dai.entity.CarDataEntry;
import cn.garnetro.rongxie.rx99dai.entity.car.CheWeiZhangItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.ViolationInquiryActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeiZhangViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import rx.Subscriber;

@SuppressWarnings("deprecation")
public class CreditLinkUrlActivity extends BaseBindingActivity<ActivityWeiZhangItemBinding> {
    private int pageNum = 1;
    private String linkTitle;//查询的链接标题
    /**
     * Filled from the city, cjNum, cpNum and fdjNum extras, or from carDataEntry when the city
     * extra is absent; this class only passes them on to the edit screen.
     */
    private String carNo,engineNo,frameNo,city;
    private String userId;
    private CarDataEntry carDataEntry;
    /**
     * Empty until a pull to refresh with a carDataEntry sets it to "savebyweiche".
     */
    private String refreshAction = "";

    private UserInfoViewModel userInfoViewModel;
    private WeiZhangViewModel weiZhangViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wei_zhang_item;
    }

    @Override
    protected void initViews() {
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        weiZhangViewModel = ViewModelProviders.of(this).get(WeiZhangViewModel.class);
        binding.titlebarBack.ivBack.setVisibility(View.VISIBLE);

        // The token becomes the first argument to queryCheWeiZhangItem in initData.
        userId = userInfoViewModel.getToken();

        // setDefaultRefreshHeaderCreater is a static default on SmartRefreshLayout, so it applies
        // to refresh layouts built after this call, not just the one on this page.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
            //指定为经典Header
            return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
        });

        Intent intent = getIntent();
        linkTitle = intent.getStringExtra("credit.link_title");//标题

        //可能是传来的
        city = intent.getStringExtra("city");
        frameNo = intent.getStringExtra("cjNum");//车架号
        carNo = intent.getStringExtra("cpNum");
        engineNo = intent.getStringExtra("fdjNum");//发动机号

        carDataEntry = intent.getParcelableExtra("CarDataEntry");

        binding.titlebarBack.tvTitlebarTitle.setText(linkTitle);
        // Either source of car data turns on the "编辑" text and the extra icon. When the city extra
        // is given, the separate extras are used even if a CarDataEntry was also passed. Otherwise
        // every field comes from the entry, and the plate is built from two parts, e.g. carNo2 "A"
        // and carNo3 "12345" give "A12345".
        if (carDataEntry != null || city != null) {
            binding.titlebarBack.tvAddMore.setText("编辑");
            binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
            binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);
            binding.titlebarBack.tvFinish.setImageResource(R.drawable.xie3x);
            if (city == null) {
                city = carDataEntry.getCity();
                frameNo = carDataEntry.getFrameNo();
                carNo = carDataEntry.getCarNo2() + carDataEntry.getCarNo3();
                engineNo = carDataEntry.getEngineNo();
            }
        }
        // Subscribed once per initViews, so the close signal is handled for the life of the page.
        subscribeRxBus();
    }

    @Override
    protected void initData() {
        // Each onNext casts the result to CheWeiZhangItemEntity. Both completion and error call
        // finishRefresh, so a pull to refresh never keeps spinning, and an error also shows a
        // "查询失败" toast.
        weiZhangViewModel.queryCheWeiZhangItem(userId,linkTitle).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                binding.refreshLayout.finishRefresh();
                ToastUtils.showBottomToast("查询失败");
            }

            @Override
            public void onNext(Object o) {
                showWeiZhangSummary((CheWeiZhangItemEntity)o);
            }

            // Only four values reach the screen: the untreated count, the untreated score, the
            // untreated money and the kdj count. The money gets a "￥" prefix, e.g. "200" is shown
            // as "￥200".
            private void showWeiZhangSummary(CheWeiZhangItemEntity cheWeiZhangItemEntity) {
                Logger.d("CheWeiZhangItemEntity-->" + cheWeiZhangItemEntity.toString());
                cheWeiZhangItemEntity.getTotalCount();//累计
                cheWeiZhangItemEntity.getTotalMoney();
                cheWeiZhangItemEntity.getTotalScore();
                String untreatedId = cheWeiZhangItemEntity.getWei_totalCount();//未处理数量
                String untreatedValue = cheWeiZhangItemEntity.getWei_totalMoney();
                String untreatedScoreValue = cheWeiZhangItemEntity.getWei_totalScore();
                String illegalValue = cheWeiZhangItemEntity.getKdj_totalCount();//违章数
                cheWeiZhangItemEntity.getKdj();
                cheWeiZhangItemEntity.getList();

                binding.unhandledViolationValueText.setText(untreatedId);//未处理违章
                binding.pointsValueText.setText(untreatedScoreValue);//未处理分
                binding.fineValueText.setText("￥"+untreatedValue);//未处理元
                binding.violationNumberText.setText(illegalValue);//违章数
            }
        });
    }


    /**
     * 收到通知码36时关闭页面
     */
    private void subscribeRxBus() {
        // Listens on bus code 0 for Integer values and ignores every value except 36.
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class)
                .subscribe(action -> {
                    if (action == 36) {
                        finishWithAnimation();
                    }
                }));
    }

    @Override
    protected void initListeners() {
        //点击"返回"
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack, () -> finishWithAnimation());
        //点击"返回"
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack, () -> finishWithAnimation());
        //点击"编辑"
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.tvAddMore, () -> new IntentUtils.Builder(context)
                .setClass(ViolationInquiryActivity.class)
                .putExtra("CarDataEntry", carDataEntry)
                .putExtra("city", city)
                .putExtra("cjNum", frameNo)
                .putExtra("fdjNum", engineNo)
                .putExtra("flag", "1")
                .putExtra("cpNum", carNo).build().startActivity(true));

        // A pull to refresh with no carDataEntry is finished at once; with one, refreshAction is
        // set and the summary is queried again.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (carDataEntry != null) {
                refreshAction = "savebyweiche";
                initData();
            } else {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void releaseResources() {
        // Tells other subscribers on bus code 0 that this page is closing by posting 33, then
        // removes every view under the window's decor view.
        RxBus.getInstance().postWithCode(0, Integer.valueOf(33));
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
