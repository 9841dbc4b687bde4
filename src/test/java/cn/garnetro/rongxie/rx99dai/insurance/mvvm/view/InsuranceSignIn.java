package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view;

import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;

import backend.Backend;

/**
 * Signs a seed user in for the insurance tests through the app's own login calls (the SMS code
 * request and the code login of the login screens), as LoginYzmActivity stores the answer.
 */
public final class InsuranceSignIn {

    /** The seed user 101 (张伟), who has four policies. */
    public static final String MOBILE = "13800138000";

    private InsuranceSignIn() {
    }

    public static void signIn(String mobile) throws Exception {
        UserInfoViewModel viewModel = new UserInfoViewModel();
        viewModel.sendSms("UserLoginSMS", mobile, new RetrofitNetListener<DuanxinEntity.DuanxinBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(DuanxinEntity.DuanxinBean bean) {
            }

            @Override
            public void onFailure(Throwable th) {
            }

            @Override
            public void onComplete() {
            }
        });
        AppRun.settle();
        viewModel.loginByPassword(mobile, Backend.smsCode(mobile), "udid", "udid", null)
                .subscribe(bean -> viewModel.updateUserInfo(bean.getUserid(), bean.getName(), bean.getSex(),
                        bean.getMobile(), bean.getToken(), bean.getPhoto(), bean.getDkuser(), mobile));
        AppRun.settle();
    }
}
