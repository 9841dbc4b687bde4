/*
 * Callback that is handed the clicked View itself, used by RxViewUtils.onViewClick.
 */
package cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui;

import android.view.View;

public interface OnViewClick {
    void onClick(View v);
}
