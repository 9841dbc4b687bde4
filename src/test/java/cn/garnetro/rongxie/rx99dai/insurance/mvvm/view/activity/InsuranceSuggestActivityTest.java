package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;

import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.inDialog;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.mine;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.mineTab;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.next;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.pressInDialog;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.tap;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.text;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.toast;

/** Feedback from the "我的" tab, and the sign-in asked for again when the session has expired. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceSuggestActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static Activity suggestScreen() throws Exception {
        return AppRun.start(InsuranceSuggestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsuranceSuggestActivity.class));
    }

    @Test
    public void feedbackReachesTheServerWithTheUserAndIsThanked() throws Exception {
        SignIn.as("13800138000");
        MainActivity main = mineTab();
        tap(mine(main), R.id.ll_yijian);
        Activity suggest = next(main);
        ((EditText) suggest.findViewById(R.id.et_yijian)).setText("希望增加保单到期提醒");
        tap(suggest, R.id.btn_tijiao);

        assertNotNull(inDialog("感谢您的反馈."));
        pressInDialog("确定");
        assertTrue(suggest.isFinishing());
        String feedback = Backend.records("account", "feedback");
        assertTrue(feedback, feedback.contains("\"userid\":\"101\",\"text\":\"希望增加保单到期提醒\""));
    }

    @Test
    public void blankFeedbackIsNotSent() throws Exception {
        Activity suggest = suggestScreen();
        ((EditText) suggest.findViewById(R.id.et_yijian)).setText("   ");
        tap(suggest, R.id.btn_tijiao);
        assertEquals("意见不能为空.", toast());
        assertFalse(Backend.records("account", "feedback").contains("\"text\":\"   \""));
    }

    @Test
    public void anExpiredSessionSignsOutAndOpensTheLoginWithThePhone() throws Exception {
        SignIn.as("13800138000");
        // the session the app keeps is one the server no longer knows
        RxApplication.getInstance().saveUserInfo(new UserInfo(1, "101", "张伟", "男", "138****8000", "13800138000", "expired-session", "", ""));
        Activity suggest = suggestScreen();
        ((EditText) suggest.findViewById(R.id.et_yijian)).setText("登录过期了吗");
        tap(suggest, R.id.btn_tijiao);

        assertFalse(UserInfoModel.getInstance().isLoggedIn());
        assertNotNull(inDialog("登录已失效，请重新登录"));
        pressInDialog("确定");
        Activity login = next(suggest);
        assertEquals(LoginNewActivity.class, login.getClass());
        assertEquals("13800138000", text(login, R.id.et_phone));
    }

}
