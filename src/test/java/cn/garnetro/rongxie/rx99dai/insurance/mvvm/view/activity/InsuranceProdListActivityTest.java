package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

/** The shop's products by label, filtered, one opened to buy; my favourite products. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceProdListActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void close() {
        InsuranceScreens.closeAll();
    }

    @Test
    public void aLabelsProductsAreFilteredByCompanyAndOneOpensToBuy() throws Exception {
        MainActivity main = InsuranceScreens.main();
        main.findViewById(R.id.ll_qiche).performClick();
        InsuranceScreens.settle();
        InsuranceScreens.tap(main.findViewById(R.id.recycler_view_label), "重疾险");
        InsuranceProdListActivity list = InsuranceScreens.next(main);
        assertEquals("重疾险", ((TextView) list.findViewById(R.id.tv_titlebar_title)).getText().toString());
        assertEquals("全部|精选|健康|", UserSteps.texts(list.findViewById(R.id.tabs), "|"));
        String rows = UserSteps.texts(list.findViewById(R.id.recycler_view), "|");
        assertTrue(rows, rows.startsWith("平安福重疾险|") && rows.contains("|国寿少儿重疾|"));

        list.findViewById(R.id.ll_gongsi).performClick();
        InsuranceCompanySelectActivity companies = InsuranceScreens.next(list);
        InsuranceScreens.tap(companies.findViewById(R.id.recycler_view), "中国人寿");
        assertEquals("中国人寿", ((TextView) list.findViewById(R.id.tv_gongsi)).getText().toString());
        rows = UserSteps.texts(list.findViewById(R.id.recycler_view), "|");
        assertTrue(rows, rows.startsWith("国寿少儿重疾|") && rows.contains("|老年人防癌险|") && !rows.contains("平安福"));

        InsuranceScreens.tap(list.findViewById(R.id.recycler_view), "国寿少儿重疾");
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals("国寿少儿重疾", page.getStringExtra("gongju.TITLE"));
        assertTrue(page.getStringExtra("gongju.URL"), page.getStringExtra("gongju.URL").endsWith("baoxian/productdetail?productid=13"));
    }

    @Test
    public void aBudgetBeyondIntRangeFiltersTheProducts() throws Exception {
        MainActivity main = InsuranceScreens.main();
        main.findViewById(R.id.ll_qiche).performClick();
        InsuranceScreens.settle();
        InsuranceScreens.tap(main.findViewById(R.id.recycler_view_label), "重疾险");
        InsuranceProdListActivity list = InsuranceScreens.next(main);

        UserSteps.tap(list, "筛选");
        View drawer = (View) list.findViewById(R.id.btn_queding).getParent().getParent();
        View budget = ((RecyclerView) drawer.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(2).itemView;
        assertEquals("预算区间", UserSteps.text(budget, R.id.tv_title));
        ((TextView) budget.findViewById(R.id.et_zdj)).setText("1000");
        ((TextView) budget.findViewById(R.id.et_zgj)).setText("3000000000");
        UserSteps.tap(drawer, R.id.btn_queding);
        InsuranceScreens.settle();
        String rows = UserSteps.texts(list.findViewById(R.id.recycler_view), "|");
        assertTrue(rows, rows.startsWith("平安福重疾险|") && !rows.contains("国寿少儿重疾"));
    }

    @Test
    public void myFavouritesAreListed() throws Exception {
        SignIn.as(InsuranceScreens.ZHANG_WEI);
        MainActivity main = InsuranceScreens.main();
        main.findViewById(R.id.ll_caiwu).performClick();
        InsuranceScreens.settle();
        main.findViewById(R.id.rl_shoucang).performClick();
        InsuranceProdListActivity favourites = InsuranceScreens.next(main);

        assertEquals("我的收藏", ((TextView) favourites.findViewById(R.id.tv_titlebar_title)).getText().toString());
        String rows = UserSteps.texts(favourites.findViewById(R.id.recycler_view), "|");
        assertTrue(rows, rows.startsWith("平安福重疾险|") && rows.contains("|境外旅行险|") && !rows.contains("尊享e生"));
    }
}
