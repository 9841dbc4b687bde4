package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.iamgeloader;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.bean.ImageItem;
import cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.moretype.ImagePicker;
import cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Image picker with the settings of ImagePicker: a grid of the phone's pictures, newest first
 * (the first cell takes a photo when showCamera is set; the "TAKE" extra opens the camera at
 * once). In single mode a tap picks the picture, which is then cropped in the crop frame when
 * crop is set; in multi mode taps mark up to selectLimit pictures and 完成 confirms. The result
 * (code 1004) carries the picked files as "extra_result_items".
 */
public class JiuGeImageGridActivity extends AppCompatActivity {

    private static final int REQUEST_CAMERA = 1001;

    private ImagePicker imagePicker;
    private GridView gridView;
    private TextView emptyText;
    private TextView confirmText;
    private CropImageView cropView;
    private final List<String> imagePaths = new ArrayList<>();
    private final List<String> selectedPaths = new ArrayList<>();
    private File cameraFile;
    private GridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
        setContentView(R.layout.activity_jiu_ge_image_grid);
        imagePicker = ImagePicker.getInstance();
        gridView = findViewById(R.id.grid_view);
        emptyText = findViewById(R.id.tv_empty);
        confirmText = findViewById(R.id.tv_confirm);
        cropView = findViewById(R.id.crop_view);
        cropView.setFocusWidth(imagePicker.getFocusWidth());
        cropView.setFocusHeight(imagePicker.getFocusHeight());

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        confirmText.setOnClickListener(v -> onConfirm());

        adapter = new GridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        loadImages();

        if (savedInstanceState == null && getIntent().getBooleanExtra(ImagePicker.EXTRA_TAKE, false)) {
            takePicture();
        }
    }

    /** Reads the paths of the phone's pictures off the main thread, newest first. */
    private void loadImages() {
        Observable.fromCallable(() -> {
            List<String> paths = new ArrayList<>();
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).exists()) {
                        paths.add(path);
                    }
                }
            }
            return paths;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paths -> {
                    imagePaths.clear();
                    imagePaths.addAll(paths);
                    adapter.notifyDataSetChanged();
                    emptyText.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                }, error -> emptyText.setVisibility(View.VISIBLE));
    }

    private boolean hasCameraCell() {
        return imagePicker.isShowCamera();
    }

    /** The picture of a grid cell other than the camera cell. */
    private String pathAt(int position) {
        return imagePaths.get(hasCameraCell() ? position - 1 : position);
    }

    private File cacheDir() {
        File dir = getExternalCacheDir();
        return dir != null ? dir : getCacheDir();
    }

    private void onCellClick(int position) {
        if (hasCameraCell() && position == 0) {
            takePicture();
            return;
        }
        String path = pathAt(position);
        if (imagePicker.isMultiMode()) {
            if (selectedPaths.contains(path)) {
                selectedPaths.remove(path);
            } else if (selectedPaths.size() < imagePicker.getSelectLimit()) {
                selectedPaths.add(path);
            } else {
                Toast.makeText(this, "最多选择" + imagePicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            }
            confirmText.setVisibility(selectedPaths.isEmpty() ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            onPicked(path);
        }
    }

    /** A picture chosen in single mode: cropped first when crop is set, else returned. */
    private void onPicked(String path) {
        if (!imagePicker.isCrop()) {
            finishWithResult(Collections.singletonList(path));
            return;
        }
        Bitmap bitmap = decodeForCrop(path);
        if (bitmap == null) {
            Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
            return;
        }
        cropView.setImageBitmap(bitmap);
        cropView.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        confirmText.setVisibility(View.VISIBLE);
    }

    private boolean isCropping() {
        return cropView.getVisibility() == View.VISIBLE;
    }

    private void onConfirm() {
        if (isCropping()) {
            Bitmap cropped = cropView.getCropBitmap(imagePicker.getOutPutX(), imagePicker.getOutPutY());
            File file = new File(cacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            finishWithResult(Collections.singletonList(file.getAbsolutePath()));
        } else if (!selectedPaths.isEmpty()) {
            finishWithResult(selectedPaths);
        }
    }

    private void finishWithResult(List<String> paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : paths) {
            items.add(new ImageItem(path));
        }
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    /**
     * Opens the camera. The photo goes to a file through the app's file provider
     * (packageName + ".provider"); without one, the camera's small preview picture is used.
     */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraFile = new File(cacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (IllegalArgumentException noProvider) {
            cameraFile = null;
        }
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "无法启动相机", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        if (cameraFile != null && cameraFile.exists() && cameraFile.length() > 0) {
            path = cameraFile.getAbsolutePath();
        } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            Bitmap preview = (Bitmap) data.getExtras().get("data");
            File file = new File(cacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                preview.compress(Bitmap.CompressFormat.JPEG, 95, out);
                path = file.getAbsolutePath();
            } catch (IOException e) {
                path = null;
            }
        }
        if (path == null) {
            Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (imagePicker.isMultiMode()) {
            finishWithResult(Collections.singletonList(path));
        } else {
            onPicked(path);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the crop frame returns to the grid.
        if (isCropping()) {
            cropView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            confirmText.setVisibility(View.GONE);
            emptyText.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /** Decodes the picture at most about 2048 pixels on its longer side. */
    private static Bitmap decodeForCrop(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 2048) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imagePaths.size() + (hasCameraCell() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView cell = (ImageView) convertView;
            int size = gridView.getColumnWidth() > 0 ? gridView.getColumnWidth() : parent.getWidth() / 3;
            if (cell == null) {
                cell = new ImageView(JiuGeImageGridActivity.this);
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(size, 1)));
            if (hasCameraCell() && position == 0) {
                cell.setImageResource(android.R.drawable.ic_menu_camera);
                cell.setScaleType(ImageView.ScaleType.CENTER);
                cell.setBackgroundColor(0xFF555555);
                cell.setAlpha(1f);
                return cell;
            }
            String path = pathAt(position);
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setBackgroundColor(0xFFEEEEEE);
            // Marked pictures of multi mode are shown faded.
            cell.setAlpha(selectedPaths.contains(path) ? 0.5f : 1f);
            imagePicker.getImageLoader().displayImage(JiuGeImageGridActivity.this, path, cell,
                    Math.max(size, 100), Math.max(size, 100));
            return cell;
        }
    }
}
