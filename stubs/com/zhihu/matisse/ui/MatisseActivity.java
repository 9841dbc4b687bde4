/*
 * Stand-in for Matisse (com.zhihu.matisse), which is not served: the picker screen. The device's
 * gallery here is a folder set for the run with the system property matisse.dir. The activity
 * takes its image files (by name, of the chosen types, those the app's filters accept, at most
 * maxSelectable), returns them as URIs and paths (Matisse.obtainResult / obtainPathResult) and
 * closes. With no folder or no image in it, the pick is cancelled.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MatisseActivity extends Activity {

    /** The system property naming the folder that plays the gallery. */
    public static final String DIR_PROPERTY = "matisse.dir";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectionSpec spec = SelectionSpec.getInstance();
        setRequestedOrientation(spec.orientation);

        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        String dir = System.getProperty(DIR_PROPERTY);
        File[] files = dir == null || dir.isEmpty() ? null : new File(dir).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (uris.size() >= spec.maxSelectable) {
                    break;
                }
                MimeType type = file.isFile() ? MimeType.ofFileName(file.getName()) : null;
                if (type == null || !spec.mimeTypes.contains(type)) {
                    continue;
                }
                Uri uri = Uri.fromFile(file);
                if (refused(spec, new Item(uri, type, file.length()))) {
                    continue;
                }
                uris.add(uri);
                paths.add(file.getAbsolutePath());
            }
        }
        if (uris.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris);
            result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /** Whether one of the app's filters refuses item; the refusal is shown as the real picker does. */
    private boolean refused(SelectionSpec spec, Item item) {
        for (Filter filter : spec.filters) {
            IncapableCause cause = filter.filter(this, item);
            if (cause != null) {
                if (cause.message != null) {
                    Toast.makeText(this, cause.message, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
        return false;
    }
}
