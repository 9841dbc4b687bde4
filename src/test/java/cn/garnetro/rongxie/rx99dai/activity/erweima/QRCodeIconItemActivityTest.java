package cn.garnetro.rongxie.rx99dai.activity.erweima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mylhyl.zxing.scanner.encode.QREncode;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.erweima.result.TextActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.MediaStoreStandIn;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;

/**
 * 已存二维码: the codes saved to the pictures folder, found through the media store, shown large,
 * read, shared and deleted one by one or all at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeIconItemActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static File save(String name, String content) {
        Context app = RuntimeEnvironment.getApplication();
        return new File(FileUtils.saveBitmap(app, new QREncode.Builder(app).setContents(content).setSize(300).build().encodeAsBitmap(), name));
    }

    private static View row(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 2000);
        return UserSteps.find(list, name) == null ? null : (View) UserSteps.find(list, name).getParent().getParent();
    }

    private static void confirm() throws InterruptedException {
        UserSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppRun.settle();
    }

    @Test
    public void savedCodesAreShownReadSharedAndDeleted() throws Exception {
        MediaStoreStandIn.install();
        File link = save("官网", "https://www.example.com/");
        File note = save("取件码", "取件码 5218");
        AppRun.settle();

        Activity start = ToolSteps.openTool("3015", "扫一扫");
        start.findViewById(R.id.ll_save_icon).performClick();
        AppRun.settle();
        Activity saved = AppRun.next(start);
        RecyclerView list = saved.findViewById(R.id.rv_qr_code_icon);
        ToolSteps.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());

        // shown large; a long press reads it
        row(list, "取件码").findViewById(R.id.ll_qr_code_icon_item).performClick();
        AppRun.settle();
        Dialog large = ShadowDialog.getLatestDialog();
        large.findViewById(R.id.pv_image).performLongClick();
        ToolSteps.waitFor(() -> org.robolectric.Shadows.shadowOf(saved).peekNextStartedActivity() != null);
        Activity read = AppRun.next(saved);
        assertTrue(read instanceof TextActivity);
        assertEquals("取件码 5218", ((TextView) read.findViewById(R.id.tv_scanner_result)).getText().toString());

        row(list, "取件码").findViewById(R.id.iv_qr_code_fen_Xiang).performClick();
        AppRun.settle();
        assertTrue(ShareAction.lastForTest().getMedia() instanceof UMImage);

        // one deleted, then all
        row(list, "官网").findViewById(R.id.iv_qr_code_del).performClick();
        AppRun.settle();
        confirm();
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(link.exists());
        saved.findViewById(R.id.tv_add_more).performClick();
        AppRun.settle();
        confirm();
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(note.exists());

        // nothing left to clear
        saved.findViewById(R.id.tv_add_more).performClick();
        AppRun.settle();
        assertNotNull(UserSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前二维码图片为空"));
    }
}
