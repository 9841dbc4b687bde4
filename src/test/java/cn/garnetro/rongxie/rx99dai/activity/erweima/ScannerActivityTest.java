package cn.garnetro.rongxie.rx99dai.activity.erweima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.mylhyl.zxing.scanner.encode.QREncode;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.erweima.result.BarcodeActivity;
import cn.garnetro.rongxie.rx99dai.activity.erweima.result.UriActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * 扫一扫: a code read from a picture of the album (the camera scanner is a device part that scans
 * nothing here), its result shown by kind.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Decodes the picture as the scanner hands it on (DeCodeActivity.start); the result screen it opened. */
    private static Activity decoded(byte[] picture) throws Exception {
        DeCodeActivity decoding = AppRun.start(DeCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeCodeActivity.class).putExtra("bytes", picture));
        ToolSteps.waitFor(decoding::isFinishing);
        return AppRun.next(decoding);
    }

    @Test
    public void aCodeInAPictureOfTheAlbumIsReadAndItsPageOpened() throws Exception {
        Bitmap code = new QREncode.Builder(RuntimeEnvironment.getApplication()).setContents("https://www.example.com/kuaidi").setSize(400).build().encodeAsBitmap();
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png(code));
        }

        Activity start = ToolSteps.openTool("3015", "扫一扫");
        start.findViewById(R.id.tv_finish).performClick();
        AppRun.settle();
        Activity scanner = AppRun.next(start);
        scanner.findViewById(R.id.tv_add_more).performClick();
        Intent album = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(scanner).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        DeCodeActivity decoding = (DeCodeActivity) AppRun.next(scanner);
        ToolSteps.waitFor(decoding::isFinishing);
        Activity page = AppRun.next(decoding);
        assertTrue(page instanceof UriActivity);
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.qr_code_webview)).getView();
        assertEquals("https://www.example.com/kuaidi", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aBarcodeIsShownAndAPictureWithoutACodeIsToldOf() throws Exception {
        BitMatrix bars = new MultiFormatWriter().encode("6901234567892", BarcodeFormat.EAN_13, 400, 160);
        Bitmap barcode = Bitmap.createBitmap(bars.getWidth(), bars.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                barcode.setPixel(x, y, bars.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        Activity product = decoded(png(barcode));
        assertTrue(product instanceof BarcodeActivity);
        assertEquals("EAN_13", ((TextView) product.findViewById(R.id.textView5)).getText().toString());
        assertEquals("6901234567892", ((TextView) product.findViewById(R.id.textView9)).getText().toString());

        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertEquals(null, decoded(png(blank)));
        assertEquals("未发现二维码", UserSteps.toast());
    }
}
