package cn.garnetro.rongxie.rx99dai.activity.erweima;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The phone's media store and media scanner, which Robolectric has not: the images table of
 * MediaStore.Images.Media (path, size, name, type, time) on SQLite, filled by the scanner when an
 * app tells it of a file (ACTION_MEDIA_SCANNER_SCAN_FILE), and a deleted row takes its file with
 * it, as on a phone.
 */
public class MediaStoreStandIn extends ContentProvider {

    private SQLiteDatabase db;

    /** Puts the media store and its scanner on the running application. */
    static void install() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        IntentFilter scan = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.addDataScheme("file");
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                File file = new File(intent.getData().getPath());
                Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] path = {file.getPath()};
                if (!file.isFile()) {
                    context.getContentResolver().delete(images, MediaStore.Images.Media.DATA + "=?", path);
                    return;
                }
                try (Cursor known = context.getContentResolver().query(images, null, MediaStore.Images.Media.DATA + "=?", path, null)) {
                    if (known.getCount() > 0) {
                        return;
                    }
                }
                ContentValues row = new ContentValues();
                row.put(MediaStore.Images.Media.DATA, file.getPath());
                row.put(MediaStore.Images.Media.SIZE, file.length());
                row.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                row.put(MediaStore.Images.Media.MIME_TYPE, file.getName().endsWith(".jpg") ? "image/jpeg" : "image/png");
                row.put(MediaStore.Images.Media.DATE_MODIFIED, file.lastModified() / 1000);
                context.getContentResolver().insert(images, row);
            }
        }, scan, Context.RECEIVER_EXPORTED);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, _display_name TEXT,"
                + " mime_type TEXT, date_modified INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("images", null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try (Cursor rows = db.query("images", new String[]{"_data"}, selection, selectionArgs, null, null, null)) {
            while (rows.moveToNext()) {
                new File(rows.getString(0)).delete();
            }
        }
        return db.delete("images", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("images", values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
