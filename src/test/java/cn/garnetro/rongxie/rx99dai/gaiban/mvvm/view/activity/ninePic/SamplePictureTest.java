package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.ninePic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.ShowBigImageActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;

/**
 * The sample pictures that show where to find a number on the papers (engine number, frame
 * number). Nothing in the app starts these screens, so they start from their manifest entries.
 */
@RunWith(RobolectricTestRunner.class)
public class SamplePictureTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static int shownPicture(Activity screen) {
        ImageView photo = screen.findViewById(R.id.photo_view);
        return shadowOf(photo.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theSamplePicturesShowAndClose() throws Exception {
        Activity nine = AppRun.start(NinePicActivity.class, new Intent(RuntimeEnvironment.getApplication(), NinePicActivity.class));
        assertEquals(R.drawable.fadongji3x, shownPicture(nine));

        Intent frame = new Intent(RuntimeEnvironment.getApplication(), ShowBigImageActivity.class).putExtra("flag", "2");
        Activity big = AppRun.start(ShowBigImageActivity.class, frame);
        assertEquals(R.drawable.chejia3x, shownPicture(big));
        big.findViewById(R.id.iv_back).performClick();
        AppRun.settle();
        assertTrue(big.isFinishing());
    }
}
