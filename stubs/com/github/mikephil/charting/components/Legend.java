/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which is not served: the legend
 * of a chart (one coloured form plus the label per slice) and where it stands.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Legend {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendForm { DEFAULT, SQUARE }

    boolean enabled = true;
    LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    LegendForm form = LegendForm.SQUARE;
    float formSize = 8f;
    float formToTextSpace = 5f;
    boolean drawInside;
    float xEntrySpace = 6f;
    float yEntrySpace;
    float yOffset = 3f;
    float textSize = 10f;
    int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    /** Size (dp) of the coloured form. */
    public void setFormSize(float size) {
        formSize = size;
    }

    /** Space (dp) between form and label. */
    public void setFormToTextSpace(float space) {
        formToTextSpace = space;
    }

    /** true: drawn over the chart; false: beside it. */
    public void setDrawInside(boolean inside) {
        drawInside = inside;
    }

    /** Space (dp) between entries in a row. */
    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    /** Space (dp) between rows. */
    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    /** Vertical offset (dp) from the aligned edge. */
    public void setYOffset(float offset) {
        yOffset = offset;
    }

    /** Label size (sp). */
    public void setTextSize(float size) {
        // Kept as given here. MPAndroidChart clamps the label size to 6–24 and keeps it in pixels.
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public LegendForm getForm() {
        return form;
    }

    public float getFormSize() {
        return formSize;
    }

    public float getFormToTextSpace() {
        return formToTextSpace;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public float getYOffset() {
        return yOffset;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }
}
