package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;

/**
 * What the insurance tests share: starting screens (as AppRun does) and closing them after the
 * test as the system would, letting the screens' requests and layout passes finish, reading what
 * they show and tapping it.
 */
public final class InsuranceScreens {

    /** The screens a test started; closed by {@link #closeAll()}, so none listens on in later tests. */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** The seed user 101 (张伟): four policies, favourites and a finished photo parsing. */
    public static final String ZHANG_WEI = "13800138000";

    private InsuranceScreens() {
    }

    /** Signs the phone number in as the code login screen does (SignIn.as). */
    public static void signIn(String mobile) throws Exception {
        SignIn.as(mobile);
    }

    /** The main screen, as SplashActivity opens it. */
    public static MainActivity main() throws Exception {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Starts a screen from the intent its starter builds, with the permissions granted, and settles it. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) throws Exception {
        AppRun.grantPermissions();
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    /** Closes the screens the test started, newest first (a test's @After). */
    public static void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that cannot go through its end any more is left as it is
            }
        }
        started.clear();
    }

    /** Lets requests finish and the screens draw their next frames (lists lay out their rows). */
    public static void settle() throws InterruptedException {
        AppRun.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppRun.settle();
    }

    /** The screen {@code from} started last (as the system would start it), started and settled. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        settle();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return (T) start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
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

    /** The app's buttons take one tap a second (throttleFirst on the real clock): waits that out. */
    public static void waitOutTapThrottle() throws InterruptedException {
        Thread.sleep(1100);
    }
}
