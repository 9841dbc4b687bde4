package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for the Getui push SDK's PushManager (com.igexin.sdk, not served). There is no Getui
 * push server here: the manager records the intent service the app registers, answers the client
 * id set for the run (system property getui.clientid, else none) and hands messages to the
 * registered GTIntentService when one is delivered (GTIntentService.deliverMessage).
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentServiceClass;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Would start the app's push service; no connection is opened: there is no push server.
     */
    public void initialize(Context context, Class<?> userServiceClass) {
    }

    /**
     * Records the service that receives the push callbacks. When the run sets a client id, it is
     * handed to that service at once, as the push server would once the app is registered.
     */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        synchronized (this) {
            intentServiceClass = serviceClass;
        }
        String clientId = getClientid(context);
        if (clientId != null) {
            GTIntentService.run(context, service -> service.onReceiveClientId(service, clientId));
        }
    }

    /**
     * The client id the push server gave this install: the one set for the run, else null (not yet
     * registered).
     */
    public String getClientid(Context context) {
        return System.getProperty("getui.clientid");
    }

    synchronized Class<? extends GTIntentService> intentServiceClass() {
        if (intentServiceClass == null) {
            throw new IllegalStateException("no GTIntentService registered: call registerPushIntentService first");
        }
        return intentServiceClass;
    }
}
