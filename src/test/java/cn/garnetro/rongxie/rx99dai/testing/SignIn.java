package cn.garnetro.rongxie.rx99dai.testing;

import static org.junit.Assert.assertNotNull;

import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.GestureModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;

import backend.Backend;

/**
 * Signs a phone number in with the backend stand-in as the code login screen (LoginYzmActivity)
 * does: the SMS code is asked for, read from the stand-in (the phone) and sent back, and the
 * answer is kept as the app's user record, the gesture lock passed as after a fresh login. Call
 * {@link Backend#start()} first.
 */
public final class SignIn {

    private SignIn() {
    }

    /** Signs the number in with the SMS code the stand-in sends to the phone; fails when it is not signed in. */
    public static void as(String mobile) throws Exception {
        UserInfoModel.getInstance().fetchSmsCode("UserLoginSMS", mobile, new RetrofitNetListener<DuanxinEntity.DuanxinBean>() {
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
        // The request has to finish before the code is read, or there may be no code yet.
        AppRun.settle();
        String code = Backend.smsCode(mobile);
        assertNotNull("no SMS code sent to " + mobile, code);
        UserInfoModel.getInstance().loginByVerificationCode(mobile, code, "", "", "").subscribe(bean -> {
            // The gesture lock is switched on before the user record is stored, as after a fresh
            // login.
            GestureModel.getInstance().setEnabled(true);
            new UserInfoViewModel().updateUserInfo(bean.getUserid(), bean.getName(), bean.getSex(), bean.getMobile(),
                    bean.getToken(), bean.getPhoto(), bean.getDkuser(), mobile);
        });
        AppRun.settle();
        // A failed login never reaches the subscriber, so it is caught here as a user who is not
        // signed in.
        if (!UserInfoModel.getInstance().isLoggedIn()) {
            throw new IllegalStateException("the stand-in did not sign " + mobile + " in");
        }
    }
}
