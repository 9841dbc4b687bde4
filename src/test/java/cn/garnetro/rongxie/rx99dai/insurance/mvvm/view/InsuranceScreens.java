package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * What the insurance tests share: starting screens (as AppRun does) and closing them after the
 * test as the system would, letting the screens' requests and layout passes finish, tapping what
 * they show (finding, reading and tapping views is {@link UserSteps}).
 */
public final class InsuranceScreens {

    /** The screens a test started; closed by {@link #closeAll()}, so none listens on in later tests. */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** The seed user 101 (张伟): four policies, favourites and a finished photo parsing. */
    public static final String ZHANG_WEI = "13800138000";

    private InsuranceScreens() {
    }

    /** The main screen, as SplashActivity opens it. */
    public static MainActivity main() throws Exception {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Starts a screen from the intent its starter builds, with the permissions granted, and settles it. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) throws Exception {
        AppRun.grantPermissions();
        // setup takes the screen through create, start and resume, as a launch would.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Recorded so that closeAll can take the screen down after the test.
        started.add(controller);
        settle();
        return controller.get();
    }

    /** Closes the screens the test started, newest first (a test's @After). */
    public static void closeAll() {
        // Newest first, so a screen closes before the one that started it.
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                // Pause, stop, destroy, in the system's order. A failure here is caught so the
                // remaining screens still close.
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that cannot go through its end any more is left as it is
            }
        }
        // Cleared so the next test starts with no recorded screens.
        started.clear();
    }

    /** Lets requests finish and the screens draw their next frames (lists lay out their rows). */
    public static void settle() throws InterruptedException {
        AppRun.settle();
        // Advances the main looper 100 ms so delayed posts such as layout run. The second settle
        // lets requests those posts started finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppRun.settle();
    }

    /** The screen {@code from} started last (as the system would start it), started and settled. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        settle();
        // getNextStartedActivity removes the intent from the queue, so a second next on the same
        // screen returns the screen started after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        // Started from the same intent, so its extras reach the new screen.
        return (T) start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Taps the text under root as a finger would (UserSteps.tap) and lets the screens draw their next frames. */
    public static void tap(View root, String text) throws Exception {
        UserSteps.tap(root, text);
        settle();
    }
}
