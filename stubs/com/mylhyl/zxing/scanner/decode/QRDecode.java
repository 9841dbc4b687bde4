package com.mylhyl.zxing.scanner.decode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for mylhyl zxingscanner 2.x's QRDecode (com.mylhyl.zxing.scanner, not served): finds a
 * QR code or barcode in a picture with zxing core. Decoding runs on a background thread; the
 * listener is called on the main thread, with null results when the picture holds no code.
 */
public class QRDecode {

    public static void decodeQR(final Bitmap bitmap, final OnScannerCompletionListener listener) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Result result = decode(bitmap);
            ParsedResult parsedResult = result == null ? null : ResultParser.parseResult(result);
            mainThread.post(() -> listener.onScannerCompletion(result, parsedResult, bitmap));
        }, "qr-decode").start();
    }

    private static Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
