package cn.garnetro.rongxie.rx99dai.testing;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.NumberPicker;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Steps the car and violation tests share: the seed car owners, turning a picker wheel and
 * answering the camera. Signing in is {@link SignIn#as}, a tool tile's code {@link ToolSteps#openTool},
 * finding and tapping views by their text {@link UserSteps}.
 */
public final class CarSteps {

    /** Seed user 101 (张伟): two cars, a driving licence, maintenance records, a paid fine order. */
    public static final String OWNER = "13800138000";
    /** Seed user 102 (李娜): one car, a licence in the traffic office's register, none saved. */
    public static final String SECOND_OWNER = "13900139000";

    private CarSteps() {
    }

    /** Turns a shown picker wheel (tag "year", "month", "day" ...) to a value, as a user scrolls it. */
    public static void wheel(Activity activity, String tag, int value) {
        // Searched from the window's root; the first view with that tag is used.
        NumberPicker picker = activity.getWindow().getDecorView().findViewWithTag(tag);
        assertNotNull("no wheel " + tag, picker);
        int old = picker.getValue();
        picker.setValue(value);
        // setValue does not call the listener, so the change is delivered by hand with the old
        // value, as a scroll would deliver it.
        Shadows.shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /**
     * Answers the camera screen the activity opened last, as the camera does after taking a
     * picture: a small JPEG in the file the app named, and the content type it asked for.
     */
    public static void takePicture(Activity activity) throws Exception {
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no camera opened", camera);
        // The app names the output file in this extra; its folder may not exist yet.
        File file = new File(camera.intent.getStringExtra("outputFilePath"));
        file.getParentFile().mkdirs();
        // A small 64 x 40 picture keeps the file and the decoding quick.
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The answer carries back the same "contentType" the app put in its request.
        Shadows.shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("contentType", camera.intent.getStringExtra("contentType")));
        AppRun.settle();
    }
}
