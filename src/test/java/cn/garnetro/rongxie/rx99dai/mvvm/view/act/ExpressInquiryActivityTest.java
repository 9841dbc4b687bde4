package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.ExpressHistroyData;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * 快递查询: the carrier list, a looked-up parcel's tracking page and the local history of
 * looked-up parcels.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressInquiryActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The "快递查询" tile. */
    private static ExpressInquiryActivity open() throws Exception {
        return (ExpressInquiryActivity) ToolSteps.openTool("3003", "快递查询");
    }

    private static void lookUp(ExpressInquiryActivity screen, String number) throws Exception {
        ((EditText) screen.findViewById(R.id.et_kuaidi)).setText(number);
        screen.findViewById(R.id.btn_chaxun).performClick();
        AppRun.settle();
    }

    @Test
    public void aParcelIsTrackedAndKeptInTheHistory() throws Exception {
        ExpressInquiryActivity screen = open();

        // the carrier list comes from the server; the chosen one is shown
        screen.findViewById(R.id.tv_kuaidi).performClick();
        AppRun.settle();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity companies = AppRun.start(ExpressCompanyActivity.class, pick);
        RecyclerView list = companies.findViewById(R.id.recyclerView);
        assertEquals(9, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(0).findViewById(R.id.ll_gongsi).performClick();
        shadowOf(screen).receiveResult(pick, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        assertEquals("顺丰速运", ((TextView) screen.findViewById(R.id.tv_kuaidi)).getText().toString());

        lookUp(screen, "SF123456789012");
        ExpressDetailActivity detail = (ExpressDetailActivity) AppRun.next(screen);
        AppRun.settle();
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) detail.findViewById(R.id.webview)).getView();
        assertEquals(Backend.baseUrl() + "kuaidi100/result.jsp?com=shunfeng&nu=SF123456789012", shadowOf(page).getLastLoadedUrl());

        List<ExpressHistroyData> kept = LitePal.findAll(ExpressHistroyData.class);
        assertEquals(1, kept.size());
        assertEquals("顺丰速运", kept.get(0).getName());
        assertEquals("SF123456789012", kept.get(0).getKuaidihao());

        RecyclerView history = screen.findViewById(R.id.recyclerView);
        history.measure(0, 0);
        history.layout(0, 0, 1080, 2000);
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("SF123456789012", ((TextView) history.getChildAt(0).findViewById(R.id.tv_kuaidihao)).getText().toString());
    }

    @Test
    public void aWrongNumberIsRefusedAndAHistoryRowIsDeleted() throws Exception {
        ExpressHistroyData earlier = new ExpressHistroyData();
        earlier.setName("圆通速递");
        earlier.setKuaidihao("YT1234567890123");
        earlier.setDate("2024-05-01 10:00");
        earlier.setImageUrl("");
        earlier.save();
        ExpressInquiryActivity screen = open();

        lookUp(screen, "12345678");
        assertEquals("请检查快递单号是否正确！", UserSteps.toast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        RecyclerView history = screen.findViewById(R.id.recyclerView);
        history.measure(0, 0);
        history.layout(0, 0, 1080, 2000);
        history.getChildAt(0).findViewById(R.id.btn_del).performClick();
        AppRun.settle();
        assertEquals(0, history.getAdapter().getItemCount());
        assertTrue(LitePal.findAll(ExpressHistroyData.class).isEmpty());
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.tv_lishi_chaxun).getVisibility());
    }
}
