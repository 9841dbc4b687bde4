/*
 * Verifies the signed-in user's phone number with a one-time code. The number comes from
 * UserInfoViewModel and cannot be edited. A code is requested by SMS or by voice through
 * GestureViewModel. When verification returns "suc", GestureLoginActivity opens with the incoming
 * "type" extra and this screen finishes. loginMode records which button was tapped, so
 * startCountdown, run from the request subscriber's onStart, animates the matching label; any
 * failure stops both countdowns. The two timer subscriptions are kept so releaseResources can
 * cancel them.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Paint;
import android.text.TextUtils;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityForgetGestureBinding;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity.DuanxinBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.GestureViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.utils.TextTimerUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FrogetGestureActivity extends BaseBindingActivity<ActivityForgetGestureBinding> {

    /**
     * 0 means SMS and 1 means voice. It is set just before requestVerifyCode because the
     * subscriber's onStart reads it as soon as subscribe is called.
     */
    private int loginMode = 0;

    private GestureViewModel gestureViewModel;
    private UserInfoViewModel userInfoViewModel;
    /**
     * Each new SMS request replaces this with a fresh countdown.
     */
    private Subscription smsTimerSubscription;
    private Subscription speechTimerSubscription;
    /**
     * Forwarded unchanged to GestureLoginActivity; a missing extra is sent as an empty string.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_gesture;
    }

    @Override
    protected void initViews() {
        // Underlines the voice-code label so it reads as a link; anti-aliasing smooths the text.
        binding.voiceCodeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.voiceCodeText.getPaint().setAntiAlias(true);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        gestureViewModel = ViewModelProviders.of(this).get(GestureViewModel.class);
        binding.titlebarBack.tvTitlebarTitle.setText("验证手机号");
        binding.phoneEdit.setText(userInfoViewModel.getPhone());
        // The number is filled from the stored user and locked, so codes always go to the
        // account's own phone.
        binding.phoneEdit.setEnabled(false);
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        RxViewUtils.throttleClick(binding.titlebarBack.ivBack, 1, this::finishWithAnimation);
        //短信重新获取验证码
        RxViewUtils.throttleClick(binding.sendCodeText, 1, () -> {
            loginMode = 0;
            requestVerifyCode("signonsms");
        });
        //语音重新获取验证码
        RxViewUtils.throttleClick(binding.voiceCodeText, 1, () -> {
            loginMode = 1;
            requestVerifyCode("signonregisteredspeech");
        });
        //校验短信验证码
        RxViewUtils.clickWithNetworkCheck(binding.completeButton, () -> {
            // Only an empty code is rejected on the device; any other input is sent to the server.
            if (binding.codeEdit.getText().toString().isEmpty()) {
                ToastUtils.showBottomToast("验证码不能为空");
            } else {
                //验证验证码
                gestureViewModel.verifySmsCode("signonlogin", userInfoViewModel.getToken(),
                        binding.codeEdit.getText().toString())
                        .subscribe(new Subscriber<DuanxinBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(DuanxinBean duanxinBean) {
                                handleResult(duanxinBean);
                            }

                            void handleResult(DuanxinBean data) {
                                String result = data.getResult();
                                String message = data.getMsg();
                                // "fail" shows the server's message and "suc" moves on; any other
                                // result does nothing.
                                if (TextUtils.equals(result, "fail")) {
                                    ToastUtils.showBottomToast(message);
                                } else if (TextUtils.equals(result, "suc")) {
                                    // A missing "type" is replaced by an empty string before it is
                                    // forwarded.
                                    if (type == null) {
                                        type = "";
                                    }
                                    new IntentUtils.Builder(context)
                                            .setClass(GestureLoginActivity.class)
                                            .putExtra("type", type)
                                            .build()
                                            .startActivityAndFinish(true);
                                }
                            }
                        });
            }
        });
    }

    /**
     * 请求验证码
     *
     * @param inputType 验证码类型(模拟两种请求方式：语音、短信)
     */
    private void requestVerifyCode(String inputType) {
        // Moves the callbacks onto the main thread, because they show toasts and change label text
        // and colour.
        gestureViewModel.requestSmsCode(inputType, userInfoViewModel.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DuanxinBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showBottomToast("网络连接失败,请检查网络");
                        // On a network error both countdowns are stopped and the SMS label gets
                        // its accent colour back, whichever channel was used.
                        TextTimerUtils.stopCountdown(smsTimerSubscription, binding.sendCodeText);
                        binding.sendCodeText.setTextColor(getResources().getColor(R.color.colorAccent));
                        TextTimerUtils.stopCountdown(speechTimerSubscription, binding.voiceCodeText);
                    }

                    @Override
                    public void onStart() {
                        // onStart runs when subscribe is called, before any response, so the
                        // countdown starts at once and is undone if the request fails.
                        startCountdown();
                    }

                    @Override
                    public void onNext(DuanxinBean duanxinBean) {
                        handleResult(duanxinBean);
                    }

                    void handleResult(DuanxinBean data) {
                        String result = data.getResult();
                        String message = data.getMsg();
                        // A server refusal resets both labels the same way as a network error;
                        // "suc" leaves the countdown running.
                        if (TextUtils.equals(result, "fail")) {
                            ToastUtils.showBottomToast(message);
                            TextTimerUtils.stopCountdown(smsTimerSubscription, binding.sendCodeText);
                            binding.sendCodeText.setTextColor(getResources().getColor(R.color.colorAccent));
                            TextTimerUtils.stopCountdown(speechTimerSubscription, binding.voiceCodeText);
                        } else if (TextUtils.equals(result, "suc")) {
                        }
                    }
                });
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Only the SMS label is greyed with colorText6; the voice label keeps its colour. Any
        // value other than 0 or 1 starts no timer.
        switch (loginMode) {
            case 0:
                smsTimerSubscription = TextTimerUtils.startCountdown(binding.sendCodeText);
                binding.sendCodeText.setTextColor(getResources().getColor(R.color.colorText6));
                break;
            case 1:
                speechTimerSubscription = TextTimerUtils.startCountdown(binding.voiceCodeText);
                break;
        }
    }


    @Override
    protected void releaseResources() {
        // Null checks cover a timer that was never started because its button was never tapped.
        if (null != smsTimerSubscription) {
            smsTimerSubscription.unsubscribe();
        }
        if (null != speechTimerSubscription) {
            speechTimerSubscription.unsubscribe();
        }
    }
}
