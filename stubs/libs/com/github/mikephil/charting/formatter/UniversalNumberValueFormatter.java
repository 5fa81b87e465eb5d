// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Values with thousands grouping and the given number of decimals (e.g. digits 0: 12345.6 -> 12,346). */
public class UniversalNumberValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;

    public UniversalNumberValueFormatter(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            if (i == 0) b.append(".");
            b.append("0");
        }
        mFormat = new DecimalFormat("###,###,###,##0" + b);
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
