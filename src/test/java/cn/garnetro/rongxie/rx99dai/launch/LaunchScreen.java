package cn.garnetro.rongxie.rx99dai.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.InsuranceScreens;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;

/**
 * Runs the app as a user's phone would: the services the Application starts run, the seed user is
 * signed in (a returning user), the manifest's launcher activity starts as a home screen starts it,
 * its permission dialog is answered "allow", its countdown runs out and the screen it opens is
 * followed. Prints that screen's view tree with its texts and writes PNGs of the launcher screen
 * (launcher.png) and of the screen it opened (main.png). Not a *Test class, so Surefire skips it;
 * {@link AppLauncher} runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreen {

    /**
     * The stand-in for the app's servers (stubs/backend), started before Robolectric creates the
     * Application, so the app reads the stand-in's addresses when its network classes load.
     */
    @BeforeClass
    public static void startBackend() {
        System.out.println("Backend stand-in: " + Backend.start());
    }

    @Test
    public void launch() throws Exception {
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        // With several launcher activities, the first one resolved is used.
        String name = found.get(0).activityInfo.name;
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launcher activity: " + name);
        Class<? extends Activity> cls;
        try {
            // Unlike AppLauncher's check, this load runs static initialisers, inside the sandbox.
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the launcher activity " + name + " is not in the build yet (pom.xml excludes it)", e);
        }
        // what the system does for the Application's startService calls (AppInitService)
        AppRun.runStartedServices();
        // a returning user's phone: the seed user signed in through the app's own login calls
        SignIn.as(InsuranceScreens.ZHANG_WEI);
        System.out.println("Signed in: " + UserInfoModel.getInstance().getUserName() + " (" + InsuranceScreens.ZHANG_WEI + ")");

        // the user taps the launcher icon and answers the permission dialog with "allow"
        ActivityController<? extends Activity> launcher = Robolectric.buildActivity(cls, main).setup();
        // Runs the work that setup's create, start and resume posted before the permission dialog
        // is looked for.
        AppRun.settle();
        Activity activity = launcher.get();
        if (AppRun.allowAsked(activity)) {
            System.out.println("Permissions asked by " + cls.getSimpleName() + ": allowed");
        }
        // The launch.screenshot property sets main.png's path; launcher.png always goes next to
        // it.
        File out = new File(System.getProperty("launch.screenshot", "target/screenshots/main.png"));
        // getAbsoluteFile gives a bare file name a parent directory. A failed mkdirs shows up when
        // the PNG is written.
        out.getAbsoluteFile().getParentFile().mkdirs();
        File first = new File(out.getAbsoluteFile().getParentFile(), "launcher.png");
        screenshot(activity, first);
        System.out.println("Launcher screen: " + texts(activity.getWindow().getDecorView(), new StringBuilder()) + "-> " + first);

        // the launcher screen (the splash: advert and countdown) opens the next screen in its time
        Activity shown = AppRun.nextAfter(activity, 15000);
        // nextAfter waits up to 15000 ms for the splash to open a screen. If it returns null, the
        // launcher itself is dumped and shot.
        if (shown != null) {
            // The launcher is paused and stopped, as when the opened screen covers it.
            launcher.pause().stop();
            System.out.println("Started: " + shown.getClass().getName());
            // 500 ms of main-looper time lets the new screen's delayed posts run before it is
            // dumped and drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            AppRun.settle();
        } else {
            shown = activity;
        }
        View decor = shown.getWindow().getDecorView();
        System.out.println("View tree of " + shown.getClass().getName() + " (" + decor.getWidth() + "x" + decor.getHeight() + " px):");
        dump(decor, 0);

        screenshot(shown, out);
        System.out.println("Screenshot: " + out.getAbsolutePath() + " (" + out.length() + " bytes)");
    }

    private static void screenshot(Activity activity, File out) throws java.io.IOException {
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor must already be laid out.
        // w360dp-h640dp at xhdpi (2x) gives 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so 100 has no effect. A false return fails the run instead of
            // leaving a bad file reported as a screenshot.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                throw new IllegalStateException("PNG compression failed");
            }
        }
    }

    /** The visible texts of a screen, in order, quoted. */
    private static StringBuilder texts(View v, StringBuilder sb) {
        // An invisible or gone view hides its whole subtree, so its children are not visited.
        if (v.getVisibility() != View.VISIBLE) {
            return sb;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append('"').append(((TextView) v).getText()).append("\" ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
        return sb;
    }

    private static void dump(View v, int depth) {
        // Only GONE views are skipped; INVISIBLE ones still take space and are listed with a
        // marker.
        if (v.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
        // Resource ids carry the package in the top byte, so a zero top byte cannot be a resource.
        if (v.getId() != View.NO_ID && v.getId() >>> 24 == 0) {
            // an id set in code (View.generateViewId, small numbers) names no resource
            sb.append(" #0x").append(Integer.toHexString(v.getId()));
        } else if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        // Left and top are relative to the parent view, not the screen.
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() == View.INVISIBLE) {
            sb.append(" invisible");
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1);
            }
        }
    }
}
