/*
 * Camera capture screen with a two-step shutter button. The first tap opens a live preview on the
 * layout's SurfaceView. The next tap captures a frame and shows it as a still image in place of
 * the preview, and the cycle then repeats. bRestoreCamera is the shared mode flag: it picks which
 * step a tap runs and whether onResume reopens the preview. surfaceCreated follows the
 * SurfaceHolder lifecycle, so the camera opens either at once or later from the surfaceCreated
 * callback; onPause closes the camera driver and onDestroy stops the preview.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.xiaogongju;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityLiangjiaoBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.camera.CameraManager;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class ProtractorActivity extends BaseBindingActivity<ActivityLiangjiaoBinding> implements SurfaceHolder.Callback {
    /**
     * Starts true, so the first initSurface opens the camera at once instead of waiting for a
     * callback; surfaceDestroyed clears it and the surfaceCreated callback sets it again.
     */
    private boolean surfaceCreated = true;

    /**
     * False means the next shutter tap starts the preview and true means it captures; it also
     * decides whether onResume reopens the preview.
     */
    private boolean bRestoreCamera = false;
    /**
     * Keeps the onResume that follows the first launch from opening the preview before the user
     * taps the shutter.
     */
    private boolean isFirst = true;

    private boolean bIsPaik = false;

    private SurfaceView mPreview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liangjiao;
    }

    @Override
    protected void setStatusBarColor() {
    }

    @Override
    protected void initViews() {
        // Must run before any CameraManager.get() call in this screen.
        CameraManager.init(getApplicationContext());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.ivPaishe, view -> {
            // The flag starts false, so the first tap always goes to resumePreview.
            if (bRestoreCamera) {
                takePhoto();
            } else {
                resumePreview();
            }
        });
        RxViewUtils.throttleClick(binding.ivBack, 1, this::finishWithAnimation);
    }

    private void takePhoto() {
        bRestoreCamera = false;
        bIsPaik = true;
        binding.ivPaishe.setImageResource(R.drawable.quxiao_zhaopian);
        binding.tvMiaoshu.setText("返回重拍");
        releaseCamera();
        // The callback swaps the hidden preview for the captured bitmap in ivImage.
        CameraManager.get().takePicture(bitmap -> {
            binding.ivImage.setVisibility(View.VISIBLE);
            if (null != mPreview) {
                mPreview.setVisibility(View.GONE);
            }
            binding.ivImage.setImageBitmap(bitmap);
        });
    }

    private void resumePreview() {
        bRestoreCamera = true;
        bIsPaik = false;
        binding.ivImage.setVisibility(View.GONE);
        binding.ivPaishe.setImageResource(R.drawable.suo_ding);
        binding.tvMiaoshu.setText("拍摄照片");
        if (null != mPreview) {
            mPreview.setVisibility(View.VISIBLE);
        }
        initSurface();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause closed the camera, so on returning to preview mode the surface is set up again.
        if (!isFirst && bRestoreCamera){
            initSurface();
        }
        this.isFirst = false;
    }

    private void resetCapture() {
        bRestoreCamera = false;
        binding.ivPaishe.setImageResource(R.drawable.pai_she);
        if (null != mPreview) {
            mPreview.setVisibility(View.GONE);
        }
        releaseCamera();
        binding.ivImage.setVisibility(View.GONE);
    }


    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only opens the camera when the surface comes back after surfaceDestroyed; on the first
        // pass initSurface has already opened it.
        if (!surfaceCreated) {
            surfaceCreated = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceCreated = false;

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void onDestroy() {
        CameraManager.get().stopPreview();
        super.onDestroy();
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
        } catch (Exception e) {
            ToastUtils.showBottomToast("相机无法打开");
            // Clearing the mode makes the next tap retry resumePreview and stops onResume from
            // reopening a camera that failed.
            bRestoreCamera = false;
        }
    }

    private void initSurface() {
        mPreview = findViewById(R.id.surface);
        SurfaceHolder mHolder = mPreview.getHolder();
        // Registered at once (the holder keeps it once), so surfaceDestroyed tells when the
        // surface goes with the screen in the background.
        mHolder.addCallback(this);
        // While the surface is gone, the camera is not opened here; the surfaceCreated callback
        // opens it once the surface exists again.
        if (surfaceCreated) {
            openCamera(mHolder);
        } else {
            mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    private void releaseCamera() {
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
    }
}
