package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.InsuranceScreens;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/** Adding a policy with the server's upload form (the centre panel's 手动添加). */
@RunWith(RobolectricTestRunner.class)
public class WarrantyUploadActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void close() {
        InsuranceScreens.closeAll();
    }

    private static void fill(ViewGroup rows, int row, String text) {
        ((TextView) rows.getChildAt(row).findViewById(R.id.et_right)).setText(text);
    }

    @Test
    public void aPolicyFilledInTheFormShowsInMyPolicies() throws Exception {
        SignIn.as("13700000003");
        MainActivity main = InsuranceScreens.main();
        main.findViewById(R.id.ll_faxian).performClick();
        main.findViewById(R.id.ll_shoudong).performClick();
        WarrantyUploadActivity form = InsuranceScreens.next(main);
        ViewGroup rows = form.findViewById(R.id.ll_content);

        InsuranceScreens.tap(rows, "医疗险");
        rows.getChildAt(1).findViewById(R.id.tv_right).performClick();
        InsuranceCompanySelectActivity companies = InsuranceScreens.next(form);
        InsuranceScreens.tap(companies.findViewById(R.id.recycler_view), "中国人寿");
        assertEquals("中国人寿", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_right)).getText().toString());
        fill(rows, 2, "好医保");
        fill(rows, 5, "赵六");
        fill(rows, 6, "赵小六");
        fill(rows, 7, "200");
        fill(rows, 8, "300");
        rows.findViewById(R.id.checkbox).performClick();
        InsuranceScreens.tap(rows, "提交");

        assertEquals("添加成功", UserSteps.toast());
        assertTrue(form.isFinishing());
        assertEquals("赵小六|添加|", UserSteps.texts(main.findViewById(R.id.tab_layout), "|"));
        String page = UserSteps.texts(main.findViewById(R.id.view_pager), "|");
        assertTrue(page, page.contains("好医保(医疗险)|保障中|保险公司：|中国人寿|被保险人：|赵小六|投保人：|赵六|总保额：|200万|年保费：|300元|"));
    }

    @Test
    public void theFormAsksForWhatIsMissing() throws Exception {
        SignIn.as("13700000003");
        WarrantyUploadActivity form = InsuranceScreens.start(WarrantyUploadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WarrantyUploadActivity.class));
        InsuranceScreens.settle();
        ViewGroup rows = form.findViewById(R.id.ll_content);

        InsuranceScreens.tap(rows, "提交");
        assertEquals("请选择险种", UserSteps.toast());
        InsuranceScreens.tap(rows, "寿险");
        rows.getChildAt(1).findViewById(R.id.tv_right).performClick();
        InsuranceScreens.tap(InsuranceScreens.next(form).findViewById(R.id.recycler_view), "中国人寿");
        fill(rows, 2, "鑫福年年");
        fill(rows, 5, "赵六");
        fill(rows, 6, "赵六");
        fill(rows, 7, "20");
        UserSteps.waitOutTapThrottle();
        InsuranceScreens.tap(rows, "提交");
        assertEquals("请勾选自动获取保单", UserSteps.toast());
        assertTrue(!form.isFinishing());
    }
}
