/*
 * Base fragment that inflates its data-binding layout in onCreateView and calls the subclass's
 * loadData lazily. Three conditions decide when: the view must exist, the fragment must be visible
 * according to setUserVisibleHint or onHiddenChanged, and data must still be pending or a forced
 * reload requested. tryLazyLoad checks them each time one of them changes. onDestroyView resets
 * the state so a recreated view loads again, and it cancels subscriptions registered with
 * addSubscription. The class also holds an RxPermissions helper and one reusable loading dialog.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseBindingFragment<VB extends ViewDataBinding> extends RxFragment {
    protected Context context;
    protected Resources resources;
    public VB binding;
    /**
     * Built for the host activity in onCreate, so it is null before onCreate.
     */
    protected RxPermissions permissions;

    private CompositeSubscription subscriptions;
    private Dialog loadingDialog;


    private boolean viewCreated; // view 是否已创建
    private boolean needsLoad = true; // 是否需要加载
    private boolean userVisible = true;// 用户是否可见, like Fragment's own hint; a pager clears it first
    /**
     * Set through setForceLoad to load once more after the first load; tryLazyLoad clears it when
     * it loads.
     */
    private boolean forceLoad = false; // 是否强制加载

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // handleArguments is skipped when there are no arguments or the bundle is empty.
        if (args != null && args.size() > 0) {
            handleArguments(args);
        }

        context = getActivity();
        // Unlike the activity base, this uses the application's getResources rather than
        // getDefaultResources.
        resources = RxApplication.getInstance().getResources();
        permissions = new RxPermissions(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset here so each newly created view triggers loadData again once it is visible.
        needsLoad = true;
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        // initViews runs before viewCreated is set, so loadData never runs before the views are
        // initialised.
        initViews();

        // 设置 view 已 初始化
        viewCreated = true;

        // 尝试懒加载
        tryLazyLoad();

        return binding.getRoot();
    }

    public void handleArguments(Bundle args) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Trace in a pager: setUserVisibleHint(false) before onCreateView clears userVisible, so
        // the tryLazyLoad in onCreateView does nothing. A later setUserVisibleHint(true) sets it
        // again and loadData runs. A visible hint that arrives before the view exists is retried
        // by onCreateView.
        if (getUserVisibleHint()) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers fragments shown and hidden by a transaction rather than by a pager; showing the
        // fragment runs the same load check.
        if (!hidden) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }

    protected void onUserVisible() {
        userVisible = true;
        tryLazyLoad();
    }

    protected void onUserInvisible() {
        userVisible = false;
    }
    /**
     * 子类按需复写 特殊需求
     */

    protected void tryLazyLoad() {
        // Example: after the first load needsLoad is false, so returning to the tab does nothing
        // unless setForceLoad(true) was called first. A destroyed and recreated view loads again
        // because onDestroyView set needsLoad back to true.
        if (isViewCreated() && isUserVisible() && (forceLoad || isNeedLoad())) {
            // Both flags are cleared before loadData, so any tryLazyLoad reached from inside
            // loadData finds nothing pending.
            forceLoad = false;
            //懒加载执行之后将相关变量重置
            needsLoad = false;
            loadData();
        }
    }

    /**
     * 子类实现的数据处理逻辑
     */
    protected abstract void loadData();


    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * 添加 订阅
     */
    public void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // releaseResources runs while the binding is still bound, before unbind.
        releaseResources();
        binding.unbind();

        // 视图销毁后重置状态，重新创建时再次加载
        viewCreated = false;
        needsLoad = true;

        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            // The composite is dropped after unsubscribing so that subscriptions added for the
            // next view go into a fresh one. An unsubscribed CompositeSubscription would cancel
            // anything added to it at once.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    protected abstract void releaseResources();

    public boolean isViewCreated() {
        return viewCreated;
    }

    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    //获取数据是否需要加载
    public boolean isNeedLoad() {
        return needsLoad;
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    /**
     * Creates the dialog on first use and then reuses it, changing only its text, because
     * dismissLoadingDialog keeps the instance. Any exception, such as getActivity returning null
     * after detach, is logged and null is returned.
     */
    public Dialog showLoadingDialog(String message) {
        try {
            if (!getActivity().isFinishing()) {
                if (loadingDialog == null)
                    loadingDialog = MdDialogUtils.createLoadingDialog(context, message);

                if (loadingDialog != null) {
                    AppCompatTextView tvMsg = (AppCompatTextView) loadingDialog.findViewById(R.id.tv_loading);
                    tvMsg.setText(message);
                    loadingDialog.show();
                }
                return loadingDialog;
            }
        } catch (Exception e) {
            LogUtils.logError("e :" + e.getMessage());
        }

        return null;
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
