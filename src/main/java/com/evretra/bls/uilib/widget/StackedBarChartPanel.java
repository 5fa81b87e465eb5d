/*
 * Wraps one MPAndroidChart BarChart and fills it from several kinds of input: stacked bars for
 * country traffic, traffic by zone and gold supply or demand by year, and paired grouped bars for
 * strategy against benchmark figures. Each public setter first installs a marker view, then runs a
 * private query method, usually posted to the main UI thread. Each query method rebuilds the
 * xValues label list, builds BarEntry objects with a CombinedChartMarkBean as entry data for the
 * marker, sets the data and redraws. The two grouped-bar paths also install a custom renderer and
 * a timed highlight clear, both driven by the shared highlightIndex, maxValue and minValue fields.
 * Settings such as the renderer, the legend and label centring stay on the chart for later calls
 * on the same panel.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.chart.MajorCountryModelsBean;
import com.evretra.bls.uilib.entity.BasicBean;
import com.evretra.bls.uilib.entity.CombinedChartMarkBean;
import com.evretra.bls.uilib.entity.MajorCountryDetailBean;
import com.evretra.bls.uilib.entity.VipStatisticsBean;
import com.evretra.bls.uilib.entity.VipYieldCurveBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.UniversalNumberValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 封装 BarChart, 通过 {link setData() setOilTransportDetailChartData()} 来调用 <br/>
 * 堆叠Bar统计面板
 */
public class StackedBarChartPanel {

    private final BarChart chart;
    private final Context context;
    /**
     * Data set index of the most recent highlight, written in drawHighlighted and read by
     * prepareBarHighlight to decide which way to shift the highlight box; 0 is the left bar of a
     * pair.
     */
    private int highlightIndex = 0;
    /**
     * maxValue and minValue are the top and bottom of the highlight box on the grouped charts; the
     * two grouped query methods overwrite them on each load.
     */
    private float maxValue = 0;
    private float minValue = 0;
    /**
     * Clears the highlight; it is rebuilt by each grouped query method and posted through handler
     * five seconds after a selection.
     */
    private Runnable valueChooseRunnable;

    /**
     * 数据源
     */
    List<MajorCountryModelsBean.MajorCountriesBean> majorCountriesBeans = new ArrayList<>();
    /**
     * Each query method overwrites these lists with the last input it walked, so they reflect only
     * the most recent load.
     */
    List<MajorCountryDetailBean.TrafficModelBean.TrafficListBean> trafficListBeans = new ArrayList<>();
    List<MajorCountryModelsBean.MajorCountriesBean.YearTrafficsBean> yearTrafficsBeans = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean.SuppliesBeanX> suppliesBeanList = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean.SuppliesBean> demandBeanList = new ArrayList<>();

    /**
     * x轴的值
     */
    private List<String> xValues;

    /**
     * 处理消失展示 选择的内容 或 其它 小任务
     */
    Handler handler = new Handler();


    /**
     * initChart runs once here, so the shared styling is in place before any setter adds data.
     */
    public StackedBarChartPanel(BarChart chart, Context context) {
        this.chart = chart;
        this.context = context;
        initChart(chart);
    }

    /**
     * Builds one stacked bar per major country, with the country date as its label and one segment
     * per year-traffic item.
     */
    @SuppressWarnings("all")
    public void setData(MajorCountryModelsBean majorCountryModelsBeans) {
        setMarkView();
        // The chart is built on the main thread, which also runs the final invalidate.
        SimpleTask.post2MainUIThread(() -> queryData(majorCountryModelsBeans));
    }

    /**
     * 供需详情数据-堆叠图表
     */
    @SuppressWarnings("all")
    public void setData2(List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean> goldSupplyModelsBeans,
                         List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean> goldDemandModelsBeans,
                         int types) {
        // A new marker is installed on each call, replacing the one set by any earlier setter.
        setMarkView();

        // The input lists are copied before being reversed, so the caller's lists keep their order
        // while the bars run in the reverse order; a null list throws here in the ArrayList
        // constructor.
        List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean> goldSupplyModelsBeans1 = new ArrayList<>(goldSupplyModelsBeans);
        Collections.reverse(goldSupplyModelsBeans1);
        List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean> goldDemandModelsBeans1 = new ArrayList<>(goldDemandModelsBeans);
        Collections.reverse(goldDemandModelsBeans1);
        SimpleTask.post2MainUIThread(() -> queryData2(goldSupplyModelsBeans1, goldDemandModelsBeans1, types));
    }

    /**
     * 油轮流量详情数据-堆叠图表
     */
    @SuppressWarnings("all")
    public void setOilTransportDetailChartData(MajorCountryDetailBean majorCountryModelsBean) {
        // Builds stacked bars from the zone traffic of one country detail, transposed so that each
        // bar gathers one position from every zone.
        setMarkView();
        SimpleTask.post2MainUIThread(() -> queryChartData(majorCountryModelsBean));
    }

    /**
     * 投资收益率曲线 图表数据
     */
    public void setPloyDistributedChartData(List<VipYieldCurveBean> yieldCurveList) {

        // Unlike the other setters, the query runs on the caller's thread, and only its final
        // invalidate is posted to the main thread.
        setPloyMarkView(true);
        queryYieldDistributionData(yieldCurveList);
    }

    /**
     * 投资统计图表表数据
     */
    public void setPloyStatisticsChartData(List<VipStatisticsBean> yieldCurveList) {

        // The two-argument marker overload is used here, while the yield chart uses the
        // one-argument form.
        setPloyMarkView(false, false);
        SimpleTask.post2MainUIThread(() -> queryStatisticsDistributionData(yieldCurveList));
    }

    /**
     * 投资统计曲线
     */
    @SuppressWarnings("all")
    private void queryStatisticsDistributionData(List<VipStatisticsBean> statisticsBeans) {

        // Builds two grouped data sets, strategy counts and benchmark counts, with one pair of
        // bars per range label; a null or empty list, or a null first item, returns before the
        // chart is touched.
        List<CombinedChartMarkBean> chartMarkBeans;
        chartMarkBeans = new ArrayList<>();

        if (BLCollectionUtils.isEmpty(statisticsBeans)) {
            return;
        }
        xValues = new ArrayList<>();
        int length = statisticsBeans.size();
        // A null item at any index ends the method at once, so labels already added stay in
        // xValues but no data reaches the chart.
        if (statisticsBeans.get(0) == null) {
            return;
        }
        // Both bounds start from the first strategy count; the loop then widens them so the
        // highlight box can cover the tallest and lowest bars.
        maxValue = statisticsBeans.get(0).getStrategyCount();
        minValue = statisticsBeans.get(0).getStrategyCount();
        for (int i = 0; i < length; i++) {
            if (statisticsBeans.get(i) == null) {
                return;
            }
            String time = statisticsBeans.get(i).getRange();
            xValues.add(time);
            String[] names = {BLResUtils.getString(R.string.vip_strategy_day_return),
                    BLResUtils.getString(R.string.vip_strategy_yield_ploy_strategy_value),
                    BLResUtils.getString(R.string.vip_strategy_yield_ploy_basic_value)};
            String[] values = new String[3];
            float strategyValue = statisticsBeans.get(i).getStrategyCount();
            float benchmarkValue = statisticsBeans.get(i).getBenchmarkCount();

            // maxValue rises to a strategy count or to |benchmark|, whichever exceeds it.
            if (maxValue < strategyValue) {
                maxValue = strategyValue;
            }
            if (maxValue < Math.abs(benchmarkValue)) {
                maxValue = Math.abs(benchmarkValue);
            }
            // For example, with minValue 5, strategy 1 and benchmark 3, minValue first drops to 3,
            // then to |1| = 1 because the benchmark exceeds |strategy|.
            if (minValue > benchmarkValue) {
                minValue = benchmarkValue;
                if (benchmarkValue > Math.abs(strategyValue)) {
                    minValue = Math.abs(strategyValue);
                }
            }
            // 0 是 投资时间 ，1 是 策略收益率 2 是基准收益率
            String aa = BLStringUtils.getString(R.string.subscribe_strategy_get_share_times);
            // The marker receives the range, then strategy and benchmark counts each followed by
            // the same suffix string; the marker title is empty.
            values[0] = time;
            values[1] = statisticsBeans.get(i).getStrategyCount() + aa;
            values[2] = statisticsBeans.get(i).getBenchmarkCount() + aa;
            chartMarkBeans.add(new CombinedChartMarkBean("", names, values));

        }

        // 高亮区域覆盖分组中的两根柱子
        this.chart.setRenderer(new BarChartRenderer(chart, chart.getAnimator(),
                chart.getViewPortHandler()) {
            // The library passes half the bar width here, 0.2 for a bar width of 0.4. For the left
            // bar at group start g, whose centre is g + 0.27, the box centre becomes g + 0.495
            // with half-width 0.45, covering g + 0.045 to g + 0.945; the right bar at g + 0.73
            // shifts left to g + 0.505. Either way the box spans both bars, and vertically it
            // spans from minValue to maxValue rather than the bar's own height.
            @Override
            protected void prepareBarHighlight(float x, float y1, float y2, float barWidth, Transformer trans) {
                if (highlightIndex == 0) {
                    super.prepareBarHighlight(x + barWidth + 0.025f, maxValue, minValue, (barWidth * 2) + 0.05f, trans);
                } else {
                    super.prepareBarHighlight(x - barWidth - 0.025f, maxValue, minValue, (barWidth * 2) + 0.05f, trans);
                }
            }

            @Override
            public void drawHighlighted(Canvas c, Highlight[] indices) {
                // With several highlights, the data set index of the last one wins.
                for (Highlight it : indices) {
                    highlightIndex = it.getDataSetIndex();
                }
                super.drawHighlighted(c, indices);
                try {
                    // Runs after the normal highlight drawing; any exception it throws is printed
                    // and does not stop the frame.
                    drawMarks(c, indices);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void drawMarks(Canvas c, Highlight[] indices) {
                for (Highlight high : indices) {
                    IBarDataSet set = chart.getData().getDataSetByIndex(high.getDataSetIndex());
                    Entry barEntry = chart.getData().getEntryForHighlight(high);
                    int index = set.getEntryIndex((BarEntry) barEntry);
                    // Entries past the current X animation phase are skipped; with 10 entries and
                    // phase 0.5, indices above 5 are ignored.
                    if (barEntry == null || index > set.getEntryCount() * mAnimator.getPhaseX()) {
                        continue;
                    }
                    getMarkerPosition(high);
                }
            }

            float[] getMarkerPosition(Highlight high) {
                return new float[]{high.getDrawX(), high.getDrawY()};
            }

        });

        valueChooseRunnable = () -> stopHighLight(chart);

        this.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Removing the pending callback first means a new tap restarts the five-second
                // countdown instead of queueing a second clear.
                if (handler != null) {
                    handler.removeCallbacks(valueChooseRunnable);
                    handler.postDelayed(valueChooseRunnable, 5 * 1000);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        this.chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A float axis value is cut to an index toward zero, so 0.7 maps to index 0.
                // Values before 0 or at or beyond the list size fall back to the default text.
                if (xValues != null && xValues.size() > value && value >= 0) {
                    return xValues.get((int) value);
                }
                return super.getFormattedValue(value);
            }
        });

        ArrayList<BarEntry> entries1 = new ArrayList<>();
        ArrayList<BarEntry> entries2 = new ArrayList<>();
        String[] combinedNames2 = {
                BLResUtils.getString(R.string.vip_strategy_yield_ploy_strategy_value),
                BLResUtils.getString(R.string.vip_strategy_yield_ploy_basic_value)};
        for (int i = 0; i < length; i++) {
            // Both entries at x = i share the same marker bean, so either bar of a pair shows the
            // same three-line marker.
            entries1.add(new BarEntry(i, statisticsBeans.get(i).getStrategyCount(), chartMarkBeans.get(i)));
            entries2.add(new BarEntry(i, statisticsBeans.get(i).getBenchmarkCount(), chartMarkBeans.get(i)));
        }

        XAxis xAxis = chart.getXAxis();
        BarDataSet set = new BarDataSet(entries1, combinedNames2[0]);
        BarDataSet set2 = new BarDataSet(entries2, combinedNames2[1]);

        set.setColor(BLResUtils.getColor(R.color.system_7));
        set2.setColor(BLResUtils.getColor(R.color.system_6));

        set.setDrawValues(false);
        set2.setDrawValues(false);
        BarData bardata = new BarData(set, set2);
        bardata.setValueTextColor(Color.BLACK);
        // With bar width 0.4, bar space 0.06 and group space 0.08, a group is (0.4 + 0.06) × 2 +
        // 0.08 = 1.0 wide, so each pair fills exactly one x unit.
        bardata.setBarWidth(0.4f);

        //设置x轴坐标起点
        float start = 1f;
        xAxis.setAxisMinimum(0f);
        // Before groupBars the largest x is length - 1, so the axis runs from 0 to length; with 5
        // ranges it spans 0 to 5, one unit per group.
        xAxis.setAxisMaximum(bardata.getXMax() + start);

        xAxis.setLabelRotationAngle(-30f);
        xAxis.setLabelCount(xValues.size());
        xAxis.setGranularity(1.0f);
        // Centred labels land midway between grid lines, under each one-unit group rather than at
        // its left edge.
        xAxis.setCenterAxisLabels(true);
        Legend legend = this.chart.getLegend();
        legend.setEnabled(true);
        legend.setForm(Legend.LegendForm.SQUARE);
        this.chart.setScaleYEnabled(false);
        this.chart.setScaleXEnabled(true);
        this.chart.setData(bardata);
        // groupBars must come after setData and moves each entry's x to its place inside its
        // group, starting from 0.
        this.chart.groupBars(0f, 0.08f, 0.06f);
        chart.invalidate();
    }

    /**
     * 投资收益率曲线
     */
    @SuppressWarnings("all")
    private void queryYieldDistributionData(List<VipYieldCurveBean> yieldCurveList) {
        // Same grouped layout as the statistics chart, but the bar heights are the strategy and
        // benchmark ratios times 100 and the x labels are formatted publish dates.
        List<CombinedChartMarkBean> chartMarkBeans;
        chartMarkBeans = new ArrayList<>();

        if (BLCollectionUtils.isEmpty(yieldCurveList)) {
            return;
        }
        xValues = new ArrayList<>();
        int length = yieldCurveList.size();
        if (yieldCurveList.get(0) == null) {
            return;
        }
        // The first item is scaled by 100 to start the bounds; later items compare absolute values
        // against maxValue.
        maxValue = (float) yieldCurveList.get(0).getStrategy() * 100;
        minValue = (float) yieldCurveList.get(0).getBenchmark() * 100;
        for (int i = 0; i < length; i++) {
            if (yieldCurveList.get(i) == null) {
                return;
            }
            String time = DateUtils.date2Str(yieldCurveList.get(i).getPublishTime(), BlsDateFormat.getFORMAT_yyyy_MMM_dd());
            xValues.add(time);
            String[] names = {BLResUtils.getString(R.string.vip_strategy_yield_ploy_rate),
                    BLResUtils.getString(R.string.vip_strategy_baseline_rate)};
            String[] values = new String[2];
            float strategy = (float) yieldCurveList.get(i).getStrategy() * 100;
            float benchmark = (float) yieldCurveList.get(i).getBenchmark() * 100;
            // maxValue grows to |strategy| or |benchmark|, whichever exceeds it.
            if (Math.abs(maxValue) < Math.abs(strategy)) {
                maxValue = Math.abs(strategy);
            }
            if (Math.abs(maxValue) < Math.abs(benchmark)) {
                maxValue = Math.abs(benchmark);
            }

            // The highlight box is made symmetric about zero; for strategy 0.12 and benchmark -0.2
            // the bounds become 20 and -20.
            minValue = -maxValue;
            // 0 是 策略收益率 ，1 是基准收益率
            values[0] = String.valueOf(yieldCurveList.get(i).getStrategy());
            values[1] = String.valueOf(yieldCurveList.get(i).getBenchmark());
            chartMarkBeans.add(new CombinedChartMarkBean(time, names, values));

        }

        // 高亮区域覆盖分组中的两根柱子
        this.chart.setRenderer(new BarChartRenderer(chart, chart.getAnimator(),
                chart.getViewPortHandler()) {
            @Override
            protected void prepareBarHighlight(float x, float y1, float y2, float barWidth, Transformer trans) {
                if (highlightIndex == 0) {
                    super.prepareBarHighlight(x + barWidth + 0.025f, maxValue, minValue, (barWidth * 2) + 0.05f, trans);
                } else {
                    super.prepareBarHighlight(x - barWidth - 0.025f, maxValue, minValue, (barWidth * 2) + 0.05f, trans);
                }
            }

            @Override
            public void drawHighlighted(Canvas c, Highlight[] indices) {
                for (Highlight it : indices) {
                    highlightIndex = it.getDataSetIndex();
                }
                super.drawHighlighted(c, indices);
                try {
                    drawMarks(c, indices);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void drawMarks(Canvas c, Highlight[] indices) {
                for (Highlight high : indices) {
                    IBarDataSet set = chart.getData().getDataSetByIndex(high.getDataSetIndex());
                    Entry barEntry = chart.getData().getEntryForHighlight(high);
                    int index = set.getEntryIndex((BarEntry) barEntry);
                    if (barEntry == null || index > set.getEntryCount() * mAnimator.getPhaseX()) {
                        continue;
                    }
                    getMarkerPosition(high);
                }
            }

            float[] getMarkerPosition(Highlight high) {
                return new float[]{high.getDrawX(), high.getDrawY()};
            }

        });

        valueChooseRunnable = () -> stopHighLight(chart);

        this.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (handler != null) {
                    handler.removeCallbacks(valueChooseRunnable);
                    handler.postDelayed(valueChooseRunnable, 5 * 1000);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        this.chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (xValues != null && xValues.size() > value && value >= 0) {
                    return xValues.get((int) value);
                }
                // Unlike the statistics chart, positions outside the label list show no text.
                return "";
            }
        });

        ArrayList<BarEntry> entries1 = new ArrayList<>();
        ArrayList<BarEntry> entries2 = new ArrayList<>();
        String[] combinedNames2 = {
                BLResUtils.getString(R.string.vip_strategy_yield_ploy_rate),
                BLResUtils.getString(R.string.vip_strategy_baseline_rate)};
        for (int i = 0; i < length; i++) {
            // Each product is turned into a string and parsed back as a float to become the bar
            // height.
            float strategy = Float.parseFloat(String.valueOf(yieldCurveList.get(i).getStrategy() * 100));
            float benchmark = Float.parseFloat(String.valueOf(yieldCurveList.get(i).getBenchmark() * 100));
            entries1.add(new BarEntry(i, strategy, chartMarkBeans.get(i)));
            entries2.add(new BarEntry(i, benchmark, chartMarkBeans.get(i)));
        }

        XAxis xAxis = chart.getXAxis();
        BarDataSet set = new BarDataSet(entries1, combinedNames2[0]);
        BarDataSet set2 = new BarDataSet(entries2, combinedNames2[1]);

        set.setColor(BLResUtils.getColor(R.color.system_7));
        set2.setColor(BLResUtils.getColor(R.color.system_6));

        set.setDrawValues(false);
        set2.setDrawValues(false);
        BarData bardata = new BarData(set, set2);
        bardata.setValueTextColor(Color.BLACK);
        float scale = 1.0f;
        // At 16 points or more the X scale is length / 16, so about 16 groups fit on screen; 40
        // points give 2.5×. The view is also moved to the last group, and that move can queue a
        // MoveViewJob, which onDestroy recycles.
        if (length >= 16) {
            scale = length / 16f;
            this.chart.moveViewToX(length - 1);
        }
        // The library clamps X scale to its minimum, so zooming by 0 first resets any earlier
        // zoom; the second call then applies the new factor instead of multiplying the old one.
        this.chart.zoom(0f, 1f, 0f, 0f);
        this.chart.zoom(scale, 1f, 0f, 0f);
        bardata.setBarWidth(0.4f);

        //设置x轴坐标起点
        float start = 1f;
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(bardata.getXMax() + start);

        xAxis.setLabelRotationAngle(-30f);
        xAxis.setLabelCount(5);
        xAxis.setGranularity(1.0f);
        xAxis.setCenterAxisLabels(true);
        this.chart.setScaleYEnabled(false);
        this.chart.setScaleXEnabled(true);
        Legend legend = this.chart.getLegend();
        legend.setEnabled(true);
        legend.setForm(Legend.LegendForm.SQUARE);

        this.chart.setExtraRightOffset(30);
        this.chart.setNoDataText("");  //图表无数据时的提示语。
        this.chart.setData(bardata);
        this.chart.groupBars(0f, 0.08f, 0.06f);
        // Posting the redraw lets it run on the main thread even though this method ran on the
        // caller's thread.
        SimpleTask.post2MainUIThread(chart::invalidate);
    }

    /**
     * Each traffic list item is a zone holding one value per bar position. Zone A with [1, 2] and
     * zone B with [3, 4] give bar 0 stacked [1, 3] and bar 1 stacked [2, 4], with segments named A
     * and B.
     */
    private void queryChartData(MajorCountryDetailBean majorCountryModelsBean) {
        xValues = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();
        XAxis xAxis = this.chart.getXAxis();
        // The left axis and xValues are reset before the null checks, so an early return leaves
        // the previous chart data with an empty label list.
        this.chart.getAxisLeft().setAxisMinimum(0f);
        List<CombinedChartMarkBean> chartMarkBeans = new ArrayList<>();
        if (majorCountryModelsBean == null) {
            return;
        }
        MajorCountryDetailBean.TrafficModelBean trafficModelBean = majorCountryModelsBean.getTrafficModel();
        if (trafficModelBean == null) {
            return;
        }
        trafficListBeans = trafficModelBean.getTrafficList();
        if (trafficListBeans == null) {
            return;
        }
        // 按位置把各区域的流量转置为每根柱子的堆叠数据
        List<List<String>> listList = new ArrayList<>();
        List<List<String>> zoneLists = new ArrayList<>();
        // A null item or null traffics list at any position stops the whole build before any data
        // is set.
        for (int i = 0; i < trafficListBeans.size(); i++) {
            MajorCountryDetailBean.TrafficModelBean.TrafficListBean trafficListBean = trafficListBeans.get(i);
            if (trafficListBean == null) {
                return;
            }
            List<String> traffics = trafficListBean.getTraffics();
            if (traffics == null) {
                return;
            }
            for (int j = 0; j < traffics.size(); j++) {
                String traffic = traffics.get(j);
                // getOrCreate grows both lists by one position the first time index j appears, so
                // zones with longer traffic lists add extra bars.
                List<String> tempList = getOrCreate(listList, j);
                tempList.add(traffic);
                getOrCreate(zoneLists, j).add(String.valueOf(trafficListBean.getZone()));
            }
        }

        for (int i = 0; i < listList.size(); i++) {

            List<String> temp = listList.get(i);

            float[] values1 = new float[temp.size()];

            String[] names1 = new String[temp.size()];
            String[] values2 = new String[temp.size()];
            for (int j = 0; j < temp.size(); j++) {
                String traffic = temp.get(j);
                // Empty strings become zero-height segments, and the marker still shows the raw
                // empty text; any other text must parse as a float or parseFloat throws.
                if (StringUtil.isEmpty(traffic)) {
                    values1[j] = 0f;
                } else {
                    values1[j] = Float.parseFloat(traffic);
                }
                // Segment j is named after the zone that supplied its value.
                names1[j] = zoneLists.get(i).get(j);
                values2[j] = traffic;
            }
            // Bar i takes its date from the title list, which must hold at least as many items as
            // there are bars.
            String date = trafficModelBean.getTitle().get(i);
            chartMarkBeans.add(new CombinedChartMarkBean(date, names1, values2));
            xValues.add(date);
            // The stacked BarEntry carries the float array as its segments, bottom to top, in zone
            // order.
            entries.add(new BarEntry(i, values1, chartMarkBeans.get(i)));
        }

        BarDataSet set1 = new BarDataSet(entries, "");
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        if (!BLCollectionUtils.isEmpty(listList)) {
            // The colour count follows the number of zones in the first bar, and getColors accepts
            // at most 20.
            set1.setColors(getColors(listList.get(0).size()));
        }

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData bardata = new BarData(dataSets);
        bardata.setValueTextColor(Color.BLACK);

        bardata.setBarWidth(0.5f);

        //设置x轴坐标起点
        float start = -0.5f;
        // Bars sit at whole-number x values, so half a unit of padding on each side keeps the
        // first and last bars fully on screen; three bars give an axis from -0.5 to 2.5.
        xAxis.setAxisMinimum(start);
        xAxis.setAxisMaximum(bardata.getXMax() + 0.5f);

        xAxis.setLabelRotationAngle(-30f);
        xAxis.setLabelCount(xValues.size());

        this.chart.setNoDataText("");  //图表无数据时的提示语。
        this.chart.setData(bardata);


        this.chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float position is cut toward zero to index xValues, so 1.8 shows the label
                // at index 1.
                if (xValues != null && xValues.size() > value) {
                    return xValues.get((int) value);
                }
                return super.getFormattedValue(value);
            }
        });
        chart.invalidate();
    }

    /**
     * Adds empty lists until index i exists, then returns that list. From an empty list with i = 2
     * it adds three lists over three recursive calls and returns the third.
     */
    private List<String> getOrCreate(List<List<String>> listList, int i) {
        if (i >= listList.size()) {
            listList.add(new ArrayList<>());
            return getOrCreate(listList, i);
        }
        return listList.get(i);
    }

    @SuppressWarnings("all")
    private void queryData(MajorCountryModelsBean majorCountryModelsBean) {
        // As in queryChartData, the labels and left axis are reset before the null checks, so an
        // early return leaves old data with no labels.
        xValues = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();
        XAxis xAxis = this.chart.getXAxis();
        this.chart.getAxisLeft().setAxisMinimum(0f);

        List<CombinedChartMarkBean> chartMarkBeans = new ArrayList<>();

        if (majorCountryModelsBean == null) {
            return;
        }
        majorCountriesBeans = majorCountryModelsBean.getMajorCountries();
        if (majorCountriesBeans == null) {
            return;
        }
        // Null countries, and countries with a null traffic list, are skipped and add no label or
        // bar.
        for (int i = 0; i < majorCountriesBeans.size(); i++) {
            if (majorCountriesBeans.get(i) == null) {
                continue;
            }
            yearTrafficsBeans = majorCountriesBeans.get(i).getYearTraffics();
            if (yearTrafficsBeans == null) {
                continue;
            }
            // The arrays have one slot per year-traffic item; a null item is skipped and leaves a
            // 0 height with null name and text.
            float values1[] = new float[yearTrafficsBeans.size()];

            String names1[] = new String[yearTrafficsBeans.size()];
            String values2[] = new String[yearTrafficsBeans.size()];
            for (int j = 0; j < yearTrafficsBeans.size(); j++) {
                if (yearTrafficsBeans.get(j) == null) {
                    continue;
                }
                // A null traffic counts as 0.00 with empty display text; text that fails to parse
                // skips the rest of this item, leaving 0 height with null name and text.
                try {
                    values1[j] = Float.parseFloat(yearTrafficsBeans.get(j).getTraffic() == null ? "0.00" : yearTrafficsBeans.get(j).getTraffic());
                    values2[j] = yearTrafficsBeans.get(j).getTraffic() == null ? "" : yearTrafficsBeans.get(j).getTraffic();
                } catch (Exception e) {
                    continue;
                }
                // A null or empty zone is shown under the literal text "null".
                if (yearTrafficsBeans.get(j).getZone() == null || "".equals(yearTrafficsBeans.get(j).getZone())) {
                    names1[j] = "null";
                } else {
                    names1[j] = yearTrafficsBeans.get(j).getZone();
                }
            }
            String date = majorCountriesBeans.get(i).getDate();
            xValues.add(date);
            chartMarkBeans.add(new CombinedChartMarkBean(date, names1, values2));
            // The x position is the label index rather than i, so skipped countries leave no gap
            // between bars.
            entries.add(new BarEntry(xValues.size() - 1, values1, chartMarkBeans.get(chartMarkBeans.size() - 1)));

            // The data set is rebuilt from every entry gathered so far and set on the chart on
            // each pass, so the final pass shows all bars, with colours and stack labels taken
            // from the last country's item count.
            BarDataSet set1 = new BarDataSet(entries, "");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColors(getColors(yearTrafficsBeans.size()));
            set1.setStackLabels(names1);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData bardata = new BarData(dataSets);
            bardata.setValueTextColor(Color.BLACK);

            bardata.setBarWidth(0.5f);

            //设置x轴坐标起点
            float start = -0.5f;
            xAxis.setAxisMinimum(start);
            xAxis.setAxisMaximum(bardata.getXMax() + 0.5f);

            xAxis.setLabelRotationAngle(-30f);
            // The label count uses the total number of countries, including any that were skipped.
            xAxis.setLabelCount(majorCountriesBeans.size());

            this.chart.setNoDataText("");  //图表无数据时的提示语。
            this.chart.setData(bardata);


            this.chart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (xValues != null && xValues.size() > value) {
                        return xValues.get((int) value);
                    }
                    return super.getFormattedValue(value);
                }
            });
            chart.invalidate();
        }

    }

    /**
     * @param entries    y轴数据
     * @param xAxis      x轴
     * @param valuesSize 有多少个堆叠区间
     * @param names      每个堆叠区间的名称
     */
    private void common(ArrayList<BarEntry> entries, XAxis xAxis, int valuesSize, String[] names) {
        // Builds one stacked data set from the entries collected so far, sets it on the chart, and
        // turns off X drag, X scaling and double-tap zoom, so these bars always fill the visible
        // width.
        BarDataSet set1 = new BarDataSet(entries, "");
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setColors(getColors(valuesSize));
        set1.setStackLabels(names);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData bardata = new BarData(dataSets);
        bardata.setValueTextColor(Color.BLACK);

        bardata.setBarWidth(0.5f);

        //设置x轴坐标起点
        float start = -0.5f;
        // Bars sit at whole numbers with width 0.5; the half-unit margins keep the outer bars
        // inside the axis.
        xAxis.setAxisMinimum(start);
        xAxis.setAxisMaximum(bardata.getXMax() + 0.5f);
        xAxis.setLabelCount(xValues.size());
        // These settings stay on the shared chart, so a later grouped chart on the same panel has
        // X dragging and X scaling disabled.
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragXEnabled(false);
        chart.setScaleXEnabled(false);
        this.chart.setNoDataText("");  //图表无数据时的提示语。
        this.chart.setData(bardata);
    }

    /**
     * types 0 reads the supply list, and any other value reads the demand list; each year becomes
     * one stacked bar whose segments are that year's named values.
     */
    @SuppressWarnings("all")
    private void queryData2(List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean> goldSupplyModelsBeans, List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean> goldDemandModelsBeans, int types) {
        xValues = new ArrayList<>();
        List<CombinedChartMarkBean> chartMarkBeans = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();
        XAxis xAxis = this.chart.getXAxis();
        xValues.clear();
        // When the chosen list is null or empty, no data is set and the chart keeps what it showed
        // before, with an empty label list.
        if (types == 0) {  //供应
            if (!BLCollectionUtils.isEmpty(goldSupplyModelsBeans)) {
                for (int i = 0; i < goldSupplyModelsBeans.size(); i++) {
                    suppliesBeanList = goldSupplyModelsBeans.get(i).getSupplies();
                    int valueSize = suppliesBeanList == null ? 0 : suppliesBeanList.size();
                    // 年份数据
                    String year = goldSupplyModelsBeans.get(i).getYear();
                    xValues.add(year);
                    float values1[] = new float[valueSize];    // 真实数据，用于计算

                    String values2[] = new String[valueSize];   // 展示数据，用于展示
                    for (int j = 0; j < valueSize; j++) {
                        // Both ".." and the empty string are read as "0.00" for height and
                        // display; any other value must be a numeric string, since a null value
                        // reaches parseFloat and throws.
                        values1[j] = Float.parseFloat((!"..".equals(suppliesBeanList.get(j).getValue()) && !"".equals(suppliesBeanList.get(j).getValue())) ? suppliesBeanList.get(j).getValue() : "0.00");
                        values2[j] = (!"..".equals(suppliesBeanList.get(j).getValue()) && !"".equals(suppliesBeanList.get(j).getValue())) ? suppliesBeanList.get(j).getValue() : "0.00";
                    }
                    String[] names1 = new String[valueSize];    // 年份柱图标题数据,与values1对应
                    for (int j = 0; j < valueSize; j++) {
                        // The name loop tolerates a null item, but the value loop above reads
                        // every item, so items are expected to be non-null.
                        names1[j] = suppliesBeanList != null ? suppliesBeanList.get(j) != null ? suppliesBeanList.get(j).getName() : null : null;
                    }
                    chartMarkBeans.add(new CombinedChartMarkBean(year, names1, values2));
                    // Bar i uses marker bean i, which is only in step because exactly one bean is
                    // added per year.
                    entries.add(new BarEntry(i, values1, chartMarkBeans.get(i)));
                    // common runs once per year and replaces the chart data each time; the last
                    // call holds every entry, and its colours and stack labels come from the last
                    // year's value count.
                    common(entries, xAxis, valueSize, names1);
                }
            }
        } else {
            // 需求
            if (!BLCollectionUtils.isEmpty(goldDemandModelsBeans)) {
                for (int i = 0; i < goldDemandModelsBeans.size(); i++) {
                    demandBeanList = goldDemandModelsBeans.get(i).getSupplies();
                    int valueSize = demandBeanList == null ? 0 : demandBeanList.size();
                    // 年份数据
                    String year = goldDemandModelsBeans.get(i).getYear();
                    xValues.add(year);
                    float values1[] = new float[valueSize];    // 真实数据，用于计算

                    String values2[] = new String[valueSize];   // 展示数据，用于展示
                    for (int j = 0; j < valueSize; j++) {
                        values1[j] = Float.parseFloat((!"..".equals(demandBeanList.get(j).getValue()) && !"".equals(demandBeanList.get(j).getValue())) ? demandBeanList.get(j).getValue() : "0.00");
                        values2[j] = (!"..".equals(demandBeanList.get(j).getValue()) && !"".equals(demandBeanList.get(j).getValue())) ? demandBeanList.get(j).getValue() : "0.00";
                    }
                    String[] names1 = new String[valueSize];    // 年份柱图标题数据
                    for (int j = 0; j < valueSize; j++) {
                        names1[j] = demandBeanList != null ? demandBeanList.get(j) != null ? demandBeanList.get(j).getName() : null : null;
                    }
                    chartMarkBeans.add(new CombinedChartMarkBean(year, names1, values2));
                    entries.add(new BarEntry(i, values1, chartMarkBeans.get(i)));
                    common(entries, xAxis, valueSize, names1);
                }
            }
        }
        // Set after the loop, so the formatter reads the full label list; positions are cut toward
        // zero as in the other stacked charts.
        this.chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (xValues != null && xValues.size() > value) {
                    return xValues.get((int) value);
                }
                return super.getFormattedValue(value);
            }
        });
        chart.invalidate();
    }

    /**
     * Styling shared by all chart types; later query methods change some of it, such as label
     * centring, legend visibility, scaling and the renderer.
     */
    private void initChart(BarChart chart) {
        // 不显示描述
        Description description = chart.getDescription();
        description.setEnabled(false);

        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);

        // A tap on a stacked bar highlights the whole stack, not a single segment.
        chart.setHighlightFullBarEnabled(true);

        // 添加属性偏移控制坐标轴文字显示
        chart.setExtraBottomOffset(20f);

        // 不显示右侧y轴
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = chart.getLegend();
        // The legend is configured but hidden; only the two grouped charts turn it on.
        l.setEnabled(false);  // 不显示表副标题

        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // In right-to-left layouts the legend entries run from right to left.
        if (ScreenUtil.isRtl()) {
            l.setDirection(Legend.LegendDirection.RIGHT_TO_LEFT);
        }
        l.setDrawInside(false);
        l.setFormSize(12f);

        l.setTextColor(BLResUtils.getColor(R.color.font_2));
        l.setFormToTextSpace(6f);
        l.setXEntrySpace(30f);
        l.setYEntrySpace(20f);
        l.setTextSize(10f);

        YAxis axisLeft = chart.getAxisLeft();
        // Left axis labels are formatted with 0 passed to the formatter.
        axisLeft.setValueFormatter(new UniversalNumberValueFormatter(0));
        axisLeft.setDrawGridLines(true);
        axisLeft.setAxisLineWidth(ScreenUtil.dp2px(0.5f));
        axisLeft.setGridColor(BLResUtils.getColor(R.color.grey_1));
        axisLeft.setAxisLineColor(BLResUtils.getColor(R.color.grey_1));
        axisLeft.setTextColor(BLResUtils.getColor(R.color.font_3));
        axisLeft.setDrawAxisLine(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //设置x轴数据在底部
        xAxis.setDrawGridLines(true);  //显示x轴 网格线
        xAxis.setAxisLineWidth(ScreenUtil.dp2px(0.5f));
        xAxis.setGridColor(BLAndroidUtils.app().getResources().getColor(R.color.grey_1));
        xAxis.setAxisLineColor(BLAndroidUtils.app().getResources().getColor(R.color.grey_1));
        xAxis.setTextColor(BLAndroidUtils.app().getResources().getColor(R.color.font_3));
        xAxis.setDrawAxisLine(true);
        // Stacked charts label each bar at its own x; the grouped query methods switch centring
        // on.
        xAxis.setCenterAxisLabels(false);
        xAxis.setGranularity(1.0f);
    }

    /**
     * Copies the first length colours of a fixed 20-colour table in order; length must be 0 to 20,
     * as arraycopy throws beyond the table and a negative length fails when the array is created.
     */
    private int[] getColors(int length) {
        int defaultColors[] = {BLResUtils.getColor(R.color.system_6), BLResUtils.getColor(R.color.system_7), BLResUtils.getColor(R.color.system_8), BLResUtils.getColor(R.color.system_9), BLResUtils.getColor(R.color.system_10), BLResUtils.getColor(R.color.system_11), BLResUtils.getColor(R.color.system_12), BLResUtils.getColor(R.color.system_13), BLResUtils.getColor(R.color.system_14), BLResUtils.getColor(R.color.system_15), BLResUtils.getColor(R.color.system_16), BLResUtils.getColor(R.color.system_17), BLResUtils.getColor(R.color.system_18), BLResUtils.getColor(R.color.system_19), BLResUtils.getColor(R.color.system_20), BLResUtils.getColor(R.color.system_21), BLResUtils.getColor(R.color.system_22), BLResUtils.getColor(R.color.system_23), BLResUtils.getColor(R.color.system_24), BLResUtils.getColor(R.color.system_25)};

        final int[] result = new int[length];
        System.arraycopy(defaultColors, 0, result, 0, result.length);
        return result;
    }

    /**
     * Marker for the stacked charts; the chart bound to it lets the marker stay inside the chart
     * area.
     */
    private void setMarkView() {
        CombinedChartMarkView mv = new CombinedChartMarkView(context, true);
        mv.setChartView(chart); // For bounds control
        chart.setDrawMarkers(true);
        chart.setMarker(mv);
    }

    /**
     * Marker for the yield chart; the flag is passed through as the last constructor argument.
     */
    private void setPloyMarkView(boolean isU) {
        PloyChartMarkView ployMv = new PloyChartMarkView(context, R.layout.uilib_chart_view_mark_combined_chart, false, false, isU);
        ployMv.setChartView(chart); // For bounds control
        chart.setDrawMarkers(true);
        chart.setMarker(ployMv);
    }

    /**
     * Same as the one-argument form but also passes isParent to the marker.
     */
    private void setPloyMarkView(boolean isU, boolean isParent) {
        PloyChartMarkView ployMv = new PloyChartMarkView(context, R.layout.uilib_chart_view_mark_combined_chart, false, false, isU, isParent);
        ployMv.setChartView(chart); // For bounds control
        chart.setDrawMarkers(true);
        chart.setMarker(ployMv);
    }

    /**
     * Clearing the highlight removes the highlight box and marker; this runs through
     * valueChooseRunnable five seconds after the last selection.
     */
    private void stopHighLight(BarChart chart) {
        chart.highlightValue(null);
    }

    /**
     * Call when the hosting view is being destroyed.
     */
    public void onDestroy() {
        if (chart == null) {
            return;
        }
        // Pending MoveViewJob instances, such as the one moveViewToX can queue in the yield chart,
        // go back to the library's pool.
        for (Runnable job : chart.getJobs()) {
            if (job instanceof MoveViewJob) {
                MoveViewJob.recycleInstance((MoveViewJob) job);
            }
        }
        // Drops the chart data so nothing is drawn until a setter loads new data.
        chart.clear();
    }
}
