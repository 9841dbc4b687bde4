package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.ShenqingDaikuanActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;

/**
 * D1 在线贷款: the loan list for the user's city (the screen nothing in the tree starts, opened from
 * its manifest entry), a product's details and its apply page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanProductTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static LoanProductActivity openList() throws Exception {
        LoanProductActivity activity = AppRun.start(LoanProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoanProductActivity.class));
        // the list asks for its first page 350 ms after the refresh starts
        Thread.sleep(1000);
        AppRun.settle();
        return activity;
    }

    private static View rowTitled(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && t.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void browseTheLoansOfTheCityAndApplyForOne() throws Exception {
        SpUtils.putString("city", "北京市");
        LoanProductActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // the first page: three products, between the refresh header and the "more" footer
        assertEquals(5, list.getAdapter().getItemCount());
        View row = rowTitled(list, "信用卡代还");
        assertNotNull("the product is listed", row);
        assertEquals("申请人数 : 86020", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());

        row.findViewById(R.id.rl_rv_item).performClick();
        Activity detail = AppRun.next(activity);
        assertEquals("信用卡代还", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("持有本人信用卡", ((TextView) detail.findViewById(R.id.tv_daikuan_tiaojian)).getText().toString().trim());

        detail.findViewById(R.id.btn_shenqing).performClick();
        AppRun.settle();
        Activity apply = AppRun.next(detail);
        assertTrue(apply instanceof ShenqingDaikuanActivity);
        WebView page = apply.findViewById(R.id.wb_details);
        assertEquals(Backend.baseUrl() + "user/shishidai/apply?id=12", shadowOf(page).getLastLoadedUrl());
        AppRun.settle();
        assertTrue(Backend.records("finance", "loanClicks").contains("\"id\":\"12\""));
    }

    @Test
    public void aFilterTabNarrowsTheList() throws Exception {
        SpUtils.putString("city", "北京市");
        LoanProductActivity activity = openList();
        UserSteps.tap(activity.findViewById(R.id.ll_renqun));
        // the tab's options drop down over the list: the user picks 企业主
        ListView options = optionList(activity.getWindow().getDecorView());
        assertNotNull("the options are shown", options);
        options.performItemClick(null, 2, 2);
        Thread.sleep(1000);
        AppRun.settle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertNotNull(rowTitled(list, "企业主经营贷"));
        assertNotNull(rowTitled(list, "小额应急"));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void theListOfAllLoansComesBackWhenTheFilterIsReset() throws Exception {
        SpUtils.putString("city", "北京市");
        // the second visit shows the first one's list from the phone, then asks the server
        openList().finish();
        LoanProductActivity activity = openList();
        UserSteps.tap(activity.findViewById(R.id.ll_renqun));
        pickOption(activity, 2);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());

        UserSteps.tapAgain(activity.findViewById(R.id.ll_renqun));
        pickOption(activity, 0);
        assertEquals(5, list.getAdapter().getItemCount());
        assertNotNull(rowTitled(list, "信用卡代还"));
    }

    /** Picks a tab's option; the options close (300 ms) before the list asks for its page (350 ms). */
    private static void pickOption(Activity activity, int position) throws Exception {
        optionList(activity.getWindow().getDecorView()).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(340));
        Thread.sleep(1000);
        AppRun.settle();
    }

    private static ListView optionList(View view) {
        if (view instanceof ListView && view.isShown()) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = optionList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void withoutACityTheUserIsAskedToPickOne() throws Exception {
        SpUtils.putString("city", "");
        openList();
        assertNotNull(UserSteps.inDialog("您当前还未选择城市,请先选择所在城市!"));
    }
}
