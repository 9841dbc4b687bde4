package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;

import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.inDialog;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.pressInDialog;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.tap;

/** The start asks for the update file and offers a newer version. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityUpdateTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static MainActivity start() throws Exception {
        return AppRun.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void aNewerVersionIsOfferedAndItsDownloadPageOpens() throws Exception {
        JsonObject android = Backend.data("app").getAsJsonObject("update").getAsJsonObject("Android");
        JsonObject released = android.deepCopy();
        android.addProperty("version", "1.1.0");
        android.addProperty("title", "口袋保险 1.1.0");
        android.addProperty("note", "新增保单到期提醒");
        try {
            MainActivity main = start();
            assertNotNull(inDialog("口袋保险 1.1.0"));
            assertNotNull(inDialog("新增保单到期提醒\n"));
            pressInDialog("版本更新");
            Intent download = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(Backend.baseUrl() + "app/page/download", download.getDataString());
        } finally {
            for (String key : new String[]{"version", "title", "note"}) {
                android.add(key, released.get(key));
            }
        }
    }

    @Test
    public void signingInShowsTheLoginAdvertWhichOpensItsPage() throws Exception {
        MainActivity main = start();
        SignIn.as("13800138000");
        Thread.sleep(1200);
        AppRun.settle();
        Dialog advert = ShadowDialog.getLatestDialog();
        assertNotNull("no login advert shown", advert);
        assertTrue(advert.isShowing());
        assertSame("the advert is not on the main screen's window",
                main.getWindow().getAttributes().token, advert.getWindow().getAttributes().token);
        tap(advert.getWindow().getDecorView(), R.id.iv_icon);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertNotNull("the advert opened no page", page);
        assertEquals(Backend.baseUrl() + "app/page/ad_login", page.getStringExtra("gongju.URL"));
    }

    @Test
    public void theSameVersionIsNotOffered() throws Exception {
        start();
        assertNull(inDialog("版本更新"));
    }
}
