package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonArray;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxCodeConstants;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.FinanceSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * D7 话费充值 (Services 3018): the amounts for the number, an order paid with WeChat (no WeChat app
 * here: the order stays unpaid) and the recharge records.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void topUpTheOwnNumberAndSeeTheUnpaidOrder() throws Exception {
        SignIn.as(FinanceSteps.ZHANG);
        Activity recharge = ToolSteps.openTool("3018", "话费充值");
        assertTrue(recharge instanceof RechargeActivity);
        assertEquals(FinanceSteps.ZHANG, ((EditText) recharge.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("北京移动", ((TextView) recharge.findViewById(R.id.tv_area)).getText().toString());
        RecyclerView amounts = laidOut(recharge, R.id.recycler_money);
        assertEquals(4, amounts.getAdapter().getItemCount());

        amounts.getChildAt(2).findViewById(R.id.ll_money).performClick();
        assertEquals("实付金额：99.80元", ((TextView) recharge.findViewById(R.id.tv_pay_money)).getText().toString());
        UserSteps.tap(recharge.findViewById(R.id.btn_pay));
        // WeChat is not installed: the pay request is not sent and the order stays unpaid
        assertEquals("请先安装微信客户端", UserSteps.toast());
        String orders = Backend.records("finance", "rechargeOrders");
        assertTrue(orders, orders.contains("\"mobile\":\"13800138000\",\"money\":\"100\"") && orders.contains("\"status\":\"待支付\""));

        Activity records = FinanceSteps.open(recharge, recharge.findViewById(R.id.tv_add_more));
        assertTrue(records instanceof RechargeRecordActivity);
        String shown = UserSteps.texts(laidOut(records, R.id.recycler), "\n");
        assertTrue(shown, shown.contains("话费充值100元-13800138000\n") && shown.contains("99.80元\n待支付\n"));
    }

    @Test
    public void aPrepaidOrderTheServerRefusesEndsTheWaitAndIsNotSubmitted() throws Exception {
        SignIn.as(FinanceSteps.ZHANG);
        Activity recharge = ToolSteps.openTool("3018", "话费充值");
        laidOut(recharge, R.id.recycler_money).getChildAt(0).findViewById(R.id.ll_money).performClick();
        recharge.findViewById(R.id.btn_pay).performClick();
        while (ShadowDialog.getLatestDialog() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // up to the tap's handler, which saves the order
        }
        // the order is saved; the server closes it before the app asks for its WeChat prepaid order
        assertTrue(Backend.awaitQuiet(300, 5000));
        JsonArray orders = Backend.data("finance").getAsJsonArray("rechargeOrders");
        orders.get(orders.size() - 1).getAsJsonObject().addProperty("status", "已关闭");
        AppRun.settle();
        assertEquals("订单不存在", UserSteps.toast());
        assertFalse("the loading dialog is closed", ShadowDialog.getLatestDialog().isShowing());

        // a WeChat pay result that arrives later does not submit the closed order
        RxBus.getInstance().postWithCode(0, RxCodeConstants.CODE_420);
        AppRun.settle();
        assertEquals("订单不存在", UserSteps.toast());
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void onlyACompleteSupportedNumberGetsAmounts() throws Exception {
        SignIn.as(FinanceSteps.LI);
        Activity recharge = ToolSteps.openTool("3018", "话费充值");
        EditText phone = recharge.findViewById(R.id.et_phone);
        phone.setText("1390013");
        UserSteps.tap(recharge.findViewById(R.id.btn_pay));
        assertEquals("请输入正确的手机号码", UserSteps.toast());

        phone.setText("10000000000");
        AppRun.settle();
        assertEquals("暂不支持该号码充值", UserSteps.toast());
        assertEquals(0, ((RecyclerView) recharge.findViewById(R.id.recycler_money)).getAdapter().getItemCount());
    }
}
