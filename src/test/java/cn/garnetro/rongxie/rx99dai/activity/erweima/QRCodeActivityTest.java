package cn.garnetro.rongxie.rx99dai.activity.erweima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.AppConfig;
import cn.garnetro.rongxie.rx99dai.testing.MediaStoreStandIn;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;

/**
 * 二维码生成: a code made from a URL, text or Wi-Fi details, coloured, given a logo, saved to the
 * pictures folder and shared.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 2000);
        return list.getChildAt(position);
    }

    interface Use {
        void on(Activity screen) throws Exception;
    }

    /** Runs the screen started for a result as the system does, uses it, hands its result back. */
    static void forResult(Activity from, Class<? extends Activity> screen, Use use) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity opened = AppRun.start(screen, started);
        use.on(opened);
        AppRun.settle();
        shadowOf(from).receiveResult(started, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        AppRun.settle();
    }

    private static boolean red(int colour) {
        return Color.red(colour) > 200 && Color.green(colour) < 60 && Color.blue(colour) < 60;
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The colour of the first dark pixel on the diagonal: a module of the code's finder pattern. */
    private static int module(Bitmap bitmap) {
        for (int i = 0; i < bitmap.getWidth(); i++) {
            int c = bitmap.getPixel(i, i);
            if (Color.red(c) + Color.green(c) + Color.blue(c) < 400) {
                return bitmap.getPixel(i + 3, i + 3);
            }
        }
        return Color.WHITE;
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void aWifiCodeIsColouredGivenALogoSavedAndShared() throws Exception {
        MediaStoreStandIn.pickerGallery(100, 100, Color.RED, "logo.png");

        QRCodeActivity screen = (QRCodeActivity) ToolSteps.openTool("3015", "扫一扫");
        UserSteps.tap(screen, R.id.ll_wifi);
        UserSteps.type(screen, R.id.et_wifi_name, "家里");
        UserSteps.type(screen, R.id.et_wifi_password, "12345678");
        UserSteps.tap(screen, R.id.iv_scewm);
        Activity made = AppRun.next(screen);

        // colour: the code's modules in a swatch of the list (#2c3e50)
        UserSteps.tap(made, R.id.tv_qr_code_color);
        forResult(made, SettingQRCodeColorActivity.class, colours -> {
            UserSteps.tap(colours, R.id.ll_qg_color);
            row(colours, R.id.rv_color, 16).performClick();
            UserSteps.tap(colours, R.id.tv_finish);
        });

        // logo: the picture of the gallery in the middle
        UserSteps.tap(made, R.id.tv_add_logo);
        forResult(made, SettingQRCodeLogoActivity.class, logos -> {
            row(logos, R.id.rv_qr_code_logo, 1).performClick();
            AppRun.settle();
            forResult(logos, MatisseActivity.class, picker -> {
            });
            ImageView preview = logos.findViewById(R.id.iv_qr_code);
            ToolSteps.waitFor(() -> red(centre(((BitmapDrawable) preview.getDrawable()).getBitmap())));
            UserSteps.tap(logos, R.id.tv_finish);
        });

        // save under a name
        UserSteps.tap(made, R.id.tv_finish);
        UserSteps.type(made, R.id.et_qc_code_name, "家里WiFi");
        made.findViewById(R.id.tv_save).performClick();
        ToolSteps.waitFor(() -> "保存成功".equals(UserSteps.toast()));
        File saved = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                AppConfig.QR_CODE_DIR_NAME), "家里WiFi.jpg");
        Bitmap code = FileUtils.decodeBitmap(saved.getAbsolutePath());
        assertEquals("WIFI:T:WPA;P:12345678;S:家里;", decode(code));
        assertTrue(red(centre(code)));
        int module = module(code);
        assertTrue(Math.abs(Color.red(module) - 0x2c) < 20 && Math.abs(Color.blue(module) - 0x50) < 20);
        assertEquals(View.GONE, made.findViewById(R.id.fl_bottom_code).getVisibility());

        // share: the share board gets the picture
        UserSteps.tap(made, R.id.iv_share);
        assertTrue(ShareAction.lastForTest().getMedia() instanceof UMImage);
    }

    @Test
    public void emptyOrWrongInputIsRefused() throws Exception {
        QRCodeActivity screen = AppRun.start(QRCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class));
        UserSteps.tap(screen, R.id.iv_scewm);
        assertEquals("网址不能为空", UserSteps.toast());
        UserSteps.type(screen, R.id.et_wangzhi, "不是网址");
        UserSteps.tap(screen, R.id.iv_scewm);
        assertEquals("输入的网址不正确", UserSteps.toast());
        UserSteps.tap(screen, R.id.ll_wen_ben);
        UserSteps.tap(screen, R.id.iv_scewm);
        assertEquals("内容不能为空", UserSteps.toast());
        UserSteps.tap(screen, R.id.ll_wifi);
        UserSteps.tap(screen, R.id.iv_scewm);
        assertEquals("无线网帐号不能为空", UserSteps.toast());
        UserSteps.type(screen, R.id.et_wifi_name, "家里");
        UserSteps.tap(screen, R.id.iv_scewm);
        assertEquals("密码不能为空", UserSteps.toast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // an open network needs no password; a code is only saved under a name
        UserSteps.tap(screen, R.id.tv_no_encryption);
        UserSteps.tap(screen, R.id.iv_scewm);
        Activity made = AppRun.next(screen);
        assertEquals("WIFI:T:nopass;P:;S:家里;", made.getIntent().getStringExtra("qr_code_content"));
        UserSteps.tap(made, R.id.tv_finish);
        UserSteps.tap(made, R.id.tv_save);
        assertEquals("二维码名称不能为空", UserSteps.toast());
    }
}
