package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.creditcard.CreditCardActivity;
import cn.garnetro.rongxie.rx99dai.activity.creditcard.CreditCardApplyActivity;
import cn.garnetro.rongxie.rx99dai.activity.creditcard.CreditDetailActivity;
import cn.garnetro.rongxie.rx99dai.testing.FinanceSteps;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;

/**
 * D3 信用卡 (Services 2003): the cards offered in the user's city, a card theme's list, a card's
 * details and its application page.
 */
@RunWith(RobolectricTestRunner.class)
public class ZjcCreditCardTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The texts of the list's rows, top to bottom. */
    private static String titles(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null) {
                sb.append(t.getText()).append(';');
            }
        }
        return sb.toString();
    }

    @Test
    public void findACardOfAThemeAndApplyForIt() throws Exception {
        SpUtils.putString("city", "北京市");
        Activity host = ToolSteps.openTool("2003", "信用卡");
        assertTrue(host instanceof ZjcCreditCardActivity);
        // the selected cards, most applied for first, three at a time
        assertEquals("招行Young卡;招行经典白金卡;工行宇宙星座卡;", titles(host.findViewById(R.id.recyclerView)));
        RecyclerView banks = host.findViewById(R.id.recyclerView_bank);
        assertEquals(4, banks.getAdapter().getItemCount());

        Activity list = FinanceSteps.open(host, host.findViewById(R.id.rl_chezhuka));
        assertTrue(list instanceof CreditCardActivity);
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        assertEquals("建行龙卡汽车卡;", titles(cards));

        Activity detail = FinanceSteps.open(list, ((ViewGroup) cards.getChildAt(1)).findViewById(R.id.rl_rv_item));
        assertTrue(detail instanceof CreditDetailActivity);
        assertEquals("76500人", ((TextView) detail.findViewById(R.id.tv_count)).getText().toString());

        Activity apply = FinanceSteps.open(detail, detail.findViewById(R.id.btn_shenqing));
        assertTrue(apply instanceof CreditCardApplyActivity);
        assertEquals(Backend.baseUrl() + "tools/xyk/apply?id=204",
                shadowOf((WebView) apply.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
