/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which is not served: writes a
 * value with a fixed number of decimals and thousands separators.
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class DefaultValueFormatter {

    private final DecimalFormat format;

    public DefaultValueFormatter(int digits) {
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        format = new DecimalFormat(pattern.toString());
    }

    public String format(float value) {
        return format.format(value);
    }
}
