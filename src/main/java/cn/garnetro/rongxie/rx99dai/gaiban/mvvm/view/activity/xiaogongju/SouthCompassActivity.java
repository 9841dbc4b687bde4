/*
 * Compass and position screen. The orientation sensor's azimuth rotates the compass image the
 * opposite way and sets the degree and direction labels. A Baidu location client reports latitude
 * and longitude, which are shown in degree, minute and second form. Sensor listening follows
 * onResume and onPause, while location starts in initData and stops in releaseResources.
 * currentDegree carries the last rotation from one sensor event to the next, so each animation
 * starts where the previous one ended.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.xiaogongju;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityZhinanzhenBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.BdLocationUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.baidu.location.LocationClientOption;
import com.orhanobut.logger.Logger;

public class SouthCompassActivity extends BaseBindingActivity<ActivityZhinanzhenBinding> implements SensorEventListener{

    private SensorManager sensorManager;
    /**
     * Last rotation applied to the compass image, in degrees, stored as the negated azimuth; each
     * new animation starts from it.
     */
    private float currentDegree = 0.0f;
    private BdLocationUtils locationUtils;

    @Override
    protected void initData() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        startLocation();
    }

    @SuppressLint("SetTextI18n")
    private void startLocation() {
        // The client is built only once; later calls just restart the existing one.
        if (locationUtils == null){
            // Configured for high accuracy with GPS on, gcj02 coordinates, altitude and a scan
            // span of 20000; the listener writes each fix into coordinatesText.
            locationUtils = new BdLocationUtils.Builder(this)
                    .setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                    .setCoorType("gcj02")
                    .setScanSpan(20000)
                    .setNeedAltitude(true)
                    .setOpenGps(true)
                    .setLocationListener(location -> {
                        double altitude = location.getAltitude();
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        Logger.e("海拔 ："+altitude+"纬度 ："+latitude+"经度 ："+longitude);
                        // The text always carries north latitude and east longitude labels; any
                        // failure while updating the view is only logged.
                        try {
                            binding.coordinatesText.setText(
                                    "北纬" + formatCoordinate(latitude) + "   " +
                                            "东经" + formatCoordinate(longitude)
                            );
                        } catch (Exception e) {
                            Logger.e("e : "+e.getMessage());
                        }
                    })
                    .build();
            locationUtils.start();
        }else{
            locationUtils.start();
        }
    }

    /**
     * 将十进制度数转换为度分秒格式
     */
    public String formatCoordinate(double d) {
        // The cast truncates toward zero to give whole degrees; the remaining fraction times 60
        // gives minutes, and that fraction times 60 gives seconds, each truncated. Example:
        // 39.9042 gives 39°, then 0.9042 × 60 = 54.252 gives 54′, then 0.252 × 60 = 15.12 gives
        // 15″, so the result is "39°54′15″".
        int i = (int) d;
        String temp = "" + i + "°";
        d = (d - (double) i) * 60;
        i = (int) d;
        temp += i + "′";
        d = (d - (double) i) * 60;
        i = (int) d;
        temp += i + "″";
        return temp;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhinanzhen;
    }

    @Override
    protected void setStatusBarColor() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        RxViewUtils.throttleClick(binding.backIcon, 1, this::finishWithAnimation);
    }

    @Override
    protected void releaseResources() {
        // Relies on initData having already created locationUtils.
        locationUtils.stop();
    }

    /**
     * 注册方向传感器
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registers for the orientation sensor, and for the pressure sensor when the device has
        // one, though onSensorChanged only acts on orientation events.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_NORMAL);
        Sensor pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        if (null != pressureSensor) {
            sensorManager.registerListener(this, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This single call removes this listener from every sensor registered in onResume.
        sensorManager.unregisterListener(this);
    }

    /**
     * 方向改变
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        //只处理方向传感器的事件
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            //获取触发该事件时方向传感器的值，为包含3个数组的数组
            //values[0]:[0,360],手机绕上轴旋转的角度，沿基面旋转180度，则values[0]是180度；
            // 沿上轴旋转90度，values[0]是90度
            float degree = event.values[0];
            // Rotating by the negated azimuth turns the dial against the phone so its marks stay
            // aligned with the real directions; a heading of 30° rotates the image to -30°.
            float α = -degree;
            //创建旋转动画
            RotateAnimation ra = new RotateAnimation(currentDegree, α,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            //设置动画持续时间
            ra.setDuration(5);
            //设置重复次数
            ra.setRepeatCount(0);
            //动画执行完后是否停留在执行完的状态
            ra.setFillAfter(true);
            //设置开始时间
            ra.setStartOffset(0);
            //启动动画
            binding.compassIcon.startAnimation(ra);
            // Saved so the next animation begins at this angle rather than jumping back to zero.
            currentDegree = α;
            binding.angleText.setText(((int) degree) + "°");
            // Truncated so that only exact whole values 0, 90, 180 and 270 get a cardinal name;
            // 45.7 becomes 45 and falls between 0 and 90, showing 东北, while 90.4 becomes 90 and
            // shows 东.
            degree = (int) degree;
            if (degree == 0){
                binding.directionText.setText("北");
            }else if (degree > 0 && degree < 90){
                binding.directionText.setText("东北");
            }else if (degree == 90){
                binding.directionText.setText("东");
            }else if (degree > 90 && degree < 180){
                binding.directionText.setText("东南");
            }else if (degree == 180){
                binding.directionText.setText("南");
            }else if (degree > 180 && degree < 270){
                binding.directionText.setText("西南");
            }else if (degree == 270){
                binding.directionText.setText("西");
            }else if (degree > 270 && degree < 360){
                binding.directionText.setText("西北");
            }
        }

    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
