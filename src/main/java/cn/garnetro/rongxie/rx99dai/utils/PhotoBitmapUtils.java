/*
 * Turns bitmaps into PNG files in the app's cache, optionally correcting them for EXIF rotation
 * first. saveRotatedBitmap chains readExifRotation on the source file, rotateBitmap on the given
 * bitmap and saveBitmap. saveBitmap builds a timestamped path under a MyPhoto folder of the
 * external cache when available, or the internal cache otherwise. Bitmaps passed in are recycled
 * along the way, so callers must not draw them afterwards.
 */
package cn.garnetro.rongxie.rx99dai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoBitmapUtils {
    public static final String IMAGE_SUFFIX = ".png";
    public static final String DATE_FORMAT = "yyyyMMddHHmmss";
    private static final String PHOTO_DIR = "/MyPhoto";


    private PhotoBitmapUtils() {
    }

    /**
     * 获取软件的缓存文件夹
     * 外部缓存路径优先
     */
    private static String getCacheDirPath(Context context) {
        // External cache is tried when storage is mounted, or when it is built in and so not
        // removable.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            // getExternalCacheDir can return null, in which case internal cache is used.
            File externalCacheDir = context.getExternalCacheDir();
            return externalCacheDir != null ? externalCacheDir.getPath() : context.getCacheDir().getPath();
        } else {
            return context.getCacheDir().getPath();
        }
    }

    /**
     * 创建照片文件
     */
    public static String createPhotoFilePath(Context context) {
        File dirFile = new File(getCacheDirPath(context) + PHOTO_DIR);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        // The name has second precision, so two saves in the same second share one path and the
        // later one overwrites the earlier.
        String imageName = "/" + dateFormat.format(new Date(System.currentTimeMillis())) + IMAGE_SUFFIX;
        return dirFile + imageName;
    }

    /**
     * 把bitmap转成file并返回file的路径，成功返回路径，失败返回空
     */
    public static String saveBitmap(Bitmap bitmap, Context context) {
        //缓存对象创建(暂定在应用的缓存文件夹)
        String filePath = createPhotoFilePath(context);
        FileOutputStream fileOutputStream = null;
        try {
            //创建缓存文件，如果创建不了说明是空间不足或分区不存在
            fileOutputStream = new FileOutputStream(filePath);
            // The quality value 100 is ignored by the lossless PNG format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                // The bitmap is recycled on success and failure alike, so it belongs to this
                // method after the call.
                if (bitmap != null) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * 得到采样过的图片
     */
    public static Bitmap decodeSampledBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // Asks the decoder for a bitmap scaled down by this factor on each side; the decoder may
        // round the factor to a power of two.
        options.inSampleSize = 100;
        return BitmapFactory.decodeFile(filePath, options);
    }


    /**
     * 旋转bitmap保存到新的路径中(返回新的路径，出现错误路径变为null)
     */
    public static String saveRotatedBitmap(Context context, String filePath, Bitmap bitmapOri) {
        return saveBitmap(rotateBitmap(readExifRotation(filePath), bitmapOri), context);
    }

    /***
     * 读取图片旋转角度
     */
    public static int readExifRotation(String filePath) {
        int rotate = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Mirrored and transposed orientations, a missing tag and read errors all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /***
     * 旋转bitmap
     */
    public static Bitmap rotateBitmap(int rotate, Bitmap bmp) {
        Matrix m = new Matrix();
        m.postRotate(rotate);
        Bitmap bitmapRet = null;
        try {
            // With filtering on, the rotated copy is smoothed; for 90 and 270 its width and height
            // are swapped.
            bitmapRet = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
        } catch (OutOfMemoryError e) {
        }

        if (bitmapRet == null) {
            bitmapRet = bmp;
        }
        // Recycles the source only when a distinct bitmap replaced it; after an OutOfMemoryError
        // the source comes back unrotated and intact.
        if (bmp != bitmapRet) {
            bmp.recycle();
        }
        return bitmapRet;
    }

}
