package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Baidu OCR UI module's CameraActivity (com.baidu.ocr.ui.camera, not served): the
 * screen that takes the picture to recognise into the file named by KEY_OUTPUT_FILE_PATH and
 * answers KEY_CONTENT_TYPE. The camera is a device that is not rebuilt: the screen takes no picture
 * and finishes at once with RESULT_CANCELED.
 */
public class CameraActivity extends Activity {

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_GENERAL = "general";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
