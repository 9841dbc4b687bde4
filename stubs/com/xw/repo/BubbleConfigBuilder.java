/*
 * Stand-in for BubbleSeekBar (com.xw.repo), which is not served: sets a seek bar's range and
 * progress.
 */
package com.xw.repo;

public class BubbleConfigBuilder {

    private final BubbleSeekBar bar;
    float min;
    float max;
    float progress;

    BubbleConfigBuilder(BubbleSeekBar bar, float min, float max, float progress) {
        this.bar = bar;
        this.min = min;
        this.max = max;
        this.progress = progress;
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    /** Applies the settings to the seek bar. */
    public void build() {
        bar.config(this);
    }
}
