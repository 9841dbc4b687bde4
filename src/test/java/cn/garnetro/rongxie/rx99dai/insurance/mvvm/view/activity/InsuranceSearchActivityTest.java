package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.dao.InsuranceSearchHistoryEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.InsuranceScreens;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/** Searching the shop (保险 → search box), with the hot keys and the local search history. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceSearchActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void close() {
        InsuranceScreens.closeAll();
    }

    @Test
    public void aSearchListsItsProductsAndIsRemembered() throws Exception {
        MainActivity main = InsuranceScreens.main();
        main.findViewById(R.id.ll_qiche).performClick();
        InsuranceScreens.settle();
        main.findViewById(R.id.tv_sousuo).performClick();
        InsuranceSearchActivity search = InsuranceScreens.next(main);
        assertEquals("百万医疗|重疾险|意外险|旅游险|少儿保险|", UserSteps.texts(search.findViewById(R.id.flow_layout), "|"));

        TextView box = search.findViewById(R.id.et_sousuo);
        box.setText("意外险");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        InsuranceSearchListActivity results = InsuranceScreens.next(search);
        String rows = UserSteps.texts(results.findViewById(R.id.recycler_view), "|");
        assertTrue(rows, rows.startsWith("太平洋综合意外险|") && rows.contains("|境外旅行险|") && !rows.contains("重疾"));
        assertEquals("意外险|", UserSteps.texts(search.findViewById(R.id.recycler_view_lishi), "|"));

        InsuranceScreens.tap(search.findViewById(R.id.flow_layout), "百万医疗");
        results = InsuranceScreens.next(search);
        assertTrue(UserSteps.texts(results.findViewById(R.id.recycler_view), "|").startsWith("尊享e生百万医疗|"));
        assertEquals("百万医疗|意外险|", UserSteps.texts(search.findViewById(R.id.recycler_view_lishi), "|"));
        assertEquals(2, LitePal.findAll(InsuranceSearchHistoryEntity.class).size());
    }

    @Test
    public void anEmptySearchIsRefusedAndNoHitsShowTheEmptyText() throws Exception {
        InsuranceSearchListActivity results = InsuranceScreens.start(InsuranceSearchListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsuranceSearchListActivity.class)
                        .putExtra(InsuranceSearchActivity.SEARCH_KEY_EXTRA, "宠物险"));
        InsuranceScreens.settle();
        assertEquals(View.VISIBLE, results.findViewById(R.id.tv_empty).getVisibility());

        TextView box = results.findViewById(R.id.et_sousuo);
        box.setText(" ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容.", UserSteps.toast());
    }
}
