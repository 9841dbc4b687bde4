/*
 * Shows the front camera's live preview on a SurfaceView as a mirror, with a seek bar that drives
 * camera zoom. The SurfaceHolder callbacks do the first setup. surfaceCreated opens the front
 * camera, sets orientation and preview size, sizes the seek bar to the zoom range and starts the
 * preview. surfaceChanged then rebinds the preview. onPause releases the camera and nulls it, and
 * onResume reopens it when the surface is still valid, so zoom changes act on whichever camera is
 * currently held.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.xiaogongju;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityJingziBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.orhanobut.logger.Logger;
import com.xw.repo.BubbleSeekBar;

import java.util.List;

/**
 * 镜子
 */
public class MirrorActivity extends BaseBindingActivity<ActivityJingziBinding> implements
        SurfaceHolder.Callback {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_jingzi;
    }

    @Override
    protected void setStatusBarColor() {
    }

    /**
     * Holds the layout's SurfaceView. The preview is bound to it, and its surface validity decides
     * whether onResume reopens the camera.
     */
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    /**
     * Last parameters read from the camera. surfaceCreated takes the zoom range from them, and the
     * zoom listener reads them again before each change.
     */
    private Camera.Parameters cameraParameters;

    @Override
    protected void initViews() {
        // Registering this activity as the callback is what starts camera setup through
        // surfaceCreated.
        surfaceHolder = binding.surface.getHolder();
        surfaceHolder.addCallback(this);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        //镜头缩放
        binding.seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v) {
                // The integer progress i is passed straight as the zoom index, so the bar range
                // set in surfaceCreated (0 to maxZoom) lines up with the camera's zoom steps.
                // Failures are only logged.
                try {
                    cameraParameters = camera.getParameters();
                    cameraParameters.setZoom(i);
                    camera.setParameters(cameraParameters);
                } catch (Exception e) {
                    Logger.d("error change scan camera: " + e.getMessage(), new Object[0]);
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v) {
            }
        });
        //返回
        RxViewUtils.throttleClick(binding.ivBack, 1, this::finishWithAnimation);
    }

    @Override
    protected void releaseResources() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera released in onPause when the surface survived the pause; otherwise
        // surfaceCreated opens it.
        if (camera == null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            try {
                camera = openCamera();
                cameraParameters = camera.getParameters();
                camera.setDisplayOrientation(getPreviewOrientation());
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (Exception e) {
                Logger.e("Error setting camera preview: " + e.getMessage());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview callback is cleared before release. camera is nulled so that onResume knows
        // to open a new one.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // openCamera returns null if the front camera cannot be opened. The next call then throws,
        // and the catch only logs it, leaving no preview.
        camera = openCamera();
        try {
            // Read before setOptimalPreviewSize writes its own parameters. Here they are used only
            // for getMaxZoom.
            cameraParameters = camera.getParameters();
            int previewOrientation = getPreviewOrientation();
            camera.setDisplayOrientation(previewOrientation);
            DisplayMetrics dmt = getResources().getDisplayMetrics();
            // Screen height goes in as the width and screen width as the height, so a 1080 x 2340
            // portrait screen asks for a 2340 x 1080 preview.
            setOptimalPreviewSize(camera, dmt.heightPixels, dmt.widthPixels);
            int maxZoom = cameraParameters.getMaxZoom();
            Logger.e("maxZoom : " + maxZoom);
            // A camera reporting a max zoom of 0 still gets a bar from 0 to 20.
            binding.seekBar.getConfigBuilder()
                    .min(0f)
                    .max(maxZoom == 0 ? 20f : maxZoom)
                    .build();
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            Logger.e("Error setting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        // Runs after surfaceCreated and on each later size or format change, stopping the preview
        // and binding it again to the same holder.
        restartPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    /**
     * Opens the camera index chosen by findFrontCameraId. Any exception from Camera.open is logged
     * and null is returned.
     */
    public Camera openCamera() {
        Camera camera = null;
        try {
            camera = Camera.open(findFrontCameraId());
        } catch (Exception e) {
            Logger.w("camera is not available");
            camera = null;
        }
        return camera;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private int findFrontCameraId() {
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }


    /**
     * Turns the display rotation into degrees and subtracts it from camera 0's sensor orientation,
     * wrapped into 0..359. Example: orientation 270 with the display at ROTATION_90 gives (270 -
     * 90 + 360) % 360 = 180.
     */
    private int getPreviewOrientation() {
        int displayOrientation = 0;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                displayOrientation = 0;
                break;
            case Surface.ROTATION_90:
                displayOrientation = 90;
                break;
            case Surface.ROTATION_180:
                displayOrientation = 180;
                break;
            case Surface.ROTATION_270:
                displayOrientation = 270;
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        int result = (info.orientation - displayOrientation + 360) % 360;
        return result;
    }

    private void restartPreview() {
        // With no surface there is nothing to bind the preview to.
        if (surfaceHolder.getSurface() == null) {
            return;
        }
        try {
            // stopPreview errors are swallowed so the rebind below still runs when no preview was
            // active.
            camera.stopPreview();
        } catch (Exception ex) {
        }

        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception ex) {
        }
    }

    /**
     * Picks a supported preview size and writes it to the camera. An exact width x height match
     * wins, and if several match, the last one in the list is kept. Otherwise only sizes at least
     * 1024 wide are considered, and the one whose width/height ratio is nearest to width/height is
     * chosen. If none qualifies, the camera keeps its current size.
     */
    protected void setOptimalPreviewSize(Camera camera, int width, int height) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        Camera.Size current = null;
        float minScope = Float.MAX_VALUE;
        //查找与界面尺寸一致的预览尺寸
        for (Camera.Size size : supportedPreviewSizes) {
            if (size.width == width && size.height == height) {
                current = size;
            }
        }
        if (current == null) {
            float scope, dRatio, vRatio = (float) width / height;

            for (Camera.Size size : supportedPreviewSizes) {
                if (size.width < 1024) continue;

                // Example: for a 2340 x 1080 request (ratio 2.17), 1920 x 1080 (1.78, diff 0.39)
                // beats 1440 x 1080 (1.33, diff 0.83). 800 x 480 is skipped for being under 1024
                // wide.
                dRatio = Math.abs(vRatio - (float) size.width / size.height);
                // Strict < keeps the earlier size when two sizes differ by the same amount.
                if ((scope = Math.abs(dRatio)) < minScope) {
                    minScope = scope;
                    current = size;
                }
            }
        }

        if (current != null) {
            Logger.e("预览尺寸修改为：" + current.width + "*" + current.height);
            parameters.setPreviewSize(current.width, current.height);
            camera.setParameters(parameters);
        }
    }
}
