package cn.garnetro.rongxie.rx99dai.activity.erweima;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J22ExploreTest {
    @BeforeClass public static void b() { Backend.start(); }

    @Test
    public void qr() throws Exception {
        QRCodeActivity a = AppRun.start(QRCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class));
        ((EditText) a.findViewById(R.id.et_wangzhi)).setText("https://www.example.com/a");
        a.findViewById(R.id.iv_scewm).performClick();
        AppRun.settle();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        Activity c = AppRun.next(a);
        System.out.println("NEXT " + c);
        c.findViewById(R.id.tv_qr_code_color).performClick();
        AppRun.settle();
        Activity col = AppRun.next(c);
        System.out.println("NEXT " + col);
    }
}
