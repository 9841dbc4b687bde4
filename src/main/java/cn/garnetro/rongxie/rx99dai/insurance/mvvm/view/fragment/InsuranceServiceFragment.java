/*
 * Shows the insurance "more services" list. initViews hides the back button, sets the title and
 * starts an automatic refresh whose listener calls loadServices. loadServices fetches the list
 * through AccountViewModel; on a "suc" result it replaces utilList and rebuilds the adapter. The
 * refresh indicator stops on completion or on error.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.FragmentBaoxianFuwuBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilMoreListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util.UiFlag;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util.UtilHasBannerAdapter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.AccountViewModel;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 保险-更多服务
 */
public class InsuranceServiceFragment extends BaseBindingFragment<FragmentBaoxianFuwuBinding> {

    /**
     * Scoped to this fragment and assigned in initViews before autoRefresh, which reaches
     * loadServices, which uses it.
     */
    private AccountViewModel accountViewModel;
    /**
     * Reused across refreshes: each successful response clears it and copies in the new items.
     */
    private List<UtilListEntity> utilList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baoxian_fuwu;
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.ivBack.setVisibility(View.GONE);

        binding.titlebarBack.tvTitlebarTitle.setText("更多服务");

        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadServices();
            }
        });
        // Starts the first load through the refresh listener registered just above, so the
        // listener must be set before this call.
        binding.refreshLayout.autoRefresh();
    }

    private void loadServices() {
        accountViewModel.fetchUtilMoreList().compose(bindToLifecycle())
                .subscribe(new Subscriber<UtilMoreListEntity>() {
                    @Override
                    public void onCompleted() {
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows a toast and stops the refresh indicator, and the
                        // previous list stays on screen.
                        ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(UtilMoreListEntity utilMoreListEntity) {
                        // Any result other than "suc" leaves the list and adapter unchanged,
                        // though onCompleted still stops the refresh.
                        if (utilMoreListEntity.getResult().equals("suc")) {
                            List<UtilListEntity> aList = utilMoreListEntity.getList();
                            utilList.clear();
                            utilList.addAll(aList);
                            setupAdapter();
                        }
                    }
                });
    }

    private void setupAdapter() {
        // A new adapter is created and set on every successful load, rather than notifying the old
        // one.
        UtilHasBannerAdapter adapter = new UtilHasBannerAdapter(context, utilList, UiFlag.CATEGORY_UTIL_UI);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void releaseResources() {

    }

}
