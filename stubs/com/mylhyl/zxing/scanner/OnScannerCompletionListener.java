package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/**
 * Stand-in for mylhyl zxingscanner 2.x's OnScannerCompletionListener (com.mylhyl.zxing.scanner,
 * not served): receives a decoded code, with rawResult and parsedResult null when none was found.
 */
public interface OnScannerCompletionListener {

    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
