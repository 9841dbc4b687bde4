package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.InsuranceScreens;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;

/**
 * A policy's own detail screen (policy page → 管理), where its section is edited with the
 * upload form and the policy is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceWarrantyDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void close() {
        InsuranceScreens.closeAll();
    }

    @Test
    public void aPolicysDetailIsEditedAndThePolicyDeleted() throws Exception {
        SignIn.as("13900139000");
        MainActivity main = InsuranceScreens.main();
        InsuranceScreens.tap(main.findViewById(R.id.view_pager), "境外旅行险(意外险)");
        GongjuLinkWebViewActivity page = InsuranceScreens.next(main);
        page.findViewById(R.id.tv_add_more).performClick();
        InsuranceWarrantyDetailActivity detail = InsuranceScreens.next(page);
        String shown = UserSteps.texts(detail.findViewById(R.id.recycler_view), "|");
        assertTrue(shown, shown.startsWith("1|保单信息|修改|产品名称|境外旅行险|险种|意外险|"));
        assertTrue(shown, shown.contains("|被保险人|李娜|保额|50万元|年保费|45元|保障期限|2018-07-01 至 2018-07-07|"));

        RecyclerView sections = detail.findViewById(R.id.recycler_view);
        sections.getChildAt(0).findViewById(R.id.tv_xiugai).performClick();
        WarrantyUploadActivity form = InsuranceScreens.next(detail);
        assertEquals("修改保单", ((TextView) form.findViewById(R.id.tv_titlebar_title)).getText().toString());
        ViewGroup rows = form.findViewById(R.id.ll_content);
        assertEquals("人保财险", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_right)).getText().toString());
        TextView amount = rows.getChildAt(7).findViewById(R.id.et_right);
        assertEquals("50", amount.getText().toString());
        amount.setText("80");
        rows.findViewById(R.id.checkbox).performClick();
        InsuranceScreens.tap(rows, "提交");
        assertTrue(form.isFinishing());
        shown = UserSteps.texts(detail.findViewById(R.id.recycler_view), "|");
        assertTrue(shown, shown.contains("|保额|80万元|"));

        detail.findViewById(R.id.tv_add_more).performClick();
        UserSteps.pressInDialog("确定");
        InsuranceScreens.settle();
        assertTrue(detail.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());
    }
}
