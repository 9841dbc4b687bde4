/*
 * Loads the signed-in user's orders and lists them in a RecyclerView inside a pull-to-refresh
 * layout. initViews fetches the view models and the token that initData needs, so it must run
 * first. initData subscribes to queryMyOrderList, and each pull-to-refresh runs it again. The
 * loading dialog appears only when no pull is in progress, and both completion and error dismiss
 * it and end any active refresh. An empty list, a status other than "suc", or an error reveals
 * tvEmpty instead of the list.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.car.MyOrderItemAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityMyOrderBinding;
import cn.garnetro.rongxie.rx99dai.entity.car.MyOrderListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeiZhangViewModel;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;


import java.util.List;

import rx.Subscriber;

public class MyOrderActivity extends BaseBindingActivity<ActivityMyOrderBinding> {
    private WeiZhangViewModel weiZhangViewModel;
    private UserInfoViewModel userInfoViewModel;
    private String userId;
    private MyOrderItemAdapter orderAdapter;
    /**
     * The list from the last successful response. Each reload replaces it rather than merging into
     * it.
     */
    private List<MyOrderListEntity.ListBean> orderList;
    private static final int DEFAULT_CODE = 1;
    private String orderId;
    private String orderTime;
    @Override
    protected void initData() {
        weiZhangViewModel.queryMyOrderList(userId)
                .subscribe(new Subscriber() {
                    // In RxJava this runs after onNext. finishRefresh is called only when a pull
                    // started this load, so a load that is not a refresh leaves the layout's state
                    // alone.
                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors dismiss the dialog and end a pull the same way, but also reveal
                        // tvEmpty; a list already on screen keeps its visibility.
                        dismissLoadingDialog();
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleOrderList((MyOrderListEntity) o);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (!binding.refreshLayout.isRefreshing()) {
                            MyOrderActivity.this.showMessageDialog("加载中");
                        }
                    }
                    // Only status "suc" with at least one item builds the list. A new layout
                    // manager and MyOrderItemAdapter are set each time, so a refresh replaces the
                    // adapter instead of updating it, and only then is refreshLayout made visible.
                    public void handleOrderList(MyOrderListEntity entity) {
                        switch (entity.getStatus()) {
                            case "suc":
                                orderList = entity.getList();
                                if (orderList.size() > 0) {
                                    binding.rvMyOrder.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                                    orderAdapter = new MyOrderItemAdapter(context, R.layout.item_che_wei_zhang_my_order, orderList);
                                    binding.rvMyOrder.setAdapter(orderAdapter);
                                    binding.refreshLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.tvEmpty.setVisibility(View.VISIBLE);
                                }
                                break;
                            default:
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                });

    }

    @Override
    protected void initViews() {
        weiZhangViewModel = ViewModelProviders.of(this).get(WeiZhangViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        userId = userInfoViewModel.getToken();
        binding.titlebarBack.tvTitlebarTitle.setText("我的订单");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initListeners() {
        // Each pull calls initData again, which issues a fresh query with the same userId read in
        // initViews.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            initData();
        });
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack,(view)->finishWithAnimation());
    }

    @Override
    protected void releaseResources() {

    }
}
