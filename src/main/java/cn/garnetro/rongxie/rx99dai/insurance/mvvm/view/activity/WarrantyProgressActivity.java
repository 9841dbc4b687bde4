/*
 * Shows the user's policy-parsing progress records. initViews sets the title bar text and a back
 * action. initData requests the records from InsuranceNetService with a type tag and the user's
 * token, parses the JSON into InsuranceWarrantyProgressEntity, and delivers the result on the main
 * thread. The subscriber shows a loading dialog when it starts and dismisses it on completion or
 * error. A "suc" result fills a RecyclerView through WarrantyProgressAdapter, and any other result
 * shows the server's message. compose(bindToLifecycle()) ties the subscription to the activity's
 * lifecycle.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityBaodanJinduBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceWarrantyProgressEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.WarrantyProgressAdapter;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class WarrantyProgressActivity extends BaseBindingActivity<ActivityBaodanJinduBinding> {

   
    @Override
    protected int getLayoutId() {
        return R.layout.activity_baodan_jindu;
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("保单解析进度");
        binding.titlebarBack.ivBack.setOnClickListener(v -> finishWithAnimation());
        
    }

    @Override
    protected void initData() {


        // Parsing runs in map before observeOn, so it runs on whatever thread fetchData emits on.
        // Only the subscriber callbacks are moved to the main thread.
        InsuranceNetService.INSTANCE.fetchData(
                "type", "baodanjiexi",
                "token", cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel.getInstance().getToken()
        ).map(s -> GsonUtil.fromJson(s, InsuranceWarrantyProgressEntity.class))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<InsuranceWarrantyProgressEntity>() {
                    @Override
                    public void onNext(InsuranceWarrantyProgressEntity entity) {
                        handleResult(entity);
                    }

                    // onStart runs on the subscribing thread before any emission, so the loading
                    // dialog is up before the result arrives.
                    @Override
                    public void onStart() {
                        super.onStart();
                        showMessageDialog("加载中");
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    // RxJava does not call onCompleted after onError, so the dialog has to be
                    // dismissed here as well.
                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                    }

                    public void handleResult(InsuranceWarrantyProgressEntity entity) {
                        // Only the exact string "suc" counts as success. Any other value shows the
                        // server's msg as a toast and leaves the list as it was.
                        if (entity.getResult().equals("suc")) {
                            List<InsuranceWarrantyProgressEntity.DataBean> data = entity.getData();
                            showData(data);
                        } else {
                            ToastUtils.showBottomToast(entity.getMsg());
                        }

                    }
                });
    }

    private void showData(List<InsuranceWarrantyProgressEntity.DataBean> data) {
        // The layout manager and adapter are set only for a non-empty list. An empty list leaves
        // the RecyclerView unconfigured and shows the tv_zanwu view instead.
        if (!data.isEmpty()) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setAdapter(new WarrantyProgressAdapter(context, R.layout.layout_item_baodan_jiexi, data));
        } else {
            binding.tvZanwu.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    protected void initListeners() {

    }
    
    @Override
    protected void releaseResources() {

    }
}
