/*
 * Runs the login entry screen, where the user either enters a phone number and goes on to code
 * verification or logs in through WeChat, QQ or Weibo via UMeng's UMShareAPI. A social-login click
 * records the platform in platformType, checks that the app is installed and asks for platform
 * info. The shared authListener then sends the returned profile to viewModel.bindAccount and acts
 * on the server's result string. The verification screen and the supplement-info screen are both
 * started with request code 110, and onActivityResult closes this screen when either returns
 * RESULT_OK.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Paint;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityLoginNewBinding;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserLoginEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.Subscriber;

/**
 * 新版登录/注册Activity
 */
public class LoginNewActivity extends BaseBindingActivity<ActivityLoginNewBinding> {

    /**
     * Created in initViews and used later by the auth callback for bindAccount and updateUserInfo.
     */
    private UserInfoViewModel viewModel;

    /**
     * Platform of the latest social-login click (0 WeChat, 1 QQ, 2 Weibo), read later in
     * onComplete to choose the platform label sent to the server.
     */
    private int platformType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_new;
    }

    /**
     * 设置透明状态栏
     */
    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initViews() {
        ((ActivityLoginNewBinding) binding).agreementText
                .getPaint()
                .setFlags(
                        Paint.UNDERLINE_TEXT_FLAG); // 设置用户协议下划线
        // ViewModelProviders.of(this) scopes the ViewModel to this activity, so the same instance
        // survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
    }

    @Override
    protected void initData() {
        // A caller may prefill the number under "phone". When it is present, the text is shown and
        // the cursor is moved to its end, so an 11-digit number gets selection 11.
        String phone = getIntent().getStringExtra("phone");
        if (phone != null) {
            ((ActivityLoginNewBinding) binding).phoneInput.setText(phone);
            ((ActivityLoginNewBinding) binding).phoneInput.setSelection(phone.length());
        }
    }

    @Override
    protected void initListeners() {
        RxViewUtils.throttleClick(((ActivityLoginNewBinding) binding).closeIcon, 1,
                this::finishWithAnimation);
        RxViewUtils.throttleClick(((ActivityLoginNewBinding) binding).clearIcon, 1, () -> ((ActivityLoginNewBinding) binding).phoneInput.setText(""));
        RxViewUtils.throttleClick(((ActivityLoginNewBinding) binding).nextText, 1,
                () -> checkPhoneAndGoNext());
        // Opens the web view screen with the agreement title and page passed under the keys
        // "gongju.TITLE" and "gongju.URL".
        RxViewUtils.throttleClick(((ActivityLoginNewBinding) binding).agreementText, 1, () ->
                new IntentUtils.Builder(context)
                        .setClass(GongjuLinkWebViewActivity.class)
                        .putExtra("gongju.TITLE", "用户服务协议")
                        .putExtra("gongju.URL", "https://service.example/about.aspx?id=75")
                        .build().startActivity(true)
        );
        // platformType must be set before auth starts, because onComplete reads it only once the
        // callback arrives.
        RxViewUtils.throttleClick(((ActivityLoginNewBinding) binding).weixinLoginIcon, 1, () -> {
            platformType = 0;
            loginWithWeixin();
        });
        RxViewUtils.throttleClick(((ActivityLoginNewBinding) binding).qqLoginIcon, 1, () -> {
            platformType = 1;
            loginWithQq();
        });
        RxViewUtils.throttleClick(((ActivityLoginNewBinding) binding).weiboLoginIcon, 1, () -> {
            platformType = 2;
            loginWithWeibo();
        });
    }

    /**
     * 检查手机号码是否为空/是否为有效号码等
     */
    private void checkPhoneAndGoNext() {
        String phone = ((ActivityLoginNewBinding) binding).phoneInput.getText().toString();
        // The empty check comes first so that an empty field gets its own message instead of the
        // format message.
        if (phone.isEmpty()) {
            ToastUtils.showBottomToast("请输入手机号");
            return;
        }
        // matches() tests the whole string: a leading 1 followed by exactly ten digits, eleven in
        // all. "13912345678" passes, while "1391234567" (ten digits) and "23912345678" fail.
        if (!phone.matches("[1]\\d{10}")) {
            ToastUtils.showBottomToast("请输入正确的手机号");
            return;
        }
        // Request code 110 is shared with the supplement screen, and onActivityResult finishes
        // this screen when 110 returns RESULT_OK.
        new IntentUtils.Builder(context)
                .setClass(LoginYzmActivity.class)
                .putExtra("login_phone", phone)
                .build().startActivityForResult(110);
    }

    /**
     * 微信登录
     */
    public void loginWithWeixin() {
        // Auth is requested only when WeChat is installed. getPlatformInfo reports back through
        // authListener; otherwise a toast asks the user to install it.
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        } else {
            ToastUtils.showBottomToast("请先安装微信");
        }
    }
    //QQ

    private void loginWithQq() {
        // Same flow as loginWithWeixin for QQ.
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        if (mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
        } else {
            ToastUtils.showBottomToast("请先安装QQ");
        }
    }
    //微博

    private void loginWithWeibo() {
        // Same flow for Weibo, which UMeng identifies as SHARE_MEDIA.SINA.
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        if (mShareAPI.isInstall(this, SHARE_MEDIA.SINA)) {
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
        } else {
            ToastUtils.showBottomToast("请先安装新浪微博");
        }
    }

    /**
     * 第三方登录监听器
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // The loading dialog opened here is closed by onError, by onCancel, or by the
            // bindAccount subscriber's onCompleted or onError.
            showLoadingDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // The label stays "" if platformType is outside 0..2. Only the click handlers in this
            // class assign it, and they always assign 0, 1 or 2.
            String platform = "";
            switch (platformType) {
                case 0:
                    platform = "微信";
                    break;
                case 1:
                    platform = "qq";
                    break;
                case 2:
                    platform = "微博";
                    break;
            }
            // Profile fields come from the map UMeng returns, and a missing key yields null, which
            // is passed on unchanged.
            String uid = map.get("uid");
            String name = map.get("name");
            String gender = map.get("gender");
            String iconurl = map.get("iconurl");
            LogUtils.log("onComplete: uid : " + uid + " name :" + name + " iconurl :" + iconurl
                    + " gender : " + gender + " openid : " + map.get("openid"));
            // The server binds the third-party identity. Each emitted LoginBean goes to
            // handleLoginResult, and the dialog closes on completion or error.
            viewModel.bindAccount(uid, name, iconurl, gender, platform)
                    .subscribe(new Subscriber<UserLoginEntity.LoginBean>() {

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
                            // Any request failure is shown to the user as an unstable-network
                            // message.
                            LogUtils.log("e :" + e.getMessage());
                            dismissLoadingDialog();
                            ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                        }

                        private void handleLoginResult(UserLoginEntity.LoginBean loginBean) {
                            String result = loginBean.getResult();
                            LogUtils.log("result :" + result);
                            // The server result selects one of three branches: "replenish" needs
                            // more user data, "suc" logs in, and anything else shows the server
                            // message.
                            if (result.equals("replenish")) {
                                //先跳转到补充信息页面
                                new IntentUtils.Builder(context)
                                        .setClass(SupplementInfoActivity.class)
                                        .putExtra("sanfang.user_name", name)
                                        .putExtra("sanfang.icon_url", iconurl)
                                        .putExtra("sanfang.gender", gender)
                                        .putExtra("sanfang.uid", uid)
                                        .build().startActivityForResult(110);
                            } else if (result.equals("suc")) {
                                // On success the profile is stored through updateUserInfo. Here
                                // mobiles from the response fills the last argument, where
                                // LoginYzmActivity passes the typed phone number.
                                String userId = loginBean.getUserid();
                                String username = loginBean.getName();
                                String sex = loginBean.getSex();
                                String mobile = loginBean.getMobile();
                                String mobiles = loginBean.getMobiles();
                                String loginToken = loginBean.getToken();
                                String dkUser = loginBean.getDkuser();
                                String photo = loginBean.getPhoto();

                                viewModel.updateUserInfo(userId, username, sex, mobile, loginToken, photo, dkUser, mobiles);
                                // Closes directly without setting a result, since this screen is
                                // the login entry point.
                                finishWithAnimation();
                            } else {
                                ToastUtils.showBottomToast(loginBean.getMsg());
                            }
                        }
                    });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // A failed or cancelled auth only closes the dialog and shows a toast; the user can
            // tap a platform again.
            dismissLoadingDialog();
            LogUtils.log("onError" + throwable.getMessage());
            ToastUtils.showBottomToast("授权出错");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            dismissLoadingDialog();
            LogUtils.log("onCancel");
            ToastUtils.showBottomToast("授权取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // UMeng needs the activity result forwarded so that the third-party auth answer can reach
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request 110 closes the screen. Any other result, such as the user
        // backing out of verification, keeps it open.
        switch (resultCode) {
            case RESULT_OK:

                switch (requestCode) {
                    case 110: //登录成功
                        finishWithAnimation();
                        break;
                }

                break;
        }

    }

    @Override
    protected void releaseResources() {
        // Lets UMShareAPI drop the state it holds for this activity.
        UMShareAPI.get(this).release();
    }

}
