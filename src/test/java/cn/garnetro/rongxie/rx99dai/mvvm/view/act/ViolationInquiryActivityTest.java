package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang.WeiZhangItemActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.CarSteps;

import android.widget.EditText;
import android.widget.TextView;

/**
 * C1: a user without cars taps 违章查询, enters a car and sees its violations.
 */
@RunWith(RobolectricTestRunner.class)
public class ViolationInquiryActivityTest {

    @BeforeClass
    public static void b() {
        Backend.start();
    }

    @Test
    public void aNewCarsViolationsAreShown() throws Exception {
        CarSteps.login("13700001901");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Activity inquiry = CarSteps.tile(home, "1001", "违章查询");
        assertTrue(inquiry instanceof ViolationInquiryActivity);

        ((EditText) inquiry.findViewById(R.id.tv_cpnum)).setText("C8M2Q1");
        ((EditText) inquiry.findViewById(R.id.tv_fdjnum)).setText("778899");
        ((EditText) inquiry.findViewById(R.id.tv_cjnum)).setText("302211");
        CarSteps.click(inquiry.findViewById(R.id.button_login));

        Activity list = AppRun.next(inquiry);
        assertTrue(list instanceof WeiZhangItemActivity);
        assertEquals("2", ((TextView) list.findViewById(R.id.tv_wei_chu_li_wei_zhang_value)).getText().toString());
        assertNotNull(CarSteps.find(list, "违反禁止标线指示"));
    }
}
