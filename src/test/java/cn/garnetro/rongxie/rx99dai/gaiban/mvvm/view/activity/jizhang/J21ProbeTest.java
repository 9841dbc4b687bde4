package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.jizhang;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.testing.LifeSteps;

@RunWith(RobolectricTestRunner.class)
public class J21ProbeTest {
    @BeforeClass public static void b() { Backend.start(); }

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) {}
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + t + (v.getVisibility()==View.VISIBLE?"":" (hidden)"));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test public void probe() throws Exception {
        LifeSteps.login("13800138000");
        Activity home = LifeSteps.openTile("记账本");
        System.out.println("OPENED " + home);
        dump(home.getWindow().getDecorView(), "");
    }
}
