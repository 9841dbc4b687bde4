package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.InsuranceScreens;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class InsuranceWarrantyDetailActivityTest {

    @BeforeClass
    public static void b() {
        Backend.start();
    }

    @Test
    public void aPolicysDetailIsEditedAndThePolicyDeleted() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        InsuranceScreens.signIn("13900139000");
        MainActivity main = InsuranceScreens.main();
        RecyclerView policies = main.findViewById(R.id.recycler_view_bd);
        policies.getChildAt(0).performClick();
        GongjuLinkWebViewActivity web = InsuranceScreens.next(main);
        System.out.println("web " + InsuranceScreens.texts(web.getWindow().getDecorView()));
        web.findViewById(R.id.tv_add_more).performClick();
        InsuranceWarrantyDetailActivity detail = InsuranceScreens.next(web);
        System.out.println("detail " + InsuranceScreens.texts(detail.getWindow().getDecorView()));
        RecyclerView sections = detail.findViewById(R.id.recycler_view);
        sections.getChildAt(0).findViewById(R.id.tv_xiugai).performClick();
        WarrantyUploadActivity form = InsuranceScreens.next(detail);
        ViewGroup rows = form.findViewById(R.id.ll_content);
        System.out.println("form " + InsuranceScreens.texts(form.getWindow().getDecorView()));
        ((TextView) rows.getChildAt(7).findViewById(R.id.et_right)).setText("80");
        rows.findViewById(R.id.checkbox).performClick();
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        InsuranceScreens.settle();
        System.out.println("toast " + InsuranceScreens.toast() + " " + form.isFinishing());
        System.out.println("detail " + InsuranceScreens.texts(detail.getWindow().getDecorView()));
        detail.findViewById(R.id.tv_add_more).performClick();
        InsuranceScreens.clickDialogButton("确定");
        System.out.println("toast " + InsuranceScreens.toast() + " " + detail.isFinishing());
        System.out.println("main " + InsuranceScreens.texts(main.getWindow().getDecorView()));
    }
}
