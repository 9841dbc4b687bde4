/*
 * Lets the user pick up to 10 photos, preview them, upload each one as Base64 and then submit the
 * returned URLs in one request. imagePaths holds the chosen file paths followed by a single empty
 * placeholder, the last grid cell, which the click handler treats as the add button; every step
 * keeps that placeholder last and leaves it out of preview and upload. Picked photos return in
 * onActivityResult, are compressed by Luban off the main thread and inserted at the front. On
 * submit, uploadImages sends each photo and collects URLs, and only after all succeed calls
 * submitWarranty, which closes the screen on success.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import byc.imagewatcher.ImageWatcher;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.MultiItemTypeAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityBnaoxianTianjiaBaodanBinding;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.filter.GifSizeFilter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.ImageWatcherUtils;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceUploadEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.InsuranceAddWarrantyImageAdapter;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.RoundImageView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class InsuranceAddWarrantyImageActivity extends BaseBindingActivity<ActivityBnaoxianTianjiaBaodanBinding> {

    /**
     * Request code passed to Matisse and checked in onActivityResult to recognise the picker's
     * result.
     */
    public static final int IMAGE_REQUEST_CODE = 999;
    private InsuranceAddWarrantyImageAdapter imageAdapter;
    /**
     * Reused buffer of grid image views, rebuilt on every preview tap so the watcher gets views
     * matching the current paths.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Full-screen viewer created in initViews; it also takes the back key while showing and is
     * cleared in releaseResources.
     */
    private ImageWatcher imageWatcher;
    /**
     * Comma-terminated list of uploaded image URLs, e.g. "u1,u2,"; emptied at the start of every
     * upload run.
     */
    private StringBuilder uploadedUrls = new StringBuilder();
    /**
     * Chosen local paths plus the trailing empty placeholder; the adapter is given this same list,
     * so changes here show after a refresh.
     */
    private List<String> imagePaths = new ArrayList<>();

    {
        // Seeds the placeholder so the grid starts with only the add cell and size() - 1 is always
        // the number of real photos.
        imagePaths.add("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bnaoxian_tianjia_baodan;
    }

    @Override
    protected void initData() {
        // The adapter and click listener are set up once; later calls only refresh the grid, so
        // the listener is never registered twice.
        if (imageAdapter == null) {
            imageAdapter = new InsuranceAddWarrantyImageAdapter(context, R.layout.layout_item_tianjia_tupian, imagePaths);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            binding.recyclerView.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // A click on the last cell is the add action; any other position opens the
                    // preview.
                    int lastIndex = imagePaths.size() - 1;
                    if (position == lastIndex) {
                        // 11 entries means 10 photos plus the placeholder, which is the cap.
                        if (imagePaths.size() == 11) {
                            ToastUtils.showBottomToast("最多只能添加10张");
                            return;
                        }
                        // Storage and camera permissions are requested together because the picker
                        // can also capture a photo; the callback receives true only when all of
                        // them are granted.
                        new RxPermissions(InsuranceAddWarrantyImageActivity.this)
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        // The picker limit is the remaining room, e.g. with 3
                                        // photos imagePaths has 4 entries and 10 - (4 - 1) = 7
                                        // more may be chosen; the result comes back with
                                        // IMAGE_REQUEST_CODE.
                                        if (granted) {
                                            //打开图片选择器
                                            Matisse.from(InsuranceAddWarrantyImageActivity.this)
                                                    .choose(MimeType.ofImage(), false)
                                                    .countable(true)
                                                    .capture(true)
                                                    .captureStrategy(new CaptureStrategy(true, getPackageName() + ".provider"))
                                                    .maxSelectable(10 - (imagePaths.size() - 1))
                                                    .addFilter(new GifSizeFilter(320, 320, 5242880))
                                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                                    .restrictOrientation(1)
                                                    .thumbnailScale(0.85f)
                                                    .imageEngine(new GlideEngine())
                                                    .originalEnable(true)
                                                    .maxOriginalSize(10 - (imagePaths.size() - 1))
                                                    .forResult(IMAGE_REQUEST_CODE);
                                        } else {
                                            ToastUtils.showBottomToast("权限被拒绝了，请重试");
                                        }
                                    }
                                });
                    } else {
                        // Drops the placeholder so preview paths cover real photos only.
                        List<String> paths = imagePaths.subList(0, imagePaths.size() - 1);
                        SparseArray<ImageView> array = imageAdapter.getImageViews();
                        imageViews.clear();
                        // Views are looked up by key i for i from 0 up to the array's size, giving
                        // the watcher one view per key in order.
                        for (int i = 0; i < array.size(); i++) {
                            ImageView iv = array.get(i);
                            imageViews.add(iv);
                        }
                        // Opens the viewer from the tapped cell; the clicked view is cast to
                        // RoundImageView, so the item's clicked view must be of that type.
                        imageWatcher.show((RoundImageView) view, imageViews, paths);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
        } else {
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("添加保单");
        binding.titlebarBack.ivBack.setOnClickListener(v -> finishWithAnimation());
        binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);
        binding.titlebarBack.tvFinish.setImageResource(R.drawable.wenhao_title);
        // The help icon opens the in-app web page on how to photograph a policy, passing a title,
        // a URL and an empty city extra.
        binding.titlebarBack.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentUtils.Builder(context).setClass(GongjuLinkWebViewActivity.class)
                        .putExtra("gongju.TITLE", "如何拍保单")
                        .putExtra("gongju.URL", "http://api.app.example/about.aspx?id=3")
                        .putExtra("gongju.NEED_CITY", "")
                        .build()
                        .startActivity(true);
            }
        });
        // The watcher must exist before any preview tap, since the grid's click handler calls show
        // on it.
        imageWatcher = ImageWatcherUtils.buildImageWatcher(InsuranceAddWarrantyImageActivity.this);
    }

    @Override
    protected void initListeners() {
        // Submit taps pass through RxViewUtils.throttledClicks with an argument of 1 before each
        // one starts uploadImages.
        RxViewUtils.throttledClicks(binding.btnTijiao, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadImages();
            }
        });
    }

    /**
     * Uploads every real photo as Base64, one request per photo, on the IO scheduler, and calls
     * submitWarranty once all have succeeded; any failure shows an error toast and submits
     * nothing.
     */
    private void uploadImages() {
        // Only the placeholder present means no photo was chosen.
        if (imagePaths.size() == 1) {
            ToastUtils.showBottomToast("请上传保单照片.");
            return;
        }
        Observable.from(imagePaths.subList(0, imagePaths.size() - 1))
                //添加到IO线程调度器中
                .subscribeOn(Schedulers.io())
                //背压操作符，防止事件过多来不及处理
                .onBackpressureBuffer()
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String path) {
                        // Reading and encoding run on the IO thread set by subscribeOn, keeping
                        // file work off the main thread.
                        byte[] bytes = FileUtils.readBytes(path);
                        return FileUtils.encodeBase64(bytes);
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String base64) {
                        // flatMap merges responses as they arrive, so URL order follows arrival
                        // and need not match the order in imagePaths.
                        return InsuranceNetService.INSTANCE.fetchData(
                                "type", "uploadimgtoserver",
                                "token", UserInfoModel.getInstance().getToken(),
                                "imgbase64", base64);
                    }
                })
                .map(new Func1<String, BaseBean>() {
                    @Override
                    public BaseBean call(String s) {
                        InsuranceUploadEntity uploadEntity =
                                GsonUtil.fromJson(s, InsuranceUploadEntity.class);
                        // A failed upload ends the chain with an error, so nothing is submitted.
                        if (uploadEntity.getResult().equals("suc")) {
                            String url = uploadEntity.getUrl();
                            LogUtils.log("url : " + url);
                            // Each URL is followed by a comma, so two uploads produce "u1,u2,".
                            uploadedUrls.append(url).append(",");
                        } else {
                            throw new RuntimeException("upload result: " + uploadEntity.getResult());
                        }
                        return uploadEntity;
                    }
                })
                //回到ui线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    // Reached only after every photo uploaded with "suc"; the loading dialog stays
                    // open until submitWarranty finishes.
                    @Override
                    public void onCompleted() {
                        //上传完所有照片
                        submitWarranty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed here because submitWarranty never runs on this
                        // path; URLs already collected are discarded at the next onStart.
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("上传失败，请重试");
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {

                    }

                    // onStart runs on the subscribing main thread before any upload, so each retry
                    // starts with an empty uploadedUrls and shows the dialog again.
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (uploadedUrls.length() != 0) {
                            uploadedUrls.delete(0, uploadedUrls.length());
                        }
                        showCancelableMessageDialog("上传中", false);
                    }
                });
    }

    /**
     * Sends all collected URLs in one addbaodan request with bdtype 1; a result other than "suc"
     * is turned into an error by the map below.
     */
    private void submitWarranty() {
        InsuranceNetService.INSTANCE.fetchData(
                "type", "addbaodan",
                "token", UserInfoModel.getInstance().getToken(),
                "bdtype", "1",
                "imgurls", uploadedUrls.toString())
                .map(new Func1<String, BaseBean>() {
                    @Override
                    public BaseBean call(String s) {
                        BaseBean bean = GsonUtil.fromJson(s, BaseBean.class);
                        if (!bean.getResult().equals("suc")) {
                            throw new RuntimeException("submit result: " + bean.getResult());
                        }
                        return bean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                        // Completion is reached only when the result was "suc"; other results go
                        // to onError.
                        finishWithAnimation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("上传失败，请重试");
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // onNext runs before onCompleted, so the success toast appears before the
                        // screen closes.
                        if (baseBean.getResult().equals("suc")) {
                            ToastUtils.showBottomToast("上传成功，可在'我的-保单解析列表'中查看进度");
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // While the viewer is showing, back closes the viewer instead of leaving the screen.
        boolean isShown = imageWatcher.isShown();
        if (isShown) {
            imageWatcher.handleBackPressed();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void releaseResources() {
        // The null check lets a second call do nothing.
        if (imageWatcher != null) {
            imageWatcher.removeAllViews();
            imageWatcher = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker return carrying data is handled; a cancel leaves the grid
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == IMAGE_REQUEST_CODE && null != data) {
                // Matisse.obtainPathResult runs here on the calling thread, because just() takes
                // an already computed value; only the chain after it moves to the IO scheduler.
                Observable.just(Matisse.obtainPathResult(data))
                        .map(new Func1<List<String>, List<File>>() {
                            @Override
                            public List<File> call(List<String> paths) {
                                // Compression blocks, which is why the chain subscribes on
                                // Schedulers.io(); on IOException the map returns null, the loop
                                // in doOnNext then throws NullPointerException, and the error
                                // action only logs it, so no photos are added.
                                try {
                                    //耗时操作，压缩图片
                                    return Luban.with(context).load(paths).get();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        })
                        .doOnNext(new Action1<List<File>>() {
                            @Override
                            public void call(List<File> files) {
                                List<String> localImagePaths = new ArrayList<>();
                                for (File file : files) {
                                    localImagePaths.add(file.getAbsolutePath());
                                }
                                // Inserting at index 0 keeps the placeholder last, e.g. [a, ""]
                                // plus b and c becomes [b, c, a, ""]; this runs on the IO thread
                                // before the main-thread refresh.
                                imagePaths.addAll(0, localImagePaths);
                            }
                        })
                        //将事件放在IO线程执行
                        .subscribeOn(Schedulers.io())
                        //后面的操作在主线程执行
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<File>>() {
                            @Override
                            public void call(List<File> fileList) {
                                // The adapter holds the same imagePaths list, so a full refresh is
                                // enough to show the new cells.
                                imageAdapter.notifyDataSetChanged();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                LogUtils.log("Matisse.obtainPathResult error");
                                throwable.printStackTrace();
                            }
                        });

            }
        }
    }
}
