/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served: the header
 * interface. The method names are the ones the app's own header (widget/ClassicsHeader) overrides;
 * SmartRefreshLayout calls them as the pull goes on.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {

    /** The view the layout places above its content. */
    View getView();

    /** How the header moves; Translate: together with the content. */
    SpinnerStyle getSpinnerStyle();

    /** Background and accent colours (resolved ints). */
    void setPrimaryColors(int... colors);

    /** Called once the layout knows the header's height. */
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    /** The finger pulls: offset px of headerHeight (percent = offset / headerHeight). */
    void onPulling(float percent, int offset, int headerHeight, int extendHeight);

    /** The finger has let go and the header moves back by itself. */
    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);

    /** Released far enough: the refresh is about to start. */
    void onReleased(RefreshLayout layout, int headerHeight, int extendHeight);

    /** The refresh has started (the header stays open until it is finished). */
    void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight);

    /** The refresh is finished; returns how long (ms) the header stays open to show the result. */
    int onFinish(RefreshLayout layout, boolean success);

    boolean isSupportHorizontalDrag();

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
