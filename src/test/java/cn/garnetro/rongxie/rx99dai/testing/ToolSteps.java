package cn.garnetro.rongxie.rx99dai.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;

/**
 * Steps the tool tests (QR codes, parcels, device tools) share, and the car and finance tests with
 * them: opening a tool as its tile of the "更多服务" tab does (the tile's code through
 * UtilJumpManager, with its permission and sensor checks), waiting for work the tools do on their
 * own threads or timers, and the system's side of a SurfaceView (the window creating its surface).
 */
public final class ToolSteps {

    private ToolSteps() {
    }

    /** Hands the tile's code to UtilJumpManager as a tap on it does; the screen it opened, or null. */
    public static Activity openTool(String code, String name) throws Exception {
        // A blank screen built by Robolectric stands in for the "更多服务" tab as the screen the tool
        // opens from.
        return openTool(Robolectric.buildActivity(Activity.class).setup().get(), code, name);
    }

    /**
     * Hands the code of a usable tile to UtilJumpManager from that screen, as a tap on the tile
     * there does, with the permissions granted; the screen it opened, settled, or null.
     */
    public static Activity openTool(Activity from, String code, String name) throws Exception {
        // Permissions are granted before the jump so that its permission checks pass.
        AppRun.grantPermissions();
        UtilItemEntity tile = new UtilItemEntity();
        tile.setCode(code);
        tile.setName(name);
        tile.setIsCanUse("1");
        UtilJumpManager.INSTANCE.jump(from, tile);
        AppRun.settle();
        return AppRun.next(from);
    }

    /** Runs the main looper until the condition holds (work on other threads posts back), at most 5 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s. The sleep lets other threads post to the main
        // looper, and idle then runs what they posted. A condition that already holds costs no
        // wait.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This checks once more after the last idle, which may have made the condition true.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The window has made the surface of that view: its holder's callbacks hear so. */
    public static void surfaceCreated(SurfaceView view) {
        SurfaceHolder holder = view.getHolder();
        // This walks a copy because a callback may add or remove callbacks of the holder while it
        // runs.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
            // surfaceChanged follows surfaceCreated as the system sends them, with the view's
            // current size, which is 0 x 0 before layout.
            callback.surfaceChanged(holder, android.graphics.PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
        }
    }
}
