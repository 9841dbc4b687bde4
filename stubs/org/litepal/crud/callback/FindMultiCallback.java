package org.litepal.crud.callback;

import java.util.List;

/**
 * Stand-in for LitePal 2.0's FindMultiCallback (org.litepal, not served): receives the rows of an
 * asynchronous find, on the main thread.
 */
public interface FindMultiCallback {

    <T> void onFinish(List<T> t);
}
