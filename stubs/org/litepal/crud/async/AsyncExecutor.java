package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for LitePal 2.0's AsyncExecutor (org.litepal, not served): the base of what the *Async
 * calls return. The work starts when a callback is given to listen(); it runs on one background
 * thread (so asynchronous calls keep their order) and the callback is called on the main thread.
 */
public abstract class AsyncExecutor {

    private static final Executor WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "litepal-async");
        thread.setDaemon(true);
        return thread;
    });

    static void runInBackground(Runnable work) {
        WORKER.execute(work);
    }

    static void runOnMainThread(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
