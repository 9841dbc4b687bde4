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
        cn.garnetro.rongxie.rx99dai.testing.AppRun.runStartedServices();
        Activity home = cn.garnetro.rongxie.rx99dai.testing.AppRun.start(cn.garnetro.rongxie.rx99dai.mvvm.view.act.WeatherDetailsActivity.class,
            new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), cn.garnetro.rongxie.rx99dai.mvvm.view.act.WeatherDetailsActivity.class)
              .putExtra("City", "北京市").putExtra("provice", "北京市").putExtra("count", "东城区").putExtra("num", "10"));
        System.out.println("OPENED " + home);
        dump(home.getWindow().getDecorView(), "");
        System.out.println("TOAST " + LifeSteps.toast());
        home.findViewById(cn.garnetro.rongxie.rx99dai.R.id.linear_showcity).performClick();
        cn.garnetro.rongxie.rx99dai.testing.AppRun.settle();
        Activity add = LifeSteps.next(home);
        dump(add.getWindow().getDecorView(), "");
        View foot = LifeSteps.find(add, "＋ 添加城市");
        System.out.println("FOOT " + foot);
        if (foot != null) { LifeSteps.clickable(foot).performClick(); cn.garnetro.rongxie.rx99dai.testing.AppRun.settle();
          Activity loc = LifeSteps.next(add); dump(loc.getWindow().getDecorView(), ""); }
    }
}
