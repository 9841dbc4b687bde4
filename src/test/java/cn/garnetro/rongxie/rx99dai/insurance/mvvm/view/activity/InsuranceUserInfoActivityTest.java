package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.InsuranceScreens;
import cn.garnetro.rongxie.rx99dai.testing.MediaStoreStandIn;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;

import com.zhihu.matisse.ui.MatisseActivity;

/** Editing my insurance profile (我的 → head row), with a new avatar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InsuranceUserInfoActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void close() {
        InsuranceScreens.closeAll();
    }

    @AfterClass
    public static void noGallery() {
        System.clearProperty(MatisseActivity.DIR_PROPERTY);
    }

    @Test
    public void myNameMailAndAvatarAreSaved() throws Exception {
        MediaStoreStandIn.pickerGallery(64, 64, Color.RED, "me.png");
        SignIn.as("13700000010");
        MainActivity main = InsuranceScreens.main();
        main.findViewById(R.id.ll_caiwu).performClick();
        InsuranceScreens.settle();
        main.findViewById(R.id.ll_head).performClick();
        InsuranceUserInfoActivity info = InsuranceScreens.next(main);
        assertEquals("用户0010", ((TextView) info.findViewById(R.id.et_name)).getText().toString());

        info.findViewById(R.id.iv_icon).performClick();
        InsuranceScreens.settle();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        Activity picker = InsuranceScreens.start(MatisseActivity.class, pick);
        shadowOf(info).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        InsuranceScreens.settle();
        UserSteps.type(info, R.id.et_name, "钱八");
        UserSteps.type(info, R.id.et_email, "qianba@example.com");
        info.findViewById(R.id.btn_tijiao).performClick();
        InsuranceScreens.settle();

        assertEquals("修改成功", UserSteps.toast());
        assertTrue(info.isFinishing());
        assertEquals("钱八", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        String avatar = UserInfoModel.getInstance().getRealNameStatus();
        assertTrue(avatar, avatar.startsWith(Backend.baseUrl() + "insurance/upload/") && avatar.endsWith(".jpg"));
        main.findViewById(R.id.ll_head).performClick();
        info = InsuranceScreens.next(main);
        assertEquals("钱八", ((TextView) info.findViewById(R.id.et_name)).getText().toString());
        assertEquals("qianba@example.com", ((TextView) info.findViewById(R.id.et_email)).getText().toString());
    }

    @Test
    public void aWrongMailAddressIsRefused() throws Exception {
        SignIn.as("13700000011");
        InsuranceUserInfoActivity info = InsuranceScreens.start(InsuranceUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsuranceUserInfoActivity.class));
        UserSteps.type(info, R.id.et_email, "qianba.example.com");
        info.findViewById(R.id.btn_tijiao).performClick();
        InsuranceScreens.settle();

        assertEquals("邮箱格式不正确", UserSteps.toast());
        assertFalse(info.isFinishing());
    }
}
