package cn.garnetro.rongxie.rx99dai.activity.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Base of the screens that look their views up by id: it sets the layout of
 * {@link #getLayoutId()} as the content, then runs the hooks in a fixed order, and owns one
 * loading dialog.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected Context context;
    protected Resources resources;
    /** Runtime permissions of this screen. */
    protected RxPermissions permissions;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        resources = RxApplication.getInstance().getDefaultResources();
        permissions = new RxPermissions(this);

        setContentView(getLayoutId());

        // Views first, then the status bar, then data, then listeners, so listeners never fire
        // on views that lack their data.
        initViews();
        setStatusBarColor();
        initData();
        initListeners();
    }

    protected abstract @LayoutRes
    int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    protected abstract void releaseResources();

    /**
     * 设置 StatusBar 颜色
     */
    public void setStatusBarColor() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), 0);
    }

    /**
     * The view of that id in the content, typed as the caller needs it.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int id) {
        return (T) findViewById(id);
    }

    /**
     * The same as {@link #getView(int)}.
     */
    public <T extends View> T findView(@IdRes int id) {
        return getView(id);
    }

    /**
     * Closes the screen with the app's back transition.
     */
    public void closeActivity() {
        finish();
        overridePendingTransition(R.anim.anim_enter2, R.anim.anim_exit2);
    }

    /**
     * Shows the loading dialog with that text; a second call only changes the text.
     */
    public void showMessageDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = MdDialogUtils.createLoadingDialog(this, message);
        } else {
            android.widget.TextView tvMsg = loadingDialog.findViewById(R.id.tv_loading);
            if (tvMsg != null) {
                tvMsg.setText(message);
            }
        }
        loadingDialog.show();
    }

    public void hideDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        super.onDestroy();
        releaseResources();
    }
}
