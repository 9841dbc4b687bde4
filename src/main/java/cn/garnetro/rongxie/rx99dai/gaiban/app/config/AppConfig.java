package cn.garnetro.rongxie.rx99dai.gaiban.app.config;

import android.content.Context;
import android.os.Environment;

import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The app's configuration store: one Properties file in the app's private "config" folder (the
 * login record, cookie, unique id, temp values), plus the folders where pictures are saved.
 */
public class AppConfig {

    /** Folder name of the saved QR codes; the QR code list keeps only pictures under it. */
    public static final String QR_CODE_DIR_NAME = "koudaibaoxian_qrcode";

    /** Folder of the app's pictures on the shared storage. */
    public static final String IMAGE_DIR = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "koudaibaoxian").getAbsolutePath();

    /** Folder of the nine-grid pictures the user saves. */
    public static final String IMAGE_SAVE_PATH = IMAGE_DIR + File.separator + "jiugetu";

    private static final String CONFIG_DIR = "config";
    private static final String CONFIG_FILE = "config.properties";

    /** One lock for every instance: they all share the one file. */
    private static final Object LOCK = new Object();

    private final File file;

    private AppConfig(Context context) {
        // Context.getDir creates the private config folder when it is missing.
        file = new File(context.getDir(CONFIG_DIR, Context.MODE_PRIVATE), CONFIG_FILE);
    }

    public static AppConfig of(Context context) {
        // Uses the application context, so a kept instance holds no activity.
        return new AppConfig(context.getApplicationContext());
    }

    /**
     * @return all stored entries (empty when nothing is stored yet)
     */
    public Properties load() {
        // A missing or unreadable file gives an empty Properties. Read errors are logged, not
        // thrown.
        synchronized (LOCK) {
            Properties props = new Properties();
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    props.load(in);
                } catch (IOException e) {
                    LogUtils.logError("AppConfig load : " + e.getMessage());
                }
            }
            return props;
        }
    }

    /**
     * Adds the given entries to the stored ones, replacing entries with the same key.
     */
    public void save(Properties ps) {
        synchronized (LOCK) {
            // The read, merge and write run under LOCK, so concurrent saves in this process keep
            // each other's keys.
            Properties props = load();
            props.putAll(ps);
            write(props);
        }
    }

    public void put(String key, String value) {
        synchronized (LOCK) {
            Properties props = load();
            // A null value throws NullPointerException. Use remove() to clear a key.
            props.setProperty(key, value);
            write(props);
        }
    }

    /**
     * @return the stored value, or null when there is none
     */
    public String get(String key) {
        // load takes LOCK, so this waits for a write in progress before reading.
        return load().getProperty(key);
    }

    public void remove(String... keys) {
        synchronized (LOCK) {
            Properties props = load();
            for (String key : keys) {
                props.remove(key);
            }
            write(props);
        }
    }

    private void write(Properties props) {
        // The whole file is rewritten each time. Write errors are logged and not reported to the
        // caller.
        try (OutputStream out = new FileOutputStream(file)) {
            // With a null comment, store() still writes its date header line.
            props.store(out, null);
        } catch (IOException e) {
            LogUtils.logError("AppConfig save : " + e.getMessage());
        }
    }
}
