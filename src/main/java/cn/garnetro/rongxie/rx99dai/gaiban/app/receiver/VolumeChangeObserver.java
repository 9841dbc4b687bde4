/*
 * Tracks changes to the music stream volume. register subscribes a receiver to the volume-changed
 * broadcast. That receiver keeps only music-stream events, reads the current level through the
 * observer and passes it to the listener set with setListener. unregister detaches the receiver
 * and drops the listener, so each register needs a matching unregister on the same context.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

/**
 * Description:监听音量变化的广播
 */
public class VolumeChangeObserver {

    private static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    /**
     * Used to register and unregister the receiver; the AudioManager is taken from its application
     * context instead.
     */
    private Context context;
    private VolumeBroadcastReceiver receiver;
    private boolean registered = false;
    private VolumeChangeListener listener;
    private AudioManager audioManager;

    public VolumeChangeObserver(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 获取系统当前音量值
     */
    public int getVolume() {
        // -1 signals that no AudioManager was available, and the receiver skips callbacks for
        // negative values.
        return audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
    }

    /**
     * 获取系统最大音量
     */
    public int getMaxVolume() {
        return audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15;
    }

    /**
     * 声音变化监听器
     */
    public interface VolumeChangeListener {
        void onVolumeChanged(int volume);
    }

    public VolumeChangeListener getListener() {
        return listener;
    }

    /**
     * 声音变化监听器
     *
     * @param listener 音量变化回调函数
     */
    public void setListener(VolumeChangeListener listener) {
        this.listener = listener;
    }

    public void register() {
        receiver = new VolumeBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_VOLUME_CHANGED);
        context.registerReceiver(receiver, filter);
        // Tells unregister whether there is a receiver to detach.
        registered = true;
    }

    public void unregister() {
        if (registered) {
            try {
                // The listener and flag are cleared only after a successful unregister; if it
                // throws, the trace is printed and the state stays as it was.
                context.unregisterReceiver(receiver);
                listener = null;
                registered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Static and holding the observer weakly, so the registered receiver does not by itself keep
     * the observer reachable; once the observer is collected, broadcasts are ignored.
     */
    private static class VolumeBroadcastReceiver extends BroadcastReceiver {

        private WeakReference<VolumeChangeObserver> ref;

        public VolumeBroadcastReceiver(VolumeChangeObserver observer) {
            ref = new WeakReference<VolumeChangeObserver>(observer);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The broadcast fires for every stream type; a missing extra defaults to -1, which
            // never equals STREAM_MUSIC, so such intents are dropped.
            if (ACTION_VOLUME_CHANGED.equals(action) && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC) {
                VolumeChangeObserver observer = ref.get();
                if (observer != null) {
                    VolumeChangeListener listener = observer.getListener();
                    if (listener != null) {
                        int volume = observer.getVolume();
                        if (volume >= 0) {
                            listener.onVolumeChanged(volume);
                        }
                    }
                }
            }
        }
    }

}
