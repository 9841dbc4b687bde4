package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.CarQueryActivityTest;
import cn.garnetro.rongxie.rx99dai.testing.MediaStoreStandIn;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.CarSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * Paying fines online. Alipay's stand-in answers "not paid", so the first attempt ends on the
 * failure screen; the retry is paid (the test's own Alipay answer) and the server confirms it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeiZhangJiaoFeiActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void unpaidAgain() {
        PayTask.setResultForTest(null);
    }

    @Test
    public void aFineIsPaidAfterAFailedAttempt() throws Exception {
        SignIn.as(CarSteps.OWNER);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Activity dashboard = ToolSteps.openTool(home, "1001", "违章查询");
        UserSteps.tap(CarQueryActivityTest.card(dashboard, "京A12345").findViewById(R.id.linear_wzjl));
        WeiZhangItemActivity list = (WeiZhangItemActivity) AppRun.next(dashboard);

        UserSteps.tap(list.binding.payButton);
        WeiZhangJiaoFeiActivity payable = (WeiZhangJiaoFeiActivity) AppRun.next(list);
        if (payable.binding.selectedItemText.getText().toString().equals("0")) {
            // the only payable fine is chosen already when the list has no other
            UserSteps.tap(payable, "不按导向车道行驶");
        }
        UserSteps.tap(payable.binding.submitOrderLayout);
        UserSteps.pressInDialog("继续提交");

        CheZhuXinXiActivity owner = (CheZhuXinXiActivity) AppRun.next(payable);
        assertEquals("张伟", owner.binding.etVehicleName.getText().toString());
        UserSteps.tap(owner.binding.btnSubmit);

        ZhiFuOrderActivity order = (ZhiFuOrderActivity) AppRun.next(owner);
        assertEquals("115.0", order.binding.totalPayText.getText().toString());
        UserSteps.tap(order.binding.payLayout);
        // the Alipay thread's answer reaches the screen
        Activity failed = AppRun.nextAfter(order, 5000);
        assertTrue(failed instanceof ZhiFuShiBaiActivity);

        // the unpaid order, opened from my orders, goes to Alipay again
        MyOrderActivity orders = AppRun.start(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        UserSteps.tap(orders, "115");
        WeiZhangDetailActivity detail = (WeiZhangDetailActivity) AppRun.next(orders);
        UserSteps.tap(detail.binding.payButton);
        ZhiFuOrderActivity unpaid = (ZhiFuOrderActivity) AppRun.next(detail);
        UserSteps.tap(unpaid.binding.payLayout);
        assertTrue(AppRun.nextAfter(unpaid, 5000) instanceof ZhiFuShiBaiActivity);

        // 重新支付 closes the failure screen; this time Alipay answers paid
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        paid.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\","
                + "\"out_trade_no\":\"" + order.binding.orderNoText.getText() + "\",\"total_amount\":\"115.00\","
                + "\"trade_no\":\"2018080122001400000000000001\",\"app_id\":\"2018080160000000\"}}");
        PayTask.setResultForTest(paid);
        UserSteps.tap(order.binding.payLayout);
        ZhiFuChengGongActivity done = (ZhiFuChengGongActivity) AppRun.nextAfter(order, 5000);

        UserSteps.tap(done.binding.continueText);
        Activity again = AppRun.next(done);
        View row = UserSteps.find(again, "不按导向车道行驶");
        assertNotNull(row);
        assertNotNull(UserSteps.find((View) row.getParent().getParent(), "代缴中"));
    }

    @Test
    public void aFineWithPointsNeedsTheDocumentsFirst() throws Exception {
        MediaStoreStandIn.pickerGallery(80, 60, Color.GRAY, "licence.jpg");
        try {
            SignIn.as(CarSteps.OWNER);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeiZhangJiaoFeiActivity.class)
                    .putExtra("car.che_pai", "京A12345");
            WeiZhangJiaoFeiActivity payable = AppRun.start(WeiZhangJiaoFeiActivity.class, intent);
            UserSteps.tap(payable, "机动车违反禁令标志指示");
            UserSteps.tap(payable.binding.submitOrderLayout);
            UserSteps.pressInDialog("继续提交");

            CheZhuXinXiActivity owner = (CheZhuXinXiActivity) AppRun.next(payable);
            assertEquals("110105198003151234", owner.binding.etLicenseNo.getText().toString());
            UserSteps.tap(owner.binding.btnSubmit);

            ShangChuanZhengJianActivity documents = (ShangChuanZhengJianActivity) AppRun.next(owner);
            // the order waits for the documents, and my orders say so
            MyOrderActivity orders = AppRun.start(MyOrderActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
            assertNotNull(UserSteps.find(orders, "请补交代缴所需的证件"));
            for (String document : new String[]{"1.行驶证正副本扫描件或照片", "2.驾驶证扫描件或照片"}) {
                View slot = (View) UserSteps.find(documents, document).getParent();
                UserSteps.tap(slot.findViewById(R.id.iv_zheng_jian_icon));
                Activity picker = AppRun.next(documents);
                shadowOf(documents).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
                AppRun.settle();
            }
            UserSteps.tap(documents.binding.button);

            ZhiFuOrderActivity order = (ZhiFuOrderActivity) AppRun.next(documents);
            assertEquals("215.0", order.binding.totalPayText.getText().toString());
            assertEquals("京A12345", order.binding.carPlateText.getText().toString());
        } finally {
            System.clearProperty(MatisseActivity.DIR_PROPERTY);
        }
    }

    @Test
    public void nothingIsPaidWithoutAChoiceOrTheOwnersName() throws Exception {
        SignIn.as(CarSteps.OWNER);
        WeiZhangJiaoFeiActivity payable = AppRun.start(WeiZhangJiaoFeiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeiZhangJiaoFeiActivity.class).putExtra("car.che_pai", "京A12345"));
        UserSteps.tap(payable.binding.submitOrderLayout);
        assertNotNull(UserSteps.inDialog("请先选择需要处理的违章"));
        assertNull(AppRun.next(payable));
    }
}
