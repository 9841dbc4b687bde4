package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.InsuranceScreens;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;

@RunWith(RobolectricTestRunner.class)
public class WarrantyUploadActivityTest {

    @BeforeClass
    public static void b() {
        Backend.start();
    }

    @Test
    public void aPolicyFilledInTheFormShowsInMyPolicies() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        InsuranceScreens.signIn("13700000003");
        MainActivity main = AppRun.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.ll_faxian).performClick();
        main.findViewById(R.id.ll_shoudong).performClick();
        InsuranceScreens.settle();
        WarrantyUploadActivity form = (WarrantyUploadActivity) InsuranceScreens.next(main);
        ViewGroup rows = form.findViewById(R.id.ll_content);
        System.out.println("rows " + rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView left = row.findViewById(R.id.tv_left);
            System.out.println(i + " " + row.getClass().getSimpleName() + " " + (left == null ? "" : left.getText()) + " vis " + row.getVisibility());
        }
        RecyclerView grid = rows.getChildAt(0).findViewById(R.id.recycler_view);
        System.out.println("grid " + grid.getChildCount());
        grid.getChildAt(1).performClick();
        rows.getChildAt(1).findViewById(R.id.tv_right).performClick();
        InsuranceScreens.settle();
        InsuranceCompanySelectActivity picker = (InsuranceCompanySelectActivity) InsuranceScreens.next(form);
        RecyclerView companies = picker.findViewById(R.id.recycler_view);
        System.out.println("companies " + companies.getChildCount() + " items " + companies.getAdapter().getItemCount() + " h " + companies.getHeight());
        companies.getChildAt(0).performClick();
        InsuranceScreens.settle();
        System.out.println("company " + ((TextView) rows.getChildAt(1).findViewById(R.id.tv_right)).getText());
        ((TextView) rows.getChildAt(2).findViewById(R.id.et_right)).setText("好医保");
        ((TextView) rows.getChildAt(5).findViewById(R.id.et_right)).setText("赵六");
        ((TextView) rows.getChildAt(6).findViewById(R.id.et_right)).setText("赵小六");
        ((TextView) rows.getChildAt(7).findViewById(R.id.et_right)).setText("200");
        ((TextView) rows.getChildAt(8).findViewById(R.id.et_right)).setText("300");
        rows.findViewById(R.id.checkbox).performClick();
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        InsuranceScreens.settle();
        System.out.println("finishing " + form.isFinishing() + " toast " + InsuranceScreens.toast());
        InsuranceScreens.settle();
        HomeDump.dump(main.getWindow().getDecorView(), "");
    }
}
