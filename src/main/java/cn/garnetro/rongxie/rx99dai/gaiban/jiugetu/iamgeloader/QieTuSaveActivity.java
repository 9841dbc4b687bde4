/*
 * Decodes the image file named in the intent, has a NinePicBitmapSlicer cut it, and shows the
 * slices in two rows of nine ImageViews. Saving writes each slice as a JPEG on an IO thread and
 * collects the files and shareable URIs. Back on the main thread it builds a composite preview and
 * nine share images, then sets the saved flag. The WeChat and Weibo buttons refuse to share until
 * that flag is set, so the steps run as slice, then save, then share. slicedBitmaps, savedFiles,
 * imageUris and shareImages carry state between these steps.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.iamgeloader;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityQieTuSaveBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.AppConfig;
import cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.BitmapSlicer;
import cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.NinePicBitmapSlicer;
import cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.view.SynthesizedImageView;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe: 保存切图页面
 */
public class QieTuSaveActivity extends BaseBindingActivity<ActivityQieTuSaveBinding> {
    /**
     * Decoded in initViews and left null if the file is absent; the slice listener recycles the
     * bitmap it receives as source.
     */
    private Bitmap bitmap;
    /**
     * Null until slicing succeeds; saveImages reads null as no image chosen.
     */
    private ArrayList<Bitmap> slicedBitmaps;
    //保存到本地的文件
    private ArrayList<File> savedFiles;
    /**
     * Built only after a save completes, from the first nine slices.
     */
    private UMImage[] shareImages;
    /**
     * Recreated on every save: file URIs below API 24, MediaStore content URIs from 24 up.
     */
    private ArrayList<Uri> imageUris;
    private static final String SAVE_DIR = AppConfig.IMAGE_SAVE_PATH;
    private BitmapSlicer slicer = new NinePicBitmapSlicer();
    /**
     * Set only at the end of a successful save; gates both share buttons and repeat saves.
     */
    private boolean saved;
    private SynthesizedImageView synthesizedImageView;
    /**
     * 缓存9个图片切图
     */
    private List<ImageView> topImageViews = new ArrayList<>();
    /**
     * Second row of nine views that shows the same slices as topImageViews.
     */
    private List<ImageView> bottomImageViews = new ArrayList<>();
    private BitmapSlicer.BitmapSliceListener sliceListener = new BitmapSlicer.BitmapSliceListener() {
        @Override
        public void onSlicesReady(Bitmap sourceBitmap, List<Bitmap> slices) {
            // Once slices exist the source is no longer needed, so it is recycled and detached
            // from the slicer.
            sourceBitmap.recycle();
            slicer.setSourceBitmap(null);
            // 如果已经分割好了图片，就清理原图片
            if (slicedBitmaps != null) {
                for (Bitmap slice : slicedBitmaps) {
                    slice.recycle();
                }
            }
            slicedBitmaps = null;

            // Both loops run to the view list sizes, nine each, so the slice list must hold at
            // least nine bitmaps or get throws.
            for (int i = 0; i < topImageViews.size(); i++) {
                topImageViews.get(i).setImageBitmap(slices.get(i));
                topImageViews.get(i).setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < bottomImageViews.size(); i++) {
                bottomImageViews.get(i).setImageBitmap(slices.get(i));
                bottomImageViews.get(i).setVisibility(View.VISIBLE);
            }

            // Unchecked cast; it assumes the slicer hands back an ArrayList.
            slicedBitmaps = (ArrayList<Bitmap>) slices;
            dismissLoadingDialog();
        }

        @Override
        public void onSliceFailed() {
            // slicedBitmaps keeps its previous value, null on the first run, so a later save tap
            // reports that no image was chosen.
            ToastUtils.showBottomToast("图片分割失败");
            dismissLoadingDialog();

        }
    };

    @Override
    protected void initViews() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.background_color), 0);
        initImageViews();
        // The extra must be present, because new File rejects a null path.
        final String path = getIntent().getStringExtra("jiu_ge_qie_tu_bitmap");
        // If the file is missing, bitmap stays null and is still handed to the slicer.
        if (new File(path).exists()) {
            bitmap = BitmapFactory.decodeFile(path);
        }
        //九宫格图生成器
        synthesizedImageView = findViewById(R.id.siv_jiu_ge_tu);
        binding.titlebarBack.tvTitlebarTitle.setText("保存/分享");
        binding.titlebarBack.tvSave.setText("保存本地相册");
        binding.titlebarBack.tvSave.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Both slice listener callbacks dismiss this dialog.
        showMessageDialog("加载中");
        slicer.setSourceBitmap(bitmap)
                .setListener(sliceListener)
                .slice();
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> finishWithAnimation());
        // Requires WeChat to be installed and a prior save; the URIs go straight to the timeline
        // share activity through an explicit component.
        RxViewUtils.onViewClick(binding.llShareWeiXin, view -> {
            if (isWeChatInstalled(context)) {
                if (saved) {
                    Logger.d("mUriArrayList--->" + imageUris.toString());
                    Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("image/jpeg");
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                    intent.setComponent(comp);
                    intent.setType("image*//*");
                    intent.putExtra("Kdescription", "说点儿什么吧！");
                    // Carries every URI gathered while saving; a slice whose MediaStore insert
                    // failed is absent from this list.
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    startActivity(intent);
                } else {
                    ToastUtils.showBottomToast("请先保存本地相册");
                }
            } else {
                ToastUtils.showBottomToast("您还没有安装微信");
            }
        });
        RxViewUtils.onViewClick(binding.llShareWeiBo, view -> {
            // The Weibo install check runs only on API 26 and up; older versions go straight to
            // the saved check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (isWeiboInstalled(context)) {
                    if (saved) {
                        shareToPlatform(SHARE_MEDIA.SINA);
                    } else {
                        ToastUtils.showBottomToast("请先保存本地相册");
                    }
                } else {
                    ToastUtils.showBottomToast("您还没有安装微博");
                }

            } else {
                if (saved) {
                    shareToPlatform(SHARE_MEDIA.SINA);
                } else {
                    ToastUtils.showBottomToast("请先保存本地相册");
                }
            }
        });
        // After a successful save, further taps only show a dialog and write nothing.
        RxViewUtils.onViewClick(binding.titlebarBack.tvSave, view -> {
            if (saved) {
                MdDialogUtils.showPositiveDialog(context, "提示", "已保存完成,请勿重复保存", $view -> {
                });
            } else {
                saveImages();
            }
        });
    }

    /**
     * Shares the UMImage array built after saving; every callback only logs the platform and, on
     * error, the message.
     */
    private void shareToPlatform(SHARE_MEDIA platform) {
        new ShareAction(this)
                .withMedias(shareImages)
                .setPlatform(platform)
                .withText("说点儿什么吧！")
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Logger.e("share_media  onStart = " + share_media.toString());

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Logger.e("share_media onResult = " + share_media.toString());
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Logger.e("share_media onError = " + share_media.toString());
                        Logger.e("异常 = " + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Logger.e("share_media onCancel = " + share_media.toString());
                    }
                })
                .share();

    }

    public void saveImages() {
        // Without slices there is nothing to save, so the page closes.
        if (slicedBitmaps == null) {
            ToastUtils.showBottomToast("请先选择图片");
            finishWithAnimation();
            return;
        }
        showMessageDialog("保存中");
        // The directory is created if missing; the result of mkdirs is not checked.
        File dir = new File(SAVE_DIR);
        // Both lists are reset on every attempt, so a retry after onError starts empty.
        imageUris = new ArrayList<>();
        savedFiles = new ArrayList<>();

        if (!dir.exists()) {
            dir.mkdirs();
        }

        // Emits the slices in list order, one file write per slice.
        Observable.from(slicedBitmaps.toArray(new Bitmap[0]))
                .compose(bindToLifecycle())
                .map(bitmap -> {
                    // indexOf matches by equals, which for Bitmap is identity, giving 0 to 8.
                    int index = slicedBitmaps.indexOf(bitmap);
                    // The index is 1-based, so the third slice becomes "<millis>_3.jpg". The clock
                    // is read for each slice, so prefixes can differ within one save.
                    String fileName = System.currentTimeMillis() + "_" + (index + 1) + ".jpg";
                    final File file = FileUtils.saveBitmap(context, bitmap, fileName, dir);

                    // Below API 24 a plain file URI is used. From API 24 on the file is inserted
                    // into the MediaStore and its content URI is used, because file URIs cannot be
                    // handed to other apps there.
                    if (Build.VERSION.SDK_INT < 24) {
                        imageUris.add(Uri.fromFile(file));
                    } else {
                        try {
                            // insertImage adds the file to the gallery and returns a URI string. A
                            // FileNotFoundException is only logged, so that slice gets no URI
                            // while its file is still saved.
                            String insertImage = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
                            Uri uri = Uri.parse(insertImage);
                            imageUris.add(uri);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    return file;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object file) {
                        // The raw Subscriber receives each item as Object, so it is cast back to
                        // File.
                        recordFile((File) file);
                    }

                    @Override
                    public void onCompleted() {
                        // Runs only after every slice has been written.
                        MdDialogUtils.showPositiveDialog(context, "提示", "保存完成", $view -> {
                        });
                        // Each preview cell is 120 dp converted to pixels.
                        int size = DensityUtils.dp2px(context, 120f);
                        synthesizedImageView
                                .setImageFiles(savedFiles)
                                .setImageSize(size, size)
                                .setPlaceholder(R.drawable.xiangqingyedatu3x)
                                .show();
                        // Fixed at nine entries, so slicedBitmaps must hold at least nine bitmaps
                        // here.
                        shareImages = new UMImage[9];
                        shareImages[0] = new UMImage(context, slicedBitmaps.get(0));
                        shareImages[1] = new UMImage(context, slicedBitmaps.get(1));
                        shareImages[2] = new UMImage(context, slicedBitmaps.get(2));
                        shareImages[3] = new UMImage(context, slicedBitmaps.get(3));
                        shareImages[4] = new UMImage(context, slicedBitmaps.get(4));
                        shareImages[5] = new UMImage(context, slicedBitmaps.get(5));
                        shareImages[6] = new UMImage(context, slicedBitmaps.get(6));
                        shareImages[7] = new UMImage(context, slicedBitmaps.get(7));
                        shareImages[8] = new UMImage(context, slicedBitmaps.get(8));
                        // Set after shareImages is filled, so the share buttons never see a null
                        // array.
                        saved = true;
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // saved stays false, so the user can tap save again.
                        ToastUtils.showBottomToast("保存失败");
                        dismissLoadingDialog();
                    }

                    // Called from onNext, which observeOn keeps on the main thread.
                    public void recordFile(File file) {
                        final Uri fileUri = Uri.fromFile(file);
                        savedFiles.add(file);
                        Log.e("lmn-save-files---->", fileUri.toString());
                    }
                });
    }


    @SuppressLint("FindViewByIdCast")
    private void initImageViews() {
        // The order 1 to 9 matches slice indexes 0 to 8 in the listener loops.
        topImageViews.add(binding.ivImage1);
        topImageViews.add(binding.ivImage2);
        topImageViews.add(binding.ivImage3);
        topImageViews.add(binding.ivImage4);
        topImageViews.add(binding.ivImage5);
        topImageViews.add(binding.ivImage6);
        topImageViews.add(binding.ivImage7);
        topImageViews.add(binding.ivImage8);
        topImageViews.add(binding.ivImage9);

        bottomImageViews.add(binding.ivImage1Title);
        bottomImageViews.add(binding.ivImage2Title);
        bottomImageViews.add(binding.ivImage3Title);
        bottomImageViews.add(binding.ivImage4Title);
        bottomImageViews.add(binding.ivImage5Title);
        bottomImageViews.add(binding.ivImage6Title);
        bottomImageViews.add(binding.ivImage7Title);
        bottomImageViews.add(binding.ivImage8Title);
        bottomImageViews.add(binding.ivImage9Title);
    }

    /**
     * Walks every installed package and matches the WeChat package name exactly; a null list
     * counts as not installed.
     */
    public static boolean isWeChatInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equals("com.tencent.mm"))
                    return true;
            }
        }
        return false;
    }

    /**
     * Same scan as isWeChatInstalled, matching the Weibo package name.
     */
    public static boolean isWeiboInstalled(Context mContext) {
        PackageManager packageManager = mContext.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (packageInfos != null) {

            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equals("com.sina.weibo"))
                    return true;
            }
        }
        return false;
    }


    @Override
    protected void releaseResources() {

    }

    @Override
    protected int getLayoutId() {
        // Layout that supplies the binding's views used above.
        return R.layout.activity_qie_tu_save;
    }
}
