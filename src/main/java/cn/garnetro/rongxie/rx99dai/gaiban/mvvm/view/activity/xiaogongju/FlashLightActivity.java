/*
 * Drives the device flash as a flashlight with a steady mode and a strobe mode. The main button
 * toggles switchOn, which is copied into torchOn and applied unless strobe is running. The strobe
 * button starts an Rx interval whose ticks flip torchOn, and resetTorch stops those ticks and
 * restores the light from switchOn. updateTorch writes torchOn to the hardware: through
 * CameraManager on API 23 and above, or through a legacy Camera below it, which is opened in
 * initData and kept until shutdown. The seek bar sets the strobe period and restarts a running
 * strobe.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.xiaogongju;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.DisplayMetrics;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivitySoudiantongBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.xw.repo.BubbleSeekBar;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class FlashLightActivity extends BaseBindingActivity<ActivitySoudiantongBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_soudiantong;
    }

    /**
     * switchOn is the user's on/off choice, torchOn is the state last written to the flash and is
     * flipped on each strobe tick, and strobeMode tells whether blinking is active.
     */
    private boolean switchOn = false, torchOn = false, strobeMode = false;
    /**
     * Set only by releaseResources. It makes resetTorch force the light off, and it makes the
     * legacy path of updateTorch release the Camera.
     */
    private boolean destroyed = false;

    /**
     * Filled on API 23 and above. The camera field below is filled only on older versions, so one
     * of the two stays null.
     */
    private CameraManager cameraManager;
    private Camera camera;
    private DisplayMetrics displayMetrics;

    /**
     * Strobe half-period in ms. Each tick flips the light, so one full on/off cycle lasts twice
     * this value.
     */
    private long blinkInterval = 1000;
    private Observable<Long> observable;
    private Subscription subscription;

    @Override
    protected void setStatusBarColor() {

    }

    @Override
    protected void initViews() {
        // The bar spans 200 to 1000, and its value is mapped to blinkInterval in the listener
        // below.
        binding.seekBar.getConfigBuilder()
                .min(200f)
                .max(1000f)
                .progress(0f)
                .build();
        binding.seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {
                Logger.e("progressFloat :" + i);
                // Inverts the bar so moving it right blinks faster: v = 200 gives 1000 ms, v = 600
                // gives 600 ms and v = 1000 gives 200 ms.
                blinkInterval = (long) Math.abs(1200 - v);
                // A running strobe keeps its old period, so it is stopped and started again to
                // pick up the new interval.
                if (strobeMode) {
                    //重新循环
                    resetTorch();
                    startBlinking();
                }
            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v) {
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v) {

            }
        });
    }

    @Override
    protected void initData() {
        // On API 23 and above the torch needs no open Camera. Below it the Camera is opened once
        // here and held for the activity's life. If opening fails, camera stays null and only a
        // toast is shown.
        if (Build.VERSION.SDK_INT >= 23) {
            //23版本调用这个方法
            cameraManager = (CameraManager) this.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        } else {
            //版本低于23，调用此方法
            try {
                camera = Camera.open();
            } catch (Exception e) {
                ToastUtils.showBottomToast("当前设备闪光灯暂时无法使用");
            }
        }
    }

    @Override
    protected void initListeners() {
        //打开手电筒
        RxViewUtils.onViewClick(binding.anniuImage, v -> {
            // In strobe mode only the flag and the indicator change while blinking goes on.
            // resetTorch applies the new switchOn when strobe is turned off.
            switchOn = !switchOn;
            if (!strobeMode) {
                torchOn = switchOn;
                updateTorch();
            }
            adjustIndicatorOffset();
        });
        //打开爆闪模式
        RxViewUtils.onViewClick(binding.sosImage, v -> {
            // Turning strobe off goes through resetTorch, which cancels the ticks and returns the
            // light to the steady switchOn state.
            strobeMode = !strobeMode;
            binding.sosImage.setImageResource(strobeMode ? R.drawable.zhuangtai_2 : R.drawable.zhuangtai_1);
            if (strobeMode) {
                //等于true表示爆闪模式
                startBlinking();
            } else {
                resetTorch();
            }
        });
        //返回
        RxViewUtils.throttleClick(binding.backImage, 1, this::finishWithAnimation);
    }

    @Override
    protected void releaseResources() {
        // destroyed is set first. That way updateTorch, called with torchOn false, releases the
        // legacy Camera, and resetTorch then cancels any strobe and keeps the light off instead of
        // restoring switchOn.
        destroyed = true;
        torchOn = false;
        strobeMode = false;
        updateTorch();
        resetTorch();
    }


    //更新手电筒的状态
    private void updateTorch() {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // Targets the camera with id "0". Any failure shows a toast and prints the stack
                // trace.
                cameraManager.setTorchMode("0", torchOn);
            } catch (Exception e) {
                ToastUtils.showBottomToast("无法打开手电筒，请稍候重试");
                e.printStackTrace();
            }
        } else {
            try {
                // On the legacy path the flash state is changed by reading the Camera parameters,
                // editing the flash mode and writing them back.
                if (torchOn) {
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                } else {
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                    // After shutdown, switching off is the last hardware step, so the Camera is
                    // released here and the field is nulled.
                    if (destroyed) {
                        if (camera != null) {
                            camera.release();
                            camera = null;
                        }
                    }
                }
            } catch (Exception e) {
                // Errors on the legacy path are only logged, with no toast.
                Logger.e("e : " + e.getMessage());
            }

        }
    }

    /**
     * Slides the switch image up when switchOn is true and back to 0 when it is false, over 300
     * ms. The pixel offset grows with screen density: a 300 dpi screen falls in the <= 320 band
     * and moves 70 px. Above 640 dpi no branch matches and the image does not move.
     */
    public void adjustIndicatorOffset() {
        // The metrics are read once and cached for later clicks.
        if (displayMetrics == null) {
            displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        if (displayMetrics.densityDpi <= 240) {
            binding.kaiguanImage.animate().translationY(switchOn ? -40.0f : 0.0f).setDuration(300).setStartDelay(0).start();
        } else if (displayMetrics.densityDpi <= 320) {
            binding.kaiguanImage.animate().translationY(switchOn ? -70.0f : 0.0f).setDuration(300).setStartDelay(0).start();
        } else if (displayMetrics.densityDpi <= 480) {
            binding.kaiguanImage.animate().translationY(switchOn ? -100.0f : 0.0f).setDuration(300).setStartDelay(0).start();
        } else if (displayMetrics.densityDpi <= 640) {
            binding.kaiguanImage.animate().translationY(switchOn ? -130.0f : 0.0f).setDuration(300).setStartDelay(0).start();
        }
    }

    private void startBlinking() {
        // The previous timer is dropped and unsubscribed first, so only one subscription flips the
        // light at a time.
        if (observable != null) {
            observable = null;
        }
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

        // Emits at once, since the initial delay is 0, and then every blinkInterval ms, so the
        // first tick flips torchOn immediately. bindUntilEvent ends the stream when the activity
        // reaches DESTROY.
        observable = Observable.interval(0, blinkInterval, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY));

        subscription = observable.subscribe(createBlinkSubscriber());
    }

    private Subscriber<Long> createBlinkSubscriber() {
        // onError and onCompleted are empty, so a stream that ends or fails simply stops blinking.
        Subscriber<Long> subscriber = new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Long aLong) {
                // Example with blinkInterval 500 and the light starting off: ticks at 0, 500 and
                // 1000 ms turn it on, off and on again.
                torchOn = !torchOn;
                updateTorch();
            }
        };

        return subscriber;
    }

    private void resetTorch() {
        // Stops the strobe ticks so they no longer flip torchOn.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // 设置归初始值
        if (switchOn && !destroyed) {
            // The light ends on only if the user switch is on and the activity is not shutting
            // down. Every other case writes off.
            torchOn = true;
            updateTorch();
        } else {
            torchOn = false;
            updateTorch();
        }
    }

}
