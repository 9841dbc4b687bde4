package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Getui push SDK's PushService (com.igexin.sdk, not served): the base of the
 * app's own push service class passed to PushManager.initialize. There is no push connection to
 * hold here, so the service does nothing and cannot be bound.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
