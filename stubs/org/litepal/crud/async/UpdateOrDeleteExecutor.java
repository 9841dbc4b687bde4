package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.concurrent.Callable;

/**
 * Stand-in for LitePal 2.0's UpdateOrDeleteExecutor (org.litepal, not served): an asynchronous
 * update or delete.
 */
public class UpdateOrDeleteExecutor extends AsyncExecutor {

    private final Callable<Integer> work;

    public UpdateOrDeleteExecutor(Callable<Integer> work) {
        this.work = work;
    }

    public void listen(UpdateOrDeleteCallback callback) {
        execute(work, callback == null ? null : callback::onFinish);
    }
}
