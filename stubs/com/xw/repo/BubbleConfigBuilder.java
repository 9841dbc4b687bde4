/*
 * Stand-in for BubbleSeekBar (com.xw.repo), which is not served: sets a seek bar's range and
 * progress, under the short names the app calls: a(float) = min, b(float) = max, c(float) =
 * progress, a() = build (applies them to the bar).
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

    /** min */
    public BubbleConfigBuilder a(float min) {
        this.min = min;
        return this;
    }

    /** max */
    public BubbleConfigBuilder b(float max) {
        this.max = max;
        return this;
    }

    /** progress */
    public BubbleConfigBuilder c(float progress) {
        this.progress = progress;
        return this;
    }

    /** build: applies the settings to the seek bar. */
    public void a() {
        bar.config(this);
    }
}
