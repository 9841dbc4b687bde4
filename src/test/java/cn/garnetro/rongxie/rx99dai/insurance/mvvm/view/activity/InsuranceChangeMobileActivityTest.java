package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;

import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.mine;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.mineTab;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.next;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.tap;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.tapAgain;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.text;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.toast;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.type;

/** Moving the account to another phone: a code to the new number, then the code back. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceChangeMobileActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void theAccountMovesToTheNewPhoneWithItsCode() throws Exception {
        SignIn.as("13500135000");
        MainActivity main = mineTab();
        tap(mine(main), R.id.ll_shouji);
        Activity change = next(main);
        type(change, R.id.et_phone, "13500135001");
        tap(change, R.id.tv_yzm);
        type(change, R.id.et_yzm, Backend.smsCode("13500135001"));
        tap(change, R.id.btn_tijiao);

        assertTrue(change.isFinishing());
        assertEquals("13500135001", text(mine(main), R.id.tv_phone));
        String users = Backend.records("users", "users");
        assertTrue(users.contains("\"mobile\":\"13500135001\""));
        assertFalse(users.contains("\"mobile\":\"13500135000\""));
    }

    @Test
    public void aWrongNumberOrCodeOrAnotherUsersNumberIsRefused() throws Exception {
        SignIn.as("13500135100");
        Activity change = AppRun.start(InsuranceChangeMobileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsuranceChangeMobileActivity.class));
        type(change, R.id.et_phone, "1350013510");
        tap(change, R.id.tv_yzm);
        assertEquals("手机号码错误.", toast());

        type(change, R.id.et_phone, "13900139000");
        tapAgain(change, R.id.tv_yzm);
        assertEquals("该手机号已绑定其他账号", toast());

        type(change, R.id.et_phone, "13500135101");
        type(change, R.id.et_yzm, "12");
        tap(change, R.id.btn_tijiao);
        assertEquals("请输入正确的验证码.", toast());
        type(change, R.id.et_yzm, "0000");
        tapAgain(change, R.id.btn_tijiao);
        assertEquals("验证码错误或已失效", toast());
        assertFalse(change.isFinishing());
    }

    @Test
    public void signedOutTheRowOpensTheLoginScreen() throws Exception {
        MainActivity main = mineTab();
        tap(mine(main), R.id.ll_shouji);
        assertEquals(LoginNewActivity.class, next(main).getClass());
    }
}
