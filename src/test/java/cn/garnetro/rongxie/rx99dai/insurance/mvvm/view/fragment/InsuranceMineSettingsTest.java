package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.InsuranceAboutActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.UmShareUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.mine;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.mineTab;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.next;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.pressInDialog;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.tap;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.text;

/** The rows of the "我的" tab: log out, share the app, clear the cache, about us. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceMineSettingsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void loggingOutAfterTheConfirmationShowsTheSignedOutTab() throws Exception {
        SignIn.as("13800138000");
        MainActivity main = mineTab();
        assertEquals("张伟", text(mine(main), R.id.tv_name));
        ImageView avatar = mine(main).findViewById(R.id.iv_head);
        assertEquals(120, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth()); // the user's picture
        tap(mine(main), R.id.tv_tuichu);
        pressInDialog("确定");

        assertFalse(UserInfoModel.getInstance().isLoggedIn());
        assertEquals("", UserInfoModel.getInstance().getToken());
        assertEquals("登录后显示", text(mine(main), R.id.tv_phone));
        assertEquals(View.GONE, mine(main).findViewById(R.id.tv_tuichu).getVisibility());
    }

    @Test
    public void theShareRowHandsTheAppsPageToTheShareBoard() throws Exception {
        MainActivity main = mineTab();
        tap(mine(main), R.id.ll_share);
        ShareAction shared = ShareAction.lastForTest();
        UMWeb page = (UMWeb) shared.getMedia();
        assertEquals("http://m.app.example", page.getUrl());
        assertEquals("安心保险——家庭保单，保险管理专家", page.getTitle());
        assertArrayEquals(UmShareUtils.getSharePlatforms(), shared.getDisplayList());
    }

    @Test
    public void clearingTheCacheEmptiesItAfterTheConfirmation() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_cache.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        MainActivity main = mineTab();
        assertEquals("3KB", text(mine(main), R.id.tv_huancun));
        tap(mine(main), R.id.ll_huancun);
        pressInDialog("确定");

        assertFalse(cached.exists());
        assertEquals(" 0 KB ", text(mine(main), R.id.tv_huancun));
    }

    @Test
    public void theAboutRowOpensTheAboutPage() throws Exception {
        MainActivity main = mineTab();
        tap(mine(main), R.id.ll_guanyu);
        Activity about = next(main);
        assertEquals(InsuranceAboutActivity.class, about.getClass());
        assertEquals("关于我们", text(about, R.id.tv_titlebar_title));
        tap(about, R.id.iv_back);
        assertTrue(about.isFinishing());
    }
}
