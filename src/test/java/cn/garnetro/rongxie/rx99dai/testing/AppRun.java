package cn.garnetro.rongxie.rx99dai.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import backend.Backend;

/**
 * Runs the app's screens in tests and in the launcher as a user's device would: permissions the
 * manifest asks for are granted, and the screen's requests to the backend stand-in finish before
 * the caller looks at it. Call {@link Backend#start()} in a {@code @BeforeClass} first.
 */
public final class AppRun {

    private AppRun() {
    }

    /** Grants every permission the manifest asks for, as a user answering "allow" would. */
    public static void grantPermissions() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // requestedPermissions is null when the manifest asks for none.
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
    }

    /** Starts a screen from the intent its starter builds, with permissions granted, and settles it. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) throws Exception {
        grantPermissions();
        // setup() runs create, start, resume and makes the screen visible, so its first requests
        // are already sent when settle runs.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The screen that {@code from} started last (as the system would start it), settled; null if none. */
    public static Activity next(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // An intent without a component, such as an implicit one, cannot be built as a screen
        // here.
        if (next == null || next.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return start(screen, next);
    }

    /**
     * Answers the permission dialog a screen opened as a user tapping "allow" does: the permissions
     * are granted and the answer goes back to the screen, which is then settled. False if it asked none.
     */
    public static boolean allowAsked(Activity activity) throws InterruptedException {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked == null) {
            return false;
        }
        // Takes the dialog's intent off the queue, so a later next() gets the screen the app
        // starts and not the dialog.
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every permission reads as
        // granted.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        settle();
        return true;
    }

    /**
     * Runs the services the app started (Robolectric only records startService), as the system
     * would: created and handed their intent; an IntentService works on its own thread.
     */
    public static void runStartedServices() throws ClassNotFoundException {
        Intent intent;
        // Loops until the queue is empty, so services started by these services are run too.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            // Flags 0 and startId 1, as for a first start.
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        }
    }

    /**
     * Lets time pass until {@code from} starts another screen (at most maxMillis): the main
     * looper's clock and the real clock, on which the app's Rx timers (Observable.interval) run.
     * Returns that screen, started and settled, or null.
     */
    public static Activity nextAfter(Activity from, long maxMillis) throws Exception {
        // peek leaves the intent queued for next() to take. Waiting goes in 100 ms steps, so
        // maxMillis is rounded up: 250 waits 300.
        for (long waited = 0; waited < maxMillis && shadowOf(from).peekNextStartedActivity() == null; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A real sleep as well, because the Rx timers run on their own threads and not on the
            // looper's clock.
            Thread.sleep(100);
        }
        return next(from);
    }

    /**
     * Lets the screen's requests to the stand-in finish and their answers reach the main thread:
     * runs the main looper until the stand-in has been quiet for a while and nothing is queued.
     */
    public static void settle() throws InterruptedException {
        for (int round = 0; round < 20; round++) {
            // Both must hold at once: an answer handled on the looper can send another request, so
            // a quiet backend alone is not enough. After 20 rounds settle returns without failing.
            boolean quiet = Backend.awaitQuiet(300, 5000);
            if (quiet && shadowOf(Looper.getMainLooper()).isIdle()) {
                break;
            }
            // Running queued work can start new requests, hence another round.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
