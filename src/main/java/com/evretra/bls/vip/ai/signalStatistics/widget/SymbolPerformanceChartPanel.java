/*
 * Drives a BarChart of profit/loss per trading symbol, with one bar per list item labelled by its
 * symbol and SymbolPerformanceMarkView as the pop-up. The constructor sets the look, axes and
 * marker once. setData posts calculateData to the main thread, which sets y bounds from the data,
 * rebuilds the labels and entries, and redraws the chart. The x-axis formatter reads xValues,
 * which is cleared and refilled in place on every update.
 */
package com.evretra.bls.vip.ai.signalStatistics.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.bls.vip.ai.common.bean.SymbolPerformanceBean;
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

public class SymbolPerformanceChartPanel {

    private final BarChart chart;
    private final Context context;
    /**
     * Holds the symbol label for each bar index. The list is created once and then cleared and
     * refilled by each calculateData, so the formatter always reads the same list object.
     */
    private List<String> xValues;



    public SymbolPerformanceChartPanel(BarChart chart, Context context) {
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
        // Granularity 1 keeps labels on whole numbers, so each one maps to a single symbol index.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.color_8A8F99));
        xAxis.setTextSize(10f);
        xAxis.setLabelRotationAngle(-45f);

        chart.setExtraOffsets(0, 0, 0, 10);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Returns the symbol for the bar index. It falls back to the default number text
                // when no data has arrived yet or the index is past the end of the list.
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

        // Placeholder range used until the first calculateData sets bounds from the data.
        leftAxis.setAxisMinimum(-20000f);
        leftAxis.setAxisMaximum(20000f);

        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.color_8A8F99));
        leftAxis.setTextSize(10f);
        leftAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.color_f2f3f5));
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.color_f2f3f5));
        leftAxis.setZeroLineColor(ContextCompat.getColor(context, R.color.color_f2f3f5));
        leftAxis.setLabelCount(8);
        //可以使用setAxisMinimum和setAxisMaximum设置坐标轴上下限，再使用setLabelCount平均分数
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates the value toward zero, so -150.9 shows as -150.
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

    /**
     * A null list clears the chart immediately. Otherwise the list is processed in a task posted to
     * the main UI thread and the chart redraws later.
     */
    public void setData(List<SymbolPerformanceBean> trendList) {
        if (trendList == null) {
            chart.setData(null);
            chart.invalidate();
            return;
        }

        SimpleTask.post2MainUIThread(() -> {
            calculateData(trendList);
        });
    }

    private void calculateData(List<SymbolPerformanceBean> trendList) {
        // Starting both bounds at 0 keeps zero on the axis. For example, values 80 and 420 give
        // bounds of 0 to 500, since getAmplifyNumber(420) is 500.
        int yMax = 0;
        int yMin = 0;
        for (SymbolPerformanceBean trend : trendList) {
            yMax = Math.max(yMax, trend.getProfitLoss());
            yMin = Math.min(yMin, trend.getProfitLoss());
        }
        int newMax = getAmplifyNumber(yMax);
        int newMin = -getAmplifyNumber(Math.abs(yMin));
        this.chart.getAxisLeft().setAxisMinimum(newMin);
        this.chart.getAxisLeft().setAxisMaximum(newMax);

        ArrayList<BarEntry> values = new ArrayList<>();

        // The list is created on first use and cleared on later calls, so labels and entries are
        // rebuilt in the same index order.
        if (this.xValues == null) {
            this.xValues = new ArrayList<>();
        } else {
            this.xValues.clear();
        }
        for (int i = 0; i < trendList.size(); i++) {
            SymbolPerformanceBean trend = trendList.get(i);
            this.xValues.add(trend.getSymbol());
            // Each bar's x is its list index, matching its label index, and the bean is attached
            // for the marker.
            values.add(new BarEntry(i, trendList.get(i).getProfitLoss(), trend));

        }
        // Sets the smallest x scale to count / 7. For 14 symbols the chart stays at 2× or more,
        // with about seven bars across.
        this.chart.setScaleMinima(trendList.size()/7f, 1f);//x轴变大但y不变
        final BarDataSet set1;
        // An existing data set is reused and only its entries are swapped, so it keeps the colours
        // it was given when first created.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = (MyBarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            set1 = new MyBarDataSet(values, "");
            // MyBarDataSet.getColor expects this order: the up colour for positive, the down
            // colour for negative and the unchanged colour for zero.
            set1.setColors(MarketUiHelper.getInstance().getUpColor(), MarketUiHelper.getInstance().getDownColor(), MarketUiHelper.getInstance().getUnchangeBgColor());
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            // Each bar fills 0.4 of one x unit.
            data.setBarWidth(0.4f);
            chart.setData(data);

        }
        chart.invalidate();
    }

    private void setMarkView() {
        SymbolPerformanceMarkView mv = new SymbolPerformanceMarkView(context);
        mv.setChartView(chart); // For bounds control
        mv.setCenter(true);// center the marker horizontally and vertically
        chart.setDrawMarkers(true);
        chart.setMarker(mv);
    }

    /**
     * Rounds up to the next step of the leading digit, so 420 gives 500 and 95 gives 100. Zero and
     * negative inputs give 0, because the loop never runs and 0.1 truncates to 0.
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
         * Picks the colour from the sign of the bar's value by reading indexes 0, 1 and 2, so at
         * least three colours must be set.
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
