/*
 * Runs a pick, crop, slice, save and share flow for a nine-tile picture. A click opens a
 * single-image picker once permissions are granted. The chosen path is decoded to learn its size
 * and matched to a MediaStore URI, then the system crop activity is asked for a region with the
 * slicer's aspect ratio, written to a temp file. That crop is decoded and cut by a 3 by 3 slicer,
 * whose listener shows the tiles in nine image views and saves them as JPEGs. The saved file list
 * is kept as the share view's tag, and sharing builds content URIs from it and sends them
 * together.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityJiuGeTuBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.AppConfig;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.filter.GifSizeFilter;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.orhanobut.logger.Logger;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description : 九格图界面
 */
public class JiuGeTuActivity extends BaseBindingActivity<ActivityJiuGeTuBinding> {

    /**
     * Request codes that onActivityResult uses to tell the picker result from the crop result.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    private static final int REQUEST_CODE_CROP = 11111;
    private static final int REQUEST_CODE_CAPTURE = 22222;

    /**
     * Set on the io thread inside the picker pipeline's map step, and read later in startCrop on
     * the main thread after that step has emitted.
     */
    private Uri sourceUri;
    private static final String saveDir = AppConfig.IMAGE_SAVE_PATH;
    /**
     * Shared by two steps: the crop intent writes its output here, and the crop-result branch
     * reads the file and then deletes it.
     */
    private static final File cropTempFile = new File(saveDir, "crop_temp");

    /**
     * Runs on the main thread after slicing. The source is recycled because only the tiles are
     * kept. Old tiles are detached from the RecyclerView before they are recycled, so it no longer
     * draws them.
     */
    private BitmapSlicer.BitmapSliceListener sliceListener = new BitmapSlicer.BitmapSliceListener() {
        @Override
        public void onSlicesReady(Bitmap source, List<Bitmap> slices) {
            source.recycle();
            slicer.setSourceBitmap(null);

            if (JiuGeTuActivity.this.slices != null) {
                binding.rvQiePian.setAdapter(null);
                for (Bitmap slice : JiuGeTuActivity.this.slices) {
                    slice.recycle();
                }
            }

            JiuGeTuActivity.this.slices = null;

            // Loops over the views while indexing the new list, so there must be at least as many
            // tiles as views; the 3 by 3 slicer gives exactly nine.
            for (int i = 0; i < imageViews.size(); i++) {
                imageViews.get(i).setImageBitmap(slices.get(i));
                imageViews.get(i).setVisibility(View.VISIBLE);
            }

            JiuGeTuActivity.this.slices = slices;

            // saveSlices reads the slices field, so the new list has to be assigned first.
            saveSlices();

            binding.layoutProgress.setVisibility(View.GONE);
        }

        @Override
        public void onSliceFailed() {
            Toast.makeText(JiuGeTuActivity.this, "切片失败", Toast.LENGTH_SHORT).show();
            binding.layoutProgress.setVisibility(View.GONE);
        }
    };

    /**
     * The tiles currently shown. They are owned here and recycled when a newer set replaces them.
     * Null until the first slicing, which saveSlices treats as nothing to save.
     */
    private List<Bitmap> slices;
    private BitmapSlicer slicer = new NinePicBitmapSlicer();
    private List<ImageView> imageViews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiu_ge_tu;
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void initViews() {
        collectImageViews();
    }

    @Override
    protected void initData() {
        // Creates the save folder up front so the crop output file and the saved tiles have a
        // parent directory.
        File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void initListeners() {
        // Camera and storage permissions are requested before the picker opens. The flag passed
        // back chooses between opening the picker and showing the refusal toast.
        RxViewUtils.clickWithPermission(binding.btnSelect, aBoolean -> {
            if (aBoolean) {
                openPicker(REQUEST_CODE_PICK_IMAGE);
            } else {
                ToastUtils.showBottomToast("权限永久被拒绝了,无法启动相机或相册!");
            }
        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});

        // Sharing reads the file list that saveSlices stores as this view's tag.
        RxViewUtils.onViewClick(binding.tvFengXiang,this::shareSlices);
    }

    private Toast toast;

    /**
     * Reuses one Toast instance and updates its text and duration, so repeated calls refresh the
     * same toast instead of creating new ones.
     */
    @UiThread
    private void showToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        }
        else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 打开图片选择器
     */
    private void openPicker(int requestCode) {
        // Allows one image only. The result returns to onActivityResult under requestCode, where
        // Matisse.obtainPathResult reads the chosen path.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(false)
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .originalEnable(true)
                .maxOriginalSize(1)
                .forResult(requestCode);
    }

    @SuppressLint("FindViewByIdCast")
    private void collectImageViews() {
        // Order matters: view i receives tile i, so this list must follow row-major tile order.
        imageViews.add(binding.ivImage1);
        imageViews.add(binding.ivImage2);
        imageViews.add(binding.ivImage3);
        imageViews.add(binding.ivImage4);
        imageViews.add(binding.ivImage5);
        imageViews.add(binding.ivImage6);
        imageViews.add(binding.ivImage7);
        imageViews.add(binding.ivImage8);
        imageViews.add(binding.ivImage9);
    }

    /**
     * Writes each tile as a quality-100 JPEG on the io scheduler and handles each file on the main
     * thread. Files are named <millis>_<n>.jpg with n from 1 to 9, so every run gets new names.
     * The progress view stays up until completion or error.
     */
    public void saveSlices() {
        if (slices == null) {
            showToast("请先选择图片");
            return;
        }

        binding.layoutProgress.setVisibility(View.VISIBLE);

        File dir = new File(saveDir);
        String prefix = "" + System.currentTimeMillis();
        List<File> saveFiles = new ArrayList<>();

        if (!dir.exists()) {
            dir.mkdirs();
        }

        // Iterates an array copy of the tiles, while the map step looks up each tile's position in
        // the slices field to number the file.
        Observable.from(slices.toArray(new Bitmap[0]))
                .compose(this.bindToLifecycle())
                .map(bitmap -> {
                    int index = slices.indexOf(bitmap);

                    File saveFile = new File(dir, prefix + "_" + (index + 1) + ".jpg");

                    // Write errors are caught and only printed, so they never reach onError, and
                    // the file is emitted either way.
                    try {
                        OutputStream stream = new FileOutputStream(saveFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.close();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    return saveFile;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Only after all files have arrived is the list stored as the share view's
                        // tag (an ArrayList, as shareSlices casts it) and the tiles shown in a
                        // five-column grid.
                        binding.layoutProgress.setVisibility(View.GONE);
                        binding.tvFengXiang.setTag(saveFiles);
                        JiuGeTuAdapter jiuGeTuIVAdapter = new JiuGeTuAdapter(context, R.layout.adapter_jiu_ge_tu, slices);
                        GridLayoutManager manager = new GridLayoutManager(context, 5);
                        binding.rvQiePian.setLayoutManager(manager);
                        binding.rvQiePian.setAdapter(jiuGeTuIVAdapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(JiuGeTuActivity.this, "导出失败", Toast.LENGTH_SHORT).show();
                        binding.layoutProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Object file) {
                        Uri uri = Uri.fromFile((File) file);
                        Log.d("xsm-save-files", uri.toString());
                        saveFiles.add((File) file);
                        // Asks the media scanner to index the file; shareSlices depends on this
                        // when it looks the file up in MediaStore.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    }
                });
    }

    /**
     * For each saved file, queries MediaStore on the io scheduler for the row whose path matches,
     * and turns its _id into a content URI; for example, id 42 gives EXTERNAL_CONTENT_URI + "/42".
     * Files not yet indexed yield no URI. After all files are processed, the collected URIs go out
     * in one ACTION_SEND_MULTIPLE intent to a fixed component of another app; on error only the
     * progress view is hidden.
     */
    public void shareSlices(View view) {
        if (view.getTag() != null) {

            //noinspection unchecked
            ArrayList<File> files = (ArrayList<File>) view.getTag();
            ArrayList<Uri> uris = new ArrayList<>();

            Observable.from(files.toArray(new File[0]))
                    .compose(this.bindToLifecycle())
                    .map(file -> {
                        Cursor cursor = getContentResolver().query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA },
                                "_data=?",
                                new String[] { file.getAbsolutePath() }, null);

                        if (cursor != null) {
                            if (cursor.getCount() != 0) {
                                cursor.moveToFirst();

                                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                                String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));

                                // The cursor is closed in both non-null branches before the lambda
                                // returns.
                                cursor.close();

                                Log.d("xsm-read-media-database", "id = " + id + ", path = " + path);
                                return Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/" + id);
                            }
                            else {
                                cursor.close();
                                Log.w("xsm-read-media-database", "cursor is empty");
                            }
                        }
                        else {
                            Log.e("xsm-read-media-database", "cursor is null");
                        }

                        // A null emitted here is skipped and not added to the URI list.
                        return null;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> binding.layoutProgress.setVisibility(View.VISIBLE))
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            Log.d("xsm-startRecord-wechat", "startRecord wechat with " + files.size() + " pictures.");
                            binding.layoutProgress.setVisibility(View.GONE);
                            // Runs once every file has been processed, so the URI list is
                            // complete. The receiver is granted read access to those content URIs.
                            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                            // 分享到微信朋友圈
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setType("image/jpeg");
                            ComponentName comp;
                            comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                            intent.setComponent(comp);
                            intent.setType("image*//*");
                            intent.putExtra("Kdescription", "");
                            intent.putExtra(Intent.EXTRA_STREAM, uris);
                            startActivity(intent);
                        }

                        @Override
                        public void onError(Throwable e) {
                            binding.layoutProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNext(Object uri) {
                            if (uri == null) {
                                return;
                            }
                            Log.d("xsm-collect-slice-uri", ((Uri)uri).toString());
                            uris.add((Uri)uri);
                        }
                    });
        }else {
            ToastUtils.showBottomToast("暂时没有发现图片");
        }
    }

    /**
     * Handles only OK results that carry data. The picker branch decodes the path and resolves its
     * URI off the main thread, then starts cropping; the crop branch decodes the saved crop and
     * hands it to the slicer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 从相册中选取图片
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                Observable.from(Matisse.obtainPathResult(data))
                        .compose(this.bindToLifecycle())
                        .map(s -> {
                            sourceUri = getMediaUri(s);
                            return FileUtils.decodeBitmap(s);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.e("photo cut e : " + e.getMessage());
                                ToastUtils.showBottomToast("图片解析出错，请重试!");
                            }

                            @Override
                            public void onNext(Object o) {
                                startCrop((Bitmap) o);
                            }

                            // Only the size is needed, so the decoded bitmap is recycled right
                            // away. The crop asks for the slicer's total aspect ratio and an
                            // output size fitted inside the source: a 4000 by 3000 image gives
                            // 3000 by 3000 with the 3 by 3 slicer.
                            public void startCrop(Bitmap source){
                                if (source != null && !source.equals("")) {
                                    int sourceHeight = source.getHeight();
                                    int sourceWidth = source.getWidth();
                                    source.recycle();
                                    Intent intent = new Intent("com.android.camera.action.CROP");
                                    intent.setDataAndType(sourceUri, "image/*");
                                    intent.putExtra("crop", "true");
                                    intent.putExtra("aspectX", slicer.getTotalWidth());
                                    intent.putExtra("aspectY", slicer.getTotalHeight());
                                    intent.putExtra("outputX", slicer.fitWidth(sourceWidth, sourceHeight));
                                    intent.putExtra("outputY", slicer.fitHeight(sourceWidth, sourceHeight));
                                    intent.putExtra("return-data", false);
                                    // Because return-data is false, the cropped image is written
                                    // to cropTempFile instead of being returned in the intent.
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropTempFile));
                                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                                    intent.putExtra("noFaceDetection", true);
                                    startActivityForResult(intent, REQUEST_CODE_CROP);
                                }else {
                                    ToastUtils.showBottomToast("图片解析出错，请重试!");
                                }
                            }
                        });
            }
            else if (requestCode == REQUEST_CODE_CROP) {
                // Reads the crop output once and deletes the file. An image that cannot be decoded
                // gives a null bitmap, which the slicer reports through onSliceFailed.
                try {
                    InputStream stream = new FileInputStream(cropTempFile);
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    stream.close();
                    cropTempFile.delete();

                    slicer.setSourceBitmap(bitmap)
                            .setListener(sliceListener)
                            .slice();

                    // Showing progress after slice() is fine: results are delivered on the main
                    // thread, which cannot run them until this method returns.
                    binding.layoutProgress.setVisibility(View.VISIBLE);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
                    binding.layoutProgress.setVisibility(View.GONE);
                }
            }
        }
    }

    private Uri getMediaUri(String path) {
        Uri uri_temp = null;
        if (path != null) {
            path = Uri.decode(path);
            Log.d("path--URI-->", "path2 is " + path);
            ContentResolver cr = getContentResolver();
            StringBuffer buff = new StringBuffer();
            buff.append("(")
                    .append(MediaStore.Images.ImageColumns.DATA)
                    .append("=")
                    .append("?")
                    .append(")");
            Cursor cur = cr.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[] { MediaStore.Images.ImageColumns._ID },
                    buff.toString(), new String[] { path }, null);
            int index = 0;
            for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                // set _id value
                index = cur.getInt(index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
            }
            if (index != 0) {
                Uri uri_temp1 = Uri.parse("content://media/external/images/media/" + index);
                Log.d("path--URI-->", "uri_temp is " + uri_temp1);
                if (uri_temp1 != null) {
                    uri_temp = uri_temp1;
                }
            }
        }
        return uri_temp;
    }

}
