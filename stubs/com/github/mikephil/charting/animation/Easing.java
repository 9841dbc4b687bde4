/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which is not served: the easing
 * of a chart's entry animation. The app uses EaseInOutCubic.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutCubic;

        /** Eased progress for a linear progress t in [0, 1]. */
        public float ease(float t) {
            return t < 0.5f ? 4 * t * t * t : 1 - (float) Math.pow(-2 * t + 2, 3) / 2;
        }
    }
}
