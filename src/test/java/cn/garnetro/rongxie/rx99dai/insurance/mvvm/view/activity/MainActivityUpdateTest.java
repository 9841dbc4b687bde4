package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;

import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.inDialog;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.pressInDialog;

/** The start asks for the update file and offers a newer version. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityUpdateTest {

    @BeforeClass
    public static void b() {
        Backend.start();
    }

    private static MainActivity start() throws Exception {
        return AppRun.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void aNewerVersionIsOfferedAndItsDownloadPageOpens() throws Exception {
        // Backend.data is the live data the server answers with, so these edits change the served
        // update file.
        JsonObject android = Backend.data("app").getAsJsonObject("update").getAsJsonObject("Android");
        // A copy of the released fields, written back in finally so the next test sees the
        // released version again.
        JsonObject released = android.deepCopy();
        android.addProperty("version", "1.1.0");
        android.addProperty("title", "口袋保险 1.1.0");
        android.addProperty("note", "新增保单到期提醒");
        try {
            MainActivity main = start();
            assertNotNull(inDialog("口袋保险 1.1.0"));
            // The dialog shows the note followed by a newline.
            assertNotNull(inDialog("新增保单到期提醒\n"));
            pressInDialog("版本更新");
            Intent download = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(Backend.baseUrl() + "app/page/download", download.getDataString());
        } finally {
            // Restores only the three fields changed above.
            for (String key : new String[]{"version", "title", "note"}) {
                android.add(key, released.get(key));
            }
        }
    }

    /**
     * Relies on the served data matching the app's own version, so no update dialog appears.
     */
    @Test
    public void theSameVersionIsNotOffered() throws Exception {
        start();
        assertNull(inDialog("版本更新"));
    }
}
