package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.shebao.GongJuWebActivity;
import cn.garnetro.rongxie.rx99dai.entity.gongju.GetAccessUrlRes;
import cn.garnetro.rongxie.rx99dai.mvvm.model.LoanUrilsModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import rx.Subscriber;

/**
 * 社保详情: the page of the user's social security data (GetAccessUrlRes.shebaoUrl) and when it
 * was last updated. The answer comes in "shebao.DETAIL_BEAN"; without it (opened from the update
 * notification) it is fetched again, as the refresh button does.
 */
public class SheBaoDetailActivity extends GongJuWebActivity {

    /**
     * Hidden until an answer carries an update time.
     */
    private TextView updateTimeText;

    public SheBaoDetailActivity() {
        super("社保详情");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Only this screen shows the refresh icon.
        ImageView updateIcon = getView(R.id.iv_gongju_gengxin);
        updateIcon.setVisibility(View.VISIBLE);
        updateTimeText = getView(R.id.tv_gongju_update_time);
    }

    @Override
    protected void initData() {
        // The key must match the one the starter puts the parcel under.
        GetAccessUrlRes detailBean = getIntent().getParcelableExtra("shebao.DETAIL_BEAN");
        if (detailBean != null) {
            showDetail(detailBean);
        } else {
            fetchDetail();
        }
    }

    private void fetchDetail() {
        // bindToLifecycle drops the request when the activity goes away. Each tap on refresh
        // starts another request.
        LoanUrilsModel.getInstance().fetchAccessUrlObservable(UserInfoModel.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<GetAccessUrlRes>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog is hidden in both onCompleted and onError.
                        showMessageDialog("加载中...");
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onNext(GetAccessUrlRes res) {
                        showDetail(res);
                    }
                });
    }

    private void showDetail(GetAccessUrlRes res) {
        // No URL means no queried data yet. This also applies to a refresh, which then closes the
        // screen.
        if (res == null || TextUtils.isEmpty(res.getShebaoUrl())) {
            ToastUtils.showBottomToast("暂无社保数据,请先登录查询");
            closeActivity();
            return;
        }
        // Without a time the row keeps its earlier state, hidden or the previous time.
        if (!TextUtils.isEmpty(res.getSblasttime())) {
            updateTimeText.setText("更新时间：" + res.getSblasttime());
            updateTimeText.setVisibility(View.VISIBLE);
        }
        webView.loadUrl(res.getShebaoUrl());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        getView(R.id.iv_gongju_gengxin).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen directly here, without stepping back through web pages.
        switch (v.getId()) {
            case R.id.iv_back:
                closeActivity();
                break;
            case R.id.iv_gongju_gengxin:
                fetchDetail();
                break;
        }
    }
}
