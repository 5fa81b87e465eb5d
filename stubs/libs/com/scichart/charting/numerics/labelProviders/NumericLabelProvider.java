// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.numerics.labelProviders;

import com.scichart.core.utility.ComparableUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Formats numbers with up to four decimals. */
public class NumericLabelProvider extends LabelProviderBase {
    private final DecimalFormat format = new DecimalFormat("0.####", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    public NumericLabelProvider() {
    }

    @Override
    public CharSequence formatLabel(Comparable dataValue) {
        double value = ComparableUtil.toDouble(dataValue);
        if (Double.isNaN(value)) return "";
        return format.format(value);
    }

    @Override
    public CharSequence formatCursorLabel(Comparable dataValue) {
        return formatLabel(dataValue);
    }
}
