/*
 * Base for model classes that need Android context without holding one. Each call reads the
 * application context, resources or current top activity from RxApplication. It can show one
 * loading dialog on the top activity, replacing any that is showing, and dismiss it again. These
 * dialog calls must run on the main thread.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

public class BaseModel {
    private WeakReference<Activity> activityRef;
    private Dialog loadingDialog;


    protected Context getAppContext() {
        return RxApplication.getInstance().getAppContext();
    }

    protected Activity getCurrentActivity() {
        // Looked up on every call, so the result can change between calls; the code below treats
        // null as no activity available.
        return RxApplication.getInstance().getTopActivity();
    }

    protected Resources getAppResources() {
        return RxApplication.getInstance().getDefaultResources();
    }


    @MainThread
    protected Dialog showLoadingDialog() {
        return showDialogByResId(R.string.loading);
    }

    @MainThread
    protected Dialog showDialogByResId(@StringRes int stringRes) {
        // With no top activity the message is empty, and showCancelableMessageDialog then returns
        // null if there is still none.
        return showMessageDialog(getCurrentActivity() != null ? getCurrentActivity().getString(stringRes) : "");
    }

    @MainThread
    public Dialog showMessageDialog(@NonNull String message) {
        return showCancelableMessageDialog(message, true);
    }

    @UiThread
    public Dialog showCancelableMessageDialog(@NonNull String message, boolean cancelable) {
        if (getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
            // A new dialog on every call; any dialog still showing is dismissed first, so only the
            // latest one remains.
            dismissLoadingDialog();
            loadingDialog = MdDialogUtils.createLoadingDialog(getCurrentActivity(), message);
            if (loadingDialog != null) {
                AppCompatTextView tvMsg = (AppCompatTextView) loadingDialog.findViewById(R.id.tv_loading);
                tvMsg.setText(message);
                loadingDialog.show();
            }
            return loadingDialog;
        }
        return null;
    }

    @MainThread
    public void dismissLoadingDialog() {
        // A dialog that is not showing is left as it is, and the field is cleared only after a
        // successful dismiss. If dismiss fails, the error is logged and the reference is kept.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
                loadingDialog = null;
            } catch (Exception e) {
                Logger.e("极其个别的机型,会报错-_-");
            }
        }
    }
}
