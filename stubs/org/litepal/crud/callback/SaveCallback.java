package org.litepal.crud.callback;

/**
 * Stand-in for LitePal 2.0's SaveCallback (org.litepal, not served): receives the outcome of an
 * asynchronous save, on the main thread.
 */
public interface SaveCallback {

    void onFinish(boolean success);
}
