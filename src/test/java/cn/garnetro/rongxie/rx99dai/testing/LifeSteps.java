package cn.garnetro.rongxie.rx99dai.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;

/**
 * Steps the everyday-life tests (account book, horoscope, weather, calendar) share: signing in
 * through the app's own login calls, opening a tool tile of the "更多服务" tab as a user taps it,
 * and finding views by their text.
 */
public final class LifeSteps {

    private LifeSteps() {
    }

    /**
     * Signs in with the SMS code the stand-in sends to the phone, through the calls the login
     * screen makes, and keeps the user as the login screen does.
     */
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

    /** Starts the main screen, opens the "更多服务" tab and taps the tile of that name; the screen it opened. */
    public static Activity openTile(String name) throws Exception {
        Activity main = AppRun.start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.ll_shenghuo).performClick();
        AppRun.settle();
        View tile = scrollTo(main, name);
        assertNotNull("no tile " + name, tile);
        clickable(tile).performClick();
        AppRun.settle();
        return AppRun.next(main);
    }

    /** The text of the toast shown last (the app's toasts carry it in their own view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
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

    /** Scrolls the shown lists down as a user does until a view shows that text; the view, or null. */
    public static View scrollTo(Activity activity, String text) throws Exception {
        for (int round = 0; round < 30; round++) {
            View found = find(activity, text);
            if (found != null) {
                return found;
            }
            if (!scroll(activity.getWindow().getDecorView())) {
                return null;
            }
            AppRun.settle();
        }
        return null;
    }

    private static boolean scroll(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof RecyclerView && root.canScrollVertically(1)) {
            root.scrollBy(0, Math.max(100, root.getHeight() / 2));
            return true;
        }
        boolean scrolled = false;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                scrolled |= scroll(group.getChildAt(i));
            }
        }
        return scrolled;
    }

    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view showing that text (or the row it sits in) and lets the screen settle. */
    public static void tap(Activity activity, String text) throws Exception {
        View view = find(activity, text);
        assertNotNull("nothing shows " + text, view);
        clickable(view).performClick();
        AppRun.settle();
    }

    /** The view itself when it takes clicks, else the nearest parent that does. */
    public static View clickable(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The screen {@code from} started last, as the system starts it, or fails. */
    public static Activity next(Activity from) throws Exception {
        Activity next = AppRun.next(from);
        assertNotNull(from.getClass().getSimpleName() + " started no screen", next);
        return next;
    }

    /** Hands the result {@code from} set back to {@code to}, which asked for it, as the system does when {@code from} ends. */
    public static void returnResult(Activity from, Activity to) throws Exception {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppRun.settle();
    }
}
