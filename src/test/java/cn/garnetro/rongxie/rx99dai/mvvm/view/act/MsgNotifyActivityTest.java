package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.app.service.AppInitService;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.GPushPayloadBean;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.InsuranceAboutActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.LifeSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;

import com.igexin.sdk.GTIntentService;

import org.litepal.LitePal;

import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.find;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.next;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.tap;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.text;

/** Push messages: kept when they arrive, listed unread, opened through the tool they name. */
@RunWith(RobolectricTestRunner.class)
public class MsgNotifyActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Runs the start-up service the application started, as the system would: it registers the push service. */
    private static void runStartService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AppInitService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(AppInitService.class, started).create().handleIntent();
    }

    private static void push(String json) throws Exception {
        GTIntentService.deliverMessage(RuntimeEnvironment.getApplication(), json.getBytes(StandardCharsets.UTF_8));
        AppRun.settle();
    }

    private static final String PUSH = "{\"title\":\"保单到期提醒\",\"msg\":\"您的综合意外险即将到期\",\"time\":\"2026-12-14 10:00\","
            + "\"code\":\"1101\",\"url\":\"baoxian/tixing\",\"productid\":\"\",\"clientUserID\":\"101\"}";

    private static GPushPayloadBean stored() {
        List<GPushPayloadBean> rows = LitePal.where("phone = ?", "13800138000").find(GPushPayloadBean.class);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void aPushIsListedUnreadAndItsRowOpensItsPageAsRead() throws Exception {
        SignIn.as("13800138000");
        runStartService();
        push(PUSH);

        Activity messages = LifeSteps.openTile("消息通知");
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        View row = list.getChildAt(0);
        assertEquals("保单到期提醒", text(row, R.id.tv_title));
        assertEquals("您的综合意外险即将到期", text(row, R.id.tv_msg));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_hongdian).getVisibility());

        tap(row.findViewById(R.id.linear_root));
        Activity page = next(messages);
        assertEquals(GongjuLinkWebViewActivity.class, page.getClass());
        assertEquals("https://server.example/baoxian/tixing", page.getIntent().getStringExtra("gongju.URL"));
        assertEquals("1", stored().getIsclick());
    }

    @Test
    public void aPushInTheBackgroundIsANotificationThatOpensItsPage() throws Exception {
        SignIn.as("13800138000");
        runStartService();
        push(PUSH);
        push(PUSH.replace("\"101\"", "\"102\"")); // another user's message is dropped

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("保单到期提醒", shadowOf(shown.get(0)).getContentTitle().toString());
        Intent[] opened = shadowOf(shown.get(0).contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), opened[0].getComponent().getClassName());
        Activity preloading = AppRun.start(PreloadingActivity.class, opened[1]);
        Activity page = next(preloading);
        assertEquals(GongjuLinkWebViewActivity.class, page.getClass());
        assertEquals("https://api.example/baoxian/tixing", page.getIntent().getStringExtra("gongju.URL"));
        assertEquals("1", stored().getIsclick());
    }

    @Test
    public void aPushInTheForegroundDropsInAtTheTopAndItsTapOpensItsPage() throws Exception {
        SignIn.as("13800138000");
        runStartService();
        Activity shown = AppRun.start(InsuranceAboutActivity.class, new Intent(RuntimeEnvironment.getApplication(), InsuranceAboutActivity.class));
        push(PUSH);

        View alert = find(shown.getWindow().getDecorView(), "保单到期提醒");
        tap((View) alert.getParent());
        Activity page = next(shown);
        assertEquals(GongjuLinkWebViewActivity.class, page.getClass());
        assertEquals("https://push.example/baoxian/tixing", page.getIntent().getStringExtra("gongju.URL"));
        assertEquals("1", stored().getIsclick());
    }
}
