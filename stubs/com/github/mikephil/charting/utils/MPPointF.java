/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which is not served: a point.
 * Its only use is the icon offset, and the stand-in draws no icons, so the point is not kept.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public MPPointF(float x, float y) {
    }
}
