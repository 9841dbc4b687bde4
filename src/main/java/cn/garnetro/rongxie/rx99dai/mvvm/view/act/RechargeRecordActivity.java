/*
 * Shows the user's phone recharge history as a list with a month header over the first record of
 * each month, followed by a fixed footer view. initViews builds the adapter over recordList and
 * wraps it to append the footer, then starts the first load; pull-to-refresh repeats loadRecords.
 * Each load subscribes to RechargeViewModel with the token from UserInfoViewModel. The emitted
 * list replaces recordList, and the screen switches between the list and an empty-text view.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.wrapper.HeaderAndFooterWrapper;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityRechargeRecordBinding;
import cn.garnetro.rongxie.rx99dai.entity.RechargeRecordEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.RechargeViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;


import java.util.ArrayList;

import rx.Subscriber;

/**
 * 充值记录
 */

public class RechargeRecordActivity extends BaseBindingActivity<ActivityRechargeRecordBinding> {

    private RechargeViewModel rechargeViewModel;
    private UserInfoViewModel userInfoViewModel;
    private CommonAdapter<RechargeRecordEntity.RecordBean> recordAdapter;
    private HeaderAndFooterWrapper<RechargeRecordEntity.RecordBean> headerFooterWrapper;

    /**
     * Backing list handed to recordAdapter and read by convert to compare months. It is updated in
     * place (clear, then addAll), so the instance given to the adapter is the one that gets
     * refreshed.
     */
    private ArrayList<RechargeRecordEntity.RecordBean> recordList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("手机充值记录");
        rechargeViewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        recordAdapter = new CommonAdapter<RechargeRecordEntity.RecordBean>(context,
                R.layout.layout_recharge_record_item, recordList) {
            @Override
            protected void convert(ViewHolder holder, RechargeRecordEntity.RecordBean recordBean, int position) {
                // The month header shows only on the first record of each run of equal months. For
                // months [May, May, Apr], position 0 keeps May, position 1 matches position 0 and
                // becomes null, and position 2 differs and keeps Apr, so headers appear at 0 and
                // 2. position indexes recordList directly because the footer is added after the
                // items.
                String month = recordBean.getMonth();
                if (position != 0) {
                    month = TextUtils.equals(month, recordList.get(position - 1)
                            .getMonth()) ? null : recordBean.getMonth();
                }
                holder.setVisible(R.id.tv_month, (month != null));
                // The text is always set from the record, and visibility alone decides whether the
                // header shows, so every bind resets a recycled holder's header state.
                holder.setText(R.id.tv_month, recordBean.getMonth());
                holder.setText(R.id.tv_content, recordBean.getTitle() + "-" + recordBean.getMobile());
                holder.setText(R.id.tv_time, recordBean.getOrdertime());
                TextView money = holder.getView(R.id.tv_money);
                TextView status = holder.getView(R.id.tv_status);
                money.setText(recordBean.getMoney() + "元");
                status.setText(recordBean.getStatus());
                // Failed recharges, matched by exact status text, get a distinct money color. The
                // else branch resets the color so a recycled row does not keep it.
                if (recordBean.getStatus().equals("充值失败")) {
                    money.setTextColor(Color.parseColor("#ff0000"));
                } else {
                    money.setTextColor(Color.parseColor("#333333"));
                }
            }
        };
        headerFooterWrapper = new HeaderAndFooterWrapper<>(recordAdapter);
        // The footer is inflated without a parent, so its layout params are built by hand: -1 and
        // -2 are MATCH_PARENT width and WRAP_CONTENT height, with a 15px top margin.
        View footView = LayoutInflater.from(context).inflate(R.layout.layout_recharge_footview, null, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2); //新建一个和recycleView宽度相同,
        params.topMargin = 15;
        footView.setLayoutParams(params);

        headerFooterWrapper.addFootView(footView);
        binding.recycler.setAdapter(headerFooterWrapper);
        loadRecords();
    }

    /**
     * Runs on first show and on each pull-to-refresh. Each call opens a new subscription, and each
     * emitted list replaces the current contents instead of appending to them.
     */
    private void loadRecords() {
        rechargeViewModel.getRechargeRecords(userInfoViewModel.getToken())
                .subscribe(new Subscriber() {

                    // Clearing before adding keeps a refresh from duplicating rows. The wrapper is
                    // notified because it is the adapter the RecyclerView holds. When the result
                    // is empty, the RecyclerView is hidden and not notified, and the empty text is
                    // shown instead.
                    public void showRecords(ArrayList<RechargeRecordEntity.RecordBean> items) {
                        recordList.clear();
                        binding.refreshLayout.finishRefresh();
                        dismissLoadingDialog();
                        recordList.addAll(items);
                        if (recordList.size() >0){
                            binding.emptyText.setVisibility(View.GONE);
                            binding.recycler.setVisibility(View.VISIBLE);
                            headerFooterWrapper.notifyDataSetChanged();
                        }else {
                            binding.emptyText.setVisibility(View.VISIBLE);
                            binding.recycler.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.refreshLayout.finishRefresh();
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so each emission arrives as Object and is cast to
                        // the list of RecordBean that showRecords expects.
                        showRecords((ArrayList<RechargeRecordEntity.RecordBean>) o);
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Pull-to-refresh reruns the full load. Each terminal callback calls finishRefresh to stop
        // the spinner.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadRecords());
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> {
            finishWithAnimation();
        });
    }

    @Override
    protected void releaseResources() {

    }
}
