// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Large values shortened with k, m, b, t suffixes (e.g. 1500 -> 1.5k). */
public class LargeValueFormatter extends ValueFormatter {

    private static final String[] SUFFIX = new String[]{"", "k", "m", "b", "t"};
    private final DecimalFormat mFormat = new DecimalFormat("###.##");

    @Override
    public String getFormattedValue(float value) {
        double v = value;
        int i = 0;
        while (Math.abs(v) >= 1000 && i < SUFFIX.length - 1) {
            v /= 1000;
            i++;
        }
        return mFormat.format(v) + SUFFIX[i];
    }
}
