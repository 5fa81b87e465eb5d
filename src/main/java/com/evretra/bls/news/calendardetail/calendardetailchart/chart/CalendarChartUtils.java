/*
 * Creates the calendar marker views and attaches them to a chart. Each method builds the view from
 * its layout, links it to the chart so it stays inside the chart bounds, turns marker drawing on
 * and returns the view so the caller can refresh it later.
 */
package com.evretra.bls.news.calendardetail.calendardetailchart.chart;

import android.content.Context;

import com.evretra.bls.news.R;
import com.github.mikephil.charting.charts.BarLineChartBase;

class CalendarChartUtils {

     static CalendarChartMarkView setMarkView(BarLineChartBase chart, boolean percent, Context context) {
        CalendarChartMarkView markView = new CalendarChartMarkView(context,R.layout.news_view_mark_calendar_detail_chart, percent);
        markView.setChartView(chart); // For bounds control
        chart.setDrawMarkers(true);
        chart.setMarker(markView); // Set the marker to the chart

        return markView;
    }

    static CalendarReportChartMarkView setReportMarkView(BarLineChartBase chart, Context context) {
        CalendarReportChartMarkView markView = new CalendarReportChartMarkView(context,R.layout.news_view_mark_calendar_report_chart);
        markView.setChartView(chart); // For bounds control
        chart.setDrawMarkers(true);
        chart.setMarker(markView); // Set the marker to the chart

        return markView;
    }
}
