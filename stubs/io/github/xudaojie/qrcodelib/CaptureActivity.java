package io.github.xudaojie.qrcodelib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the xudaojie QRCode library's CaptureActivity (io.github.xudaojie.qrcodelib, not
 * served): the camera screen that scans a code and answers it. The camera is a device that is not
 * rebuilt: the screen scans nothing and finishes at once with RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
