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

/**
 * C11: a car's maintenance plan (from its last records and mileage) and adding a record, which
 * then shows in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenaceDetailActivityTest {

    @BeforeClass
    public static void b() {
        Backend.start();
    }

    @Test
    public void aRecordIsAddedToThePlansHistory() throws Exception {
        CarSteps.login(CarSteps.OWNER);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Activity dashboard = CarSteps.tile(home, "1001", "违章查询");
        CarSteps.click(CarQueryActivityTest.card(dashboard, "京A12345").findViewById(R.id.linear_byjl));

        MaintenaceDetailActivity plan = (MaintenaceDetailActivity) AppRun.next(dashboard);
        assertEquals("大众 朗逸(京A12345)", plan.binding.titlebarBack.tvTitlebarTitle.getText().toString());
        assertNotNull(CarSteps.find(plan, "60000公里"));
        CarSteps.click(plan.binding.addText);

        MaintenanceRecordsActivity record = (MaintenanceRecordsActivity) AppRun.next(plan);
        CarSteps.click(record.binding.baoyangTimeText);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CarSteps.click(record.binding.xiangmuText);
        MaintenanceProgramActivity items = (MaintenanceProgramActivity) AppRun.next(record);
        CarSteps.tap(items, "机油");
        CarSteps.tap(items, "空调滤芯");
        CarSteps.click(items.binding.saveButton);
        shadowOf(record).receiveResult(items.getIntent(), 222, shadowOf(items).getResultIntent());
        assertEquals("机油、空调滤芯", record.binding.xiangmuText.getText().toString());
        record.binding.gongliEdit.setText("60500");
        record.binding.moneyEdit.setText("520");
        CarSteps.click(record.binding.saveButton);
        assertEquals("添加成功", CarSteps.toast());

        CarSteps.click(plan.binding.historyText);
        Activity history = AppRun.next(plan);
        assertNotNull(CarSteps.find(history, "60500km"));
        assertNotNull(CarSteps.find(history, "保养项目：机油,空调滤芯"));
    }

    @Test
    public void aRecordNeedsItsDateMileageCostAndItems() throws Exception {
        CarSteps.login(CarSteps.OWNER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintenanceRecordsActivity.class)
                .putExtra("cid", "11").putExtra("sid", "111").putExtra("bid", "1")
                .putExtra("car_name", "大众 朗逸 2015款 1.6L 自动舒适版").putExtra("cpNum", "京A12345");
        MaintenanceRecordsActivity record = AppRun.start(MaintenanceRecordsActivity.class, intent);
        CarSteps.click(record.binding.saveButton);
        assertEquals("请选择保养时间", CarSteps.toast());
        CarSteps.click(record.binding.baoyangTimeText);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CarSteps.clickAgain(record.binding.saveButton);
        assertEquals("请输入行驶里程", CarSteps.toast());
        record.binding.gongliEdit.setText("61000");
        record.binding.moneyEdit.setText("300");
        CarSteps.clickAgain(record.binding.saveButton);
        assertEquals("请选择保养项目", CarSteps.toast());
        assertNull(AppRun.next(record));
    }
}
