/*
 * Rebinds the account to a new mobile number in two requests. sendSmsCode asks the server to text
 * a code to the typed number, and changeMobile sends that number together with the code. Both read
 * the same phone field, send the current token and the push client id, and handle each row of the
 * parsed response separately. A countdown on the code button starts when the code request is
 * subscribed and is stopped early on failure. On success, the cached user record is rewritten with
 * the new number and the screen closes.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import android.text.TextUtils;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianHuanshoujiBinding;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserLoginEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.TextTimerUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.igexin.sdk.PushManager;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class InsuranceChangeMobileActivity extends BaseBindingActivity<ActivityBaoxianHuanshoujiBinding> {
    /**
     * Handle to the countdown running on tvYzm. It is replaced each time a code is requested, and
     * it is used both to stop the timer early and to unsubscribe when the screen is released.
     */
    private Subscription countdownSubscription;

    @Override
    protected int getLayoutId() {
        return cn.garnetro.rongxie.rx99dai.R.layout.activity_baoxian_huanshouji;
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.ivBack.setOnClickListener(v -> finishWithAnimation());
        binding.titlebarBack.tvTitlebarTitle.setText("更换绑定手机");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        //获取验证码
        RxViewUtils.throttledClicks((View)binding.tvYzm,1)
                .subscribe(v -> sendSmsCode());

        //提交修改新手机号
        RxViewUtils.throttledClicks((View)binding.btnTijiao,1)
                .subscribe(new Action1() {
                    // Typed wrapper so the raw Action1 callback can pass the click on to
                    // changeMobile.
                    public void handleClick(Void v) {
                        changeMobile();
                    }

                    @Override
                    public void call(Object o) {
                        handleClick((Void)o);
                    }
                });
    }

    private void sendSmsCode() {
        String mobile=binding.etPhone.getText().toString().trim();
        // Requires exactly 11 digits with a leading 1; matches() checks the whole trimmed text.
        if(!mobile.matches("[1]\\d{10}")) {
            ToastUtils.showBottomToast("手机号码错误.");
            return;
        }
        InsuranceNetService.INSTANCE.fetchNoToken("type","EditMobileSMS",
                "token",UserInfoModel.getInstance().getToken(),
                "clientid",PushManager.getInstance().getClientid(context),
                "newmobile",mobile)
                .map(json -> (DuanxinEntity)GsonUtil.fromJson(json,DuanxinEntity.class))
                .flatMap(entity -> Observable.from(entity.getRows()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The countdown begins as soon as the request is subscribed, not when the
                        // server answers.
                        countdownSubscription=TextTimerUtils.startCountdown(binding.tvYzm);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                        TextTimerUtils.stopCountdown(countdownSubscription,binding.tvYzm);
                    }

                    @Override
                    public void onNext(Object o) {
                          handleSendResult((DuanxinEntity.DuanxinBean)o);
                    }

                    public void handleSendResult(DuanxinEntity.DuanxinBean bean) {
                        String result=bean.getResult();
                        String msg=bean.getMsg();
                        // Only an explicit "fail" shows the server's message and stops the
                        // countdown early; any other result lets the countdown run out.
                        if(TextUtils.equals(result,"fail")) {
                            ToastUtils.showBottomToast(msg);
                            TextTimerUtils.stopCountdown(countdownSubscription,binding.tvYzm);
                        }
                    }
                });
    }

    private void changeMobile() {
        //新手机号
        String newMobile=binding.etPhone.getText().toString().trim();
        if(!newMobile.matches("[1]\\d{10}")) {
            ToastUtils.showBottomToast("手机号码错误.");
            return;
        }

        //验证码
        String smscode=binding.etYzm.getText().toString().trim();
        // Only a minimum length of 4 is checked here, so any text of four or more characters is
        // sent.
        if(smscode.length()<4) {
            ToastUtils.showBottomToast("请输入正确的验证码.");
            return;
        }
        InsuranceNetService.INSTANCE.fetchNoToken("type","EditMobile",
                "token",UserInfoModel.getInstance().getToken(),
                "clientid",PushManager.getInstance().getClientid(context),
                "newmobile",newMobile,
                "yzm",smscode)
                          .map(new Func1<String, UserLoginEntity>() {
                    public UserLoginEntity parseLogin(String json) {
                        return GsonUtil.fromJson(json,UserLoginEntity.class);
                    }

                    @Override
                    public UserLoginEntity call(String o) {
                        return parseLogin(o);
                    }
                })
                .flatMap(entity -> Observable.from(entity.getRows()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleChangeResult((UserLoginEntity.LoginBean)o);
                    }

                    public void handleChangeResult(UserLoginEntity.LoginBean bean) {
                        // The new UserInfo copies every other field from UserInfoModel and
                        // replaces only the mobile with newMobile. It is cached, and then an event
                        // with code 3 and value 0 is posted before the screen closes.
                        if(bean.getResult().equals("suc")) {
                            UserInfoModel userInfoModel=UserInfoModel.getInstance();
                            UserInfo userInfo=new UserInfo(1,userInfoModel.getUserId(),userInfoModel.getUserName(),userInfoModel.getUserSex(),
                                    newMobile,userInfoModel.getAllMobile(),userInfoModel.getToken(),userInfoModel.getDkUser(),
                                    userInfoModel.getRealNameStatus());
                            RxApplication.getInstance().cacheUserInfo(userInfo);
                            RxBus.getInstance().postWithCode(0,3);
                            finishWithAnimation();
                        } else {
                            ToastUtils.showBottomToast(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void releaseResources() {
        // Stops a countdown that may still be running, so it no longer updates tvYzm after the
        // screen is released.
        if(countdownSubscription!=null) {
            countdownSubscription.unsubscribe();
        }
    }
}
