package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for mylhyl zxingscanner 2.x's ScannerView (com.mylhyl.zxing.scanner, not served): the
 * camera scanning view is a device part, so here it is a plain empty view.
 */
public class ScannerView extends FrameLayout {

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Who gets a scanned code; with no camera here, no frame is ever scanned. */
    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
    }
}
