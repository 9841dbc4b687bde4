package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.CarQueryActivityTest;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.CarSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * A car's maintenance plan (from its last records and mileage) and adding a record, which
 * then shows in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenaceDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void aRecordIsAddedToThePlansHistory() throws Exception {
        SignIn.as(CarSteps.OWNER);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Activity dashboard = ToolSteps.openTool(home, "1001", "违章查询");
        UserSteps.tap(CarQueryActivityTest.card(dashboard, "京A12345").findViewById(R.id.linear_byjl));

        MaintenaceDetailActivity plan = (MaintenaceDetailActivity) AppRun.next(dashboard);
        assertEquals("大众 朗逸(京A12345)", plan.binding.titlebarBack.tvTitlebarTitle.getText().toString());
        assertNotNull(UserSteps.find(plan, "60000公里"));
        UserSteps.tap(plan.binding.addText);

        MaintenanceRecordsActivity record = (MaintenanceRecordsActivity) AppRun.next(plan);
        UserSteps.tap(record.binding.baoyangTimeText);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserSteps.tap(record.binding.xiangmuText);
        MaintenanceProgramActivity items = (MaintenanceProgramActivity) AppRun.next(record);
        UserSteps.tap(items, "机油");
        UserSteps.tap(items, "空调滤芯");
        UserSteps.tap(items.binding.saveButton);
        shadowOf(record).receiveResult(items.getIntent(), 222, shadowOf(items).getResultIntent());
        assertEquals("机油、空调滤芯", record.binding.xiangmuText.getText().toString());
        record.binding.gongliEdit.setText("60500");
        record.binding.moneyEdit.setText("520");
        UserSteps.tap(record.binding.saveButton);
        assertEquals("添加成功", UserSteps.toast());

        UserSteps.tap(plan.binding.historyText);
        Activity history = AppRun.next(plan);
        assertNotNull(UserSteps.find(history, "60500km"));
        assertNotNull(UserSteps.find(history, "保养项目：机油,空调滤芯"));
    }

    @Test
    public void aRecordNeedsItsDateMileageCostAndItems() throws Exception {
        SignIn.as(CarSteps.OWNER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintenanceRecordsActivity.class)
                .putExtra("cid", "11").putExtra("sid", "111").putExtra("bid", "1")
                .putExtra("car_name", "大众 朗逸 2015款 1.6L 自动舒适版").putExtra("cpNum", "京A12345");
        MaintenanceRecordsActivity record = AppRun.start(MaintenanceRecordsActivity.class, intent);
        UserSteps.tap(record.binding.saveButton);
        assertEquals("请选择保养时间", UserSteps.toast());
        UserSteps.tap(record.binding.baoyangTimeText);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserSteps.tapAgain(record.binding.saveButton);
        assertEquals("请输入行驶里程", UserSteps.toast());
        record.binding.gongliEdit.setText("61000");
        record.binding.moneyEdit.setText("300");
        UserSteps.tapAgain(record.binding.saveButton);
        assertEquals("请选择保养项目", UserSteps.toast());
        assertNull(AppRun.next(record));
    }
}
