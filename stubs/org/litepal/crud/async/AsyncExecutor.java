package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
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

    /**
     * Receives the result of the work on the main thread.
     */
    interface ResultHandler<R> {
        void handle(R result);
    }

    /**
     * Runs the work on the background thread and hands its result to the handler on the main
     * thread (without a handler the work still runs).
     */
    static <R> void execute(Callable<R> work, ResultHandler<R> handler) {
        WORKER.execute(() -> {
            R result;
            try {
                result = work.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            if (handler != null) {
                new Handler(Looper.getMainLooper()).post(() -> handler.handle(result));
            }
        });
    }
}
