package cn.garnetro.rongxie.rx99dai.utils.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lets the user take a photo or pick one from the gallery. The activity hands its results to
 * {@link #handleActivityResult(int, int, Intent)}, which returns the picture (square-cropped when
 * {@link #setCrop(boolean)} asked for it) and saves it under the given name in the app's files.
 */
public class ImagePickSelectUtils {

    /**
     * Any other request code makes handleActivityResult return null, so these must differ from the
     * activity's own codes.
     */
    private static final int REQUEST_CAMERA = 0x7a01;
    private static final int REQUEST_GALLERY = 0x7a02;
    /** Longest side of a picture taken from the gallery. */
    private static final int MAX_SIDE = 1280;

    private final Activity activity;
    private final String fileName;
    private boolean crop;

    public ImagePickSelectUtils(Activity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /**
     * Asks whether to take a photo or choose one.
     */
    public void show() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    // Item 0 is the camera and any other the gallery, so reordering the items
                    // means changing this check.
                    if (which == 0) {
                        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        activity.startActivityForResult(intent, REQUEST_GALLERY);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * @return the picked picture, or null when the result is not one of this helper's or the user
     * cancelled
     */
    public Bitmap handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked before the request code, so a cancelled result of any request gives null.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA) {
            // Without EXTRA_OUTPUT the camera hands back only a small thumbnail under the "data"
            // extra, which is all this reads.
            Bundle extras = data.getExtras();
            Object picture = extras == null ? null : extras.get("data");
            if (picture instanceof Bitmap) {
                bitmap = (Bitmap) picture;
            }
        } else if (requestCode == REQUEST_GALLERY) {
            bitmap = decodeUri(data.getData());
        } else {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        if (crop) {
            bitmap = cropCenterSquare(bitmap);
        }
        // With crop on, the saved file holds the cropped picture; a failed save is only logged and
        // the bitmap is still returned.
        FileUtils.saveBitmap(bitmap, fileName);
        return bitmap;
    }

    private Bitmap decodeUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            // Two passes over the uri: the first reads only the size, the second decodes with a
            // power-of-two sample size.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles until the longest side fits: a 4000 px side gives 4000/2 = 2000, then 4000/4
            // = 1000, so inSampleSize 4. When the first pass cannot read a size, outWidth and
            // outHeight stay -1 and the sample stays 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            LogUtils.logError("ImagePickSelectUtils decode " + uri + " : " + e.getMessage());
            return null;
        }
    }

    private static Bitmap cropCenterSquare(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Centres the square: 1280x720 gives size 720, x 280, y 0.
        int x = (bitmap.getWidth() - size) / 2;
        int y = (bitmap.getHeight() - size) / 2;
        return Bitmap.createBitmap(bitmap, x, y, size, size);
    }
}
