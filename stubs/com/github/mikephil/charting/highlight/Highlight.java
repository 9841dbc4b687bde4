/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which is not served: which value
 * of a chart is highlighted (for a pie chart: x is the slice index, y its value).
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
