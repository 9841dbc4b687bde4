/*
 * Collects a user name, phone number and 4-digit verification code after a third-party sign-in and
 * submits them to finish login. Sending a code (SMS or voice) checks the phone, asks the view
 * model to send it, and starts a countdown on the matching button when the request starts; a
 * network failure or a "fail" result stops both countdowns. Submitting checks all three fields,
 * passes the third-party uid from the intent to loginByCode, and on a "suc" result saves the
 * returned user info through the view model and closes the screen. Running countdowns are
 * unsubscribed in releaseResources.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login;

import android.arch.lifecycle.ViewModelProviders;
import android.text.TextUtils;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityBuchongXinxiBinding;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserLoginEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.utils.TextTimerUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import rx.Subscriber;
import rx.Subscription;

/**
 * 功能:补充信息
 */
public class SupplementInfoActivity extends BaseBindingActivity<ActivityBuchongXinxiBinding> {
    /**
     * Obtained in initData; both sendVerifyCode and submitSupplementInfo call into it.
     */
    private UserInfoViewModel viewModel;
    /**
     * Subscriptions returned by TextTimerUtils.startCountdown for the SMS and voice buttons; each
     * stays null until its first countdown starts, which is why releaseResources checks for null.
     */
    private Subscription smsTimer;
    private Subscription speechTimer;
    /**
     * 0 picks the SMS button and 1 the voice button; startVerifyCountdown reads it from the
     * request's onStart to decide which button to count down.
     */
    private int verifyType = 0;

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("补充信息");

        //第三方登录获取到用户名时自动填充
        String userName = getIntent().getStringExtra("sanfang.user_name");
        // With no name extra the field is left empty for the user to fill in.
        if (userName != null) {
            binding.etName.setText(userName);
            try {
                // Puts the cursor after the prefilled name; an exception here is only logged, so
                // the screen still opens.
                binding.etName.setSelection(binding.etName.getText().toString().length());
            } catch (Exception e) {
                LogUtils.log(" etName.getText().toString().length() e :" + e.getMessage());
            }
        }
    }

    @Override
    protected void initData() {
        viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
    }


    @Override
    protected void initListeners() {
        /**
         * 点击事件
         */
        RxViewUtils.throttleClick(binding.titlebarBack.ivBack, 1, this::finishWithAnimation);
        RxViewUtils.throttleClick(binding.ivClear, 1, () -> binding.etName.setText(""));
        RxViewUtils.throttleClick(binding.tvSendCode, 1, () -> {
            // Must be set before sendVerifyCode, because onStart reads it to choose the countdown.
            verifyType = 0;
            sendVerifyCode("UserLoginSMS");
        });
        RxViewUtils.throttleClick(binding.tvVoiceCode, 1, () -> {
            verifyType = 1;
            sendVerifyCode("UserLoginSpeech");
        });
        RxViewUtils.throttleClick(binding.btnConfirm, 1, this::submitSupplementInfo);
        RxViewUtils.throttleClick(binding.tvAgreement, 1, () -> {
            new IntentUtils.Builder(context)
                    .setClass(GongjuLinkWebViewActivity.class)
                    .putExtra("gongju.TITLE", "用户服务协议")
                    .putExtra("gongju.URL", "https://app.example/about.aspx?id=75")
                    .build().startActivity(true);
        });
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(String functionName) {
        String phone = binding.etPhone.getText().toString();
        // matches tests the whole string: exactly 11 digits starting with 1, so "13800000000"
        // passes while "23800000000" or a 10-digit number shows the toast and sends nothing.
        if (!phone.matches("[1]\\d{10}")) {
            ToastUtils.showBottomToast("请输入正确的手机号");
            return;
        }
        viewModel.sendSms(functionName, phone,new RetrofitNetListener<DuanxinEntity.DuanxinBean>() {
            @Override
            public void onStart() {
                // The countdown begins as soon as the request starts, not after success, so the
                // button is already counting while the request is in flight.
                startVerifyCountdown();
            }

            @Override
            public void onFailure(Throwable e) {
                // Both countdowns are stopped whichever one was started, and the SMS button gets
                // its accent color back, undoing the grey set in startVerifyCountdown.
                ToastUtils.showBottomToast("网络连接失败,请检查网络");
                TextTimerUtils.stopCountdown(smsTimer, binding.tvSendCode);
                binding.tvSendCode.setTextColor(getResources().getColor(R.color.colorAccent));
                TextTimerUtils.stopCountdown(speechTimer, binding.tvVoiceCode);
            }

            @Override
            public void onSuccess(DuanxinEntity.DuanxinBean duanxinBean) {
                String result = duanxinBean.getResult();
                String msg = duanxinBean.getMsg();
                // Only an exact "fail" rolls the countdowns back; "suc" or any other result leaves
                // the running countdown in place.
                if (TextUtils.equals(result, "fail")) {
                    ToastUtils.showBottomToast(msg);
                    TextTimerUtils.stopCountdown(smsTimer, binding.tvSendCode);
                    binding.tvSendCode.setTextColor(getResources().getColor(R.color.colorAccent));
                    TextTimerUtils.stopCountdown(speechTimer, binding.tvVoiceCode);
                } else if (TextUtils.equals(result, "suc")) {

                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 开启验证码倒计时
     */
    private void startVerifyCountdown() {
        // A verifyType other than 0 or 1 starts no countdown; only the SMS button changes text
        // color, the voice button keeps its own.
        switch (verifyType) {
            case 0:
                smsTimer = TextTimerUtils.startCountdown(binding.tvSendCode);
                binding.tvSendCode.setTextColor(getResources().getColor(R.color.colorText6));
                break;
            case 1:
                speechTimer = TextTimerUtils.startCountdown(binding.tvVoiceCode);
                break;
        }
    }

    /**
     * 提交
     */
    private void submitSupplementInfo() {
        String userName = binding.etName.getText().toString();
        // The name is used untrimmed, while phone and code are trimmed before checking.
        String phone = binding.etPhone.getText().toString().trim();
        String code = binding.etVerifyCode.getText().toString().trim();

        if (userName.isEmpty()) {
            ToastUtils.showBottomToast("请输入用户名");
            return;
        }
        if (!phone.matches("[1]\\d{10}")) {
            ToastUtils.showBottomToast("请输入正确的手机号");
            return;
        }
        // Only the length is checked: any 4 characters after trimming pass, digits or not.
        if (code.length() != 4) {
            ToastUtils.showBottomToast("请输入正确的验证码");
            return;
        }
        // Taken from the third-party login intent and passed to loginByCode as it is, null
        // included if the extra is absent.
        String uid = getIntent().getStringExtra("sanfang.uid");

        Subscriber subscriber = new Subscriber<UserLoginEntity.LoginBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opens when the subscription starts and is closed in both
                // onCompleted and onError.
                showLoadingDialog();
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtils.showBottomToast("网络不稳定,请稍后再试");
            }

            @Override
            public void onNext(UserLoginEntity.LoginBean loginBean) {
                handleLoginResult(loginBean);
            }

            /**
             * 根据返回消息确认登录结果
             */
            void handleLoginResult(UserLoginEntity.LoginBean loginBean) {
                // Only the exact string "suc" counts as success; any other result shows the
                // server's msg and keeps the screen open.
                if (loginBean.getResult().equals("suc")) {//登录成功
                    String userid = loginBean.getUserid();
                    String name = loginBean.getName();
                    String sex = loginBean.getSex();
                    String token = loginBean.getToken();
                    String dkuser = loginBean.getDkuser();
                    String mobile = loginBean.getMobile();
                    String photo = loginBean.getPhoto();
                    // The phone is read from the field again, untrimmed, and passed as the last
                    // argument next to the server's mobile value.
                    String phone = binding.etPhone.getText().toString();
                    viewModel.updateUserInfo(userid, name, sex, mobile, token, photo, dkuser,phone);
                    // The screen is closed through setResultAndFinish only after the user info has
                    // been saved.
                    new IntentUtils.Builder(context).build().setResultAndFinish();
                } else {//登录失败
                    ToastUtils.showBottomToast(loginBean.getMsg());
                }
            }
        };

        // The request is composed with the base class's bindToLifecycle before the subscriber is
        // attached.
        viewModel.loginByCode(userName, uid, phone, code)
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    @Override
    protected void releaseResources() {
        // Stops any countdown still running so it no longer updates the buttons once the screen is
        // released.
        if (smsTimer != null) smsTimer.unsubscribe();
        if (speechTimer != null) speechTimer.unsubscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buchong_xinxi;
    }
}
