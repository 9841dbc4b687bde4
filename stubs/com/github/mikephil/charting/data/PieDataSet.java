/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which is not served: the slices
 * of a pie chart with their colours and drawing settings.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    final List<PieEntry> entries;
    final List<Integer> colors = new ArrayList<>();
    float sliceSpace;
    float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        colors.add(0xFF8CEAFF);
    }

    /** Gap (dp) between slices. */
    public void setSliceSpace(float space) {
        // Kept as given here. MPAndroidChart clamps the gap to 0–20 dp and keeps it in pixels.
        sliceSpace = space;
    }

    /** Offset of the icons from the slices' centres (the stand-in draws no icons). */
    public void setIconsOffset(MPPointF offset) {
    }

    /** How far (dp) a highlighted slice moves out. */
    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    /** The stand-in draws no icons. */
    public void setDrawIcons(boolean enabled) {
    }

    /** Slice colours, used in turn. */
    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public int getColor(int index) {
        return colors.isEmpty() ? 0xFF8CEAFF : colors.get(index % colors.size());
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }
}
