package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityGongjijinDetailNewBinding;
import cn.garnetro.rongxie.rx99dai.entity.gongju.GetAccessUrlRes;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.LoanUrilsModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import rx.Subscriber;

/**
 * 公积金详情: the page of the user's housing fund data (GetAccessUrlRes.gongjijinUrl) under a
 * header with the last update time. The answer comes in "gongjijin.DETAIL_BEAN"; without it
 * (opened from the update notification) it is fetched again, as the refresh button does, with the
 * wave running meanwhile.
 */
public class GongJiJinDetailActivity extends BaseBindingActivity<ActivityGongjijinDetailNewBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gongjijin_detail_new;
    }

    @Override
    protected void initViews() {
        TextView titleText = binding.getRoot().findViewById(R.id.tv_titlebar_title);
        titleText.setText("公积金详情");

        binding.waveView.setDuration(5000);
        binding.waveView.setSpeed(1000);
        binding.waveView.setInitialRadius(DensityUtils.dp2px(50));
        binding.waveView.setStyle(Paint.Style.FILL);
        // White at alpha 0x33, about 20% opaque.
        binding.waveView.setColor(Color.parseColor("#33ffffff"));
        binding.waveView.setInterpolator(new LinearOutSlowInInterpolator());

        binding.tvGongjijinLeixing.setText("公积金数据更新时间");
        // The page grows with its content inside the scroll view.
        ViewGroup.LayoutParams params = binding.webViewGengxin.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.webViewGengxin.setLayoutParams(params);
        // This screen shows only the header and the web page.
        binding.tvGongjuBeijing.setVisibility(View.GONE);
        binding.rvGongjijinXiangxi.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The key must match the one the starter puts the parcel under.
        GetAccessUrlRes detailBean = getIntent().getParcelableExtra("gongjijin.DETAIL_BEAN");
        if (detailBean != null) {
            showDetail(detailBean);
        } else {
            fetchDetail();
        }
    }

    private void fetchDetail() {
        // Each tap on refresh starts another request through here.
        addSubscription(LoanUrilsModel.getInstance().fetchAccessUrlObservable(UserInfoModel.getInstance().getToken())
                .subscribe(new Subscriber<GetAccessUrlRes>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on subscribe, before the request, so the wave covers the
                        // whole wait.
                        binding.waveView.start();
                    }

                    @Override
                    public void onCompleted() {
                        // RxJava ends with either onCompleted or onError, so both stop the wave.
                        binding.waveView.stop();
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.waveView.stop();
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onNext(GetAccessUrlRes res) {
                        // A later answer replaces the page. An answer without a URL closes the
                        // screen.
                        showDetail(res);
                    }
                }));
    }

    private void showDetail(GetAccessUrlRes res) {
        // No URL means no queried data yet. This also applies to a refresh, which then closes the
        // screen.
        if (res == null || TextUtils.isEmpty(res.getGongjijinUrl())) {
            ToastUtils.showBottomToast("暂无公积金数据,请先登录查询");
            finishWithAnimation();
            return;
        }
        // "--" when the update time is missing.
        binding.tvGongjijinJine.setText(TextUtils.isEmpty(res.getGjjlasttime()) ? "--" : res.getGjjlasttime());
        binding.webViewGengxin.loadUrl(res.getGongjijinUrl());
    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.getRoot().findViewById(R.id.iv_back), v -> finishWithAnimation());
        RxViewUtils.onViewClick(binding.ivGongjijinGengxin, v -> fetchDetail());
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webViewGengxin.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webViewGengxin.onPause();
    }

    @Override
    protected void releaseResources() {
        // stopImmediately ends the wave at once, since the view is going away.
        binding.waveView.stopImmediately();
        binding.webViewGengxin.destroy();
    }
}
