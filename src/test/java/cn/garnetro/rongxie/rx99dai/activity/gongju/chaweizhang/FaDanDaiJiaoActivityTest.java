package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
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
 * Paying a ticket issued on the spot (现场单) from a car's violation list: the order is made
 * and waits for payment in the order list.
 */
@RunWith(RobolectricTestRunner.class)
public class FaDanDaiJiaoActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The ticket screen, opened from the violation list as it is after a violation query. */
    private static FaDanDaiJiaoActivity ticketScreen() throws Exception {
        SignIn.as(CarSteps.OWNER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeiZhangItemActivity.class)
                .putExtra("zhi_fu_cheng_gong", "1").putExtra("js", "京").putExtra("car.che_pai", "A12345")
                .putExtra("car_type", "2").putExtra("engine", "123456").putExtra("frameno", "");
        WeiZhangItemActivity list = AppRun.start(WeiZhangItemActivity.class, intent);
        UserSteps.tap(list.binding.onSiteListLayout);
        return (FaDanDaiJiaoActivity) AppRun.next(list);
    }

    @Test
    public void aTicketOrderWaitsForPaymentInTheOrderList() throws Exception {
        FaDanDaiJiaoActivity ticket = ticketScreen();
        ticket.binding.etFaDanBianHao.setText("110105180012345");
        ticket.binding.etChuFaRenName.setText("张伟");
        ticket.binding.etChuFaRenPhone.setText("13800138000");
        ticket.binding.etFaDanMoney.setText("150");
        UserSteps.tap(ticket.binding.tvChuFaTime);
        UserSteps.tap(ticket, "确定");
        UserSteps.tap(ticket.binding.tvQuJiaoFei);

        assertEquals("订单已提交，请在我的订单中支付", UserSteps.toast());
        // 我的订单, as the personal centre opens it
        Activity orders = AppRun.start(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        assertNotNull(UserSteps.find(orders, "现场单"));
        assertNotNull(UserSteps.find(orders, "165"));
    }

    @Test
    public void aTicketWithoutNumberOrDateIsRefused() throws Exception {
        FaDanDaiJiaoActivity ticket = ticketScreen();
        ticket.binding.etChuFaRenName.setText("张伟");
        ticket.binding.etChuFaRenPhone.setText("13800138000");
        ticket.binding.etFaDanMoney.setText("150");
        UserSteps.tap(ticket.binding.tvQuJiaoFei);
        assertEquals("请输入正确的罚单编号", UserSteps.toast());

        ticket.binding.etFaDanBianHao.setText("110105180054321");
        UserSteps.tap(ticket.binding.tvQuJiaoFei);
        assertEquals("请选择处罚日期", UserSteps.toast());
        assertNull(AppRun.next(ticket));
    }
}
