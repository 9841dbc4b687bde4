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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;

/**
 * Starts the manifest's launcher activity as a home screen would, prints the view tree with its
 * texts and writes a PNG of the screen. Not a *Test class, so Surefire skips it; {@link AppLauncher} runs it.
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
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        String name = found.get(0).activityInfo.name;
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launcher activity: " + name);
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the launcher activity " + name + " is not in the build yet (pom.xml excludes it)", e);
        }
        AppRun.grantPermissions();
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.settle();
        Activity shown = activity;
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            // the launcher hands on to another screen (the splash opens the main screen): show that one
            System.out.println("Started: " + next.getComponent().getClassName());
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            AppRun.settle();
        }
        View decor = shown.getWindow().getDecorView();
        System.out.println("View tree of " + shown.getClass().getName() + " (" + decor.getWidth() + "x" + decor.getHeight() + " px):");
        dump(decor, 0);

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("launch.screenshot", "target/screenshots/main.png"));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                throw new IllegalStateException("PNG compression failed");
            }
        }
        System.out.println("Screenshot: " + out.getAbsolutePath() + " (" + out.length() + " bytes)");
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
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
