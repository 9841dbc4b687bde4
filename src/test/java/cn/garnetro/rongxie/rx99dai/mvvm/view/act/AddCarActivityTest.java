package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car.CarSuppleInforActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.CarQueryActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.CarQueryActivityTest;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.CarSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * Adding a car by scanning its vehicle licence (the OCR stand-in answers the card's fields),
 * then completing its details: model, registration and insurance dates, mileage.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCarActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
        System.setProperty("ocr.token", "ocr-token");
        System.setProperty("ocr.vehicleLicense", "{\"号牌号码\":\"沪C8M2Q1\",\"发动机号码\":\"K24Z7778899\","
                + "\"车辆识别代号\":\"LSGPC54U8JF302211\",\"车辆类型\":\"小型轿车\",\"所有人\":\"王磊\",\"发证日期\":\"20160712\","
                + "\"使用性质\":\"非营运\",\"住址\":\"上海市静安区\",\"注册日期\":\"20160712\",\"品牌型号\":\"本田牌HG7150\"}");
    }

    @AfterClass
    public static void a() {
        System.clearProperty("ocr.token");
        System.clearProperty("ocr.vehicleLicense");
    }

    @Test
    public void aScannedCarIsAddedWithItsDetails() throws Exception {
        SignIn.as("13700001905");
        AddCarActivity add = AppRun.start(AddCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddCarActivity.class));
        UserSteps.tap(add.binding.linearShibie);
        CarSteps.takePicture(add);
        assertEquals("沪", add.binding.tvSh.getText().toString());
        assertEquals("C8M2Q1", add.binding.tvCpnum.getText().toString());
        UserSteps.tap(add.binding.buttonLogin);

        CarSuppleInforActivity details = (CarSuppleInforActivity) AppRun.next(add);
        UserSteps.tap(details.binding.tvBrand);
        Activity brands = AppRun.next(details);
        UserSteps.tap(brands, "本田");
        UserSteps.tap(brands, "思域");
        Activity models = AppRun.next(brands);
        UserSteps.tap(models, "1.5T 劲动版");
        assertEquals("思域 2016款 1.5T 劲动版", details.binding.tvBrand.getText().toString());

        UserSteps.tap(details.binding.llSprq);
        CarSteps.wheel(details, "year", 2016);
        CarSteps.wheel(details, "month", 7);
        UserSteps.tap(details, "确定");
        UserSteps.tap(details.binding.llBxdq);
        CarSteps.wheel(details, "year", Calendar.getInstance().get(Calendar.YEAR) + 1);
        UserSteps.tap(details, "确定");
        details.binding.etMileage.setText("3.2");
        UserSteps.tap(details.binding.buttonLogin);

        Activity dashboard = AppRun.start(CarQueryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CarQueryActivity.class));
        View card = CarQueryActivityTest.card(dashboard, "沪C8M2Q1");
        assertEquals("2次", ((TextView) card.findViewById(R.id.tv_wz)).getText().toString());
        assertEquals("查看详情", ((TextView) card.findViewById(R.id.tv_bx_cx)).getText().toString());
        assertEquals("查看详情", ((TextView) card.findViewById(R.id.tv_lb_cx)).getText().toString());
    }
}
