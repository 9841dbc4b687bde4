/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served: how a header
 * moves. The app uses Translate (the header moves down together with the content).
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /**
     * Only Translate; the library also has Scale and the Fixed styles.
     */
    Translate
}
