/*
 * Plots trading positions as a scatter chart, with holding duration in seconds on the X axis and
 * net profit on the Y axis, split into a profit set and a loss set. The constructor applies fixed
 * styling once through initChart. setVipPloyBullHoldingTimeData then sorts the list, builds marker
 * beans and entries, installs the two datasets, a custom legend, X bounds and axis formatters, and
 * redraws. Tapping a point highlights it and shows the marker view. The handler and
 * valueChooseRunnable are shared between the selection listener and stopHighLight, which clears
 * the highlight five seconds after the latest selection.
 */
package com.evretra.bls.vip.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;

import com.evretra.bls.uilib.entity.CombinedChartMarkBean;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.widget.CombinedChartMarkView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingPositionDurationBean;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScatterChartPanel {
    private final ScatterChart chart;
    private final Context context;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this panel, so the
     * panel must be created on a thread that has one, normally the main thread.
     */
    Handler handler = new Handler();
    /**
     * Rebuilt on every data call; the selection listener removes it before posting it again, so at
     * most one delayed clear of this instance is queued.
     */
    private Runnable valueChooseRunnable;

    public ScatterChartPanel(final ScatterChart scatterChart, Context mContext) {
        this.chart = scatterChart;
        this.context = mContext;
        initChart(chart);
    }

    /**
     * A null or empty list returns at once and leaves whatever the chart already shows.
     * Collections.sort reorders the caller's list in place, so the caller sees the sorted order
     * afterwards.
     */
    public void setVipPloyBullHoldingTimeData(List<TradingPositionDurationBean> tradingPositionDurationBeanList) {
        if (BLCollectionUtils.isEmpty(tradingPositionDurationBeanList)) {
            return;
        }
        // Installs a new marker view on each call, so the popup shown on tap is always the one
        // bound to the current chart.
        setMarkView();
        ArrayList<Entry> win = new ArrayList<>();
        ArrayList<Entry> loss = new ArrayList<>();
        XAxis xAxis = chart.getXAxis();

        List<CombinedChartMarkBean> recordsList = new ArrayList<>();
        // Sorts ascending by duration using the difference cast to int; for durations 300 and 7200
        // the result is -6900, so 300 comes first.
        Collections.sort(tradingPositionDurationBeanList, (o1, o2) -> (int)(o1.getPositionDuration() - o2.getPositionDuration()));

        // Seeded from the first, shortest, element; the max taken in the loop raises it to the
        // longest duration, which sets the X range later.
        float maxHoldingTime = tradingPositionDurationBeanList.get(0).getPositionDuration();

        for (int i = 0; i < tradingPositionDurationBeanList.size(); i++) {
            float lots = tradingPositionDurationBeanList.get(i).getLots();
            float netProfit = tradingPositionDurationBeanList.get(i).getNetProfit();

            String time;
            double positionDuration = tradingPositionDurationBeanList.get(i).getPositionDuration();
            // Picks a unit from the duration in seconds. 1800 s is 30 and uses minutes, rounded up
            // with no decimals. 7200 s is 2 and uses hours with a precision of 1. 172800 s fails
            // the hour test (48 ≥ 24) and becomes 2 days.
            if (positionDuration / 60 < 60) {
                time = GlobalUnitFormatUtils.getFormatValueUp(positionDuration / 60, 0) + BLStringUtils.getString(R.string.common_unit_minute);
            } else if (positionDuration / 3600 < 24) {
                time = GlobalUnitFormatUtils.getFormatValue(positionDuration / 3600, 1) + BLStringUtils.getString(R.string.common_unit_hour);
            } else {
                time = GlobalUnitFormatUtils.getFormatValue(positionDuration / 3600 / 24, 1) + BLStringUtils.getString(R.string.common_unit_day);
            }
            String[] keys = {BLStringUtils.getString(R.string.web_vip_strategy_order_bin),
                    BLStringUtils.getString(R.string.web_vip_strategy_order_profit_loss),
                    BLStringUtils.getString(R.string.vip_strategy_hold_time)};
            // Values line up with keys by index: lots, net profit, then the raw duration in
            // seconds, while the formatted duration is passed separately to the bean.
            String[] values = {String.valueOf(lots), String.valueOf(netProfit), String.valueOf(tradingPositionDurationBeanList.get(i).getPositionDuration())};

            // recordsList grows by one per iteration, so recordsList.get(i) below always returns
            // the bean made in this pass.
            recordsList.add(new CombinedChartMarkBean(time, keys, values));

            maxHoldingTime = Math.max(maxHoldingTime, tradingPositionDurationBeanList.get(i).getPositionDuration());

            // A net profit of exactly zero is counted in the profit set.
            if (netProfit >= 0) {
                win.add(new Entry(tradingPositionDurationBeanList.get(i).getPositionDuration(), netProfit, recordsList.get(i)));
            } else {
                loss.add(new Entry(tradingPositionDurationBeanList.get(i).getPositionDuration(), netProfit, recordsList.get(i)));
            }
        }

        ScatterDataSet winDataSet = new ScatterDataSet(win, BLStringUtils.getString(R.string.uilib_chart_pending_price_gain));
        winDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        // A size-8 circle with a hole of radius 3 in the same colour as the fill, so each point is
        // drawn as a solid dot.
        winDataSet.setScatterShapeSize(8);
        winDataSet.setScatterShapeHoleRadius(3);
        winDataSet.setDrawValues(false);
        winDataSet.setColor(BLResUtils.getColor(R.color.font_7));
        winDataSet.setScatterShapeHoleColor(BLResUtils.getColor(R.color.font_7));

        ScatterDataSet lossDataSet = new ScatterDataSet(loss, BLStringUtils.getString(R.string.uilib_chart_pending_price_loss));
        lossDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        lossDataSet.setScatterShapeSize(8);
        lossDataSet.setScatterShapeHoleRadius(3);
        lossDataSet.setDrawValues(false);
        lossDataSet.setColor(BLResUtils.getColor(R.color.font_6));
        lossDataSet.setScatterShapeHoleColor(BLResUtils.getColor(R.color.font_6));

        // Only a vertical dashed line is drawn through a tapped point (5 px on, 5 px off, phase
        // 0); the horizontal indicator is turned off.
        winDataSet.setDrawHighlightIndicators(true);
        winDataSet.setDrawHorizontalHighlightIndicator(false);
        winDataSet.setDrawVerticalHighlightIndicator(true);
        winDataSet.setHighLightColor(BLResUtils.getColor(R.color.font_3));
        winDataSet.enableDashedHighlightLine(5f, 5f, 0f);

        lossDataSet.setDrawHighlightIndicators(true);
        lossDataSet.setDrawHorizontalHighlightIndicator(false);
        lossDataSet.setDrawVerticalHighlightIndicator(true);
        lossDataSet.setHighLightColor(BLResUtils.getColor(R.color.font_3));
        lossDataSet.enableDashedHighlightLine(5f, 5f, 0f);

        // The profit set is dataset 0 and the loss set is dataset 1, which is the index a
        // Highlight reports.
        List<IScatterDataSet> dataSets = new ArrayList<>();
        dataSets.add(winDataSet);
        dataSets.add(lossDataSet);
        Legend chartLegend = chart.getLegend();
        List<LegendEntry> entries = new ArrayList<>();
        // A custom legend replaces the one the chart would build from the datasets; its colours
        // repeat the dataset colours, so they must be changed together. initChart disables the
        // legend and it is enabled again further down.
        entries.add(new LegendEntry(BLResUtils.getString(R.string.uilib_chart_pending_price_gain), Legend.LegendForm.CIRCLE, 12.0f, 0f, null, BLResUtils.getColor(R.color.font_7)));
        entries.add(new LegendEntry(BLResUtils.getString(R.string.uilib_chart_pending_price_loss), Legend.LegendForm.CIRCLE, 12.0f, 0f, null,  BLResUtils.getColor(R.color.font_6)));
        chartLegend.setCustom(entries);

        chartLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        chartLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        chartLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        chartLegend.setForm(Legend.LegendForm.CIRCLE);
        chartLegend.setXEntrySpace(20f);
        chartLegend.setWordWrapEnabled(true);
        chartLegend.setDrawInside(false);
        chartLegend.setEnabled(true);

        ScatterData scatterData = new ScatterData(dataSets);
        chart.setData(scatterData);

        // Pads the X range by 5% on each side so points at zero or at the maximum are not drawn on
        // the edge. For a maximum of 10000 s the axis runs from -500 to 10500.
        xAxis.setAxisMinimum(-maxHoldingTime * 0.05f);
        xAxis.setAxisMaximum(maxHoldingTime * 1.05f);

        chart.setHighlightPerTapEnabled(true);

        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String time;
                // The padding region at or below zero falls back to the base formatter instead of
                // a time label.
                if (value > 0f) {
                    // Uses the same minute, hour and day thresholds as the marker text, so axis
                    // labels and popups agree on units.
                    if (value / 60f < 60) {
                        time = GlobalUnitFormatUtils.getFormatValueUp(value / 60f, 0) + BLStringUtils.getString(R.string.common_unit_minute);
                    } else if (value / 3600 < 24) {
                        time = GlobalUnitFormatUtils.getFormatValue(value / 3600f, 1) + BLStringUtils.getString(R.string.common_unit_hour);
                    } else {
                        time = GlobalUnitFormatUtils.getFormatValue(value / 3600f / 24f, 1) + BLStringUtils.getString(R.string.common_unit_day);
                    }
                    return time;
                }
                return super.getFormattedValue(value);
            }
        });

        chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Keeps at most two decimals and appends a dollar sign; 12.5 gives "12.5$" and -3
                // gives "-3$".
                DecimalFormat df = new DecimalFormat("#.##");
                return df.format(value) + "$";
            }
        });

        valueChooseRunnable = () -> stopHighLight(chart);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Each selection restarts the 5000 ms countdown, so tapping another point within
                // five seconds extends how long the highlight stays.
                if(handler != null){
                    handler.removeCallbacks(valueChooseRunnable);
                    handler.postDelayed(valueChooseRunnable, 5000);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        chart.invalidate();
    }

    /**
     * Passing null clears every highlight, which also hides the marker.
     */
    private void stopHighLight(ScatterChart scatterChart) {
        scatterChart.highlightValue(null);
    }

    private void setMarkView() {
        CombinedChartMarkView combinedChartMarkView = new CombinedChartMarkView(context, R.layout.uilib_chart_view_mark_combined_chart, false);
        combinedChartMarkView.setChartView(chart);
        chart.setDrawMarkers(true);
        chart.setMarker(combinedChartMarkView);
    }

    /**
     * One-time styling applied from the constructor; the extra bottom offset of 20 leaves room for
     * the legend below the X axis, and the right axis is turned off so only the left axis shows
     * profit values.
     */
    private void initChart(ScatterChart scatterChart) {
        scatterChart.getDescription().setEnabled(false);
        scatterChart.setBackgroundColor(Color.WHITE);
        scatterChart.setDrawGridBackground(false);
        scatterChart.setExtraBottomOffset(20f);
        scatterChart.getAxisRight().setEnabled(false);

        Legend chartLegend = scatterChart.getLegend();
        chartLegend.setEnabled(false);
        chartLegend.setWordWrapEnabled(true);
        chartLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        chartLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        chartLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        chartLegend.setDrawInside(false);
        chartLegend.setFormSize(12f);
        chartLegend.setTextColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.font_2));
        chartLegend.setFormToTextSpace(6f);
        chartLegend.setXEntrySpace(30f);
        chartLegend.setYEntrySpace(20);
        chartLegend.setTextSize(10f);

        YAxis chartLeftAxis = scatterChart.getAxisLeft();
        chartLeftAxis.setDrawGridLines(true);
        chartLeftAxis.setGridColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1));
        chartLeftAxis.setAxisLineColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1));
        chartLeftAxis.setTextColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.font_3));
        chartLeftAxis.setDrawAxisLine(true);

        XAxis bottomXAxis = scatterChart.getXAxis();
        bottomXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        bottomXAxis.setDrawGridLines(true);
        bottomXAxis.setGridColor(BLAndroidUtils.app().getResources().getColor(com.evretra.bls.uilib.R.color.grey_1));
        bottomXAxis.setAxisLineColor(BLAndroidUtils.app().getResources().getColor(com.evretra.bls.uilib.R.color.grey_1));
        bottomXAxis.setTextColor(BLAndroidUtils.app().getResources().getColor(com.evretra.bls.uilib.R.color.font_3));
        bottomXAxis.setDrawAxisLine(true);
        bottomXAxis.setCenterAxisLabels(false);
        // A granularity of 1 keeps X labels at least one second apart when zoomed in.
        bottomXAxis.setGranularity(1f);
    }
}
