package org.litepal.crud.async;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for LitePal 2.0's FindMultiExecutor (org.litepal, not served): an asynchronous find of
 * many rows.
 */
public class FindMultiExecutor<T> extends AsyncExecutor {

    private final Callable<List<T>> find;

    public FindMultiExecutor(Callable<List<T>> find) {
        this.find = find;
    }

    public void listen(FindMultiCallback callback) {
        execute(find, callback == null ? null : callback::onFinish);
    }
}
