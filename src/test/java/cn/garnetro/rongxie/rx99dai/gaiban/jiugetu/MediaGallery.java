package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's picture gallery in the nine-grid tests: a content provider for MediaStore's "media"
 * authority over the pictures it holds (id = position + 1, path in "_data"), newest first. It
 * takes pictures the app inserts (MediaStore.Images.Media.insertImage) and, as the phone's media
 * scanner does, the files the app asked to scan ({@link #scanRequested}).
 */
public class MediaGallery extends ContentProvider {

    private static final List<String> PICTURES = new ArrayList<>();

    /** Registers an empty gallery for this test. */
    public static void install() {
        PICTURES.clear();
        Robolectric.setupContentProvider(MediaGallery.class, "media");
    }

    /** A photo of the phone: a picture of that size written to the camera folder and indexed. */
    public static File photo(int width, int height) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + (PICTURES.size() + 1) + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PICTURES.add(file.getAbsolutePath());
        return file;
    }

    /** Indexes the files the app asked the media scanner to scan. */
    public static void scanRequested() {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction()) && intent.getData() != null) {
                String path = intent.getData().getPath();
                if (!PICTURES.contains(path)) {
                    PICTURES.add(path);
                }
            }
        }
    }

    /** The paths of the pictures held, oldest first. */
    public static List<String> pictures() {
        return new ArrayList<>(PICTURES);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i = PICTURES.size() - 1; i >= 0; i--) {
            String path = PICTURES.get(i);
            if (selectionArgs != null && selectionArgs.length > 0 && !selectionArgs[0].equals(path)) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                row[c] = MediaStore.Images.Media._ID.equals(columns[c]) ? (Object) (long) (i + 1)
                        : MediaStore.Images.Media.DATA.equals(columns[c]) ? path : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** A picture the app inserts: a new file in the gallery, which the app then writes. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "inserted");
        dir.mkdirs();
        File file = new File(dir, "picture_" + (PICTURES.size() + 1) + ".jpg");
        PICTURES.add(file.getAbsolutePath());
        Uri picture = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PICTURES.size());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(picture, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return picture;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }
}
