/*
 * Declares a service with no behaviour of its own; onBind returns null, so clients cannot bind to
 * it.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * Description: 定位后台服务
 */
public class BDLocService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
