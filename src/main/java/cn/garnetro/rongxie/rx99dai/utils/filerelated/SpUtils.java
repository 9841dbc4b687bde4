package cn.garnetro.rongxie.rx99dai.utils.filerelated;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small settings (chosen city, refresh time, cached keys, ...) in one SharedPreferences
 * file. {@link #init(Context)} must run first; the application does it in onCreate.
 */
public class SpUtils {

    private static final String SP_NAME = "rx99dai_sp";

    /**
     * null until init, so every getter and setter throws NullPointerException before it runs.
     */
    private static SharedPreferences sp;

    private SpUtils() {
    }

    public static void init(Context context) {
        // The application context, so the preferences hold no activity.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored text, or "" when the key was never written
     */
    public static String getString(String key) {
        // The default cannot tell a key never written from a stored "" (likewise -1 for getInt, 0
        // for getLong).
        return sp.getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply writes to disk later; a read right after already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    /**
     * @return the stored number, or -1 when the key was never written
     */
    public static int getInt(String key) {
        return sp.getInt(key, -1);
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * @return the stored number, or 0 when the key was never written
     */
    public static long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
