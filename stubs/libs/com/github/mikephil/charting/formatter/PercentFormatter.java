// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;

/** Values with one decimal and a percent sign (pie slices show their share when the chart uses percent values). */
public class PercentFormatter extends ValueFormatter {

    public DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");
    private PieChart pieChart;
    private boolean percentSignSeparated = true;

    public PercentFormatter() {
    }

    /** percentSignSeparated chooses between "12.5 %" and "12.5%". */
    public PercentFormatter(PieChart pieChart, boolean percentSignSeparated) {
        this.pieChart = pieChart;
        this.percentSignSeparated = percentSignSeparated;
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + (percentSignSeparated ? " %" : "%");
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        if (pieChart != null && pieChart.isUsePercentValuesEnabled()) return getFormattedValue(value);
        return mFormat.format(value);
    }
}
