/*
 * Shows a constellation's blood-type life-code pages as four tabs and lets the user switch
 * constellation or share a long screenshot of the current tab. initViews reads the entity from the
 * launching intent and builds one ConstellationFragment per blood type, which the tab strip and
 * view pager then display. Picking another constellation opens ConstellationChoiceActivity for a
 * result, and onActivityResult pushes the new entity into every fragment. Sharing first composes a
 * bitmap on the main thread, then saves and compresses it on an IO thread before opening the share
 * panel with the resulting file. The fragments list, filled once in initViews, is the shared state
 * that the capture and result paths read by tab position.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.constellation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityXuexingMimaBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.AppConfig;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.constellation.ConstellationEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.flag.ConstellationFlag;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.CaptureUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.fragment.constellation.ConstellationFragment;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.UmShareUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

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

/**
 * 血型人生密码界面
 */
public class BloodTypePassWordActivity extends BaseBindingActivity<ActivityXuexingMimaBinding> {

    /**
     * One ConstellationFragment per tab, in tab order (0 A, 1 B, 2 O, 3 AB), so a tab index from
     * the tab strip can index this list directly.
     */
    private java.util.List<Fragment> fragments;
    /**
     * The entity currently shown; onActivityResult compares its name against the newly chosen one
     * to skip a reload when nothing changed.
     */
    private ConstellationEntity constellationEntity;

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initData() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        // The launching intent must carry this extra, since the next line calls getName on it
        // without a null check.
        constellationEntity = getIntent().getParcelableExtra("constellation_entity_flag");
        String name = constellationEntity.getName();
        binding.tvTitle.setText(name + "人生密码");

        String[] tabTitles = {"A型", "B型", "O型", "AB型"};
        fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            // The loop index is passed as the blood-type index, so the fragment at position i
            // shows the page for tabTitles[i].
            ConstellationFragment consFra = ConstellationFragment.newInstance(ConstellationFlag.BloodType, i, constellationEntity);
            fragments.add(consFra);
        }
        // The raw cast is needed because setViewPager takes an ArrayList; the list built above is
        // one.
        binding.tabs.setViewPager(binding.viewpager,  tabTitles, this, (ArrayList) fragments);
        binding.tabs.setCurrentTab(0);

    }

    @Override
    protected void initListeners() {
        RxViewUtils.throttledClicks(binding.ivBack, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                finishWithAnimation();
            }
        });

        RxViewUtils.throttledClicks(binding.ivQiehuan, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Request code 3333 is the one onActivityResult checks before applying the
                // returned constellation.
                new IntentUtils.Builder(context)
                        .setClass(ConstellationChoiceActivity.class)
                        .build()
                        .startActivityForResult(3333);
            }
        });

        RxViewUtils.throttledClicks(binding.ivFenxiang, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                captureLongBitmap(new LongBitmapCallback() {
                    @Override
                    public void onBitmapReady(final Bitmap bitmap) {
                        // subscribeOn moves the file save and Luban compression onto an IO thread;
                        // observeOn below brings the result back to the main thread for the dialog
                        // and share panel.
                        Observable.just(bitmap).subscribeOn(Schedulers.io()).map(new Func1<Bitmap, java.util.List<File>>() {
                            @Override
                            public java.util.List<File> call(Bitmap capturedBitmap) {
                                try {
                                    // The current time in milliseconds makes each capture's name
                                    // distinct within AppConfig.IMAGE_DIR.
                                    File file = new File(AppConfig.IMAGE_DIR, "img" + "_" + System.currentTimeMillis() + ".jpg");
                                    file = FileUtils.saveBitmap(file, capturedBitmap);
                                    return Luban.with(BloodTypePassWordActivity.this.context).load(file).get();
                                } catch (IOException e) {
                                    ThrowableExtension.printStackTrace(e);
                                }
                                // A failed save returns null, which the filter drops, so the
                                // stream completes with no item: onCompleted closes the dialog and
                                // no error toast is shown.
                                return null;
                            }
                        }).filter(new Func1<java.util.List<File>, Boolean>() {
                            @Override
                            public Boolean call(java.util.List<File> fileList) {
                                return fileList != null;
                            }
                        }).map(new Func1<java.util.List<File>, File>() {
                            @Override
                            public File call(java.util.List<File> fileList) {
                                // Only the first compressed file is shared; an empty list would
                                // throw here, which reaches onError and shows the failure toast.
                                return fileList.get(0);
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                                .compose(BloodTypePassWordActivity.this.<File>bindToLifecycle())
                                .subscribe(new Subscriber<File>() {
                                    @Override
                                    public void onCompleted() {
                                        BloodTypePassWordActivity.this.dismissLoadingDialog();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        BloodTypePassWordActivity.this.dismissLoadingDialog();
                                        ToastUtils.showBottomToast("获取图片失败");
                                    }

                                    @Override
                                    public void onNext(File file) {
                                        handleFile(file);
                                    }

                                    @Override
                                    public void onStart() {
                                        super.onStart();
                                        showMessageDialog("处理中");
                                    }

                                    public void handleFile(final File file) {
                                        LogUtils.log("file size : " + file.length());
                                        // The same file serves as both the image and its
                                        // thumbnail; QUALITY makes the share library compress by
                                        // quality.
                                        UMImage image = new UMImage(context, file);
                                        UMImage thumb = new UMImage(context, file);
                                        image.compressStyle = UMImage.CompressStyle.QUALITY;
                                        image.setThumb(thumb);
                                        // the shared temp file is removed once sharing ends, whatever the outcome
                                        new ShareAction(BloodTypePassWordActivity.this).setDisplayList(UmShareUtils.getSharePlatforms()).setCallback(new UMShareListener() {
                                            @Override
                                            public void onResult(SHARE_MEDIA arg0) {
                                                LogUtils.log("onResult");
                                                file.delete();
                                            }

                                            @Override
                                            public void onError(SHARE_MEDIA arg0, Throwable arg1) {
                                                LogUtils.log("onError :" + arg1.getMessage());
                                                file.delete();
                                            }

                                            @Override
                                            public void onCancel(SHARE_MEDIA arg0) {
                                                LogUtils.log("onCancel");
                                                file.delete();
                                            }

                                            @Override
                                            public void onStart(SHARE_MEDIA share_media) {

                                            }
                                        }).withMedia(image).open();
                                    }
                                });
                    }
                });


            }
        });
    }

    /**
     * Used by onActivityResult so the capture path and later comparisons see the newly chosen
     * constellation.
     */
    public void setConstellationEntity(ConstellationEntity constellationEntity) {
        this.constellationEntity = constellationEntity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed choice that carries data is applied; a cancelled chooser leaves
        // everything as is.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 3333) {
                ConstellationEntity constellationEntity = data.getParcelableExtra("constellation_entity_flag");
                if (constellationEntity == null) return;

                // Choosing the constellation already shown returns early; a null name skips the
                // comparison and is applied.
                if (constellationEntity.getName() != null)
                    if (constellationEntity.getName().equals(this.constellationEntity.getName()))
                        return;
                binding.tvTitle.setText(constellationEntity.getName() + "人生密码");
                setConstellationEntity(constellationEntity);
                // Every fragment gets the new entity, but only those whose view already exists
                // reload now; the others just store it.
                for (int i = 0; i < fragments.size(); i++) {
                    ConstellationFragment fragment = (ConstellationFragment) fragments.get(i);
                    fragment.setConstellationEntity(constellationEntity);

                    if (fragment.isViewCreated()) {
                        fragment.loadBloodTypePage();
                    }

                }


            }
        }
    }


    /**
     * Needed because the final capture happens in a posted Runnable, so the bitmap can only be
     * handed back asynchronously.
     */
    public interface LongBitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    private void captureLongBitmap(final LongBitmapCallback callback) {
        // The tab index maps straight onto the fragments list built in initViews.
        int curPos = binding.tabs.getCurrentTab();
        ConstellationFragment fragment = (ConstellationFragment) fragments.get(curPos);
        WebView webView = fragment.getWebView();
        // Either guard stops here with a toast and never calls the callback, so no save or share
        // work starts.
        if (!fragment.isPageLoaded()) {
            ToastUtils.showBottomToast("请等待页面加载完成.");
            return;
        }
        if (webView.getVisibility() == View.GONE) {
            ToastUtils.showBottomToast("页面未显示，请刷新.");
            return;
        }

        // The hidden capture container is shown and filled with the header snapshot, the full web
        // page snapshot and the logo, so its layout stacks them into one long image.
        binding.svCapture.setVisibility(View.VISIBLE);
        Bitmap captureHeadBitmap = CaptureUtils.captureView(binding.llCaptureHead);
        binding.ivCeshiHead.setImageBitmap(captureHeadBitmap);
        Bitmap captureWebViewBitmap = CaptureUtils.captureLongView(webView);
        binding.ivCeshiWebview.setImageBitmap(captureWebViewBitmap);
        binding.ivCeshiLogo.setVisibility(View.VISIBLE);
        // Posting waits until the container has been laid out with the new images before capturing
        // it, then hides it again before handing the bitmap on.
        binding.svCapture.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = CaptureUtils.captureLongView(binding.svCapture);
                binding.svCapture.setVisibility(View.GONE);
                callback.onBitmapReady(bitmap);
            }
        });
    }


    /**
     * Removes every view from the window's decor view when the activity releases its resources.
     */
    @Override
    protected void releaseResources() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xuexing_mima;
    }
}
