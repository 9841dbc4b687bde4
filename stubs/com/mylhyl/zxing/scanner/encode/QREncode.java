package com.mylhyl.zxing.scanner.encode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for mylhyl zxingscanner 2.x's QREncode (com.mylhyl.zxing.scanner, not served): draws
 * a QR code with zxing core. Built with QREncode.Builder; encodeAsBitmap() makes the bitmap (null
 * when the contents cannot be encoded).
 */
public class QREncode {

    private final Builder builder;

    private QREncode(Builder builder) {
        this.builder = builder;
    }

    public Bitmap encodeAsBitmap() {
        if (builder.contents == null || builder.contents.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, builder.margin);
        // A logo hides part of the code, so the code then carries the most error correction.
        hints.put(EncodeHintType.ERROR_CORRECTION,
                builder.logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(builder.contents, BarcodeFormat.QR_CODE, builder.size,
                    builder.size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? builder.color : builder.backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (builder.logo != null) {
            // The logo sits in the middle, at most logoSize and at most a fifth of the code's side,
            // so the code stays readable.
            int side = Math.min(builder.logoSize > 0 ? builder.logoSize : width, Math.min(width, height) / 5);
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            new Canvas(bitmap).drawBitmap(builder.logo, null, new Rect(left, top, left + side, top + side), null);
        }
        return bitmap;
    }

    public static class Builder {
        private int color = Color.BLACK;
        private int backgroundColor = Color.WHITE;
        private int margin = 4;
        private int size = 400;
        private String contents;
        private Bitmap logo;
        private int logoSize;

        public Builder(Context context) {
        }

        /** The colour of the code's dark modules. */
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /** The colour of the light modules and the margin. */
        public Builder setQrBackground(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /** The quiet zone around the code, in modules. */
        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        /**
         * The app formats the contents for the type itself (a URL, text, a phone number, a
         * "WIFI:T:..;P:..;S:..;" string), so they are encoded as given whatever the type.
         */
        public Builder setParsedResultType(ParsedResultType type) {
            return this;
        }

        public Builder setContents(String contents) {
            this.contents = contents;
            return this;
        }

        /** The bitmap's width and height in pixels. */
        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        /** A picture drawn in the middle, at most logoSize pixels wide. */
        public Builder setLogoBitmap(Bitmap logo, int logoSize) {
            this.logo = logo;
            this.logoSize = logoSize;
            return this;
        }

        public QREncode build() {
            return new QREncode(this);
        }
    }
}
