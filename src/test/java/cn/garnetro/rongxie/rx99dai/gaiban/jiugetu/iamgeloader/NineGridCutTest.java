package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.iamgeloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.AppConfig;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.LifeSteps;
import cn.garnetro.rongxie.rx99dai.testing.MediaStoreStandIn;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * 九格切图: a photo of the gallery is cropped square, cut into nine pictures for posting, saved to
 * the gallery and shared to the WeChat moments. The gallery takes pictures as the phone does
 * (MediaStore decodes them), so the pictures are real: native graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class NineGridCutTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void aPhotoIsCutIntoNineSavedAndShared() throws Exception {
        MediaStoreStandIn.install();
        MediaStoreStandIn.photo(1200, 900);
        Activity cut = LifeSteps.openTile("九格切图");
        assertTrue(cut instanceof JiuGeQieTuActivity);

        // the album: pick the photo, keep the crop frame
        cut.findViewById(R.id.btn_icon).performClick();
        AppRun.settle();
        Activity album = UserSteps.next(cut);
        GridView grid = album.findViewById(R.id.grid_view);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        UserSteps.tap(album, "完成");
        UserSteps.returnResult(album, cut);

        Activity save = UserSteps.next(cut);
        assertTrue(save instanceof QieTuSaveActivity);
        ImageView piece = save.findViewById(R.id.iv_image9);
        assertEquals(View.VISIBLE, piece.getVisibility());
        assertEquals(260, piece.getDrawable().getIntrinsicWidth());

        // the phone has WeChat; sharing needs the pictures saved first
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        UserSteps.tap(save, "微信好友");
        assertEquals("请先保存本地相册", UserSteps.toast());
        UserSteps.tap(save, "保存本地相册");
        File[] saved = new File(AppConfig.IMAGE_SAVE_PATH).listFiles();
        assertEquals(9, saved.length);

        UserSteps.tap(save, "微信好友");
        Intent share = shadowOf(save).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        ArrayList<Uri> pictures = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(9, pictures.size());
        assertNotNull(pictures.get(8));
    }

    @Test
    public void withoutTheCameraAndStorageNothingOpens() throws Exception {
        Activity cut = AppRun.start(JiuGeQieTuActivity.class, new Intent(RuntimeEnvironment.getApplication(), JiuGeQieTuActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        cut.findViewById(R.id.btn_icon).performClick();
        AppRun.settle();
        // the user answers "deny"
        ShadowActivity.PermissionsRequest asked = shadowOf(cut).getLastRequestedPermission();
        shadowOf(cut).getNextStartedActivity(); // the system's permission dialog
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        cut.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        AppRun.settle();
        assertEquals("权限永久被拒绝了,无法启动相机或相册!", UserSteps.toast());
        assertNull(shadowOf(cut).getNextStartedActivity());
    }
}
