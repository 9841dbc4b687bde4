/*
 * Shows the device's tilt as a spirit level from the accelerometer and magnetometer. Each event
 * stores the newest reading of its sensor and combines both into a rotation matrix. From that
 * matrix come azimuth, pitch and roll in radians, and roll and pitch go to levelView and two
 * degree labels. Listeners are registered in onResume and removed in onStop.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.xiaogongju;

import android.app.Service;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityShuipinyiBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class PlaneInstrumentActivity extends BaseBindingActivity<ActivityShuipinyiBinding> implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;

    /**
     * Latest reading of each sensor. Both start as zeros until that sensor's first event, so early
     * events pair one real reading with a zero one.
     */
    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];
    /**
     * Output buffer for getRotationMatrix, reused on every event.
     */
    private float[] rotationMatrix = new float[9];
    private float[] values = new float[3];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shuipinyi;
    }

    @Override
    protected void setStatusBarColor() {}

    @Override
    protected void initViews() {}

    @Override
    protected void initData() {
        sensorManager = (SensorManager) getSystemService(Service.SENSOR_SERVICE);
    }

    @Override
    protected void initListeners() {
        //返回
        RxViewUtils.throttleClick(binding.backButton, 1, this::finishWithAnimation);
    }

    @Override
    protected void releaseResources() {}

    @Override
    public void onResume() {
        super.onResume();
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onStop() {
        // Sensors stay registered through onPause and are released only when the activity stops.
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float[] eventValues = sensorEvent.values;
        switch (sensorEvent.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // The copy is needed because eventValues is this same array, and getOrientation
                // below overwrites it with angles, which would otherwise replace the stored
                // reading.
                gravity = sensorEvent.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagnetic = sensorEvent.values.clone();
                break;
        }

        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
        // 方向角（弧度）写回事件数组
        SensorManager.getOrientation(rotationMatrix, eventValues);

        float azimuth = eventValues[0];
        float pitch = eventValues[1];
        // Roll is negated before display, while pitch and azimuth keep their sign.
        float roll = -eventValues[2];

        updateLevel(roll, pitch, azimuth);
    }

    /**
     * The labels show whole degrees truncated toward zero. For example, 0.5 rad is 28.6° and
     * prints 28°, and -0.5 rad prints -28°.
     */
    private void updateLevel(float roll, float pitch, float azimuth) {
        // 应用方向
        binding.levelView.setAngle(roll, pitch);
        // 应用roll和pitch显示
        binding.horzText.setText(String.valueOf((int) Math.toDegrees(roll)) + "°");
        binding.verticalText.setText(String.valueOf((int) Math.toDegrees(pitch)) + "°");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
