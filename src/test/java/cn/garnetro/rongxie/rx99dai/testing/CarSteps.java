package cn.garnetro.rongxie.rx99dai.testing;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;

import backend.Backend;

/**
 * Steps the car and violation tests share: signing in through the app's own login calls, tapping
 * a tool tile's code as the services tab does, and finding shown views by their text.
 */
public final class CarSteps {

    /** Seed user 101 (张伟): two cars, a driving licence, maintenance records, a paid fine order. */
    public static final String OWNER = "13800138000";
    /** Seed user 102 (李娜): one car, a licence in the traffic office's register, none saved. */
    public static final String SECOND_OWNER = "13900139000";

    private CarSteps() {
    }

    /** Signs in with the SMS code the stand-in sends, keeping the user as the login screen does. */
    public static void login(String mobile) throws Exception {
        UserInfoModel model = UserInfoModel.getInstance();
        model.fetchSmsCode("UserLoginSMS", mobile, new RetrofitNetListener<DuanxinEntity.DuanxinBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onSuccess(DuanxinEntity.DuanxinBean response) {
            }
        });
        AppRun.settle();
        String code = Backend.smsCode(mobile);
        assertNotNull("no SMS code sent to " + mobile, code);
        model.loginByVerificationCode(mobile, code, "udid", "", "")
                .subscribe(bean -> model.saveUserInfo(bean.getName(), bean.getMobile(), bean.getSex(), bean.getUserid(),
                        bean.getPhoto(), bean.getMobiles(), bean.getDkuser(), bean.getToken()));
        AppRun.settle();
    }

    /** Taps a tool tile of that code (as the services tab hands it on) from the screen; the screen it opened. */
    public static Activity tile(Activity from, String code, String name) throws Exception {
        UtilItemEntity item = new UtilItemEntity();
        item.setCode(code);
        item.setName(name);
        UtilJumpManager.INSTANCE.jump(from, item);
        AppRun.settle();
        return AppRun.next(from);
    }

    /** The first shown view whose text is exactly that text, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view showing that text (or the row it sits in) and lets the screen settle. */
    public static void tap(Activity activity, String text) throws Exception {
        View view = find(activity, text);
        assertNotNull("nothing shows " + text, view);
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppRun.settle();
    }

    /** Taps a view and lets the screen settle. */
    public static void click(View view) throws Exception {
        view.performClick();
        AppRun.settle();
    }
}
