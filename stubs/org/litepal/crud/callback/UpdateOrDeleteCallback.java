package org.litepal.crud.callback;

/**
 * Stand-in for LitePal 2.0's UpdateOrDeleteCallback (org.litepal, not served): receives the number
 * of rows an asynchronous update or delete touched, on the main thread.
 */
public interface UpdateOrDeleteCallback {

    void onFinish(int rowsAffected);
}
