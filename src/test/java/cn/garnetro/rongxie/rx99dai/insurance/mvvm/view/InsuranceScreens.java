package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DuanxinEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;

/**
 * What the insurance tests share: signing in through the app's own login calls, starting the main
 * screen as the splash screen does, and letting the screens' requests and layout passes finish.
 */
public final class InsuranceScreens {

    /** The seed user 101 (张伟): four policies, favourites and a finished photo parsing. */
    public static final String ZHANG_WEI = "13800138000";

    private InsuranceScreens() {
    }

    /**
     * Signs in as LoginYzmActivity does: asks for the SMS code, reads it from the stand-in (the
     * phone) and logs in with it; a number the stand-in does not know is registered.
     */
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

    /** The main screen, as SplashActivity opens it. */
    public static MainActivity main() throws Exception {
        MainActivity main = AppRun.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settle();
        return main;
    }

    /** Lets requests finish and the screens draw their next frames (lists lay out their rows). */
    public static void settle() throws InterruptedException {
        AppRun.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppRun.settle();
    }

    /** The screen {@code from} started last, started and settled. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        settle();
        Activity next = AppRun.next(from);
        settle();
        return (T) next;
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        TextView text = ShadowToast.getLatestToast().getView() == null ? null
                : ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the shown text views under root, in order, each followed by "|". */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Taps the button of the shown dialog that reads text. */
    public static void clickDialogButton(String text) throws InterruptedException {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text under root as a finger would: the nearest view around it that takes taps. */
    public static void tap(View root, String text) throws InterruptedException {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " on the screen: " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }
}
