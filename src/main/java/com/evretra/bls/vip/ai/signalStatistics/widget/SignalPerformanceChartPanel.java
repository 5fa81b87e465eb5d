/*
 * Drives an MPAndroidChart BarChart that shows one profit/loss bar per period, with a pop-up
 * marker for the touched bar. The constructor sets the chart's look, axes and marker once. setData
 * then hands the list to a background task, which sizes the y-axis and builds the date labels and
 * bar entries. The task then posts the chart update back to the main thread. Each bar carries its
 * PerformanceBean as entry data, which is how SignalPerformanceMarkView gets the period and counts
 * it shows, and MyBarDataSet colours each bar by the sign of its value.
 */
package com.evretra.bls.vip.ai.signalStatistics.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.vip.ai.common.bean.PerformanceBean;
import com.evretra.commonlib.task.SimpleTask;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class SignalPerformanceChartPanel {

    private final BarChart chart;
    private final Context context;
    /**
     * Holds the x-axis label for each bar index. calculateData replaces the whole list on the main
     * thread, and the x-axis formatter reads it.
     */
    private List<String> xValues;

    /**
     * Label style chosen by setData and read later by the background task in calculateData.
     */
    private PerformanceType type;


    public SignalPerformanceChartPanel(BarChart chart, Context context) {
        this.chart = chart;
        this.context = context;

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);


        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);



        final XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole numbers, so the formatter's int cast lands on a
        // bar index.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.color_8A8F99));
        xAxis.setTextSize(10f);
        xAxis.setLabelRotationAngle(-45f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Shows the label for the bar index. When no list has been set yet, or the index
                // is past the end of the list, it falls back to the library's default number text.
                if (xValues != null && xValues.size() > value) {
                    return xValues.get((int) value);
                } else {
                    return super.getFormattedValue(value);
                }
            }
        });

        YAxis leftAxis = chart.getAxisLeft();

        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);

        // Placeholder range of -20000 to 20000, used until calculateData sets bounds from the
        // data.
        leftAxis.setAxisMinimum(-20000f);
        leftAxis.setAxisMaximum(20000f);

        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.color_8A8F99));
        leftAxis.setTextSize(10f);
        leftAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.color_f2f3f5));
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.color_f2f3f5));
        leftAxis.setZeroLineColor(ContextCompat.getColor(context, R.color.color_f2f3f5));
        leftAxis.setLabelCount(8);
        chart.setExtraOffsets(0, 0, 0, 10);
        //可以使用setAxisMinimum和setAxisMaximum设置坐标轴上下限，再使用setLabelCount平均分数
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates the value toward zero, so 2500.7 shows as 2500.
                String v = "" + (int) value;
                return v.replaceAll(",", "");
            }
        });

        chart.getAxisRight().setEnabled(false);

        chart.getLegend().setEnabled(false);


        chart.setDragEnabled(true);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);

        setMarkView();
    }

    public void setData(PerformanceType type, List<PerformanceBean> trendList) {
        // A null list clears the chart at once and leaves the stored type unchanged. An empty list
        // still goes through calculateData.
        if (trendList == null) {
            chart.setData(null);
            chart.invalidate();
            return;
        }
        // The type must be stored before the task starts, because calculateData reads this field
        // rather than a parameter.
        this.type = type;

        SimpleTask.runInBackground(() -> {
            calculateData(trendList);
        });
    }

    /**
     * Rebuilds the axis range, labels and entries from the list. It runs on the background thread
     * started by setData, and the chart update and redraw are posted to the main thread.
     */
    private void calculateData(List<PerformanceBean> trendList) {
        // Both bounds start at 0, so the axis always includes zero. For example, an all-positive
        // list keeps yMin at 0 and gets a lower bound of 0.
        int yMax = 0;
        int yMin = 0;
        for (PerformanceBean trend : trendList) {
            yMax = Math.max(yMax, trend.getProfitLoss());
            yMin = Math.min(yMin, trend.getProfitLoss());
        }
        // Rounds each bound outward past its leading digit. For example, values from -1234 to 3456
        // give an axis from -2000 to 4000.
        int newMax = getAmplifyNumber(yMax);
        int newMin = -getAmplifyNumber(Math.abs(yMin));
        ArrayList<BarEntry> values = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < trendList.size(); i++) {
            PerformanceBean trend = trendList.get(i);
            // MONTH labels show year and month, and WEEK labels show month and day. Any other type
            // adds no labels, so the axis falls back to plain numbers.
            if (type == PerformanceType.MONTH) {
                labels.add(BlsDateFormat.formatDate(trend.getCurrentTime(), BlsDateFormat.getFORMAT_yyyy_MM()));
            } else if (type == PerformanceType.WEEK) {
                labels.add(BlsDateFormat.formatDate(trend.getCurrentTime(), BlsDateFormat.getFORMAT_MMMdd()));
            }
            // Writes the start-to-end range text into the bean itself. The marker view reads it
            // back when the bar is touched.
            trend.setTimeArea(
                    BlsDateFormat.formatDate(trend.getStartTime(), BlsDateFormat.getFORMAT_yyyy_MMM_dd())
                            + " ~ "
                            + BlsDateFormat.formatDate(trend.getEndTime(), BlsDateFormat.getFORMAT_yyyy_MMM_dd())
            );
            // The x value is the list index, which the x-axis formatter uses to pick the label.
            // The bean rides along as entry data for the marker.
            values.add(new BarEntry(i, trendList.get(i).getProfitLoss(), trend));

        }
        SimpleTask.post2MainUIThread(() -> {
        // All chart changes happen inside this posted block, so labels, bounds and entries are
        // swapped together on the main thread.
        this.xValues = labels;
        this.chart.getAxisLeft().setAxisMinimum(newMin);
        this.chart.getAxisLeft().setAxisMaximum(newMax);
        // Zooms x by count / 7 so that about seven bars fit in view; for example, 21 entries give
        // a scale of 3. Setting the scale minima to the same ratio keeps that zoom as the smallest
        // x scale, while y stays at 1.
        this.chart.getViewPortHandler().getMatrixTouch().setScale(values.size()/7f, 1f);
        this.chart.setScaleMinima(trendList.size()/7f, 1f);//x轴变大但y不变
        final BarDataSet set1;
        // When a data set already exists, it is reused with its original colours and only its
        // entries are swapped. The cast expects that set to have been built here as a
        // MyBarDataSet.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = (MyBarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);

            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            set1 = new MyBarDataSet(values, "");
            // The order matters: MyBarDataSet.getColor reads index 0 for positive, 1 for negative
            // and 2 for zero values.
            set1.setColors(MarketUiHelper.getInstance().getUpColor(), MarketUiHelper.getInstance().getDownColor(), MarketUiHelper.getInstance().getUnchangeBgColor());
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            // Each bar takes 0.4 of one x unit, leaving gaps between neighbours.
            data.setBarWidth(0.4f);
            chart.setData(data);

        }
        chart.invalidate();
        //定位到最后面
      chart.moveViewToX(chart.getData().getEntryCount());
        });
    }

    private void setMarkView() {
        SignalPerformanceMarkView mv = new SignalPerformanceMarkView(context, R.layout.uilib_chart_view_mark_signal);
        mv.setChartView(chart); // For bounds control
        mv.setCenter(true);// center the marker horizontally and vertically
        chart.setDrawMarkers(true);
        chart.setMarker(mv);
    }

    /**
     * Returns (leading digit + 1) × 10^(digits − 1), so 3456 gives 4000 and 9999 gives 10000. For
     * 0 or a negative input the loop never runs, count stays -1, and the result 0.1 is cast to 0.
     */
    private int getAmplifyNumber(int i) {
        int count = -1;
        int num = 0;
        while (i > 0) {
            num = i % 10;
            i /= 10;
            count++;
        }
        num++;
        return (int) (num * (Math.pow(10, count)));
    }

    public static class MyBarDataSet extends BarDataSet {

        public MyBarDataSet(List<BarEntry> yVals, String label) {
            super(yVals, label);
        }

        /**
         * Chooses the colour from the sign of the bar's value rather than its position. It reads
         * indexes 0, 1 and 2, so at least three colours must be set, as calculateData does.
         */
        @Override
        public int getColor(int index) {
            //根据零界点index设置颜色

            if (getEntryForIndex(index).getY() > 0) {
                return mColors.get(0);
            } else if (getEntryForIndex(index).getY() < 0) {
                return mColors.get(1);
            } else {
                return mColors.get(2);
            }
        }
    }


}
