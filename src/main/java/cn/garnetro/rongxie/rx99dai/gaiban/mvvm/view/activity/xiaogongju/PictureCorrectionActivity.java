/*
 * Shows the back camera's preview under an overlay image that turns to follow the phone's tilt.
 * The tilt is read from the accelerometer's x and y axes. The camera is opened in surfaceCreated
 * and kept across pauses: onPause only stops the preview, onResume restarts it, and
 * releaseResources releases it. Sensors are looked up once in initData, registered in onResume and
 * unregistered in onPause. Each accelerometer event computes a tilt angle and animates ivGuahua
 * from the angle stored in currentRotation to the new one, then stores the new angle.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.xiaogongju;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityGuahuaJiaozhengBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 图片校准
 */
public class PictureCorrectionActivity extends BaseBindingActivity<ActivityGuahuaJiaozhengBinding> implements SensorEventListener, SurfaceHolder.Callback {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guahua_jiaozheng;
    }

    @Override
    protected void setStatusBarColor() {
    }

    private SensorManager sm;
    private Camera camera;
    private SurfaceHolder surfaceHolder;

    /**
     * Angle in degrees last applied to the overlay, starting at 0. Each new animation starts from
     * it, so the image turns from where the previous one stopped.
     */
    float currentRotation;//确定图片转动角度

    /**
     * Each sensor field is null when the device lacks that sensor, and onResume registers only the
     * non-null ones.
     */
    private Sensor gyroscope = null; // 陀螺仪
    private Sensor accelerometer = null; // 加速度传感器
    private Sensor rotationVector = null; // 旋转使用传感器

    @Override
    protected void initViews() {
        surfaceHolder = binding.surface.getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void initData() {
        sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        assert sm != null;
        accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        gyroscope = sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        rotationVector = sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    @Override
    protected void initListeners() {
        //返回
        RxViewUtils.throttleClick(binding.ivBack, 1, this::finishWithAnimation);
    }

    @Override
    protected void releaseResources() {
        // Skips the release if the camera failed to open, since camera would be null.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the preview of a camera still held here; the first open happens in surfaceCreated.
        if (null != camera) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (Exception e) {
            }
        }
        if (gyroscope != null) {
            sm.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (accelerometer != null) {
            sm.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (rotationVector != null) {
            sm.registerListener(this, rotationVector, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the preview stops here. The camera stays open so onResume can restart it without
        // reopening. unregisterListener(this) drops every sensor registered in onResume.
        if (camera != null) {
            camera.stopPreview();
        }
        sm.unregisterListener(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // A camera already held from an earlier surface is reused instead of being opened again.
        if (camera == null) {
            camera = openCamera();
        }
        // If openCamera returned null or any setup step throws, the exception is swallowed and no
        // preview is shown.
        try {
            int previewOrientation = getPreviewOrientation();
            camera.setDisplayOrientation(previewOrientation);
            DisplayMetrics dmt = getResources().getDisplayMetrics();
            // Screen height is passed as the requested width, for example 2340 on a 1080 x 2340
            // screen, and screen width as the height.
            setOptimalPreviewSize(camera, dmt.heightPixels, dmt.widthPixels);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        // Rebinds the preview to the holder after each surface size or format change.
        restartPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    /**
     * Camera.open() with no id opens the first back-facing camera. Any failure returns null.
     */
    public static Camera openCamera() {
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {

        }
        return camera;
    }

    /**
     * Combines the display rotation with camera 0's sensor orientation. Example: orientation 90 at
     * ROTATION_0 gives (90 - 0 + 360) % 360 = 90, and at ROTATION_270 gives (90 - 270 + 360) % 360
     * = 180.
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
        // Returns early when the holder has no surface. Both camera calls below swallow their
        // exceptions, so a failed stop does not block the restart.
        if (surfaceHolder.getSurface() == null) {
            return;
        }
        try {
            camera.stopPreview();
        } catch (Exception ex) {
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (Sensor.TYPE_ACCELEROMETER == sensorEvent.sensor.getType()) {
            // 获取x,y轴的加速度
            float x = sensorEvent.values[0];// 横坐标
            float y = sensorEvent.values[1];// 纵坐标
            // 这里用Math.sqrt()方法开平方, 用Math.acos()获得夹角
            double cosTheta = y / Math.sqrt(x * x + y * y);
            if (cosTheta > 1) {
                cosTheta = 1;
            } else if (cosTheta < -1) {
                cosTheta = -1;
            }
            double theta = Math.acos(cosTheta);
            // acos only yields 0..π, so a negative x mirrors the angle into π..2π to cover a full
            // turn. Example: x = 9.8, y = 0 gives π/2, and x = -9.8, y = 0 gives 3π/2.
            if (x < 0) {
                theta = Math.PI * 2 - theta;
            }
            // Each quarter turn of the display (getRotation 0..3) subtracts π/2, then radians
            // become degrees. Example: x = 0, y = 9.8 at ROTATION_0 gives 0°, and x = 9.8, y = 0
            // gives 90°, so the overlay is turned to -90°.
            double degree = (theta - Math.PI / 2 * getWindowManager().getDefaultDisplay().getRotation()) * 180 / Math.PI;
            // The angle is negated so the image turns against the tilt. The pivot sits at 70% of
            // the view's width and 30% of its height.
            RotateAnimation rotateAnimation = new RotateAnimation(currentRotation, -(float) (degree), Animation.RELATIVE_TO_SELF, 0.7f,
                    Animation.RELATIVE_TO_SELF, 0.3f);
            rotateAnimation.setDuration(100); // 旋转时间
            rotateAnimation.setRepeatCount(0);
            // setFillAfter keeps the image at the end angle after the 100 ms animation, which
            // matches the currentRotation saved below.
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setStartOffset(0);
            binding.ivGuahua.startAnimation(rotateAnimation);
            currentRotation = -(float) (degree); // 当前旋转角度
        }
    }

    /**
     * Writes a supported preview size to the camera: an exact width x height match, or else the
     * size at least 1024 wide whose aspect ratio is nearest to width/height. Example for 2340 x
     * 1080 (ratio 2.17): 2160 x 1080 (2.0) beats 1920 x 1080 (1.78). With no match and no size
     * wide enough, the camera's parameters are left unchanged.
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
                // Later exact matches overwrite earlier ones, so the last one in the list is kept.
                current = size;
            }
        }
        if (current == null) {
            float scope, dRatio, vRatio = (float) width / height;

            for (Camera.Size size : supportedPreviewSizes) {
                if (size.width < 1024) continue;

                dRatio = Math.abs(vRatio - (float) size.width / size.height);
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

    /**
     * Required by SensorEventListener. Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
