/*
 * Builds and shows the app's dialogs in two ways. Static factories return configured
 * AlertDialog.Builder objects for the caller to show, and static show methods build, wire and
 * display a MaterialDialog, a plain Dialog or a top alert at once. Button handlers in the show
 * methods dismiss the dialog and then call one of the nested listener interfaces where one is
 * passed, so callers react without holding the dialog. A lazily created singleton holds the one
 * piece of shared state, the long-wait dialog, which showLongWaitDialog sets and
 * dismissLongWaitDialog closes. The logout and login-prompt methods also clear the user session
 * and start screens. The push alert keeps a global flag on the application object, so a new alert
 * is skipped while that flag is set.
 */
package cn.garnetro.rongxie.rx99dai.utils.uirelated;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.GPushPayloadBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.widget.topAlert.OnHideAlertListener;
import cn.garnetro.rongxie.rx99dai.widget.topAlert.OnShowAlertListener;
import cn.garnetro.rongxie.rx99dai.widget.topAlert.TopAlerter;

import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * MaterialDialog和AlertDialog的封装类
 */
public class MdDialogUtils {
    /**
     * Callback for a positive action; it receives the clicked view, which is a button, a tapped
     * list row in showListConfirmDialog, or the input EditText in showInputDialog.
     */
    public interface OnDialogConfirmListener {
        void onConfirm(View view);
    }
    /**
     * Callback for a negative button; depending on the caller it runs either before or after the
     * dialog is dismissed, so check each show method.
     */
    public interface OnDialogCancleListener {
        void onCancel(View view);
    }
    /**
     * Carries the dialog's dismiss event; showDismissableConfirmDialog forwards every dismissal to
     * it, whether from either button or an outside touch.
     */
    public interface OnDialogDismissListener{
        void onDialogDismiss(DialogInterface dialogInterface);
    }
    /**
     * position is the zero-based index of the tapped row in the list given to showListItemDialog,
     * boxed from the ListView's int.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Integer position);
    }

    /**
     * Created lazily by getInstance; only the instance methods for the long-wait dialog need an
     * instance.
     */
    private static MdDialogUtils instance;

    /**
     * Double-checked creation: the unlocked first test skips the lock once the instance exists,
     * and the second test inside the lock stops two threads that both saw null from each creating
     * one.
     */
    public static MdDialogUtils getInstance() {
        if (instance == null) {
            synchronized (MdDialogUtils.class) {
                if (instance == null) {
                    instance = new MdDialogUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Holds the last dialog opened by showLongWaitDialog; each call replaces it, so
     * dismissLongWaitDialog closes only the most recent one.
     */
    private MaterialDialog loadingDialog;

    /**
     * Private so that instances come only from getInstance.
     */
    private MdDialogUtils() {

    }

    /**
     * 创建AlertDialog.Builder
     */
    public static AlertDialog.Builder createBuilder(Context context) {
        // Every builder factory below starts here, so all of them produce support-library
        // AlertDialogs.
        return new AlertDialog.Builder(context);
    }

    /**
     * 创建AlertDialog
     */
    public static AlertDialog createAlertDialog(Context context) {
        return new AlertDialog.Builder(context).create();
    }

    /**
     * 创建等待用户响应的加载对话框
     *
     * @return the dialog
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // Delegates with isCancel true, so the back key closes this loading dialog.
        return createLoadingDialogWithCancel(context, msg, true);
    }

    /**
     * 创建等待用户响应的加载对话框,可设置不可点击返回键处取消
     *
     * @return the dialog
     */
    public static Dialog createLoadingDialogWithCancel(Context context, String msg, boolean isCancel) {
        // Uses the progress_dialog style with the custom loading layout, not an AlertDialog, so
        // the look comes entirely from that style and layout.
        Dialog loadingDialog = new Dialog(context, R.style.progress_dialog);
        // With false, back is ignored by the dialog and no key listener is attached below, so back
        // then does nothing.
        loadingDialog.setCancelable(isCancel);//是否可点击返回键处取消
        loadingDialog.setContentView(R.layout.custom_loading_dialog);
        // A transparent window background leaves only the layout's own drawing visible around the
        // loading content.
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        AppCompatTextView tvLoading = loadingDialog.findViewById(R.id.tv_loading);
        if (isCancel) {
            // Back closes the dialog explicitly; returning false leaves the key event unconsumed,
            // so normal handling still sees it.
            loadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            });
        }
        // msg must be non-null because isEmpty() is called on it; an empty string keeps whatever
        // text the layout already defines.
        if (!msg.isEmpty()) {
            tvLoading.setText(msg);
        }
        return loadingDialog;
    }

    /**
     * 创建只有确认按钮的对话框
     *
     * @param message  内容
     * @return AlertDialog.Builder
     */
    public static AlertDialog.Builder createConfirmDialog(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = createBuilder(context);
        builder.setMessage(message);
        builder.setPositiveButton("\u786e\u5b9a", onClickListener);
        return builder;
    }

    /**
     * 创建只有确认按钮且确认按钮无点击事件的对话框
     *
     * @param message  内容
     * @return AlertDialog.Builder
     */
    public static AlertDialog.Builder createMessageDialog(Context context, String message) {
        // A null listener still closes the dialog on click, which gives a plain message box with
        // one button.
        return createConfirmDialog(context, message, null);
    }

    /**
     * 创建Html格式化的确定,取消对话框
     *
     * @param message 内容
     * @param positiveListener 确定事件
     * @return AlertDialog.Builder
     */
    public static AlertDialog.Builder createHtmlDialog(Context context, String message,
                                                       DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = createBuilder(context);
        // Html.fromHtml turns tags in message into styled text, so a plain message containing
        // characters such as '<' can render differently from the raw string.
        builder.setMessage(Html.fromHtml(message));
        builder.setPositiveButton("\u786e\u5b9a", positiveListener);
        // No listener is attached to the negative button, so it only closes the dialog.
        builder.setNegativeButton("\u53d6\u6d88", null);
        return builder;
    }

    /**
     * 创建确定取消对话框
     *
     * @param message  内容
     * @return AlertDialog.Builder
     */
    public static AlertDialog.Builder createConfirmCancelDialog(Context context, String message,
                                                                DialogInterface.OnClickListener positiveListener,
                                                                DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = createBuilder(context);
        builder.setMessage(message);
        builder.setPositiveButton("\u786e\u5b9a", positiveListener);
        // cancelListener may be null, in which case the negative button just closes the dialog.
        builder.setNegativeButton("\u53d6\u6d88", cancelListener);
        return builder;
    }

    /**
     * 列表对话框
     *
     * @param message 标题
     * @param items 内容
     * @return AlertDialog.Builder
     */
    public static AlertDialog.Builder createListDialog(Context context, String message,
                                                       String[] items, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = createBuilder(context);
        // The listener receives the index of the tapped entry in items, and tapping an entry also
        // closes the dialog.
        builder.setItems(items, listener);
        // A null or empty message leaves the dialog untitled; createUntitledListDialog passes ""
        // to get that result.
        if (!TextUtils.isEmpty(message)) {
            builder.setTitle(message);
        }
        // The only extra button is registered as the positive one with no listener, so it just
        // closes the dialog.
        builder.setPositiveButton("\u53d6\u6d88", null);
        return builder;
    }

    /**
     * 列表对话框,取消按钮,没有标题
     *
     * @param context  context
     * @param items    内容
     * @param listener 列表点击监听事件
     * @return AlertDialog.Builder
     */
    public static AlertDialog.Builder createUntitledListDialog(Context context,
                                                               String[] items, DialogInterface.OnClickListener listener) {
        return createListDialog(context, "", items, listener);
    }


    /**
     * 单选对话框
     *
     * @param message 标题
     * @param items 内容
     * @param listener 列表点击监听事件
     * @return AlertDialog.Builder
     */
    public static AlertDialog.Builder createSingleChoiceDialog(Context context, String message,
                                                               String[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = createBuilder(context);
        // checkedItem is the index preselected in items, with -1 meaning none. Unlike setItems,
        // tapping a choice calls the listener without closing the dialog, so the listener must
        // dismiss it when needed.
        builder.setSingleChoiceItems(items, checkedItem, listener);
        if (!TextUtils.isEmpty(message)) {
            builder.setTitle(message);
        }
        // Apart from the listener, this negative button is the way offered to close the dialog.
        builder.setNegativeButton("\u53d6\u6d88", null);
        return builder;
    }

    /**
     * 单选对话框,没有标题
     *
     * @param items 内容
     * @param listener 列表点击监听事件
     * @return AlertDialog.Builder
     */
    public static AlertDialog.Builder createUntitledSingleChoiceDialog(Context context,
                                                                       String[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        return createSingleChoiceDialog(context, "", items, checkedItem, listener);
    }

    /**
     * 将数组转换成list集合
     * @param strings 固定数据
     */
    public static List<String> toList(String... strings) {
        // Copies the values into a new ArrayList, so the result can grow or shrink, unlike a
        // fixed-size array view; calling with no strings gives an empty list.
        List<String> data = new ArrayList<>();
        Collections.addAll(data, strings);
        return data;
    }

    /**
     * 展示一个列表 无回调
     * @param context 上下文
     * @param datas 数据
     * @param title 标题
     * @param textView 需要显示在哪一个textView上
     */
    public static void showListDialog(Context context, List<String> datas, String title, TextView textView) {
        // Tapping outside the list closes the dialog and leaves textView unchanged.
        MaterialDialog mMaterialDialog = new MaterialDialog(context);
        mMaterialDialog.setTitle(title)
                .setCanceledOnTouchOutside(true);


        ListView listView = new ListView(context);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A divider height of 0 removes the separators between rows.
        listView.setDividerHeight(0);
        // Each row shows one string from datas in the tv_riqi view of item_shaixuan.
        listView.setAdapter(new CommonAdapter<String>(context, R.layout.item_shaixuan, datas) {
            @Override
            protected void convert(ViewHolder holder, String date, int position) {
                holder.setText(R.id.tv_riqi, date);
            }
        });

        // The adapter is built from datas, so position indexes datas directly. For example, with
        // datas ["A","B","C"], tapping the second row sets textView to "B".
        listView.setOnItemClickListener((parent, view, position, _id) -> {
            mMaterialDialog.dismiss();
            textView.setText(datas.get(position));
        });

        mMaterialDialog.setContentView(listView);
        mMaterialDialog.show();

    }

    /**
     * 展示一个列表 有回调
     * @param context 上下文
     * @param datas 数据
     * @param title 标题
     * @param onDialogConfirmListener 回调
     */
    public static void showListConfirmDialog(Context context, List<String> datas, String title, TextView textView, OnDialogConfirmListener onDialogConfirmListener) {
        MaterialDialog mMaterialDialog = new MaterialDialog(context);
        mMaterialDialog.setTitle(title)
                .setCanceledOnTouchOutside(true);


        ListView listView = new ListView(context);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setDividerHeight(0);
        listView.setAdapter(new CommonAdapter<String>(context, R.layout.item_shaixuan, datas) {
            @Override
            protected void convert(ViewHolder holder, String date, int position) {
                holder.setText(R.id.tv_riqi, date);
            }
        });

        // Behaves like showListDialog, but after the dialog is dismissed and the text is updated,
        // onConfirm gets the tapped row view.
        listView.setOnItemClickListener((parent, view, position, _id) -> {
            mMaterialDialog.dismiss();
            textView.setText(datas.get(position));
            // The listener is called without a null check, so callers must pass one.
            onDialogConfirmListener.onConfirm(view);
        });

        mMaterialDialog.setContentView(listView);
        mMaterialDialog.show();

    }

    /**
     * 展示一个列表 有回调
     * @param context 上下文
     * @param datas 数据
     * @param title 标题
     * @param onItemClickListener 回调
     */
    public static void showListItemDialog(Context context, List<String> datas, String title, OnItemClickListener onItemClickListener) {
        MaterialDialog mMaterialDialog = new MaterialDialog(context);
        mMaterialDialog.setTitle(title)
                .setCanceledOnTouchOutside(true);


        ListView listView = new ListView(context);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setDividerHeight(0);
        listView.setAdapter(new CommonAdapter<String>(context, R.layout.item_shaixuan, datas) {
            @Override
            protected void convert(ViewHolder holder, String date, int position) {
                holder.setText(R.id.tv_riqi, date);
            }
        });

        // Unlike the two list methods above, nothing is written to a view; the caller gets the row
        // view and its index.
        listView.setOnItemClickListener((parent, view, position, _id) -> {
            mMaterialDialog.dismiss();
            onItemClickListener.onItemClick(view, position);
        });

        mMaterialDialog.setContentView(listView);
        mMaterialDialog.show();

    }


    /**
     * 双按钮点击事件
     *
     * @param context context
     * @param title 对话框标题
     * @param message 消息内容
     * @param onDialogConfirmListener 确定键监听器
     * @param onDialogCancleListener 取消键监听器
     */
    public static void showDualConfirmDialog(Context context, String title, String message,
                                             OnDialogConfirmListener onDialogConfirmListener,
                                             OnDialogCancleListener onDialogCancleListener) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setCanceledOnTouchOutside(true)
                .setTitle(title)
                .setMessage(message);
        // Each button dismisses the dialog first and then runs its listener, so a listener that
        // opens another dialog does so after this one closes; neither listener is null-checked.
        dialog.setPositiveButton("\u786e\u5b9a", v -> {
            dialog.dismiss();
            onDialogConfirmListener.onConfirm(v);
        });
        dialog.setNegativeButton("\u53d6\u6d88", v -> {
            dialog.dismiss();
            onDialogCancleListener.onCancel(v);
        }).show();
    }

    /**
     * 单按钮点击事件
     *
     * @param context context
     * @param title 对话框标题
     * @param message 消息内容
     * @param onDialogConfirmListener 确定键监听器
     */
    public static void showConfirmDialog(Context context, String title, String message,
                                         OnDialogConfirmListener onDialogConfirmListener) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setCanceledOnTouchOutside(true)
                .setTitle(title)
                .setMessage(message);
        dialog.setPositiveButton("\u786e\u5b9a", v -> {
            dialog.dismiss();
            onDialogConfirmListener.onConfirm(v);
        });
        // The negative button only closes the dialog without a callback, so the caller cannot tell
        // it apart from a close by outside touch.
        dialog.setNegativeButton("\u53d6\u6d88", v -> dialog.dismiss()).show();
    }

    /**
     * 单按钮点击事件,没有取消按钮
     *
     * @param context context
     * @param title 对话框标题
     * @param message 消息内容
     * @param onDialogConfirmListener 确定键监听器
     */
    public static void showPositiveDialog(Context context, String title, String message,
                                         OnDialogConfirmListener onDialogConfirmListener){
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setCanceledOnTouchOutside(true)
                .setTitle(title)
                .setMessage(message);
        // There is a single positive button, and an outside touch closes the dialog without
        // calling the listener.
        dialog.setPositiveButton("\u786e\u5b9a", v -> {
            dialog.dismiss();
            onDialogConfirmListener.onConfirm(v);
        });
        dialog.show();
    }

    /**
     * 单按钮点击事件,没有取消按钮,不能点击空白区域取消
     *
     * @param context context
     * @param title 对话框标题
     * @param message 消息内容
     */
    public static void showNonCancelablePositiveDialog(Context context, String title, String message,
                                          OnDialogConfirmListener onDialogConfirmListener){
        final MaterialDialog dialog = new MaterialDialog(context);
        // With false, outside touches do not close the dialog, leaving the positive button as the
        // close action it offers.
        dialog.setCanceledOnTouchOutside(false)
                .setTitle(title)
                .setMessage(message);
        dialog.setPositiveButton("\u786e\u5b9a", v -> {
            dialog.dismiss();
            onDialogConfirmListener.onConfirm(v);
        });
        dialog.show();
    }

    /**
     * 单按钮点击事件,没有取消按钮,不能点击空白区域取消
     *
     * @param context context
     * @param title 对话框标题
     * @param message 消息内容
     */
    public static void showActivityConfirmDialog(final Activity context, String title, String message,
                                                 String buttonName, OnDialogConfirmListener onDialogConfirmListener){
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setCanceledOnTouchOutside(false)
                .setTitle(title)
                .setMessage(message);
        // Same as showNonCancelablePositiveDialog except that the caller chooses the button label.
        dialog.setPositiveButton(buttonName, v -> {
            dialog.dismiss();
            onDialogConfirmListener.onConfirm(v);
        });
        dialog.show();
    }

    /**
     * 单按钮点击事件,没有取消按钮,不能点击空白区域取消
     *
     * @param context context
     * @param message 消息内容
     * 提示登录失效
     */
    public static void showLogoutDialog(final Context context, String message){
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setCanceledOnTouchOutside(false)
                .setTitle("\u63d0\u793a")
                .setMessage(message);
        dialog.setPositiveButton("\u786e\u5b9a", v -> {
            // The steps run in a fixed order. The three city keys are read before clearCache() and
            // written back after it, so they keep their earlier values whatever the clear removes,
            // while luntan.NICHENG is reset to empty.
            dialog.dismiss();
            // Ends the analytics profile sign-in before the application's user info is cleared.
            MobclickAgent.onProfileSignOff();
            RxApplication.getInstance().clearUserInfo();
            String selectCity = SpUtils.getString("city");
            String not_fugai_city = SpUtils.getString("not_fugai_city");
            String fugai_city_flag = SpUtils.getString("fugai_city_flag");
            RxApplication.getInstance().clearCache();
            // Posts the pair (0, 2) on the app's RxBus after the cache clear and before the city
            // keys are restored.
            RxBus.getInstance().postWithCode(0, 2);
            SpUtils.putString("city", selectCity);
            SpUtils.putString("not_fugai_city", not_fugai_city);
            SpUtils.putString("fugai_city_flag", fugai_city_flag);
            SpUtils.putString("luntan.NICHENG", "");

            // MainActivity is started with no intent flags set here.
            context.startActivity(new Intent(context, MainActivity.class));
        });
        dialog.show();
    }

    /**
     * 自定义按钮显示
     *
     * @param context context
     * @param title 对话框标题
     * @param message 消息内容
     * @param buttonName 按钮名称
     * @param onDialogConfirmListener 确定监听
     */
    public static void showLabeledConfirmDialog(Context context, String title, String message, String buttonName,
                                                OnDialogConfirmListener onDialogConfirmListener) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setCanceledOnTouchOutside(true)
                .setTitle(title)
                .setMessage(message);
        // Same as showConfirmDialog except that the positive label comes from buttonName.
        dialog.setPositiveButton(buttonName, v -> {
            dialog.dismiss();
            onDialogConfirmListener.onConfirm(v);
        });
        dialog.setNegativeButton("\u53d6\u6d88", v -> dialog.dismiss()).show();
    }

    /**
     * 自定义按钮显示
     *
     * @param context context
     * @param title 对话框标题
     * @param message 消息内容
     * @param buttonName1 按钮名称1
     * @param buttonName2 按钮名称2
     * @param onDialogConfirmListener 确定监听
     * @param onDialogCancleListener 取消监听
     */
    public static void showLabeledDualDialog(Context context, String title, String message, String buttonName1,
                                             String buttonName2, OnDialogConfirmListener onDialogConfirmListener,
                                             OnDialogCancleListener onDialogCancleListener) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setCanceledOnTouchOutside(true)
                .setTitle(title)
                .setMessage(message);
        dialog.setPositiveButton(buttonName1, v -> {
            dialog.dismiss();
            onDialogConfirmListener.onConfirm(v);
        });
        dialog.setNegativeButton(buttonName2, v -> {
                // Here the cancel listener runs before dismiss, the reverse of the positive
                // button, so the dialog is still showing while that listener runs.
                onDialogCancleListener.onCancel(v);
            dialog.dismiss();
        }).show();
    }

    /**
     * 自定义按钮显示,是否关闭,由参数cancelable 决定
     *
     * @param context context
     * @param title 对话框标题
     * @param message 消息内容
     * @param buttonName 按钮名称
     * @param cancelable 是否可以取消
     * @param onDialogConfirmListener 确定监听
     */
    public static void showCancelableConfirmDialog(Context context, String title, final String message, String buttonName,
                                                 boolean cancelable, OnDialogConfirmListener onDialogConfirmListener) {
        //DESC 为了避免已经finish的Activity弹出Dialog,使程序崩溃
        if (context instanceof Activity) {
            // A finishing Activity makes the method return without showing anything or calling the
            // listener; non-Activity contexts skip this check.
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        final MaterialDialog dialog = new MaterialDialog(context);
        // cancelable only controls outside touches; there is no negative button, so with false the
        // positive button is the close action it offers.
        dialog.setCanceledOnTouchOutside(cancelable)
                .setTitle(title)
                .setMessage(message);
        dialog.setPositiveButton(buttonName, v -> {
            dialog.dismiss();
            onDialogConfirmListener.onConfirm(v);
        });
        dialog.show();

    }

    /**
     * 显示带CheckBox的Dialog
     * 可以分别设置消息和按钮名称
     */
    public static void showCheckDialog(Context context, String title, String message, String buttonName1, String
            buttonName2, OnDialogConfirmListener onDialogConfirmListener) {
        // The message goes into tv_centent of the inflated check layout, and that view becomes the
        // dialog content in place of setMessage.
        View checkView = View.inflate(context, R.layout.dialog_check_view, null);
        AppCompatTextView tvCentent = checkView.findViewById(R.id.tv_centent);
        AppCompatCheckBox mAppCompatCheckBox = checkView.findViewById(R.id.checkbox);
        tvCentent.setText(message);
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setCanceledOnTouchOutside(true)
                .setContentView(checkView)
                .setTitle(title);
        dialog.setPositiveButton(buttonName1, v -> {
            dialog.dismiss();
            onDialogConfirmListener.onConfirm(v);
        });
        dialog.setNegativeButton(buttonName2, v -> dialog.dismiss());
        // This listener runs on every close path, whether the positive button, the negative button
        // or an outside touch, so a checked box stores city.QIEHUAN_FLAG = "1" however the dialog
        // ends; an unchecked box leaves the stored value as it was.
        dialog.setOnDismissListener(v -> {
            if (mAppCompatCheckBox.isChecked()) {
                SpUtils.putString("city.QIEHUAN_FLAG", "1");
            }
        });
        dialog.show();

    }

    /**
     * 自定义按钮显示,带消失监听
     *
     * @param context context
     * @param title 对话框标题
     * @param message 消息内容
     * @param buttonName1 按钮名称1
     * @param buttonName2 按钮名称2
     * @param onDialogConfirmListener 确定监听
     * @param onDialogCancleListener 取消监听
     * @param onDialogDismissListener 消失监听
     */
    public static void showDismissableConfirmDialog(Context context, String title, String message, String buttonName1,
                                                    String buttonName2, OnDialogConfirmListener onDialogConfirmListener,
                                                    OnDialogCancleListener onDialogCancleListener,
                                                    OnDialogDismissListener onDialogDismissListener) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setCanceledOnTouchOutside(true)
                .setTitle(title)
                .setMessage(message);
        // The chained setters all configure the same dialog instance.
        dialog.setPositiveButton(buttonName1, v -> {
            dialog.dismiss();
            onDialogConfirmListener.onConfirm(v);
        }).setNegativeButton(buttonName2, v -> {
            onDialogCancleListener.onCancel(v);
            dialog.dismiss();
        }).setOnDismissListener(onDialogDismissListener::onDialogDismiss);
        dialog.show();

    }

    /**
     * 自定义按钮显示,是否关闭,由参数cancelable 决定
     *
     * @param context context
     * @param title 对话框标题
     * @param message 消息内容
     * @param buttonName1 按钮名称1
     * @param buttonName2 按钮名称2
     * @param onDialogConfirmListener 确定监听
     * @param onDialogCancleListener 取消监听
     * @param cancelable 是否可以取消
     */
    public static void showCancelableDualDialog(Context context, String title, String message, String buttonName1,
                                                String buttonName2, boolean cancelable,
                                                OnDialogConfirmListener onDialogConfirmListener,
                                                OnDialogCancleListener onDialogCancleListener) {
        final MaterialDialog dialog = new MaterialDialog(context);
        // As in showCancelableConfirmDialog, cancelable only decides whether outside touches close
        // the dialog.
        dialog.setCanceledOnTouchOutside(cancelable)
                .setTitle(title)
                .setMessage(message);
        dialog.setPositiveButton(buttonName1, v -> {
            dialog.dismiss();
            onDialogConfirmListener.onConfirm(v);
        });
        dialog.setNegativeButton(buttonName2, v -> {
            // The cancel listener runs before dismiss, so the dialog is still visible during the
            // callback.
            onDialogCancleListener.onCancel(v);
            dialog.dismiss();
        }).show();
    }

    /**
     * 弹出输入框
     */
    public static void showInputDialog(Context mContext, String toastMessage, OnDialogConfirmListener onDialogConfirmListener) {


        // This is a plain Dialog with the alert_dialog style and the dialog_new_file layout, so
        // the layout's own buttons carry the actions rather than MaterialDialog buttons.
        Dialog mFileDialog = new Dialog(mContext, R.style.alert_dialog);
        View viewSex = View.inflate(mContext, R.layout.dialog_new_file, null);
        mFileDialog.setContentView(viewSex);

        EditText fileNameEditText = viewSex.findViewById(R.id.et_file_name);
        Button confirmButton = viewSex.findViewById(R.id.confirm_button);
        Button cancelButton = viewSex.findViewById(R.id.cancel_button);

        confirmButton.setOnClickListener(v -> {
            String fileName = fileNameEditText.getText().toString();
            // Empty input shows toastMessage and returns without closing, so the user can retry;
            // any non-empty text, even spaces, is accepted.
            if (fileName.isEmpty()) {
                ToastUtils.showBottomToast(toastMessage);
                return;
            }
            mFileDialog.dismiss();
            // The callback gets the EditText rather than its string, so it reads the text itself
            // after the dialog has already closed.
            onDialogConfirmListener.onConfirm(fileNameEditText);

        });

        cancelButton.setOnClickListener(v1 -> mFileDialog.dismiss());

        mFileDialog.show();
    }

    /**
     * 显示提示对话框
     *
     * @param tip 提示的文字
     */
    public static void showTipDialog(Context context, String tip) {
        final MaterialDialog mMaterialDialog = new MaterialDialog(context);
        // Outside touches are ignored, and the button only closes the dialog.
        mMaterialDialog.setMessage(tip)
                .setTitle("\u63d0\u793a")
                .setCanceledOnTouchOutside(false)
                .setPositiveButton("\u786e\u5b9a", v -> mMaterialDialog.dismiss())
                .show();
    }

    //创建一个长等待用户操作的Dialog
    public void showLongWaitDialog(Context context) {
        // This is an instance method because the dialog is kept in loadingDialog for a later
        // dismissLongWaitDialog; outside touches do not close it.
        View contentView = View.inflate(context, R.layout.layout_longwait_dialog, null);
        loadingDialog = new MaterialDialog(context)
                .setCanceledOnTouchOutside(false)
                .setContentView(contentView);
        loadingDialog.show();
    }


    public void dismissLongWaitDialog() {
        // Calling this before any showLongWaitDialog logs an error and does nothing.
        if (loadingDialog == null) {
            Logger.e("mMaterialDialog==null");
            return;
        }
        loadingDialog.dismiss();
    }

    /**
     * 在顶部弹出推送消息提示
     *
     * @param context
     * @param gPushPayloadBean  推送内容
     */
    public static void showPushDialog(Context context, GPushPayloadBean gPushPayloadBean) {
        // The bus post of (0, 22) happens on every call, before any of the early returns below.
        RxBus.getInstance().postWithCode(0, 22);

        if (context instanceof Activity) {
            //DESC 为了避免已经finish的Activity弹出Dialog,使程序崩溃
            if (((Activity) context).isFinishing()) return;
        }

        if (gPushPayloadBean == null) return;
        // The application-wide initialized flag acts as the alert-showing marker; while it is
        // true, a new payload is dropped, not queued.
        if (RxApplication.getInstance().isInitialized()) return;

        try {

            // The flag is set before show, and the show listener sets it again. The hide listener
            // clears it, so only hiding or the catch below reopens the gate.
            RxApplication.getInstance().setInitialized(true);
            // The cast requires an Activity context; any other context throws ClassCastException,
            // which the catch below turns into a reset flag and a printed stack trace.
            TopAlerter.create((Activity) context)
                    .setTitle(gPushPayloadBean.getTitle())
                    .setText(gPushPayloadBean.getMsg())
                    .setDuration(4000L)
                    .setOnClickListener(view -> {
                        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // Tapping the alert removes the matching system notification, using the
                        // payload's pid as the notification id.
                        mNotificationManager.cancel(gPushPayloadBean.getPid());

                        if (UserInfoModel.getInstance().isLoggedIn()) {
                            // Code "9" opens MainActivity with the pid as an extra. Any other code
                            // goes to jumpByCode with the title, a fixed address prefix joined to
                            // the payload url, the pid, the product id and the literal "1".
                            switch (gPushPayloadBean.getCode()) {
                                case "9":
                                    new IntentUtils.Builder(context)
                                            .setClass(MainActivity.class)
                                            .putExtra("gpush_payload_id", gPushPayloadBean.getPid())
                                            .build()
                                            .startActivity(true);
                                    break;
                                default:
                                    UtilJumpManager.INSTANCE.jumpByCode(
                                            context,
                                            gPushPayloadBean.getCode(),
                                            gPushPayloadBean.getTitle(),
                                            "https://push.example/" + gPushPayloadBean.getUrl(),
                                            gPushPayloadBean.getPid(),
                                            gPushPayloadBean.getProductid(),
                                            "1");
                                    break;
                            }
                        } else {
                            // Logged-out users are sent to the login screen instead, whatever the
                            // code.
                            new IntentUtils.Builder(context)
                                    .setClass(LoginNewActivity.class)
                                    .putExtra("view.Title", "\u767b\u5f55")
                                    .build()
                                    .startActivity(true);
                        }
                    })
                    .setOnShowListener((OnShowAlertListener) () -> RxApplication.getInstance().setInitialized(true)).setOnHideListener((OnHideAlertListener) () -> {
                        // Hiding clears the flag, which lets the next push alert show.
                        RxApplication.getInstance().setInitialized(false);
                    }).show();
        } catch (Exception e) {
            // Clearing the flag on failure stops one failed attempt from blocking every later
            // alert.
            RxApplication.getInstance().setInitialized(false);
            e.printStackTrace();
        }

    }

    /**
     * 登录校验导致的登出提示
     */

    public static void showLoginPrompt(String msg){
        // observeOn moves the work onto the main thread, so this can be called from any thread;
        // the Action1 receives msg as an Object and casts it back.
        Observable.just(msg).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object strIdea) {
                showPrompt((String) strIdea);
            }

            public void showPrompt(String msg) {
                final Activity currentActivity = RxApplication.getInstance().getTopActivity();
                UserInfoModel mUserInfoModel = UserInfoModel.getInstance();
                // The mobile number is read before logout(), so the login screen gets the number
                // from the session that is ending.
                final String phone = mUserInfoModel.getAllMobile();
                // Logout runs before the dialog's own finishing check, so it takes effect even if
                // showCancelableConfirmDialog returns without showing anything.
                mUserInfoModel.logout();
                // false blocks outside-touch dismissal, so the positive button leading to login is
                // the close action offered.
                MdDialogUtils.showCancelableConfirmDialog(currentActivity, "\u63d0\u793a", msg, "\u786e\u5b9a", false, v -> {
                    IntentUtils intentUtils = new IntentUtils
                            .Builder(currentActivity)
                            .putExtra("view.Title", currentActivity.getString(R.string.login))
                            .putExtra("phone", phone)
                            .setClass(LoginNewActivity.class)
                            .build();
                    // On MainActivity, login is started with startActivity; any other screen goes
                    // through startActivityAndFinish instead.
                    if (currentActivity instanceof MainActivity) {
                        intentUtils.startActivity(false);
                    } else {
                        intentUtils.startActivityAndFinish(false);
                    }
                });
            }
        });

    }
}
