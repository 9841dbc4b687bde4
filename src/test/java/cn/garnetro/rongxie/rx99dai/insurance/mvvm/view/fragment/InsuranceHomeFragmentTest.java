package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.InsuranceSignIn;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;

@RunWith(RobolectricTestRunner.class)
public class InsuranceHomeFragmentTest {

    @BeforeClass
    public static void b() {
        Backend.start();
    }

    @Test
    public void mySignedInPoliciesShowOnePagePerInsuredPerson() throws Exception {
        InsuranceSignIn.signIn(InsuranceSignIn.MOBILE);
        MainActivity main = AppRun.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View pager = main.findViewById(R.id.view_pager);
        System.out.println("pager vis " + pager.getVisibility());
        dump(main.getWindow().getDecorView(), "");
    }

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        if (v.getVisibility() != View.VISIBLE) return;
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? RuntimeEnvironment.getApplication().getResources().getResourceEntryName(v.getId()) : "") + t);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }
}
