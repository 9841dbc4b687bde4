package cn.garnetro.rongxie.rx99dai.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zhihu.matisse.ui.MatisseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's media store and media scanner, which Robolectric has not: the images table of
 * MediaStore.Images.Media (id, path, size, name, type, times) on SQLite, newest first unless asked
 * otherwise. The scanner fills it when an app tells it of a file (ACTION_MEDIA_SCANNER_SCAN_FILE),
 * and a deleted row takes its file with it, as on a phone; a picture an app inserts
 * (MediaStore.Images.Media.insertImage) gets a new file in the gallery, which the app then writes.
 */
public class MediaStoreStandIn extends ContentProvider {

    /**
     * Only these columns exist in the table. known() drops any other key, so inserts and updates
     * from apps do not fail on unknown columns.
     */
    private static final List<String> COLUMNS = Arrays.asList(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATE_MODIFIED);

    private SQLiteDatabase db;

    /** Puts an empty media store and its scanner on the running application (a test's first step). */
    public static void install() {
        // Registered under the media authority, so the app's MediaStore.Images queries and inserts
        // reach this provider.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        IntentFilter scan = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Only file: uris match, as the scan request names a file path.
        scan.addDataScheme("file");
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                scan(new File(intent.getData().getPath()));
            }
        }, scan, Context.RECEIVER_EXPORTED);
    }

    /** A photo of the phone: a picture of that size written to the camera folder and scanned. */
    public static File photo(int width, int height) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        // nanoTime keeps names distinct when several photos are made in quick succession.
        File file = new File(dir, "IMG_" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        scan(file);
        return file;
    }

    /**
     * The picture picker's (the Matisse stand-in's) gallery: a folder with a picture of that size and
     * colour under each name (JPEG for a .jpg, else PNG), which the picker is pointed at.
     */
    public static File pickerGallery(int width, int height, int color, String... names) throws IOException {
        File gallery = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery");
        gallery.mkdirs();
        for (String name : names) {
            Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            picture.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(new File(gallery, name))) {
                picture.compress(name.endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
            }
        }
        // The picker reads its folder from this system property, so it is set before the picker
        // screen is opened.
        System.setProperty(MatisseActivity.DIR_PROPERTY, gallery.getAbsolutePath());
        return gallery;
    }

    /** What the media scanner does with a file it is told of: indexes it, or drops the row of a file gone. */
    private static void scan(File file) {
        Context context = RuntimeEnvironment.getApplication();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] path = {file.getPath()};
        // A file that is gone loses its row. delete() also deletes the file, which no longer
        // exists.
        if (!file.isFile()) {
            context.getContentResolver().delete(images, MediaStore.Images.Media.DATA + "=?", path);
            return;
        }
        try (Cursor known = context.getContentResolver().query(images, null, MediaStore.Images.Media.DATA + "=?", path, null)) {
            // Scanning the same file twice keeps one row.
            if (known.getCount() > 0) {
                return;
            }
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        row.put(MediaStore.Images.Media.SIZE, file.length());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // Only a .jpg name counts as JPEG, matching what pickerGallery writes; a .jpeg name is
        // indexed as PNG.
        row.put(MediaStore.Images.Media.MIME_TYPE, file.getName().endsWith(".jpg") ? "image/jpeg" : "image/png");
        // MediaStore dates are in seconds: 12,345 ms becomes 12.
        row.put(MediaStore.Images.Media.DATE_MODIFIED, file.lastModified() / 1000);
        context.getContentResolver().insert(images, row);
    }

    @Override
    public boolean onCreate() {
        // create(null) gives an in-memory database, so every install starts empty.
        db = SQLiteDatabase.create(null);
        // The column names are the values of the MediaStore constants in COLUMNS, so the app's
        // keys map straight onto them.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, _display_name TEXT,"
                + " mime_type TEXT, date_added INTEGER, date_modified INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("images", projection, where(uri, selection), selectionArgs, null, null,
                sortOrder != null ? sortOrder : MediaStore.Images.Media._ID + " DESC");
    }

    /** A row the scanner adds, or a picture an app inserts: a new file in the gallery, which the app then writes. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = known(values);
        File inserted = null;
        // A row without a path comes from an app's insertImage. It gets a new file name under
        // Pictures/inserted, and the file exists only once the app writes to it.
        if (!row.containsKey(MediaStore.Images.Media.DATA)) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "inserted");
            dir.mkdirs();
            inserted = new File(dir, "picture_" + System.nanoTime() + ".jpg");
            row.put(MediaStore.Images.Media.DATA, inserted.getAbsolutePath());
        }
        if (!row.containsKey(MediaStore.Images.Media.DATE_ADDED)) {
            // Filled at insert time when the caller gives none, in seconds.
            row.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        }
        // The row id is appended to the uri asked for (…/media/12), which where() reads back for
        // later queries.
        Uri picture = ContentUris.withAppendedId(uri, db.insert("images", null, row));
        if (inserted != null) {
            File file = inserted;
            // Robolectric's resolver has no file behind a content uri. This supplier makes
            // openOutputStream on the new uri write the gallery file.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(picture, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        return picture;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = where(uri, selection);
        // The matching paths are read before the rows are deleted, so each row's file is removed
        // with it.
        try (Cursor rows = db.query("images", new String[]{MediaStore.Images.Media.DATA}, where, selectionArgs, null, null, null)) {
            while (rows.moveToNext()) {
                new File(rows.getString(0)).delete();
            }
        }
        return db.delete("images", where, selectionArgs);
    }

    /** Changes the columns the table has (an app's other columns, such as is_pending, are let go). */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = known(values);
        // When only unknown columns were given, such as is_pending, nothing is written. The
        // matching row count is still returned, so the caller sees the update as done.
        if (row.size() == 0) {
            try (Cursor rows = db.query("images", null, where(uri, selection), selectionArgs, null, null, null)) {
                return rows.getCount();
            }
        }
        return db.update("images", row, where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Every item is reported as JPEG, whatever type its row stores.
        return "image/jpeg";
    }

    /** The selection, narrowed to the one row when the uri names it (…/media/12). */
    private static String where(Uri uri, String selection) {
        long id;
        try {
            // parseId throws when the last segment is not a number or the uri is not hierarchical;
            // -1 then means no row filter.
            id = ContentUris.parseId(uri);
        } catch (NumberFormatException | UnsupportedOperationException e) {
            id = -1;
        }
        // concatenateWhere joins both parts with AND and copes with a null selection.
        return id < 0 ? selection : DatabaseUtils.concatenateWhere(selection, MediaStore.Images.Media._ID + "=" + id);
    }

    /** The values of the columns the table has. */
    private static ContentValues known(ContentValues values) {
        ContentValues row = new ContentValues();
        for (String column : values.keySet()) {
            if (COLUMNS.contains(column)) {
                Object value = values.get(column);
                // Values are stored as strings; the INTEGER columns' affinity turns numeric text
                // back into integers.
                row.put(column, value == null ? null : value.toString());
            }
        }
        return row;
    }
}
