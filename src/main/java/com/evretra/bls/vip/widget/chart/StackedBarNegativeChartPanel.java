/*
 * Draws one signed value per stock as a horizontal stacked bar chart with percent-suffixed axis
 * labels. Each entry has two stack segments: the negative part first, then the positive part.
 * setData and setDetailData post queryData to the main thread and differ only in whether zooming
 * is allowed. queryData builds entries from the end of the list, sets matching symmetric bounds on
 * both value axes, and redraws. CustomFormatter formats axis values with a percent sign, and zero
 * segments show the stock name carried in the entry's Label.
 */
package com.evretra.bls.vip.widget.chart;

import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.metal.technique.entity.Label;
import com.evretra.bls.vip.view.InvestmentBean;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.galvenia.common.utils.BLResUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StackedBarNegativeChartPanel {

    private final HorizontalBarChart chart;

    public StackedBarNegativeChartPanel(HorizontalBarChart chart) {
        this.chart = chart;
        initChart(chart);
    }

    /**
     * The chart is built and invalidated in a task posted to the main thread.
     */
    public void setData(final List<InvestmentBean> investmentBeanList) {
        SimpleTask.post2MainUIThread(() -> queryData(investmentBeanList, false));
    }

    /**
     * Same as setData, but the chart can then be zoomed on both axes.
     */
    public void setDetailData(final List<InvestmentBean> investmentBeanList) {
        SimpleTask.post2MainUIThread(() -> queryData(investmentBeanList, true));
    }

    /**
     * A null list skips all building but still invalidates, so earlier data stays on screen.
     */
    private void queryData(List<InvestmentBean> investmentBeanList, boolean isDetailed) {
        float barWidth = 0.6f;
        ArrayList<BarEntry> barEntries = new ArrayList<>();

        if (investmentBeanList != null) {
            int investmentSize = investmentBeanList.size();
            float minimum = 0;
            float maximum = 0;
            // Walks the list backwards so each entry gets X = size - i; with three items, item 0
            // gets X = 3 and item 2 gets X = 1.
            for (int i = investmentBeanList.size() - 1; i >= 0; i--) {
                String name = investmentBeanList.get(i).getStockName();
                float value = (float) investmentBeanList.get(i).getValue();
                if (value < 0) {
                    // Stack order is fixed as {negative, positive}, and one of the two is always
                    // zero, so each bar has one visible segment and one zero segment that carries
                    // the name label.
                    barEntries.add(new BarEntry(investmentBeanList.size() - i, new float[]{value, 0}, new Label(name)));
                    minimum = Math.min(minimum, value);
                } else if (value > 0) {
                    barEntries.add(new BarEntry(investmentBeanList.size() - i, new float[]{0, value}, new Label(name)));
                    maximum = Math.max(maximum, value);
                } else {
                    // A zero value gets a tiny positive top segment so the entry still has a
                    // nonzero stack part; the zero bottom segment then carries the name.
                    barEntries.add(new BarEntry(investmentBeanList.size() - i, new float[]{0, 0.000000001f}, new Label(name)));
                    // Leaves the maximum unchanged, because the value is zero and the maximum
                    // starts at zero.
                    maximum = Math.max(maximum, value);
                }
            }

            BarDataSet dataSet = new BarDataSet(barEntries, "");
            dataSet.setDrawIcons(false);
            dataSet.setValueFormatter(new CustomFormatter());
            dataSet.setValueTextSize(10f);
            dataSet.setValueTextColor(BLResUtils.getColor(R.color.font_2));

            // Colours are taken by stack index, so negative segments use the first colour and
            // positive segments use the second.
            dataSet.setColors(BLResUtils.getColor(R.color.system_7), BLResUtils.getColor(R.color.font_6));
            dataSet.setHighlightEnabled(false);

            BarData data = new BarData(dataSet);
            data.setBarWidth(barWidth);

            // The largest magnitude on either side sets both bounds, which keeps zero in the
            // middle. For a maximum of 20 and a minimum of -50 it is 50, and the axes run from -65
            // to 65.
            float maxAxis = Math.max(Math.abs(maximum), Math.abs(minimum));
            LogUtil.d("最大值 == ", String.valueOf(maxAxis));
            chart.getAxisLeft().setEnabled(true);
            chart.getAxisRight().setEnabled(true);
            // maxAxis equals minimum only when both are zero, meaning every value is zero or the
            // list is empty; a fixed ±0.1 range is used then instead of a zero-width one.
            chart.getAxisLeft().setAxisMaximum(Objects.equals(maxAxis, minimum) ? 0.1f : (float) (maxAxis * 1.3));
            chart.getAxisLeft().setAxisMinimum(Objects.equals(maxAxis, minimum) ? -0.1f : (float) (-maxAxis * 1.3));
            chart.getAxisRight().setAxisMaximum(Objects.equals(maxAxis, minimum) ? 0.1f : (float) (maxAxis * 1.3));
            chart.getAxisRight().setAxisMinimum(Objects.equals(maxAxis, minimum) ? -0.1f : (float) (-maxAxis * 1.3));
            chart.setData(data);
            chart.setScaleXEnabled(isDetailed);
            chart.setScaleYEnabled(isDetailed);
            // Setting size + 1 leaves space above the entry at X = size.
            chart.getXAxis().setAxisMaximum(investmentSize + 1);
        }
        chart.invalidate();
    }


    private void initChart(HorizontalBarChart chart) {
        // Both value axes share the percent formatter, so the top and bottom scales match.
        chart.getAxisLeft().setValueFormatter(new CustomFormatter());
        chart.getAxisRight().setValueFormatter(new CustomFormatter());
        chart.getAxisLeft().setEnabled(true);
        chart.getAxisLeft().setGridLineWidth(1f);
        chart.getAxisLeft().setGridColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_2));
        chart.getAxisRight().setDrawGridLines(false);
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.setHighlightFullBarEnabled(false);

        Legend chartLegend = chart.getLegend();
        chartLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        chartLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        chartLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        chartLegend.setDrawInside(false);
        chartLegend.setEnabled(false);
        chartLegend.setFormSize(8f);
        chartLegend.setFormToTextSpace(4f);
        chartLegend.setXEntrySpace(6f);

        XAxis bottomXAxis = chart.getXAxis();
        // BOTH_SIDED draws category labels on both sides of the bars.
        bottomXAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        bottomXAxis.setEnabled(true);
        bottomXAxis.setDrawAxisLine(true);
        bottomXAxis.setDrawGridLines(false);
        bottomXAxis.setTextSize(9f);
        bottomXAxis.setCenterAxisLabels(true);
        bottomXAxis.setGranularity(10f);

        bottomXAxis.setAxisLineWidth(1f);
        bottomXAxis.setAxisLineColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_2));

        YAxis chartLeftAxis = chart.getAxisLeft();
        chartLeftAxis.setEnabled(true);
        chartLeftAxis.setAxisLineColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_2));
        chartLeftAxis.setDrawAxisLine(true);
        chartLeftAxis.setAxisLineWidth(1f);
        chartLeftAxis.setTextColor(BLResUtils.getColor(R.color.font_2));

        YAxis chartRightAxis = chart.getAxisRight();
        chartRightAxis.setEnabled(true);
        chartRightAxis.setAxisLineColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_2));
        chartRightAxis.setDrawAxisLine(true);
        chartRightAxis.setAxisLineWidth(1f);
        chartRightAxis.setTextColor(BLResUtils.getColor(R.color.font_2));
    }

    /**
     * Each instance has its own DecimalFormat, and a new instance is created for each axis and for
     * the dataset.
     */
    private static class CustomFormatter extends ValueFormatter {

        private final DecimalFormat mFormat;

        CustomFormatter() {
            mFormat = BlsFormat.newDecimalFormat("#.##");
        }

        @Override
        public String getFormattedValue(float value) {
            // Axis and value labels get a percent sign; 12.5 becomes "12.5%".
            return mFormat.format(value) + "%";
        }

        // A zero stack segment carries the stock name label instead of a number
        @Override
        public String getBarStackedLabel(float value, BarEntry barEntry) {
            if (value == 0) {
                // Entries built by queryData always carry a Label; an entry without data returns
                // "none" instead of failing the cast below.
                if (barEntry.getData() == null) {
                    return "none";
                } else {
                    return ((Label) barEntry.getData()).getTitle();
                }
            }
            // Nonzero segments are formatted without the percent sign that getFormattedValue adds.
            return mFormat.format(value);
        }
    }
}
