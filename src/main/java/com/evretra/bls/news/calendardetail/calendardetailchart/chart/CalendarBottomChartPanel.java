/*
 * Draws the actual values of the calendar history as a small filled line chart with no axes,
 * legend or touch, filling the whole view. The constructor sets the fixed look once; setData turns
 * each bean's actual value into an entry at x = i, and setChartData builds and installs a fresh
 * data set on every call.
 */
package com.evretra.bls.news.calendardetail.calendardetailchart.chart;

import android.graphics.Color;

import com.evretra.bls.news.R;
import com.evretra.bls.news.entity.CalendarHistoryBean;
import com.evretra.bls.news.utils.NewsHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarBottomChartPanel {
    private LineChart bottomChart;

    public CalendarBottomChartPanel(LineChart bottomChart) {
        this.bottomChart = bottomChart;

        initChart();
    }

    private void initChart() {
        // Zero offsets let the line use the full view, since no axis labels need room.
        bottomChart.setViewPortOffsets(0, 0, 0, 0);

        bottomChart.setBackgroundColor(Color.TRANSPARENT);
        bottomChart.setBorderColor(BLResUtils.getColor(R.color.gray_button_pre));
        bottomChart.setBorderWidth(2);
        // no description text
        bottomChart.getDescription().setEnabled(false);

        // disable touch gestures
        bottomChart.setTouchEnabled(false);

        // disable scaling and dragging
        bottomChart.setDrawBorders(true);
        // Touch is already off; drag and scale are disabled as well.
        bottomChart.setDragEnabled(false);
        bottomChart.setScaleEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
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

    public void setData(List<CalendarHistoryBean> data) {
        List<Entry> values = new ArrayList<Entry>();

        for (int i = 0; i < data.size(); i++) {
            CalendarHistoryBean bean = data.get(i);
            // Empty values plot as 0; the value is parsed as it stands, so text that is not a
            // plain number makes parseFloat throw NumberFormatException.
            values.add(new Entry(i,
                    NewsHelper.getInstance().checkEmpty(bean.getActual()) ?
                            0f : Float.parseFloat(bean.getActual()), bean));
        }

        setChartData(values);
    }

    public void setChartData(final List<Entry> yVals1) {

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yVals1, "DataSet 1");

        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setCubicIntensity(0.2f);
        set1.setDrawFilled(true);
        set1.setDrawCircles(false);
        set1.setLineWidth(1f);
        set1.setColor(BLResUtils.getColor(R.color.gray_button_pre));
        set1.setFillColor(BLResUtils.getColor(R.color.gray_options));
        set1.setDrawHorizontalHighlightIndicator(true);
        // Fills from the line down to the left axis minimum, so the shaded area reaches the bottom
        // of the plot.
        set1.setFillFormatter((lineDataSet, dataProvider) -> bottomChart.getAxisLeft().getAxisMinimum());

        // create a data object with the data sets
        LineData data = new LineData(set1);
        // Value labels are off so only the line and its fill show.
        data.setDrawValues(false);

        // set data
        bottomChart.setData(data);
        bottomChart.invalidate();
    }
}
