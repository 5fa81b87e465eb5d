/*
 * Fills a display-only line chart, with no axes, legend or touch, with each report's publish
 * value, shaded down to the left-axis minimum. setData turns beans into entries and passes them to
 * setChartData, which replaces the chart's data on every call. initChart runs once from the
 * constructor to fix the look.
 */
package com.evretra.bls.news.calendardetail.calendardetailchart.chart;

import android.graphics.Color;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarreport.model.CalendarReportDateBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarReportBottomChartPanel {

    private LineChart bottomChart;

    public CalendarReportBottomChartPanel(LineChart chart) {
        bottomChart = chart;
        initChart();
    }

    private void initChart() {

        // Zero viewport offsets let the line and fill reach every edge of the view.
        bottomChart.setViewPortOffsets(0,0,0,0);
        bottomChart.setBackgroundColor(Color.WHITE);
        bottomChart.getDescription().setEnabled(false);
        // With touch turned off, the chart only displays and never highlights or scrolls.
        bottomChart.setTouchEnabled(false);
        bottomChart.setDrawBorders(true);
        bottomChart.setDragEnabled(false);
        bottomChart.setScaleEnabled(false);
        bottomChart.setPinchZoom(false);
        bottomChart.setDrawGridBackground(false);
        bottomChart.setMaxHighlightDistance(300);
        XAxis x = bottomChart.getXAxis();
        x.setEnabled(false);
        YAxis y = bottomChart.getAxisLeft();
        y.setEnabled(false);
        y.setDrawLabels(false);
        y.setTextColor(Color.WHITE);
        y.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        y.setDrawGridLines(false);
        y.setAxisLineColor(Color.WHITE);
        bottomChart.getAxisRight().setEnabled(false);
        bottomChart.getLegend().setEnabled(false);
        bottomChart.invalidate();
    }

    /**
     * 设置数据
     * @param list
     */
    public  void setData(List<CalendarReportDateBean> list) {
        List<Entry> entries = new ArrayList<>();
        for (int i=0;i<list.size();i++) {
            CalendarReportDateBean bean = list.get(i);
            if (bean.getPublishValue() == null) {
                entries.add(new Entry(i, 0,bean));
            } else {
                entries.add(new Entry(i, bean.getPublishValue().floatValue(),bean));
            }
        }
        setChartData(entries);
    }

    /***
     * 设置要显示的折线数据
     */
    public  void setChartData(List<Entry> chartValues) {
        LineDataSet set1 = new LineDataSet(chartValues, "DataSet 1");
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setCubicIntensity(0.2f);
        set1.setDrawFilled(true);
        set1.setDrawCircles(false);
        set1.setLineWidth(1f);
        // 设置折线的颜色
        set1.setColor(BLResUtils.getColor(R.color.grey_4));
        // 设置折线图填充
        set1.setFillColor(BLResUtils.getColor(R.color.grey_1));
        set1.setDrawHorizontalHighlightIndicator(true);
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                // Fills down to the axis minimum in use at draw time, so the shading reaches the
                // bottom even when values are negative.
                return bottomChart.getAxisLeft().getAxisMinimum();
            }
        });
        // 设置数据
        LineData data = new LineData(set1);
        data.setDrawValues(false);
        bottomChart.setData(data);
        bottomChart.invalidate();
    }

}
