package cn.garnetro.rongxie.rx99dai.gaiban.app.cache;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches: the internal and the external cache folder.
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    private static File[] cacheDirs() {
        Context context = RxApplication.getInstance().getAppContext();
        // getExternalCacheDir() can be null when shared storage is unavailable; both helpers skip
        // a null folder.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    /**
     * @return the size of both caches, e.g. "0K", "12.5KB", "3.2MB"
     */
    public static String getTotalCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += getFolderSize(dir);
        }
        return getFormatSize(size);
    }

    public static void clearAllCache() {
        for (File dir : cacheDirs()) {
            deleteContents(dir);
        }
    }

    /**
     * Sums file sizes recursively. A missing folder or an unreadable listing counts as 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Empties dir but keeps dir itself, so the cache folders stay in place.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete() fails on a non-empty folder. Failed
            // deletes are ignored.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Under 1024 bytes gives "0K". 12800 bytes gives 12800 / 1024 = 12.5, shown as "12.5KB".
     * 3355443 bytes gives 3276.8 KB, then 3.2, shown as "3.2MB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        return scale(gigaByte) + "GB";
    }

    private static String scale(double value) {
        // stripTrailingZeros makes 2.00 into "2". toPlainString keeps 10.00 as "10" instead of
        // "1E+1".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
