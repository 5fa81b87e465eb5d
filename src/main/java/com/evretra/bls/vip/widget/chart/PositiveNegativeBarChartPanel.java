/*
 * Fills a supplied MPAndroidChart BarChart with one bar per report row, for either a performance
 * list or a distribution list. Each bar's height is that row's profit, and its colour is font_7
 * when the profit is zero or more and font_6 when it is below zero. Each bar also carries a
 * CombinedChartMarkBean that the marker view shows when the bar is tapped. The constructor styles
 * the chart once. Each public setter then installs a fresh marker in the matching mode and
 * rebuilds the data, the x labels and the selection listener. State shared across calls includes
 * xValues, which the x-axis formatter reads, and handler with valueChooseRunnable, which clear the
 * highlight five seconds after a selection.
 */
package com.evretra.bls.vip.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;

import com.evretra.bls.uilib.entity.CombinedChartMarkBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.ProfitDistribution;
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingProfitReportVO;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PositiveNegativeBarChartPanel {
    /**
     * The view this panel configures; every method mutates it directly rather than holding a copy
     * of its settings.
     */
    private final BarChart chart;
    private final Context context;

    /**
     * Styling happens once here, so the data setters can be called repeatedly on the same chart
     * without re-applying axis and legend setup.
     */
    public PositiveNegativeBarChartPanel(BarChart chart, Context context) {
        this.chart = chart;
        this.context = context;
        initChart(chart);
    }

    /**
     * X-axis labels indexed by bar position. The list is replaced on every data call, and the
     * formatters read it through this field, so they always see the latest list.
     */
    private List<String> xValues;

    /**
     * 业绩报告的数据
     * @param data
     */
    public void setVipPloyBullPerformanceData(List<TradingProfitReportVO> data){
        // The marker is replaced before the data, so switching between the two report kinds also
        // switches the marker into the matching mode.
        setPNMarkView(false);
        setPerformanceChartData(data);
    }

    /**
     * 分布报告 的数据
     * @param data
     */
    public void setVipPloyBullDistributionData(List<ProfitDistribution> data){
        // Passing true puts the marker into distribution mode, matching the label and value arrays
        // built below.
        setPNMarkView(true);
        setDistributionChartData(data);
    }

    /**
     * 分布报告
     * @param data
     */
    private void setDistributionChartData(List<ProfitDistribution> data) {
        // Null or empty input returns before anything is touched, so the chart keeps whatever data
        // it showed before.
        if (BLCollectionUtils.isEmpty(data)) {
            return;
        }
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        List<Integer> colorArr = new ArrayList<>();
        XAxis xAxis = chart.getXAxis();

        xValues = new ArrayList<>();
        // Every row gets the same three labels, and the marker pairs them by position with
        // dataValues (net profit, buy-ticket profit, sell-ticket profit).
        String[] xlabel = {BLResUtils.getString(R.string.vip_strategy_profit_loss)
                ,BLResUtils.getString(R.string.vip_strategy_long_order)
                ,BLResUtils.getString(R.string.vip_strategy_short_order)};
        List<CombinedChartMarkBean> listMark = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            // Formats the row's period as two yyyy_MM_dd2 dates joined by "~", shown as extra text
            // in the marker.
            String moreinfo = String.format("%s~%s", DateUtils.date2Str(data.get(i).getStartTime(), BlsDateFormat.getFORMAT_yyyy_MM_dd2())
                    , DateUtils.date2Str(data.get(i).getEndTime(), BlsDateFormat.getFORMAT_yyyy_MM_dd2()));
            float profitLossValue1 = data.get(i).getNetProfit();//盈亏
            float dataValue2 = data.get(i).getBuyTicketProfit();//多单
            float dataValue3 = data.get(i).getSellTicketProfit();//空单
            String[] dataValues = { String.valueOf(profitLossValue1), String.valueOf(dataValue2)
                    , String.valueOf(dataValue3) };
            // The axis label here is the variety string, not a date, even though the variable is
            // named date.
            String date = data.get(i).getVariety();//品种
            xValues.add(date);
            listMark.add(new CombinedChartMarkBean(moreinfo, date, xlabel, dataValues));
            // Bars sit at x = 0..n-1. The bean is attached as the entry's data object, which is
            // where the marker can retrieve it.
            BarEntry bar = new BarEntry(i, profitLossValue1, listMark.get(i));
            barEntries.add(bar);

            // Colours are added in the same order as the entries, so colour i belongs to bar i; a
            // value of exactly 0 takes the non-negative colour.
            if (profitLossValue1 >= 0) {
                colorArr.add(BLResUtils.getColor(R.color.font_7));
            } else {
                colorArr.add(BLResUtils.getColor(R.color.font_6));
            }
        }

        // The empty label is never seen because the legend is disabled in initChart.
        BarDataSet barDataSet1 = new BarDataSet(barEntries, "");
        barDataSet1.setColors(colorArr);
        barDataSet1.setDrawIcons(false);
        // No numbers are drawn above the bars; values only appear in the marker when a bar is
        // selected.
        barDataSet1.setDrawValues(false);

        BarData barData = new BarData(barDataSet1);
        barData.setValueTextColor(Color.BLACK);

        // With one or two rows the bar width is narrowed to 0.2 of an x unit.
        if (data.size() <= 2) {
            barData.setBarWidth(0.2f);
        }
        // Half a unit of padding on each side keeps the outer bars whole. For example, three rows
        // give xMax 2, so the axis spans -0.5 to 2.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(barData.getXMax()+ 0.5f);

        chart.setData(barData);


        // The float value is checked against the list size and then truncated by the cast. For
        // example, 1.0 returns xValues.get(1), while 3.0 with three labels falls through to the
        // default formatting.
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (xValues != null && xValues.size() > value) {
                    return xValues.get((int) value);
                }
                return super.getFormattedValue(value);
            }
        });

        // Recreated on every data call; it captures the chart so the delayed clear always targets
        // this view.
        valueChooseRunnable = () -> stopHighLight(chart);
        // Each selection cancels any pending clear and schedules a new one, so the highlight stays
        // for 5000 ms after the most recent tap.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // 五秒后将取消高亮显示
                if (handler != null) {
                    handler.removeCallbacks(valueChooseRunnable);
                    handler.postDelayed(valueChooseRunnable, 5000);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Forces a redraw so the new data, colours and formatter take effect immediately.
        chart.invalidate();
    }

    /**
     * 业绩报告
     * @param data
     */
    private void setPerformanceChartData(List<TradingProfitReportVO> data) {
        if (BLCollectionUtils.isEmpty(data)) {
            return;
        }
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        List<Integer> colorArr = new ArrayList<>();
        XAxis xAxis = chart.getXAxis();

        xValues = new ArrayList<>();
        List<CombinedChartMarkBean> listMark = new ArrayList<>();

        //画面数据
        for (int i = 0; i < data.size(); i++) {
            String moreinfo = String.format("%s~%s", DateUtils.date2Str(data.get(i).getStartTime(), BlsDateFormat.getFORMAT_yyyy_MM_dd2())
                    , DateUtils.date2Str(data.get(i).getEndTime(), BlsDateFormat.getFORMAT_yyyy_MM_dd2()));
            // The axis label is only the row's end date, in yyyy_MMM_dd form, while the marker
            // shows the full range.
            String date = DateUtils.date2Str(data.get(i).getEndTime(), BlsDateFormat.getFORMAT_yyyy_MMM_dd());//日期
            xValues.add(date);

            float profitLossValue1 = data.get(i).getProfit();
            float dataValue2 = data.get(i).getLots();
            int dataValue3 = data.get(i).getTicketCnt();

            float deposit = data.get(i).getDeposit();
            float withdrawal = data.get(i).getWithdrawal();
            String[] xlabel;
            String[] dataValues;
            // Profit, lots and ticket count are always shown. Deposit and withdrawal are appended
            // only when non-zero, with deposit first, using exact float comparison. For example,
            // deposit 0 and withdrawal 50 give four entries ending with the withdrawal label and
            // "50.0".
            if (deposit == 0 && withdrawal == 0) {
                xlabel = new String[]{BLResUtils.getString(R.string.vip_strategy_profit_loss)
                        ,BLResUtils.getString(R.string.vip_strategy_efforts)
                        ,BLResUtils.getString(R.string.vip_strategy_single)};
                dataValues = new String[]{String.valueOf(profitLossValue1)
                        , String.valueOf(dataValue2), String.valueOf(dataValue3)};
            }else if( deposit == 0 && withdrawal != 0) {
                xlabel = new String[]{BLResUtils.getString(R.string.vip_strategy_profit_loss)
                        ,BLResUtils.getString(R.string.vip_strategy_efforts)
                        ,BLResUtils.getString(R.string.vip_strategy_single)
                        ,BLResUtils.getString(R.string.vip_strategy_withdrawal)};
                dataValues = new String[]{String.valueOf(profitLossValue1)
                        , String.valueOf(dataValue2), String.valueOf(dataValue3), String.valueOf(withdrawal)};
            }else if( deposit != 0 && withdrawal == 0){
                xlabel = new String[]{BLResUtils.getString(R.string.vip_strategy_profit_loss)
                        ,BLResUtils.getString(R.string.vip_strategy_efforts)
                        ,BLResUtils.getString(R.string.vip_strategy_single)
                        ,BLResUtils.getString(R.string.vip_strategy_payment)};
                dataValues = new String[]{String.valueOf(profitLossValue1)
                        , String.valueOf(dataValue2), String.valueOf(dataValue3), String.valueOf(deposit)};
            }else {
                xlabel = new String[]{BLResUtils.getString(R.string.vip_strategy_profit_loss)
                        ,BLResUtils.getString(R.string.vip_strategy_efforts)
                        ,BLResUtils.getString(R.string.vip_strategy_single)
                        ,BLResUtils.getString(R.string.vip_strategy_payment)
                        ,BLResUtils.getString(R.string.vip_strategy_withdrawal)};
                dataValues = new String[]{String.valueOf(profitLossValue1)
                        , String.valueOf(dataValue2), String.valueOf(dataValue3), String.valueOf(deposit), String.valueOf(withdrawal)};
            }

            // This bean constructor takes no separate title argument, unlike the distribution
            // path, which passes the variety.
            listMark.add(new CombinedChartMarkBean(moreinfo, xlabel, dataValues));
            BarEntry bar = new BarEntry(i, profitLossValue1, listMark.get(i));
            barEntries.add(bar);
            if (profitLossValue1 >= 0) {
                colorArr.add(BLResUtils.getColor(R.color.font_7));
            } else {
                colorArr.add(BLResUtils.getColor(R.color.font_6));
            }
        }

        // With a single row, a zero-height entry with no marker data is added at x 0 alongside the
        // real bar. xMax stays 0, so the axis spans -0.5 to 0.5.
        if (data.size() == 1) {
            barEntries.add(new BarEntry(0, 0));
        }

        BarDataSet barDataSet1 = new BarDataSet(barEntries, "");
        barDataSet1.setColors(colorArr);
        barDataSet1.setDrawIcons(false);
        barDataSet1.setDrawValues(false);

        BarData barData = new BarData(barDataSet1);
        barData.setValueTextColor(Color.BLACK);

        if (data.size() <= 2) {
            barData.setBarWidth(0.2f);
        }
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(barData.getXMax()+ 0.5f);

        //画面X轴标签数量
        xAxis.setLabelCount(4);
        xAxis.setLabelRotationAngle(-30);//修改标签角度
        chart.setExtraRightOffset(ScreenUtil.dp2px(10));

        chart.setData(barData);

        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (xValues != null && xValues.size() > value) {
                    return xValues.get((int) value);
                }
                return super.getFormattedValue(value);
            }
        });

        valueChooseRunnable = () -> stopHighLight(chart);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // 五秒后将取消高亮显示
                if (handler != null) {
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
     * A no-argument Handler binds to the looper of the constructing thread, so the panel must be
     * built on a looper thread such as the main thread.
     */
    Handler handler = new Handler();
    private Runnable valueChooseRunnable;//点击后延时自动隐藏

    /**
     * Passing null to highlightValue clears every highlight, which also hides the marker.
     */
    private void stopHighLight(BarChart chart) {
        chart.highlightValue(null);
    }

    /**
     * A new marker is built on every call. The boolean selects distribution or performance mode,
     * and the final true is passed through unchanged.
     */
    private void setPNMarkView(boolean isDistribute) {
        PnBarChartMarkView pnBarChartMarkView = new PnBarChartMarkView(context, R.layout.uilib_chart_view_mark_combined_chart, isDistribute,true);
        // Links the marker to the chart, which MPAndroidChart markers use to keep themselves
        // inside the chart's bounds.
        pnBarChartMarkView.setChartView(chart);
        chart.setDrawMarkers(true);
        chart.setMarker(pnBarChartMarkView);
    }

    /**
     * 初始化图表属性
     *
     * @param chart
     */
    private void initChart(BarChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        // Tapping anywhere on a bar highlights the whole bar, so the tap selects that row's entry.
        chart.setHighlightFullBarEnabled(true);

        Legend l = chart.getLegend();
        // Reserves 20 units below the plot for the x labels, which can be rotated in the
        // performance view.
        chart.setExtraBottomOffset(20f);

        // Only the left axis is drawn; the right one is hidden.
        chart.getAxisRight().setEnabled(false);

        // Shows at most two decimals followed by "$". For example, 12.5 gives "12.5$", 3.456 gives
        // "3.46$" and 2.0 gives "2$". A new DecimalFormat is created per label.
        chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                DecimalFormat format = new DecimalFormat("#.##");//规范小数显示
                return format.format(value) + "$";
            }
        });

        // While the legend stays disabled, the styling below has no visible effect; it only
        // matters if the legend is enabled again.
        l.setEnabled(false);
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(12f);
        l.setTextColor(BLResUtils.getColor(R.color.font_2));
        l.setFormToTextSpace(6f);
        l.setXEntrySpace(30f);
        l.setYEntrySpace(20f);
        l.setTextSize(10f);

        // Light grey grid and axis line on the left axis, with font_3 tick text.
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1));
        axisLeft.setAxisLineColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1));
        axisLeft.setTextColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.font_3));
        axisLeft.setDrawAxisLine(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        // These colours are read through the application resources rather than BLResUtils, but
        // they use the same uilib colour ids as the left axis.
        xAxis.setGridColor(BLAndroidUtils.app().getResources().getColor(com.evretra.bls.uilib.R.color.grey_1));
        xAxis.setAxisLineColor(BLAndroidUtils.app().getResources().getColor(com.evretra.bls.uilib.R.color.grey_1));
        xAxis.setTextColor(BLAndroidUtils.app().getResources().getColor(com.evretra.bls.uilib.R.color.font_3));
        xAxis.setDrawAxisLine(true);
        // Labels align with the integer bar positions, and granularity 1 keeps label steps whole,
        // so the formatter is mostly handed bar indices.
        xAxis.setCenterAxisLabels(false);
        xAxis.setGranularity(1f);
    }

}
