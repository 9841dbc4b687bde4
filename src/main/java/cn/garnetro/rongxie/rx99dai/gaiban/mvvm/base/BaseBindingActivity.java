/*
 * Base activity for data-binding screens. onCreate inflates the layout from getLayoutId into
 * binding, then calls initViews, initData and initListeners, applying the status bar tint between
 * the first two. Rx subscriptions registered through addSubscription are cancelled in onDestroy,
 * and releaseResources runs after that. One loading dialog is created on demand and reused until
 * dismissLoadingDialog clears it. Lifecycle and result callbacks are also forwarded to the Umeng
 * analytics and share SDKs.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

import com.jaeger.library.StatusBarUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseBindingActivity<VB extends ViewDataBinding> extends RxAppCompatActivity {

    protected Context context;
    protected Resources resources;
    /**
     * Null until onCreate assigns it, so subclasses can use it from initViews onward.
     */
    public VB binding;

    private CompositeSubscription subscriptions; // 订阅管理器
    private Dialog loadingDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // Resources come from the application's getDefaultResources rather than this activity's
        // own getResources.
        resources = RxApplication.getInstance().getDefaultResources();

        // setContentView inflates the layout and attaches it in one step, so binding is ready
        // before any hook below touches views.
        binding = DataBindingUtil.setContentView(this, getLayoutId());

        initViews();
        setStatusBarColor();
        initData();
        initListeners();
    }

    /**
     * 设置 StatusBar 颜色
     */
    protected void setStatusBarColor() {
        // Subclasses override this to use a different tint or none.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), 0);
    }


    protected abstract @LayoutRes
    int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    protected abstract void releaseResources();

    /**
     * 添加 订阅
     */
    public void addSubscription(Subscription subscription) {
        // Created on the first call, so screens that never register a subscription keep this null
        // and onDestroy skips it.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        subscriptions.add(subscription);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // The matching onResume and onPause calls let MobclickAgent track the time this activity
        // spends in the foreground, so both must stay.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Activity 返回动画
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // overridePendingTransition has to follow the finish started by super.onBackPressed to
        // replace the default exit animation.
        overridePendingTransition(R.anim.anim_enter2, R.anim.anim_exit2);
    }

    public Dialog showLoadingDialog() {
        return showDialogByResId(R.string.loading);
    }

    public Dialog showDialogByResId(int stringRes) {
        return showMessageDialog(getString(stringRes));
    }

    public Dialog showMessageDialog(String message) {
        return showCancelableMessageDialog(message, true);
    }

    /**
     * Only the first call after a dismiss creates the dialog, so the cancelable flag takes effect
     * only then. Later calls reuse that dialog and just replace the text of tv_loading. Returns
     * null while the activity is finishing or if no dialog could be created.
     */
    public Dialog showCancelableMessageDialog(String message, boolean cancelable) {
        if (!isFinishing()) {
            if (loadingDialog == null)
                loadingDialog = MdDialogUtils.createLoadingDialogWithCancel(this, message, cancelable);

            if (loadingDialog != null) {
                // The dialog's layout must contain an AppCompatTextView with id tv_loading, or
                // this cast and setText fail.
                AppCompatTextView tvMsg = (AppCompatTextView) loadingDialog.findViewById(R.id.tv_loading);
                tvMsg.setText(message);
                if (!isFinishing()) loadingDialog.show();
            }
            return loadingDialog;
        }
        return null;
    }

    /**
     * Clearing the field makes the next show call build a new dialog. dismiss can throw when the
     * window is already detached, and the reference is dropped in that case too.
     */
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            loadingDialog = null;
            LogUtils.logError("waitDialog dismiss error : " + e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the Umeng share SDK receive results from screens it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the binding is unbound and subscriptions are cancelled,
        // so releaseResources runs last of all.
        binding.unbind();

        // When nothing is pending, hasSubscriptions is false and the composite is left as it is.
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }

        releaseResources();
    }


    /**
     * Uses the same exit animation as onBackPressed, for closing the screen from code.
     */
    public void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.anim_enter2, R.anim.anim_exit2);
    }

}
