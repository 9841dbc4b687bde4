package cn.garnetro.rongxie.rx99dai.utils.sysrelated;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.garnetro.rongxie.rx99dai.BuildConfig;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;

/**
 * The app's version name and comparing dotted version names.
 */
public class VersionCompareUtils {

    private VersionCompareUtils() {
    }

    /**
     * @return the installed version name, e.g. "1.0.0"
     */
    public static String getVersionName() {
        Context context = RxApplication.getInstance().getAppContext();
        try {
            // versionName is null when the manifest sets none. In that case, as when the package
            // is not found, the build's VERSION_NAME is used.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (name != null) {
                return name;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10.0" is newer than "1.9"); a missing
     * part counts as 0.
     *
     * @return 1 when version1 is newer, -1 when older, 0 when the same
     */
    public static int compareVersion(String version1, String version2) {
        // null compares like an empty version. Example: compareVersion(null, "0") is 0, and
        // "1.10.0" vs "1.9" gives 1 because 10 > 9.
        String[] parts1 = version1 == null ? new String[0] : version1.trim().split("\\.");
        String[] parts2 = version2 == null ? new String[0] : version2.trim().split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            long v1 = i < parts1.length ? parsePart(parts1[i]) : 0;
            long v2 = i < parts2.length ? parsePart(parts2[i]) : 0;
            if (v1 != v2) {
                return v1 > v2 ? 1 : -1;
            }
        }
        return 0;
    }

    private static long parsePart(String part) {
        // Keeps only the leading digits: "3-beta" gives 3, "rc1" gives 0. A part too long for a
        // long makes parseLong throw NumberFormatException.
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
