package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.FinanceSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * D4 征信报告 (Services 2007): the credit centre login, the SMS step some accounts need, and the
 * report page it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhengxinLoginTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static ZhengxinLoginActivity openFromTile() throws Exception {
        return (ZhengxinLoginActivity) ToolSteps.openTool("2007", "征信报告");
    }

    private static void fill(Activity login, String name, String password, String code, boolean agree) {
        ((EditText) login.findViewById(R.id.et_username)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((EditText) login.findViewById(R.id.et_yanzhengma)).setText(code);
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(agree);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void logInWithTheSmsStepAndSeeTheReport() throws Exception {
        SignIn.as(FinanceSteps.ZHANG);
        ZhengxinLoginActivity login = openFromTile();
        fill(login, "zhangwei01", "abc12345", "a1b2c3", true);
        AppRun.settle();

        Dialog sms = ShadowDialog.getLatestDialog();
        ((EditText) sms.findViewById(R.id.et_yzm)).setText(Backend.smsCode(FinanceSteps.ZHANG));
        sms.findViewById(R.id.tv_queding).performClick();
        AppRun.settle();

        Activity report = AppRun.next(login);
        assertTrue(report instanceof GongjuLinkWebViewActivity);
        assertTrue(login.isFinishing());
        String url = shadowOf((WebView) report.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Backend.baseUrl() + "tools/zhengxin/report?t="));
        assertEquals("征信报告", ((TextView) report.findViewById(R.id.tv_titlebar_title)).getText().toString());
    }

    @Test
    public void theAgreementAndTheCredentialsAreChecked() throws Exception {
        SignIn.as(FinanceSteps.LI);
        ZhengxinLoginActivity login = openFromTile();
        fill(login, "lina2018", "lina2018x", "x9y8z7", false);
        assertEquals("请同意服务协议", UserSteps.toast());

        fill(login, "lina2018", "wrong2018", "x9y8z7", true);
        AppRun.settle();
        assertEquals("登录名或密码错误", UserSteps.toast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
