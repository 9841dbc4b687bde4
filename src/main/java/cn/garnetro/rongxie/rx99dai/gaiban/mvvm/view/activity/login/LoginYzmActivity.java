/*
 * Runs the verification step of phone login: it reads the number passed as "login_phone", requests
 * an SMS code at once and starts a countdown on the SMS tab. The user enters the four digits on an
 * on-screen numeric keyboard. Each key updates inputCode, which NumberInputAdapter mirrors into
 * four boxes. The fourth digit fires loginByPassword with the phone, the code, a device id and the
 * push client id. On "suc" the user info is stored and the screen finishes with a result for
 * LoginNewActivity's request 110. The SMS and voice tabs resend the code with different flags, and
 * countdownType decides which tab shows the countdown.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityLoginYzmBinding;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserLoginEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.RecyclerViewUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.login.NumberInputAdapter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.login.NumberPassWordKeyBoardAdapter;
import cn.garnetro.rongxie.rx99dai.mvvm.model.GestureModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.utils.TextTimerUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.igexin.sdk.PushManager;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * 验证码页面
 */
public class LoginYzmActivity extends BaseBindingActivity<ActivityLoginYzmBinding> {

    private UserInfoViewModel viewModel;

    /**
     * Shows the typed digits in the four boxes. It is created in initViews and refreshed from the
     * keyboard callbacks.
     */
    private NumberInputAdapter inputAdapter;
    // 记录手机号
    private String phone;
    // 短信验证相关参数

    private int countdownType = 0; // 短信倒计时/语音倒计时 0:短信 1:语音
    /**
     * Countdowns returned by TextTimerUtils.startCountdown. Each field is null until that tab's
     * first countdown and is kept so the countdown can be stopped on failure and unsubscribed in
     * releaseResources.
     */
    private Subscription smsCountdownSubscription;
    private Subscription speechCountdownSubscription;

    /**
     * 验证码输入相关参数
     */
    private String inputCode = "";

    /**
     * One empty string per input box, handed to NumberInputAdapter as its items.
     */
    List<String> codeDigits = new ArrayList<>();

    /**
     * Four slots, matching the grid's span of 4 and the four-digit code that triggers login.
     */
    public LoginYzmActivity() {
        codeDigits.add("");
        codeDigits.add("");
        codeDigits.add("");
        codeDigits.add("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_yzm;
    }

    /**
     * 设置透明状态栏
     */
    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    /**
     * 初始化ViewModel，获取手机号，设置短信验证码状态，开始倒计时
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        // The ViewModel must exist before requestSmsCode at the end of this method, which calls
        // viewModel.sendSms. The first request uses the SMS flag and, since countdownType starts
        // at 0, counts down on the SMS tab.
        viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        // 获取手机号
        phone = getIntent().getStringExtra("login_phone");
        ((ActivityLoginYzmBinding) binding).sendCodeText.setText("验证码发送至  " + phone);
        // 设置验证码输入框GridLayoutManager样式
        ((ActivityLoginYzmBinding) binding).recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // 设置验证码输入框adapter
        inputAdapter = new NumberInputAdapter(context, R.layout.layout_input_number_item, codeDigits);
        ((ActivityLoginYzmBinding) binding).recyclerView.setAdapter(inputAdapter);
        // 设置短信验证码状态，开始倒计时
        requestSmsCode("UserLoginSMS");
    }

    /**
     * 初始化虚拟键盘
     */
    @Override
    protected void initData() {
        RecyclerViewUtils.initNumberKeyboard(
                context,
                ((ActivityLoginYzmBinding) binding).numberRecyclerView,
                new NumberPassWordKeyBoardAdapter.OnNumberKeyboardClickCallBack() {
                    @Override
                    public void onNumberClick(String number) {
                        // The digit is appended before the length check. A fifth press makes
                        // inputCode five characters long, so the display is not updated and no
                        // request is sent, and further presses keep growing the string until
                        // delete or back.
                        inputCode += number;
                        if (inputCode.length() <= 4) {
                            inputAdapter.setInput(inputCode);
                            // Login fires when the length reaches exactly 4. Deleting a digit and
                            // typing it again fires another request.
                            if (inputCode.length() == 4) {
                                // The same getDeviceId2() value fills both device id arguments,
                                // and the Getui PushManager client id is sent as well.
                                viewModel
                                        .loginByPassword(phone, inputCode, RxApplication.getInstance().getDeviceId2(),
                                                RxApplication.getInstance().getDeviceId2(), PushManager.getInstance().getClientid(context))
                                        .compose(bindToLifecycle())
                                        .subscribe(new Subscriber<UserLoginEntity.LoginBean>() {

                                            @Override
                                            public void onStart() {
                                                super.onStart();
                                                showMessageDialog("登录中");
                                            }

                                            @Override
                                            public void onNext(UserLoginEntity.LoginBean loginBean) {
                                                handleLoginResult(loginBean);
                                            }

                                            @Override
                                            public void onCompleted() {
                                                dismissLoadingDialog();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // After a request error the code is cleared without
                                                // a message, so the user must type all four digits
                                                // again.
                                                dismissLoadingDialog();
                                                inputAdapter.clearInput();
                                                inputCode = "";
                                            }

                                            private void handleLoginResult(UserLoginEntity.LoginBean loginBean) {
                                                String result = loginBean.getResult();
                                                String msg = loginBean.getMsg();
                                                // On "fail" the server message is shown and the
                                                // input is reset. A result that is neither "fail"
                                                // nor "suc" changes nothing, leaving the four digits
                                                // in place.
                                                if (result.equals("fail")) {
                                                    ToastUtils.showBottomToast(msg);
                                                    inputAdapter.clearInput();
                                                    inputCode = "";
                                                } else if (result.equals("suc")) {
                                                    String userId = loginBean.getUserid();
                                                    String username = loginBean.getName();
                                                    String sex = loginBean.getSex();
                                                    String loginToken = loginBean.getToken();
                                                    // The phone typed on the previous screen fills the
                                                    // last argument of updateUserInfo.
                                                    String dlPhone = phone;
                                                    String dkUser = loginBean.getDkuser();
                                                    String mobile = loginBean.getMobile();
                                                    String photo = loginBean.getPhoto();

                                                    //设置登录后手势密码不显示
                                                    GestureModel.getInstance().setEnabled(true);
                                                    viewModel.updateUserInfo(userId, username, sex, mobile, loginToken, photo, dkUser, dlPhone);
                                                    // The result set here is what LoginNewActivity
                                                    // checks for request 110 to close itself too.
                                                    new IntentUtils.Builder(context).build().setResultAndFinish();
                                                }
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onBackClick() {
                        // Back clears the whole code, not just one digit.
                        inputAdapter.clearInput();
                        inputCode = "";
                    }

                    @Override
                    public void onDeleteClick() {
                        // Removes one character: "123" becomes "12", and a string of one character
                        // or an empty one becomes "". Only onNumberClick sends the login request,
                        // so deleting back to four digits does not fire it.
                        if (inputCode.length() <= 1) {
                            inputCode = "";
                        } else {
                            inputCode = inputCode.substring(0, inputCode.length() - 1);
                        }
                        inputAdapter.setInput(inputCode);
                    }
                }
        );
    }

    /**
     * 发送短信验证码，开始倒计时
     *
     * @param flag UserLoginSMS 验证码 UserLoginSpeech:语音验证码
     */
    private void requestSmsCode(String flag) {
        // The flag picks SMS or voice. onStart starts the countdown before any response arrives,
        // and if the request fails both countdowns are stopped again.
        viewModel.sendSms(flag, phone, new RetrofitNetListener<DuanxinEntity.DuanxinBean>() {
            @Override
            public void onStart() {
                startCountdown();
            }

            @Override
            public void onFailure(Throwable error) {
                ToastUtils.showBottomToast("网络连接失败,请检查网络");
                // The toast is shown first, but the tabs are left alone once the activity is
                // finishing.
                if (isFinishing()) {
                    return;
                }
                TextTimerUtils.stopCountdown(smsCountdownSubscription, ((ActivityLoginYzmBinding) binding).smsTab);
                TextTimerUtils.stopCountdown(speechCountdownSubscription, ((ActivityLoginYzmBinding) binding).voiceTab);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(DuanxinEntity.DuanxinBean duanxinBean) {
                if (isFinishing()) {
                    return;
                }
                String result = duanxinBean.getResult();
                String desc = duanxinBean.getMsg();
                // TextUtils.equals also handles a null result. On "suc" nothing more happens and
                // the countdown keeps running.
                if (TextUtils.equals(result, "fail")) {
                    ToastUtils.showBottomToast(desc);
                    TextTimerUtils.stopCountdown(smsCountdownSubscription, ((ActivityLoginYzmBinding) binding).smsTab);
                    TextTimerUtils.stopCountdown(speechCountdownSubscription, ((ActivityLoginYzmBinding) binding).voiceTab);
                } else if (TextUtils.equals(result, "suc")) {
                }
            }
        });
    }


    /**
     * 根据短信验证码/语音验证码开始倒计时
     */
    private void startCountdown() {
        // countdownType is set by the tab click before requestSmsCode. A value other than 0 or 1
        // starts no countdown.
        switch (countdownType) {
            case 0:
                // The field is overwritten with the newest countdown, and later stop and release
                // calls act on that one.
                smsCountdownSubscription = TextTimerUtils.startCountdown(((ActivityLoginYzmBinding) binding).smsTab);
                break;
            case 1:
                speechCountdownSubscription = TextTimerUtils.startCountdown(((ActivityLoginYzmBinding) binding).voiceTab);
                break;
        }
    }

    @Override
    protected void initListeners() {

        RxViewUtils.throttleClick(((ActivityLoginYzmBinding) binding).closeIcon, 1,
                this::finishWithAnimation);
        // countdownType must change before the request, because the listener's onStart reads it to
        // choose the tab.
        RxViewUtils.throttleClick(((ActivityLoginYzmBinding) binding).smsTab, 1, () -> {
            countdownType = 0;
            requestSmsCode("UserLoginSMS");
        });
        RxViewUtils.throttleClick(((ActivityLoginYzmBinding) binding).voiceTab, 1, () -> {
            countdownType = 1;
            requestSmsCode("UserLoginSpeech");
        });
    }

    @Override
    protected void releaseResources() {
        // Either subscription can still be null if that tab's countdown never started.
        if (smsCountdownSubscription != null)
            smsCountdownSubscription.unsubscribe();
        if (speechCountdownSubscription != null)
            speechCountdownSubscription.unsubscribe();
    }
}
