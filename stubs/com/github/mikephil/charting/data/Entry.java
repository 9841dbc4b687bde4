/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which is not served: one value of
 * a chart, as handed to OnChartValueSelectedListener.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;

    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
