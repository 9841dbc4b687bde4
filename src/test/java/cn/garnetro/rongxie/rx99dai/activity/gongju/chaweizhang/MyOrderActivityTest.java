package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.CarSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * My fine-payment orders. The screens that link here hide the link, so the list is started
 * from an intent to its manifest entry; a row opens the order's violation.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void anOrderOpensItsViolation() throws Exception {
        SignIn.as(CarSteps.OWNER);
        MyOrderActivity orders = AppRun.start(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        // the newest orders come first; the paid one of June is further down
        orders.binding.rvMyOrder.scrollToPosition(orders.binding.rvMyOrder.getAdapter().getItemCount() - 1);
        AppRun.settle();
        UserSteps.tap(orders, "代缴成功");

        WeiZhangDetailActivity detail = (WeiZhangDetailActivity) AppRun.next(orders);
        assertEquals("违反规定停放", detail.binding.violationDescText.getText().toString());
        assertEquals("代缴成功", detail.binding.orderStateText.getText().toString());
        assertEquals("￥200", detail.binding.fineText.getText().toString());
        assertTrue(detail.binding.locationText.getText().toString().contains("建国门外大街"));
    }
}
