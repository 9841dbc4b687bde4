package cn.garnetro.rongxie.rx99dai.utils.filerelated;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import cn.garnetro.rongxie.rx99dai.entity.weather.CityIdEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.AppConfig;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Files of the app: the assets, text caches and pictures in the app's files folder, pictures the
 * user saves, and Base64 for uploads. Names without a folder are files in {@link #getFilePath()}.
 */
public class FileUtils {

    private static final String AVATAR_NAME = "avatar.jpg";

    private FileUtils() {
    }

    /**
     * Every folder comes from the application context, so only the asset reader and the
     * public-pictures save need a Context.
     */
    private static Context appContext() {
        return RxApplication.getInstance().getAppContext();
    }

    /**
     * @return the app's files folder, ending in a separator
     */
    public static String getFilePath() {
        // Ends in a separator so getFile can append a bare name; a name with slashes points into a
        // subfolder that getFile does not create.
        return appContext().getFilesDir().getAbsolutePath() + File.separator;
    }

    /**
     * @return the file of that name in the app's files folder (for example a camera output)
     */
    public static File getFile(String name) {
        return new File(getFilePath() + name);
    }

    public static boolean isFileExists(String name) {
        return getFile(name).exists();
    }

    /**
     * Deletes the files the app keeps in its files folder (caches, pictures, avatar).
     */
    public static void clearFiles() {
        // null when the folder cannot be listed. Only plain files go; subfolders and their
        // contents stay, and a failed delete is logged while the loop goes on.
        File[] files = appContext().getFilesDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && !file.delete()) {
                LogUtils.logError("clearFiles: cannot delete " + file.getName());
            }
        }
    }

    /*================================ assets ================================*/

    /**
     * Reads a JSON list of cities from the assets (city.json).
     *
     * @return the cities; empty when the asset is missing or unreadable
     */
    public static ArrayList<CityIdEntity> readAsset(Context context, String assetName) {
        // Any asset is parsed as a list of cities whatever its name; a missing asset, bad JSON or
        // a JSON null all give a new empty list, never null.
        try (InputStream in = context.getAssets().open(assetName)) {
            String json = new String(readAll(in), StandardCharsets.UTF_8);
            ArrayList<CityIdEntity> list = GsonUtil.fromJson(json, new TypeToken<ArrayList<CityIdEntity>>() {
            });
            if (list != null) {
                return list;
            }
        } catch (Exception e) {
            LogUtils.logError("readAsset " + assetName + " : " + e.getMessage());
        }
        return new ArrayList<>();
    }

    /*================================ text caches ================================*/

    /**
     * Writes text to the file of that name, replacing or extending it.
     */
    public static void writeCache(String content, String name, boolean append) {
        // append false truncates the file; null content leaves it empty, or unchanged when
        // appending. Errors are only logged.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(getFile(name), append), StandardCharsets.UTF_8)) {
            writer.write(content == null ? "" : content);
        } catch (IOException e) {
            LogUtils.logError("writeCache " + name + " : " + e.getMessage());
        }
    }

    /**
     * @return the lines of the file of that name; empty when there is no such file
     */
    public static List<String> readCache(String name) {
        List<String> lines = new ArrayList<>();
        File file = getFile(name);
        // A missing file gives an empty list without a log; a read error midway gives the lines
        // read so far.
        if (!file.exists()) {
            return lines;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            LogUtils.logError("readCache " + name + " : " + e.getMessage());
        }
        return lines;
    }

    /*================================ pictures ================================*/

    /**
     * Saves a picture under that name in the app's files folder.
     */
    public static File saveBitmap(Bitmap bitmap, String name) {
        File file = getFile(name);
        // The file is returned whether or not the write succeeded; a failure is only logged.
        try {
            writeBitmap(file, bitmap);
        } catch (IOException e) {
            LogUtils.logError("saveBitmap " + name + " : " + e.getMessage());
        }
        return file;
    }

    /**
     * Saves the user's avatar; {@link #getBitmap()} reads it back.
     */
    public static File saveBitmap(Bitmap bitmap) {
        // Same name that getBitmap() reads, so each save replaces the previous avatar.
        return saveBitmap(bitmap, AVATAR_NAME);
    }

    /**
     * Saves a picture for the user as name.jpg in the pictures folder of the QR codes and lets the
     * media scanner know of it.
     *
     * @return the path of the saved file
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                AppConfig.QR_CODE_DIR_NAME);
        // ".jpg" is appended, so writeBitmap picks JPEG.
        File file = saveBitmap(context, bitmap, name + ".jpg", dir);
        return file.getAbsolutePath();
    }

    /**
     * Saves a picture as fileName in dir and lets the media scanner know of it.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String fileName, File dir) {
        File file = new File(dir, fileName);
        try {
            writeBitmap(file, bitmap);
            // Sent only after a successful write, so the gallery lists the new picture.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (IOException e) {
            LogUtils.logError("saveBitmap " + file + " : " + e.getMessage());
        }
        return file;
    }

    /**
     * Saves a picture to that file.
     */
    public static File saveBitmap(File file, Bitmap bitmap) throws IOException {
        // Unlike the other overloads, a failure reaches the caller as IOException.
        writeBitmap(file, bitmap);
        return file;
    }

    private static void writeBitmap(File file, Bitmap bitmap) throws IOException {
        File dir = file.getParentFile();
        // Missing parent folders are made here; mkdirs false while the folder still does not exist
        // means failure.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The extension picks the format: ".png" in any case gives PNG, anything else, with or
        // without an extension, gives JPEG at quality 100.
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            // compress reports failure as false rather than throwing, so it is turned into an
            // IOException; the partly written file stays.
            if (!bitmap.compress(format, 100, out)) {
                throw new IOException("cannot compress " + file);
            }
        }
    }

    /**
     * @return the user's saved avatar, or null when there is none
     */
    public static Bitmap getBitmap() {
        File file = getFile(AVATAR_NAME);
        // decodeFile also answers null for a file that is not a picture.
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    /**
     * Reads a picture saved under that name in the app's files folder.
     */
    public static Bitmap readBitmap(String name) throws IOException {
        try (InputStream in = new FileInputStream(getFile(name))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream answers null rather than throwing for data that is not a picture; a
            // missing file already throws when the stream opens.
            if (bitmap == null) {
                throw new IOException("not a picture: " + name);
            }
            return bitmap;
        }
    }

    /**
     * Decodes the picture at a full path.
     *
     * @return the picture, or null when the file is missing or not a picture
     */
    public static Bitmap decodeBitmap(String path) {
        // A missing file throws FileNotFoundException, an IOException, which gives null here.
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /*================================ Base64 ================================*/

    /**
     * @return the picture as JPEG, in Base64 (for uploads)
     */
    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // Base64 grows the bytes by 4/3: 30,000 JPEG bytes become 40,000 characters.
        return encodeBase64(out.toByteArray());
    }

    public static String encodeBase64(byte[] bytes) {
        // java.util.Base64 needs API 26 on Android; standard alphabet with padding and no line
        // breaks.
        return Base64.getEncoder().encodeToString(bytes);
    }

    /**
     * @return the bytes of the file at a full path
     * @throws IllegalStateException when the file cannot be read
     */
    public static byte[] readBytes(String path) {
        try (InputStream in = new FileInputStream(path)) {
            // Reads the whole file into memory.
            return readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
    }

    /**
     * @return the file at a full path, in Base64
     */
    public static String fileToBase64(String path) {
        return encodeBase64(readBytes(path));
    }

    /**
     * Reads in 8 KB chunks until read answers -1; the stream is not closed here, the caller owns
     * it.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
