package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.InsuranceScreens;
import cn.garnetro.rongxie.rx99dai.testing.MediaStoreStandIn;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

import com.zhihu.matisse.ui.MatisseActivity;

/** Adding a policy by its photos (the centre panel's 拍照上传), which then wait for parsing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InsuranceAddWarrantyImageActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void close() {
        InsuranceScreens.closeAll();
    }

    @AfterClass
    public static void noGallery() {
        System.clearProperty(MatisseActivity.DIR_PROPERTY);
    }

    @Test
    public void twoPhotosAreUploadedAndWaitForParsing() throws Exception {
        MediaStoreStandIn.pickerGallery(60, 80, Color.LTGRAY, "page1.png", "page2.png");
        SignIn.as("13700000002");
        MainActivity main = InsuranceScreens.main();
        main.findViewById(R.id.ll_faxian).performClick();
        main.findViewById(R.id.ll_paizhao).performClick();
        InsuranceAddWarrantyImageActivity screen = InsuranceScreens.next(main);

        RecyclerView photos = screen.findViewById(R.id.recycler_view);
        photos.getChildAt(0).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity picker = InsuranceScreens.start(MatisseActivity.class, pick);
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        InsuranceScreens.settle();
        assertEquals(3, photos.getAdapter().getItemCount());

        screen.findViewById(R.id.btn_tijiao).performClick();
        InsuranceScreens.settle();
        assertEquals("上传成功，可在'我的-保单解析列表'中查看进度", UserSteps.toast());
        assertTrue(screen.isFinishing());

        main.findViewById(R.id.ll_caiwu).performClick();
        InsuranceScreens.settle();
        main.findViewById(R.id.rl_jindu).performClick();
        WarrantyProgressActivity progress = InsuranceScreens.next(main);
        String rows = UserSteps.texts(progress.findViewById(R.id.recycler_view), "|");
        assertTrue(rows, rows.startsWith("保单照片2张，解析中|"));
    }

    @Test
    public void submittingWithoutPhotosAsksForThem() throws Exception {
        SignIn.as("13700000002");
        InsuranceAddWarrantyImageActivity screen = InsuranceScreens.start(InsuranceAddWarrantyImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsuranceAddWarrantyImageActivity.class));

        screen.findViewById(R.id.btn_tijiao).performClick();
        InsuranceScreens.settle();
        assertEquals("请上传保单照片.", UserSteps.toast());
    }
}
