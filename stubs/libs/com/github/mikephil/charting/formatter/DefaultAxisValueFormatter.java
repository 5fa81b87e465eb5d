// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.formatter;

/** Axis labels with the decimals the axis step needs (used when an axis has no formatter). */
public class DefaultAxisValueFormatter extends DefaultValueFormatter {

    public DefaultAxisValueFormatter(int digits) {
        super(digits);
    }
}
