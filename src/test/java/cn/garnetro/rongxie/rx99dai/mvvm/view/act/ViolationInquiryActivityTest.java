package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang.WeiZhangDetailActivity;
import cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang.WeiZhangItemActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.UserInfo;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * A user without cars taps 违章查询, enters a car and sees its violations; then the rules
 * this rests on: the input checks, the violation office's register, signing in.
 */
@RunWith(RobolectricTestRunner.class)
public class ViolationInquiryActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static ViolationInquiryActivity inquiry(String mobile) throws Exception {
        SignIn.as(mobile);
        return AppRun.start(ViolationInquiryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ViolationInquiryActivity.class));
    }

    @Test
    public void aNewCarsViolationsAreShown() throws Exception {
        SignIn.as("13700001901");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ViolationInquiryActivity inquiry = (ViolationInquiryActivity) ToolSteps.openTool(home, "1001", "违章查询");
        // the city of the phone is unknown: 上海, whose office asks for engine and frame number
        assertEquals("沪", inquiry.binding.shText.getText().toString());
        inquiry.binding.cpnumInput.setText("C8M2Q1");
        inquiry.binding.fdjnumInput.setText("778899");
        inquiry.binding.cjnumInput.setText("302211");
        UserSteps.tap(inquiry.binding.loginButton);

        WeiZhangItemActivity list = (WeiZhangItemActivity) AppRun.next(inquiry);
        assertEquals("2", list.binding.unhandledViolationValueText.getText().toString());
        assertEquals("￥2200", list.binding.fineValueText.getText().toString());
        UserSteps.tap(list, "违反禁止标线指示");
        WeiZhangDetailActivity detail = (WeiZhangDetailActivity) AppRun.next(list);
        assertEquals("2018-07-18 17:32", detail.binding.violationTimeText.getText().toString());
        assertEquals("可代缴", detail.binding.orderStateText.getText().toString());
    }

    @Test
    public void wrongInputIsRefused() throws Exception {
        ViolationInquiryActivity inquiry = inquiry("13700001911");
        UserSteps.tap(inquiry.binding.loginButton);
        assertEquals("车牌号码不能空", UserSteps.toast());
        inquiry.binding.cpnumInput.setText("C8M");
        UserSteps.tapAgain(inquiry.binding.loginButton);
        assertEquals("请输入正确的车牌号码", UserSteps.toast());
        inquiry.binding.cpnumInput.setText("C8M2Q1");
        UserSteps.tapAgain(inquiry.binding.loginButton);
        assertEquals("车架号不能空", UserSteps.toast());
        inquiry.binding.cjnumInput.setText("302211");
        UserSteps.tapAgain(inquiry.binding.loginButton);
        assertEquals("发动机号不能空", UserSteps.toast());
        assertNull(AppRun.next(inquiry));
    }

    @Test
    public void aCityPickedForTheCarBringsItsPlatePrefixAndRule() throws Exception {
        ViolationInquiryActivity inquiry = inquiry("13700001914");
        assertEquals(View.VISIBLE, inquiry.binding.cjnumLayout.getVisibility());
        UserSteps.tap(inquiry.binding.cityText);
        Activity picker = AppRun.next(inquiry);
        UserSteps.tap(picker, "北京");
        shadowOf(inquiry).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AppRun.settle();
        assertEquals("北京", inquiry.binding.cityText.getText().toString());
        assertEquals("京", inquiry.binding.shText.getText().toString());
        // 京's office needs no frame number
        assertEquals(View.GONE, inquiry.binding.cjnumLayout.getVisibility());
    }

    @Test
    public void anEngineNumberTheOfficeDoesNotKnowAsksForTheCarAgain() throws Exception {
        ViolationInquiryActivity inquiry = inquiry("13700001912");
        inquiry.binding.cpnumInput.setText("C8M2Q1");
        inquiry.binding.fdjnumInput.setText("123456");
        inquiry.binding.cjnumInput.setText("302211");
        UserSteps.tap(inquiry.binding.loginButton);
        Activity list = AppRun.next(inquiry);

        assertNotNull(UserSteps.inDialog("发动机号或车架号与车管所登记不符，请修改车辆信息"));
        UserSteps.pressInDialog("确定");
        ViolationInquiryActivity edit = (ViolationInquiryActivity) AppRun.next(list);
        assertEquals("C8M2Q1", edit.binding.cpnumInput.getText().toString());
        assertFalse(edit.binding.cpnumInput.isEnabled());
    }

    @Test
    public void theCarToolsAskLoggedOutUsersToSignIn() throws Exception {
        RxApplication.getInstance().logout();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        for (String code : new String[]{"1001", "1002", "1003", "1111"}) {
            assertTrue(code, ToolSteps.openTool(home, code, "工具") instanceof LoginNewActivity);
        }
    }

    @Test
    public void anExpiredSessionSignsTheUserOut() throws Exception {
        SignIn.as("13700001913");
        // the server no longer knows the session the app keeps
        UserInfo user = RxApplication.getInstance().buildUserInfo();
        user.setTokenUser("0000000000000000");
        RxApplication.getInstance().saveUserInfo(user);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ToolSteps.openTool(home, "1001", "违章查询");
        assertFalse(RxApplication.getInstance().isLoggedIn());
        assertNotNull(UserSteps.inDialog("登录已失效，请重新登录"));
    }

}
