package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.AppConfig;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.MediaStoreStandIn;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * The older nine-grid screen: a picture from the gallery (the Matisse picker), cropped by the
 * phone's crop app to the grid's shape, cut into nine, saved and shared to the WeChat moments.
 * Nothing in the app starts this screen, so it starts from its manifest entry.
 */
@RunWith(RobolectricTestRunner.class)
public class JiuGeTuActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void noGallery() {
        System.clearProperty("matisse.dir");
    }

    @Test
    public void aPictureIsCroppedCutSavedAndShared() throws Exception {
        MediaStoreStandIn.install();
        File photo = MediaStoreStandIn.photo(1200, 900);
        System.setProperty("matisse.dir", photo.getParent());
        Activity screen = AppRun.start(JiuGeTuActivity.class, new Intent(RuntimeEnvironment.getApplication(), JiuGeTuActivity.class));

        UserSteps.tap(screen, "选择图片");
        UserSteps.returnResult(UserSteps.next(screen), screen);

        // the phone's crop app: the picture of the gallery, cropped to the grid's shape
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.parse("content://media/external/images/media/1"), crop.intent.getData());
        int width = crop.intent.getIntExtra("outputX", 0);
        int height = crop.intent.getIntExtra("outputY", 0);
        assertEquals(900, width);
        Bitmap cropped = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(photo.getPath()), width, height, true);
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        AppRun.settle();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_image9_title).getVisibility());
        assertEquals(9, ((RecyclerView) screen.findViewById(R.id.rv_qie_pian)).getAdapter().getItemCount());
        assertEquals(9, new File(AppConfig.IMAGE_SAVE_PATH).listFiles((dir, name) -> name.endsWith(".jpg")).length);

        // the phone's media scanner has indexed the saved pictures; they are shared from the gallery
        UserSteps.tap(screen, "分享");
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        ArrayList<Uri> pictures = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(9, pictures.size());
        assertTrue(pictures.contains(Uri.parse("content://media/external/images/media/10")));
    }
}
