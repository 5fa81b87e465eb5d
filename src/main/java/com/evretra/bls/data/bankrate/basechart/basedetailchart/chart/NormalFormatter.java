/*
 * Formats chart numbers by dropping a trailing ".0" and rounding any remaining fraction to one
 * decimal with DecimalFormat: 2.0 gives "2" and 3.14 gives "3.1".
 */
package com.evretra.bls.data.bankrate.basechart.basedetailchart.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * <Pre>
 *   将.0 去除
 * </pre>
 *
 */
public class NormalFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        String text = "" + value;

        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }

        if (text.contains(".")) {

            DecimalFormat decimalFormat = new DecimalFormat("##0.0");

            text = decimalFormat.format(value);
        }


        return text;
    }
}
