/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which is not served: what a pie
 * chart draws: one data set plus how its values are written.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;

public class PieData {

    private final PieDataSet dataSet;
    private DefaultValueFormatter formatter = new DefaultValueFormatter(1);
    private float valueTextSize = 13f;
    private int valueTextColor = Color.BLACK;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueFormatter(DefaultValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** Size (sp) of the values written on the slices; 0 writes none. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public DefaultValueFormatter getValueFormatter() {
        return formatter;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** Sum of all slice values. */
    public float getYValueSum() {
        float sum = 0;
        for (PieEntry entry : dataSet.getEntries()) {
            sum += Math.abs(entry.getY());
        }
        return sum;
    }
}
