/*
 * Shared setup for the bar and line panels: axis formatting and padding, the popup marker, and a
 * test for placeholder values. Each panel constructor writes the static type field and setMarkView
 * reads it, so every marker uses the type of the panel built last.
 */
package com.evretra.bls.data.bankrate.basechart.basedetailchart.chart;

import android.content.Context;
import android.text.TextUtils;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.CalculateUtils;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.galvenia.common.utils.BLResUtils;

public class BankChartUtils {

    public static int type = 0;

    private BankChartUtils() {
    }

    static void initChart(BarLineChartBase chart, int type) {
        // Line charts get extra side padding, while bar charts only get bottom padding.
        if (chart instanceof LineChart) {
            chart.setExtraOffsets(10, 0, 30, 10);
        } else {
            chart.setExtraOffsets(0, 0, 0, 10);
        }
        YAxis yAxisLeft = chart.getAxisLeft();
        // Type 0 shows the Y labels with two decimals.
        if (type == 0) {
            yAxisLeft.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return CalculateUtils.getStringValue(value, 2);
                }
            });
        } else {
            yAxisLeft.setValueFormatter(new NormalFormatter());
        }
    }

    static BankChartMarkView setMarkView(BarLineChartBase chart, boolean isPercent, Context context) {
        BankChartMarkView markView = new BankChartMarkView(context, R.layout.macrodata_view_mark_calendar_detail_chart, isPercent, type);
        // The marker is tied to the chart, enabled, and returned so the bar panel can also pass it
        // to its renderer.
        markView.setChartView(chart);
        chart.setDrawMarkers(true);
        chart.setMarker(markView);
        return markView;
    }

    /**
     * Treats null, empty, "---", "-", "null" and the localized default string as no value.
     */
    public static boolean checkEmpty(String base) {
        return TextUtils.isEmpty(base)
                || TextUtils.equals("---", base)
                || TextUtils.equals(BLResUtils.getString(R.string.market_value_default), base)
                || TextUtils.equals("-", base)
                || TextUtils.equals("null", base);
    }
}
