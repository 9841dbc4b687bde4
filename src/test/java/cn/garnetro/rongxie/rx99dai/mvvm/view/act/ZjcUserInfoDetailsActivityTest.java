package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.kefu.ContactCustomServiceActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.dialog;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.next;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.pressInDialog;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.tap;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.text;

/** The old personal centre: the user, a new avatar from the camera, its rows, logging out. */
@RunWith(RobolectricTestRunner.class)
public class ZjcUserInfoDetailsActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static Activity centre() throws Exception {
        return AppRun.start(ZjcUserInfoDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZjcUserInfoDetailsActivity.class));
    }

    @Test
    public void aPhotoTakenForTheAvatarIsUploadedAndShown() throws Exception {
        SignIn.as("13300133000");
        Activity centre = centre();
        assertEquals("133****3000", text(centre, R.id.tv_phone));
        assertEquals("用户3000", text(centre, R.id.tv_nicheng));

        takeAvatarPhoto(centre);

        Bitmap shown = ((BitmapDrawable) ((ImageView) centre.findViewById(R.id.iv_head)).getDrawable()).getBitmap();
        assertEquals(80, shown.getWidth()); // the photo's square middle
        String userid = UserInfoModel.getInstance().getUserId();
        assertTrue(Backend.records("account", "avatars").contains("\"userid\":\"" + userid + "\""));
        assertTrue(Backend.records("users", "users").contains("user/avatar/" + userid + ".jpg"));
    }

    /** The user taps the avatar, chooses 拍照 and the camera gives a photo. */
    private static void takeAvatarPhoto(Activity centre) throws Exception {
        tap(centre, R.id.iv_head);
        AlertDialog picker = (AlertDialog) dialog("拍照");
        assertNotNull("no picture source asked for", picker);
        ListView choices = picker.getListView();
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        AppRun.settle();
        ShadowActivity.IntentForResult camera = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        shadowOf(centre).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        AppRun.settle();
    }

    @Test
    public void anAvatarThatCannotBeUploadedIsReported() throws Exception {
        SignIn.as("13300133000");
        Activity centre = centre();
        Backend.stop(); // the phone loses its connection
        try {
            takeAvatarPhoto(centre);
            ToolSteps.waitFor(() -> "上传失败".equals(UserSteps.toast()));
            assertEquals("上传失败", UserSteps.toast());
        } finally {
            Backend.start();
        }
    }

    @Test
    public void itsRowsOpenCustomServiceAndLogOut() throws Exception {
        SignIn.as("13800138000");
        Activity centre = centre();
        tap(centre, R.id.rl_kefu);
        assertEquals(ContactCustomServiceActivity.class, next(centre).getClass());
        tap(centre, R.id.ll_gesture);
        assertEquals(SettingGestureActivity.class, next(centre).getClass());

        tap(centre, R.id.tv_tuichu);
        pressInDialog("确定");
        assertFalse(UserInfoModel.getInstance().isLoggedIn());
        assertTrue(centre.isFinishing());
    }
}
