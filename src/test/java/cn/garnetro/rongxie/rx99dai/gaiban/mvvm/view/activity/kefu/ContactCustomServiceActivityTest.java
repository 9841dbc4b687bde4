package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.kefu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;

import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.inDialog;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.tap;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.text;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.toast;

/** The customer-service contacts the server lists: call, QQ, the WeChat official account. */
@RunWith(RobolectricTestRunner.class)
public class ContactCustomServiceActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void theContactsAreListedAndTheirRowsCallOrCopy() throws Exception {
        ContactCustomServiceActivity kefu = AppRun.start(ContactCustomServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactCustomServiceActivity.class));
        RecyclerView list = kefu.findViewById(R.id.recyclerView);
        View phone = list.getChildAt(0);
        assertEquals("电话", text(phone, R.id.tv_miaoshu));
        assertEquals("400-800-9955", text(phone, R.id.tv_content));
        assertEquals("566812345", text(list.getChildAt(3), R.id.tv_content));

        tap(phone);
        Intent dial = shadowOf(kefu).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008009955", dial.getDataString());

        tap(list.getChildAt(4));
        assertEquals("微信未安装,请先安装微信", toast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(kefu.getPackageManager()).installPackage(weChat);
        tap(list.getChildAt(4));
        ClipboardManager clipboard = (ClipboardManager) kefu.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("sample_official_account", clipboard.getText().toString());
        assertNotNull(inDialog("前往微信"));
    }
}
