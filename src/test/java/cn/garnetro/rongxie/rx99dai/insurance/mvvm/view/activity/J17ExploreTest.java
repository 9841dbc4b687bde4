package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.InsuranceScreens;

@RunWith(RobolectricTestRunner.class)
public class J17ExploreTest {

    @BeforeClass
    public static void b() {
        Backend.start();
    }

    static String t(Activity a) {
        return InsuranceScreens.texts(a.getWindow().getDecorView());
    }

    @Test
    public void explore() throws Exception {
        InsuranceScreens.signIn(InsuranceScreens.ZHANG_WEI);
        MainActivity main = InsuranceScreens.main();
        main.findViewById(R.id.ll_caiwu).performClick();
        InsuranceScreens.settle();
        System.out.println("MINE " + t(main));
        main.findViewById(R.id.rl_jindu).performClick();
        Activity progress = InsuranceScreens.next(main);
        System.out.println("PROGRESS " + t(progress));
        main.findViewById(R.id.rl_shoucang).performClick();
        Activity fav = InsuranceScreens.next(main);
        System.out.println("FAV " + t(fav));
        main.findViewById(R.id.ll_head).performClick();
        Activity info = InsuranceScreens.next(main);
        System.out.println("INFO " + t(info));
        main.findViewById(R.id.ll_qiche).performClick();
        InsuranceScreens.settle();
        System.out.println("SHOP " + t(main));
        RecyclerView labels = main.findViewById(R.id.recycler_view_label);
        labels.getChildAt(0).performClick();
        Activity list = InsuranceScreens.next(main);
        System.out.println("LIST " + t(list));
        main.findViewById(R.id.tv_sousuo).performClick();
        Activity search = InsuranceScreens.next(main);
        System.out.println("SEARCH " + t(search));
        TextView box = search.findViewById(R.id.et_sousuo);
        box.setText("意外险");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = InsuranceScreens.next(search);
        System.out.println("RESULTS " + t(results));
        System.out.println("SEARCH " + t(search));
    }
}
