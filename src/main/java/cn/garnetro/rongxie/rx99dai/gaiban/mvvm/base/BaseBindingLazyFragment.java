/*
 * Base fragment that keeps one root view and binding for its whole lifetime. It runs initViews,
 * initData and initListeners once, the first time the view exists and the fragment is marked
 * visible. Visibility comes from setUserVisibleHint, or from setVisibleToUser followed by
 * loadIfReady. Each of these paths, plus onCreateView and onActivityCreated, calls tryLazyLoad.
 * Subscriptions are cancelled in onDestroyView, while the binding is unbound only in onDestroy.
 * The class also offers a reusable loading dialog and a shared LRecyclerView style.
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
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseBindingLazyFragment<VB extends ViewDataBinding> extends RxFragment {
    public VB binding;
    /**
     * Kept across onDestroyView, so a recreated view returns the same inflated tree with its bound
     * state.
     */
    protected View rootView;
    protected Context context;
    protected Resources resources;
    protected RxPermissions permissions;

    private CompositeSubscription subscriptions; // 订阅管理器
    private Dialog loadingDialog;

    private boolean viewReady; // view 是否已创建 是否可以进行 加载
    /**
     * Never set back to true in this class, so the three init hooks run at most once per fragment
     * instance.
     */
    private boolean needsLoad = true; // 是否需要加载
    /**
     * Starts false, so a fragment outside a pager loads nothing until setVisibleToUser(true) is
     * called and then loadIfReady.
     */
    protected boolean visibleToUser; //是否可见 用来 ViewPager 的上的 懒加载

    /**
     * Only stores the flag; it takes effect on the next tryLazyLoad, for example through
     * loadIfReady.
     */
    public void setVisibleToUser(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    /**
     * 子类重写
     */
    protected void onBecomeInvisible() {

    }

    /**
     * Lets subclasses run the load check after they change visibleToUser themselves.
     */
    protected void loadIfReady() {
        tryLazyLoad();
    }

    protected abstract @LayoutRes
    int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    protected abstract  void releaseResources();

    public void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // releaseResources runs each time the view is destroyed, even though rootView and the
        // binding survive for reuse.
        releaseResources();
        // The binding is kept with the root view and released in onDestroy.

        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
            // Cleared so the next addSubscription starts a fresh composite, because an
            // unsubscribed one would cancel new additions at once.
            subscriptions = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding is null if onCreateView never ran.
        if (binding != null) {
            binding.unbind();
        }
    }


    /**
     * Follows the same reuse rules as the other base fragment: the dialog is created once, its
     * text is replaced on each call and it is kept after dismiss. Exceptions are logged and give
     * null.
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

    @UiThread
    protected void setupRecyclerView(@NonNull LRecyclerView recyclerView) {
        // The same style value is used for both the pull-to-refresh and the load-more indicators.
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.ic_refresh_arrow);
        // Passes the footer_loading, footer_no_pro and footer_network_error strings in the order
        // the library's setter takes them.
        recyclerView.setFooterViewHint(getString(R.string.footer_loading), getString(R.string.footer_no_pro), getString(R.string.footer_network_error));
        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.colorAccent, android.R.color.transparent);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the value back through getUserVisibleHint so the stored flag matches the
        // framework's hint.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            tryLazyLoad();
        } else {
            visibleToUser = false;
            // Becoming invisible never resets needsLoad, so showing the page again does not repeat
            // the init hooks.
            onBecomeInvisible();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        resources = RxApplication.getInstance().getResources();
        permissions = new RxPermissions(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds only once; later calls return the cached root. tryLazyLoad still runs
        // in case visibility was set while no view existed.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);

            // bind attaches a binding to a view that is already inflated, which lets the binding
            // live as long as rootView.
            binding = DataBindingUtil.bind(rootView);
            viewReady = true; // View Ready
        }

        tryLazyLoad(); // 确认是否要进入加载逻辑
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the flag again so the check also passes at this point; on a fresh instance
        // onCreateView has already set it.
        viewReady = true;
        tryLazyLoad();
    }

    protected void tryLazyLoad() {
        // Example: in a pager, setUserVisibleHint(true) arriving before onCreateView finds
        // viewReady false and does nothing. onCreateView then sees visibleToUser true and runs the
        // three hooks, and needsLoad stays false afterwards.
        if (viewReady && visibleToUser && needsLoad) {
            initViews();
            initData();
            initListeners();

            needsLoad = false;
        }
    }
}
