/*
 * Wraps RxBinding streams so views get click, item-click and text-change handlers, plus one-shot
 * setters for text, hint, colour and enabled state. Most click helpers follow the same path: an
 * RxView or RxAdapterView stream, optional throttleFirst, a network check that shows a bottom
 * toast and drops the event when offline, delivery on the Android main thread, and then the
 * caller's callback. RxView.clicks installs the view's OnClickListener, so binding a second click
 * helper to the same view replaces the first. The subscribing helpers do not return their
 * Subscription.
 */
package cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.NetWorkStateUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   :   RxView快速操作工具类
 * </pre>
 */
public class RxViewUtils {

    /**
     * Private constructor, so the class only offers static helpers.
     */
    private RxViewUtils() {
    }

    /**
     * 加入訂閱時間差,防止無用的耗時操作，并检查网络状态
     */
    public static void throttleClick(View view, int secondsInterval, ViewClicklistener clicklistener) {
        // throttleFirst passes the first click and then ignores clicks for secondsInterval. With 2
        // seconds, clicks at 0 s, 0.5 s, 1.9 s and 2.1 s let through only those at 0 s and 2.1 s.
        // The network filter runs after throttling, so a click dropped while offline still starts
        // the quiet window.
        RxView.clicks(view)
                .throttleFirst(secondsInterval, TimeUnit.SECONDS)
                .filter(aVoid -> {
                    //检查网络状态
                    boolean connectStatus = NetWorkStateUtils.isNetworkConnected();
                    // When offline, the user sees a toast and the click never reaches the
                    // listener.
                    if (!connectStatus) {
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }
                    return connectStatus;
                })
                .subscribeOn(Schedulers.immediate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> clicklistener.onClick());
    }

    /**
     * 任意一次性空参事件流，带时间间隔延迟
     */
    public static Observable<Void> throttledClicks(View view, int secondsInterval){
        // Nothing is bound until the caller subscribes. No network check is applied here, unlike
        // throttleClick.
        return RxView.clicks(view)
                .throttleFirst(secondsInterval,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.immediate())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 单个View的点击事件
     */
    public static void onViewClick(View view, OnViewClick click) {
        // No throttling and no network check: every click is delivered with the view that was
        // clicked.
        RxView.clicks(view)
                .subscribeOn(Schedulers.immediate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> click.onClick(view));
    }
    /**
     * 快速返回一个点击对象
     */
    public static Observable<Void> clicks(View view) {
        return RxView.clicks(view)
                .subscribeOn(Schedulers.immediate())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * view点击事件，加入点击过滤，过滤无网状态下执行的耗时操作
     */
    public static void clickWithNetworkCheck(View view, final ViewClicklistener clicklistener) {
        // Throttled to one click per 500 ms. Once the click passes the network filter, the soft
        // keyboard is hidden before clicklistener.onClick runs.
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(aVoid -> {
                    boolean connectStatus = NetWorkStateUtils.isNetworkConnected();
                    if (!connectStatus) {
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }
                    return connectStatus;
                })
                .subscribeOn(Schedulers.immediate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Clicks on an EditText leave the keyboard open, because the user is typing
                    // there.
                    if (!(view instanceof EditText)) {
                        Context context= RxApplication.getInstance().getTopActivity();
                        InputMethodManager imm = (InputMethodManager)context.
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The window token comes from the top activity's focused view. When
                        // nothing has focus there is no token, and hiding is skipped.
                        if (imm.isActive() && ((Activity) context).getCurrentFocus() != null) {
                            if (((Activity) context).getCurrentFocus().getWindowToken() != null) {
                                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    }
                    clicklistener.onClick();
                });
    }

    /**
     * 点击后，请求权限
     */
    public static void clickWithPermission(View view, final OnViewClickWitnPermission permission, final String... permissions) {
        // Each click that passes throttling and the network check starts a new RxPermissions
        // request on the current top activity, and its Boolean result goes to onPermissionResult.
        // An error reaching the subscriber is only logged and ends the subscription, so later
        // clicks on this view are not handled.
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<Void, Boolean>() {
                    @Override public Boolean call(Void aVoid) {
                        boolean connectStatus = NetWorkStateUtils.isNetworkConnected();
                        if (!connectStatus) {
                            ToastUtils.showBottomToast("网络未连接,请检查网络!");
                        }
                        return connectStatus;
                    }
                })
                .flatMap(new Func1<Void, Observable<Boolean>>() {
                    @Override public Observable<Boolean> call(Void aVoid) {
                        RxPermissions rxPermissions = new RxPermissions(RxApplication.getInstance().getTopActivity());
                        return rxPermissions.request(permissions);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override public void call(Boolean aBoolean) {
                        permission.onPermissionResult(aBoolean);
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        LogUtils.logError("onViewClickNeedPermission : " + throwable.getMessage());
                    }
                });
    }
    /**
     * 文本更新事件
     */
    public static void setTextWithRx(TextView view, CharSequence text) {
        // RxTextView.text returns an Action1 that sets the text, and it is invoked at once. No
        // stream is created.
        RxTextView.text(view).call(text);
    }

    /**
     * hint更新事件
     */
    public static void setHintText(TextView view, CharSequence text) {
        RxTextView.hint(view).call(text);
    }

    /**
     * 文字颜色更新事件
     */
    public static void setTextColor(TextView view, int resourceId) {
        // The int is applied as the text colour value itself, so pass a resolved colour rather
        // than a resource id.
        RxTextView.color(view).call(resourceId);
    }

    public static void setEnabledState(View view, boolean isEnabled) {
        // Invokes RxView's enabled action at once with the given state.
        RxView.enabled(view).call(isEnabled);
    }

    /**
     * 延迟时，对textview文字检索
     */
    public static void observeTextChanges(TextView view, int seconds, TextviewTextChangeListener textviewTextChangeListener) {
        // delay shifts each change later but does not merge them. Typing "a" then "ab" with
        // seconds = 1 delivers both strings, each one second after it happened.
        // RxTextView.textChanges also emits the current text when subscribed, so the listener
        // first gets the initial text after the delay.
        RxTextView.textChanges(view)
                .delay(seconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.immediate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override public void call(CharSequence charSequence) {
                        textviewTextChangeListener.onTextChanged(charSequence.toString());
                    }

                });
    }

    /**
     * AdapterView，检查网络状态后加入点击时间差限定
     */
    public static void observeItemClicks(AdapterView<? extends Adapter> view, int seconds, final OnAdapterItemClickListener listener) {
        // Emits the clicked position and applies the same throttle and network check as
        // throttleClick before calling listener.onItemClick on the main thread.
        RxAdapterView.itemClicks(view)
                .throttleFirst(seconds, TimeUnit.SECONDS)
                .filter(new Func1<Integer, Boolean>() {
                    @Override public Boolean call(Integer integer) {
                        //检查网络状态
                        boolean connectStatus = NetWorkStateUtils.isNetworkConnected();
                        if (!connectStatus) {
                            ToastUtils.showBottomToast("网络未连接,请检查网络!");
                        }
                        return connectStatus;
                    }
                })
                .subscribeOn(Schedulers.immediate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onItemClick);
    }
}
