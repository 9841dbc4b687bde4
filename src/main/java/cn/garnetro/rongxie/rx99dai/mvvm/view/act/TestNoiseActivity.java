/*
 * Measures microphone loudness and shows it on a dial. An interval stream reads a buffer of 16-bit
 * samples every mRefreshRate ms on an io thread, turns the mean square into decibels plus 5 and
 * delivers the integer on the main thread, where the subscriber prints it and rotates the needle
 * image. initData creates the AudioRecord and subscribes; onStop unsubscribes, stops recording and
 * re-arms the first-sample skip; onResume subscribes again only after such a stop.
 * releaseResources releases the recorder and drops the subscription.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActCeZaoyinBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.jaeger.library.StatusBarUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TestNoiseActivity extends BaseBindingActivity<ActCeZaoyinBinding> {
    private RotateAnimation rotateAnimation;
    private static final int SAMPLE_RATE = 8000; // 获取麦克风数据的采样率
    /**
     * getMinBufferSize returns a size in bytes; here it is also used as the sample count of
     * audioBuffer and of each read.
     */
    private static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
    private short[] audioBuffer = new short[BUFFER_SIZE];
    private AudioRecord audioRecord;
    private Observable<Integer> volumeObservable;
    private Subscription subscription;

    /**
     * Degrees per dB: 270 degrees, the -135..135 range used in showVolume, spread over 110, about
     * 2.4545.
     */
    private float scaleFactror=270/110.0f;

    /**
     * Milliseconds between samples, also used as each needle animation's duration.
     */
    private long mRefreshRate =100;  // 刷新频率

    /**
     * Angle where the needle stopped last time; it is the start angle of the next animation.
     */
    private float currentAngle = 0;
    private boolean isFirstSample = true;

    @Override
    protected int getLayoutId() {
        return R.layout.act_ce_zaoyin;
    }

    @Override
    protected void initViews() {
        binding.titlebarBack2.tvTitlebarTitle.setText("测噪音");
        binding.titlebarBack2.rootLayout.setBackgroundColor(0);
        RxViewUtils.throttleClick(binding.titlebarBack2.ivBack,1, () -> finishWithAnimation());

    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0,null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initData() {
        try {
            // If the recorder cannot be created, nothing is subscribed and the dial never moves.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        }catch (Exception e){
            return;
        }
        volumeObservable = createVolumeObservable();
        subscription=volumeObservable
                .compose(bindToLifecycle())
                .subscribe(createSubscriber()); // 开始执行
    }

    @Override
    protected void initListeners() {

    }

    /**
     * interval emits every mRefreshRate ms; each tick does a blocking read in map, which is why it
     * is subscribed on Schedulers.io().
     */
    private Observable<Integer> createVolumeObservable() {
        return Observable.interval(mRefreshRate, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .map(new Func1<Long, Integer>() {
                    @Override public Integer call(Long aLong) {
                        // read returns how many shorts were read; the loop below still sums the
                        // whole buffer.
                        int bufferReadResult = audioRecord.read(audioBuffer, 0, BUFFER_SIZE); // 取得指定长度的音量值
                        long v = 0;
                        for (short buffer : audioBuffer) {
                            // Each square is at most 32768 squared, which fits in an int, and the
                            // total is kept in a long.
                            v += buffer * buffer;
                        }
                        double amplitudeOrg = (double) v / (double) bufferReadResult; // 获取平均振幅	原始值
                        // Example: every sample at plus or minus 100 gives a mean square of 10000,
                        // 10 * log10(10000) = 40, and the value sent is 45.
                        double amplitude = 10 * Math.log10(amplitudeOrg);//将得到的amplitude转换为分贝即 dB

                        // The cast truncates toward zero before 5 is added.
                        Integer aInt = (int) amplitude + 5;
                        return aInt;
                    }
                })
                .subscribeOn(Schedulers.io())  // 执行的线程
                .observeOn(AndroidSchedulers.mainThread());// 事件回调的主线程

    }

    public Subscriber<Integer> createSubscriber() {
        return new Subscriber<Integer>() {
            @Override
            public void onStart() {
                super.onStart();
                if(audioRecord==null){
                    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);

                }
                try {
                    audioRecord.startRecording();
                } catch (Exception e) {
                        ToastUtils.showBottomToast("内部mic出错，请重试");
                        if(subscription!=null){
                            subscription.unsubscribe();
                        }
                    }
                }

            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {}
            @Override
            public void onNext(Integer aInt) {
                showVolume(aInt);
            }
            public void showVolume(Integer aInt) {

                // The first value after each start is dropped, and values of 0 or less are
                // ignored, so the dial and text keep their last reading.
                if (isFirstSample) {
                    isFirstSample = false; // 跳过第一次采样
                    return;
                }else {
                    if(aInt <= 0){
                        return;
                    }
                }
                binding.tvFenbei.setText(String.valueOf(aInt));
                float value = 0;
                // Both branches compute the same line, since 55 * 2.4545 = 135: aInt * 2.4545 -
                // 135 equals (aInt - 55) * 2.4545; 30 gives about -61.4, 55 gives 0, 80 gives
                // about 61.4.
                if(aInt<=55){
                    value = aInt * scaleFactror-135;
                    if (value<=-135){
                        value=-135;
                    }
                    // The needle turns about its horizontal center, 80% of the way down its
                    // height.
                    rotateAnimation = new RotateAnimation(currentAngle,value, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.8f);
                    currentAngle = value;
                }else {
                    value = (aInt-55)*scaleFactror ;
                    // The upper clamp is reached at 110 and above.
                    if (value>=135){
                        value=135;
                    }
                    rotateAnimation = new RotateAnimation(currentAngle,value, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.8f);
                    currentAngle = value;
                }

                // The duration matches the sampling period so each turn ends as the next value
                // arrives, and fillAfter keeps the needle at its final angle.
                rotateAnimation.setDuration(mRefreshRate);
                rotateAnimation.setRepeatCount(0);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setStartOffset(0L);
                binding.ivZhizhen.setAnimation(rotateAnimation);
                rotateAnimation.start();

            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After initData the subscription is still active, so the first resume does not subscribe
        // twice; only one stopped in onStop is renewed.
        if (subscription!=null&&subscription.isUnsubscribed()){
            subscription = volumeObservable
                    .compose(bindToLifecycle())
                    .subscribe(createSubscriber()); // 开始执行
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if(subscription!=null){
            subscription.unsubscribe();
            if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            // Re-armed so the first reading after the next resume is skipped again.
            isFirstSample=true;
        }

    }

    @Override
    protected void releaseResources() {
        if(audioRecord!=null){
            audioRecord.release();
            audioRecord = null;
        }
        if(rotateAnimation!=null){
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
        if(subscription!=null){
            // With subscription null, a later onResume no longer subscribes again.
            subscription = null;
        }
    }
};
