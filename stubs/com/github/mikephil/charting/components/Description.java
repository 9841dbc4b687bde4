/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which is not served: the
 * description text in a chart's corner; the app only turns it off.
 */
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;
    private String text = "Description Label";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }
}
