package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Stand-in for the Getui push SDK's GTIntentService (com.igexin.sdk, not served): the service an
 * app registers with PushManager.registerPushIntentService to receive push callbacks. There is no
 * push server here; a message reaches the app's service through deliverMessage.
 */
public abstract class GTIntentService extends Service {

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Stand-in only, for tests and runs: hands a pass-through message with this payload to the
     * service registered with PushManager.registerPushIntentService, as the push server would.
     * onReceiveMessageData runs on the calling thread, with the service as its context.
     */
    public static void deliverMessage(Context context, byte[] payload) {
        GTTransmitMessage message = new GTTransmitMessage(payload);
        run(context, service -> service.onReceiveMessageData(service, message));
    }

    interface Callback {
        void call(GTIntentService service);
    }

    /**
     * Runs one callback in a new instance of the registered service, started in the application's
     * context and destroyed afterwards, as the system runs an intent service for one intent.
     */
    static void run(Context context, Callback callback) {
        Class<? extends GTIntentService> serviceClass = PushManager.getInstance().intentServiceClass();
        GTIntentService service;
        try {
            service = serviceClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + serviceClass.getName(), e);
        }
        service.attachBaseContext(context.getApplicationContext());
        service.onCreate();
        try {
            callback.call(service);
        } finally {
            service.onDestroy();
        }
    }
}
