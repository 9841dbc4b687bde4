package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.mine;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.mineTab;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.next;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.tap;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.tapAgain;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.text;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.toast;

/**
 * Signing in: with a phone and the code the stand-in sends to it (a new number is registered), and
 * with a WeChat account, which is bound to a phone the first time.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginNewActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void noPlatformProfile() {
        UMShareAPI.setPlatformInfoForTest(SHARE_MEDIA.WEIXIN, null);
    }

    private static LoginNewActivity loginScreen() throws Exception {
        return AppRun.start(LoginNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginNewActivity.class));
    }

    /** Taps the code on the code screen's number pad (1..9 at 0..8, 0 at 10). */
    private static void typeCode(Activity codeScreen, String code) throws Exception {
        RecyclerView pad = codeScreen.findViewById(R.id.recyclerView_number);
        for (char c : code.toCharArray()) {
            pad.getChildAt(c == '0' ? 10 : c - '1').findViewById(R.id.ll_item).performClick();
        }
        AppRun.settle();
    }

    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private static void weChatProfile(String uid, String name) {
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", uid);
        profile.put("name", name);
        profile.put("gender", "男");
        profile.put("iconurl", Backend.baseUrl() + "img/avatar.png");
        UMShareAPI.setPlatformInfoForTest(SHARE_MEDIA.WEIXIN, profile);
    }

    @Test
    public void aNewPhoneSignsInWithTheSmsCodeAndTheMineTabShowsIt() throws Exception {
        MainActivity main = mineTab();
        tap(mine(main), R.id.ll_head);
        Activity login = next(main);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13700137000");
        tap(login, R.id.tv_next);
        Activity code = next(login);
        assertEquals("验证码发送至  13700137000", text(code, R.id.tv_yzm_fasong));

        typeCode(code, Backend.smsCode("13700137000"));

        assertTrue(UserInfoModel.getInstance().isLoggedIn());
        assertTrue(code.isFinishing());
        assertEquals("137****7000", text(mine(main), R.id.tv_phone));
        assertEquals("用户7000", text(mine(main), R.id.tv_name));
        assertTrue(Backend.records("users", "users").contains("\"mobile\":\"13700137000\""));
    }

    @Test
    public void thePhoneMustBeElevenDigitsAndTheCodeTheOneSent() throws Exception {
        LoginNewActivity login = loginScreen();
        tap(login, R.id.tv_next);
        assertEquals("请输入手机号", toast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("2380013800");
        tapAgain(login, R.id.tv_next);
        assertEquals("请输入正确的手机号", toast());

        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        tapAgain(login, R.id.tv_next);
        Activity code = next(login);
        String sent = Backend.smsCode("13800138000");
        typeCode(code, sent.equals("1111") ? "2222" : "1111");
        assertEquals("验证码错误或已失效", toast());
        assertFalse(UserInfoModel.getInstance().isLoggedIn());

        tap(code, R.id.tv_yuyin_yzm); // a voice call brings a new code
        // the 60 s countdown (on the real clock) has started
        assertTrue(text(code, R.id.tv_yuyin_yzm), text(code, R.id.tv_yuyin_yzm).matches("(60|5[0-9])s"));
        typeCode(code, Backend.smsCode("13800138000"));
        assertTrue(UserInfoModel.getInstance().isLoggedIn());
    }

    @Test
    public void aNewWeChatAccountIsBoundToThePhoneTheUserAdds() throws Exception {
        installWeChat();
        weChatProfile("wx-new-7", "微信小王");
        LoginNewActivity login = loginScreen();
        tap(login, R.id.iv_weixin_login);
        Activity supplement = next(login);
        assertEquals("微信小王", text(supplement, R.id.et_name));

        ((EditText) supplement.findViewById(R.id.et_phone)).setText("13600136000");
        tap(supplement, R.id.tv_send_code);
        ((EditText) supplement.findViewById(R.id.et_verify_code)).setText(Backend.smsCode("13600136000"));
        tap(supplement, R.id.btn_confirm);

        assertTrue(UserInfoModel.getInstance().isLoggedIn());
        assertEquals("13600136000", UserInfoModel.getInstance().getAllMobile());
        assertTrue(supplement.isFinishing());
        assertTrue(Backend.records("account", "bindings").contains("\"usid\":\"wx-new-7\""));
    }

    @Test
    public void aBoundWeChatAccountSignsInAtOnceAndACancelledOneDoesNot() throws Exception {
        LoginNewActivity login = loginScreen();
        tap(login, R.id.iv_weixin_login);
        assertEquals("请先安装微信", toast());

        installWeChat();
        tapAgain(login, R.id.iv_weixin_login);
        assertEquals("授权取消", toast());
        assertFalse(UserInfoModel.getInstance().isLoggedIn());

        weChatProfile("wx-oZ3k1", "李娜");
        tapAgain(login, R.id.iv_weixin_login);
        assertTrue(UserInfoModel.getInstance().isLoggedIn());
        assertEquals("13900139000", UserInfoModel.getInstance().getAllMobile());
        assertTrue(login.isFinishing());
    }
}
