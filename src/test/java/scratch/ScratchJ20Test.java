package scratch;

import android.app.Activity;
import android.content.Intent;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;

import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.loan.LoanProductDetailActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;

@RunWith(RobolectricTestRunner.class)
public class ScratchJ20Test {
    @BeforeClass
    public static void b() { Backend.start(); }

    @Test
    public void t() throws Exception {
        rx.plugins.RxJavaHooks.setOnError(e -> e.printStackTrace(System.out));
        Thread.setDefaultUncaughtExceptionHandler((th, e) -> e.printStackTrace(System.out));
        cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils.putString("city", "北京市");
        Activity l = AppRun.start(cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.loan.LoanProductActivity.class, new Intent(RuntimeEnvironment.getApplication(), cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.loan.LoanProductActivity.class));
        Thread.sleep(500); AppRun.settle();
        android.support.v7.widget.RecyclerView rv = l.findViewById(R.id.recyclerView);
        rv.getChildAt(1).findViewById(R.id.rl_rv_item).performClick();
        Activity a = AppRun.next(l);
        System.out.println("SCR started " + a);
        try { a.findViewById(R.id.btn_shenqing).performClick(); } catch (Throwable e) { e.printStackTrace(System.out); }
        AppRun.settle();
        System.out.println("SCR clicks " + Backend.records("finance", "loanClicks"));
    }
}
