package org.litepal.crud.async;

import org.litepal.crud.callback.SaveCallback;

import java.util.concurrent.Callable;

/**
 * Stand-in for LitePal 2.0's SaveExecutor (org.litepal, not served): an asynchronous save.
 */
public class SaveExecutor extends AsyncExecutor {

    private final Callable<Boolean> save;

    public SaveExecutor(Callable<Boolean> save) {
        this.save = save;
    }

    public void listen(SaveCallback callback) {
        execute(save, callback == null ? null : callback::onFinish);
    }
}
