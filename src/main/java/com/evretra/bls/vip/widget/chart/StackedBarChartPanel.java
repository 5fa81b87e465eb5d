/*
 * Fills one MPAndroidChart BarChart with one of several data kinds: stacked bars per date for
 * shipping traffic, per title for oil traffic detail, per year for gold supply or demand, and
 * side-by-side pairs of bars for strategy yields and strategy statistics. The constructor styles
 * the chart once. Each public setter installs a marker view, then hands its bean to a private
 * query method, mostly posted to the main thread, which builds the entries, marker beans and x
 * labels, sets the data and invalidates. The x labels live in the shared xValues field, which each
 * query replaces and the axis formatters read when they draw. The paired-bar modes also install a
 * renderer whose highlight box uses the shared maxValue, minValue and highlightIndex fields, plus
 * a delayed runnable that clears a selection.
 */
package com.evretra.bls.vip.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;

import com.evretra.bls.uilib.chart.MajorCountryModelsBean;
import com.evretra.bls.uilib.entity.BasicBean;
import com.evretra.bls.uilib.entity.CombinedChartMarkBean;
import com.evretra.bls.uilib.entity.MajorCountryDetailBean;
import com.evretra.bls.uilib.entity.VipStatisticsBean;
import com.evretra.bls.uilib.entity.VipYieldCurveBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.CombinedChartMarkView;
import com.evretra.bls.uilib.widget.PloyChartMarkView;
import com.evretra.bls.vip.R;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.charts.BarChart;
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
import java.util.Objects;

/**
 * Wraps a single chart that is reused across modes; settings applied by one query, such as zoom,
 * label centring or the y minimum, stay on the chart for later queries, because initChart runs
 * only once.
 */
public class StackedBarChartPanel {
    /**
     * 当前高亮的数据集索引
     */
    private int highlightIndex = 0;
    /**
     * Top and bottom data edges of the highlight box in the paired-bar renderers; the statistics
     * and yield queries recompute both before installing their renderer.
     */
    private float maxValue = 0f;
    private float minValue = 0f;
    /**
     * Clears the current selection; it is kept in a field so the selection listener can cancel the
     * pending run before posting a new one.
     */
    private Runnable valueChooseRunnable;
    /**
     * Lists last read by the shipping, oil and gold queries; each query overwrites only its own
     * field on every call.
     */
    List<MajorCountryModelsBean.MajorCountriesBean> majorCountriesBeans = new ArrayList<>();
    //oil
    List<MajorCountryDetailBean.TrafficModelBean.TrafficListBean> trafficListBeans = new ArrayList<>();
    List<MajorCountryModelsBean.MajorCountriesBean.YearTrafficsBean> yearTrafficsBeans = new ArrayList<>();
    //gold
    List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean.SuppliesBeanX> suppliesBeanList = new ArrayList<>();
    List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean.SuppliesBean> demandBeanList = new ArrayList<>();

    /**
     * Label per x index for the current data; the formatters look this field up each time they
     * format, so they see the list from the latest query.
     */
    private List<String> xValues;
    private final BarChart chart;

    private final Context context;
    /**
     * chart数值选择回调
     */
    Handler handler = new Handler();

    /**
     * Styling happens once here; the per-mode settings are applied by the query methods on top of
     * it.
     */
    public StackedBarChartPanel(BarChart chart, Context context) {
        this.chart = chart;
        this.context = context;
        initChart(chart);
    }

    //shipping list
    public void setData(MajorCountryModelsBean majorCountryModelsBean) {
        // The marker is set on the calling thread, while the data is built in a task posted to the
        // main thread.
        setMarkView();
        SimpleTask.post2MainUIThread(() -> StackedBarChartPanel.this.queryData(majorCountryModelsBean));
    }

    //gold list
    public void setData2(List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean> majors, List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean> directors, int button_status) {//gold data
        setMarkView();
        // The lists are copied before reversing, so the caller's lists keep their order; after
        // reversing, the last element of each input becomes x index 0.
        List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean> reverseMajors = new ArrayList<>(majors);
        Collections.reverse(reverseMajors);
        List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean> reverseDirectors = new ArrayList<>(directors);
        Collections.reverse(reverseDirectors);
        // button_status 0 selects the supply models; any other value selects the demand models.
        SimpleTask.post2MainUIThread(() -> StackedBarChartPanel.this.queryData2(reverseMajors, reverseDirectors, button_status));
    }

    //oil details
    public void setOilTransportDetailChartData(MajorCountryDetailBean majorCountryDetailBean) {
        setMarkView();
        SimpleTask.post2MainUIThread(() -> StackedBarChartPanel.this.queryChartData(majorCountryDetailBean));
    }

    //vip strategy distributed chart
    public void setPloyDistributedChartData(List<VipYieldCurveBean> listData) {
        // Unlike the other setters, this builds the data at once on the calling thread; only the
        // final invalidate is posted.
        setPloyMarkView(true);
        queryYieldDistributionData(listData);
    }

    //vip strategy statistics
    public void setPloyStatisticsChartData(List<VipStatisticsBean> listData) {
        // The two-argument overload gives the marker view its statistics flag.
        setPloyMarkView(false, false);
        SimpleTask.post2MainUIThread(() -> StackedBarChartPanel.this.queryStatisticsDistributionData(listData));
    }

    /**
     * Builds two series per range, strategy count and benchmark count, drawn as side-by-side bars.
     * A null list or a null item returns before the chart is touched, so the chart keeps its
     * earlier data.
     */
    private void queryStatisticsDistributionData(List<VipStatisticsBean> listData) {
        // One marker bean per x index, attached to both bars of that index so a tap on either bar
        // shows the same tooltip.
        final List<CombinedChartMarkBean> mList = new ArrayList<>();

        if (BLCollectionUtils.isEmpty(listData)) {
            return;
        }
        xValues = new ArrayList<>();
        int xCount = listData.size();

        if (listData.get(0) == null) {
            return;
        }
        // Seeded from the first item so that the loop only has to widen the range.
        maxValue = listData.get(0).getStrategyCount();
        minValue = listData.get(0).getStrategyCount();

        for (int i = 0; i < xCount; i++) {
            if (listData.get(i) == null) {
                return;
            }
            String date = listData.get(i).getRange();
            xValues.add(date);
            String[] perSetsName = {BLResUtils.getString(R.string.vip_strategy_day_return),
                    BLResUtils.getString(R.string.vip_strategy_yield_ploy_strategy_value),
                    BLResUtils.getString(R.string.vip_strategy_yield_ploy_basic_value)};
            String[] perSetsValue = new String[3];

            float t1 = listData.get(i).getStrategyCount();
            float t2 = listData.get(i).getBenchmarkCount();

            // maxValue grows to the largest strategy count or absolute benchmark count; e.g.
            // counts 3 and -7 give 7.
            if (maxValue < t1) {
                maxValue = t1;
            }
            if (maxValue < Math.abs(t2)) {
                maxValue = Math.abs(t2);
            }

            // minValue drops only when a benchmark count is below it, and is then capped by the
            // absolute strategy count of the same item; e.g. a seed of 5 and an item with strategy
            // 0 and benchmark 1 give 1, then 0.
            if (minValue > t2) {
                minValue = t2;
                if (minValue > Math.abs(t1)) {
                    minValue = Math.abs(t1);
                }
            }

            String unit = BLStringUtils.getString(R.string.subscribe_strategy_get_share_times);

            // Tooltip rows: the range first, then both counts with the unit suffix appended to
            // their default text.
            perSetsValue[0] = date;
            perSetsValue[1] = listData.get(i).getStrategyCount() + unit;
            perSetsValue[2] = listData.get(i).getBenchmarkCount() + unit;

            mList.add(new CombinedChartMarkBean("", perSetsName, perSetsValue));
        }
        // Replaces the renderer so that a highlight covers both bars of a group and the whole span
        // from minValue to maxValue, rather than one bar up to its value.
        this.chart.setRenderer(new BarChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()) {
            @Override
            protected void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
                // The library builds the box from x minus to x plus the half width it is given.
                // With a bar half width of 0.2, a tap on the first series moves the centre to x +
                // 0.225 and passes 0.45, giving x - 0.225 to x + 0.675; this spans the second bar,
                // which sits 0.46 to the right. A tap on the second series mirrors the box to the
                // left.
                if (highlightIndex == 0) {
                    super.prepareBarHighlight(x + barWidthHalf + 0.025f, maxValue, minValue, barWidthHalf * 2 + 0.05f, trans);
                } else {
                    super.prepareBarHighlight(x - barWidthHalf - 0.025f, maxValue, minValue, barWidthHalf * 2 + 0.05f, trans);
                }
            }

            @Override
            public void drawHighlighted(Canvas c, Highlight[] indices) {
                // Stores the data set index of the last highlight before super draws, because
                // super calls prepareBarHighlight, which reads it.
                for (Highlight i : indices) {
                    highlightIndex = i.getDataSetIndex();
                }
                super.drawHighlighted(c, indices);
                // An exception from the extra pass is printed, so it does not leave the draw call.
                try {
                    drawMarks(c, indices);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            private void drawMarks(Canvas c, Highlight[] indices) {

                for (Highlight high : indices) {

                    IBarDataSet set = chart.getData().getDataSetByIndex(high.getDataSetIndex());

                    BarEntry e = (BarEntry) chart.getData().getEntryForHighlight(high);

                    int entryIndex = set.getEntryIndex(e);
                    // Skips entries past the part revealed by an x animation; e.g. 10 entries at
                    // phase 0.5 keep indices up to 5.
                    if (e == null || entryIndex > set.getEntryCount() * mAnimator.getPhaseX()) {
                        continue;
                    }

                    getMarkerPosition(high);

                }

            }

            /**
             * Returns the draw position of the given highlight.
             */
            float[] getMarkerPosition(Highlight high) {
                return new float[]{high.getDrawX(), high.getDrawY()};
            }
        });

        // Clears the highlight; it is stored so the listener below can cancel and repost the same
        // instance.
        valueChooseRunnable = () -> stopHighLight(chart);

        this.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Each selection restarts a 5000 ms timer, so the highlight disappears five
                // seconds after the latest tap. Removing first keeps only one pending clear. The
                // handler runs on the looper of the thread that built the panel.
                if (handler != null) {
                    handler.removeCallbacks(valueChooseRunnable);
                    handler.postDelayed(valueChooseRunnable, 5000);
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });

        this.chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Casting to int truncates, so 2.7 reads label 2. Positions before 0 or past the
                // label list fall back to the default number text.
                if (xValues == null || xValues.size() <= value || value < 0) return super.getFormattedValue(value);
                return xValues.get((int) value);
            }
        });

        // Both series use x index i and marker bean i; groupBars later moves their x positions
        // apart.
        ArrayList<BarEntry> yVal1 = new ArrayList<>();
        ArrayList<BarEntry> yVal2 = new ArrayList<>();
        String[] perSetsName = {BLResUtils.getString(R.string.vip_strategy_yield_ploy_strategy_value),
                BLResUtils.getString(R.string.vip_strategy_yield_ploy_basic_value)};
        for (int i = 0; i < xCount; i++) {
            float val = i;

            yVal1.add(new BarEntry(val, listData.get(i).getStrategyCount(), mList.get(i)));
            yVal2.add(new BarEntry(val, listData.get(i).getBenchmarkCount(), mList.get(i)));
        }
        XAxis xAxis = chart.getXAxis();

        BarDataSet set1 = new BarDataSet(yVal1, perSetsName[0]);
        BarDataSet set2 = new BarDataSet(yVal2, perSetsName[1]);

        set1.setColor(BLResUtils.getColor(R.color.system_7));
        set2.setColor(BLResUtils.getColor(R.color.system_6));

        set1.setDrawValues(false);
        set2.setDrawValues(false);

        BarData data = new BarData(set1, set2);
        data.setValueTextColor(Color.BLACK);

        // With two series the group width is 2 × (0.4 + 0.06) + 0.08 = 1.0, so each group fills
        // exactly one x unit, and the axis maximum of XMax + 1 leaves room for the last group.
        float groupSpace = 0.08f;
        float barSpace = 0.06f; // x2 dataset
        float barWidth = 0.4f; // x2

        data.setBarWidth(barWidth);

        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(data.getXMax() + 1.0f);
        xAxis.setLabelRotationAngle(-30);
        // One label per range is requested; with centring on, label i is drawn in the middle of
        // group i, between grid lines i and i + 1.
        xAxis.setLabelCount(xValues.size());
        xAxis.setGranularity(1);
        xAxis.setCenterAxisLabels(true);

        chart.getLegend().setEnabled(true);
        chart.getLegend().setForm(Legend.LegendForm.SQUARE);
        //禁止y轴缩放
        chart.setScaleYEnabled(false);
        //允许x轴缩放
        chart.setScaleXEnabled(true);
        chart.setData(data);

        // This must follow setData, because it moves the entries of the data already attached;
        // fromX 0 places group i on [i, i + 1].
        chart.groupBars(0, groupSpace, barSpace);
        chart.invalidate();
    }

    /**
     * Builds strategy and benchmark rates as percentages per publish date, two bars per date, with
     * the grouped layout and highlight renderer of the statistics chart. It differs in using a
     * highlight range symmetric around zero and a horizontal zoom that shows about 16 dates per
     * screen.
     */
    private void queryYieldDistributionData(List<VipYieldCurveBean> listData) {
        final List<CombinedChartMarkBean> mList = new ArrayList<>();

        if (BLCollectionUtils.isEmpty(listData)) {
            return;
        }
        xValues = new ArrayList<>();
        int xCount = listData.size();

        if (listData.get(0) == null) {
            return;
        }
        // Seeds only; the loop replaces both values before they are used.
        maxValue = (float) listData.get(0).getStrategy() * 100;
        minValue = (float) listData.get(0).getBenchmark() * 100;

        for (int i = 0; i < xCount; i++) {
            if (listData.get(i) == null) {
                return;
            }
            String date = DateUtils.date2Str(listData.get(i).getPublishTime(), BlsDateFormat.getFORMAT_yyyy_MMM_dd());
            xValues.add(date);
            String[] perSetsName = {BLResUtils.getString(R.string.vip_strategy_yield_ploy_rate),
                    BLResUtils.getString(R.string.vip_strategy_baseline_rate)};
            String[] perSetsValue = new String[2];

            float t1 = (float) listData.get(i).getStrategy() * 100;
            float t2 = (float) listData.get(i).getBenchmark() * 100;

            //需要初始化新的最大最小值
            if (Math.abs(maxValue) < Math.abs(t1)) {
                maxValue = Math.abs(t1);
            }
            if (Math.abs(maxValue) < Math.abs(t2)) {
                maxValue = Math.abs(t2);
            }
            minValue = -maxValue;

            // The tooltip shows the raw rates, not the values scaled by 100.
            perSetsValue[0] = String.valueOf(listData.get(i).getStrategy());
            perSetsValue[1] = String.valueOf(listData.get(i).getBenchmark());

            mList.add(new CombinedChartMarkBean(date, perSetsName, perSetsValue));
        }
        // The highlight box covers both bars of the tapped group and spans minValue to maxValue,
        // using the same offsets as the statistics renderer.
        this.chart.setRenderer(new BarChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()) {
            @Override
            protected void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
                if (highlightIndex == 0) {
                    super.prepareBarHighlight(x + barWidthHalf + 0.025f, maxValue, minValue, barWidthHalf * 2 + 0.05f, trans);
                } else {
                    super.prepareBarHighlight(x - barWidthHalf - 0.025f, maxValue, minValue, barWidthHalf * 2 + 0.05f, trans);
                }
            }

            @Override
            public void drawHighlighted(Canvas c, Highlight[] indices) {
                for (Highlight i : indices) {
                    highlightIndex = i.getDataSetIndex();
                }
                super.drawHighlighted(c, indices);
                try {
                    drawMarks(c, indices);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            private void drawMarks(Canvas c, Highlight[] indices) {

                for (Highlight high : indices) {

                    IBarDataSet set = chart.getData().getDataSetByIndex(high.getDataSetIndex());

                    BarEntry e = (BarEntry) chart.getData().getEntryForHighlight(high);

                    int entryIndex = set.getEntryIndex(e);
                    if (e == null || entryIndex > set.getEntryCount() * mAnimator.getPhaseX()) {
                        continue;
                    }

                    getMarkerPosition(high);

                }

            }

            /**
             * Returns the draw position of the given highlight.
             */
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
                    handler.postDelayed(valueChooseRunnable, 5000);
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });

        this.chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Unlike the statistics formatter, out-of-range positions get an empty label
                // instead of the default number text.
                if (xValues == null || xValues.size() <= value || value < 0)
                    return "";
                return xValues.get((int) value);
            }
        });

        ArrayList<BarEntry> yVal1 = new ArrayList<>();
        ArrayList<BarEntry> yVal2 = new ArrayList<>();
        String[] perSetsName = {BLResUtils.getString(R.string.vip_strategy_yield_ploy_rate),
                BLResUtils.getString(R.string.vip_strategy_baseline_rate)};

        for (int i = 0; i < xCount; i++) {
            float val = i;
            // The scaled double passes through its string form into a float; e.g. 0.0523 × 100
            // parses to about 5.23.
            yVal1.add(new BarEntry(val, Float.parseFloat(String.valueOf(listData.get(i).getStrategy() * 100)), mList.get(i)));
            yVal2.add(new BarEntry(val, Float.parseFloat(String.valueOf(listData.get(i).getBenchmark() * 100)), mList.get(i)));
        }
        XAxis xAxis = chart.getXAxis();

        BarDataSet set1 = new BarDataSet(yVal1, perSetsName[0]);
        BarDataSet set2 = new BarDataSet(yVal2, perSetsName[1]);

        set1.setColor(BLResUtils.getColor(R.color.system_7));
        set2.setColor(BLResUtils.getColor(R.color.system_6));

        set1.setDrawValues(false);
        set2.setDrawValues(false);

        BarData data = new BarData(set1, set2);
        data.setValueTextColor(Color.BLACK);
        // With 32 dates scaleX is 2, so 16 dates fill the view; below 16 it stays 1.
        float scaleX = 1;
        /*bar chart 支持x轴缩放，每16个数据为一屏*/
        if (xCount >= 16) {
            scaleX = xCount / 16f;
            // Moves the visible window toward the newest dates. If the chart has no size yet, the
            // library queues this as a MoveViewJob, which onDestroy recycles.
            chart.moveViewToX(xCount - 1);
        }
        // A factor of 0 is clamped to the lowest allowed x scale, which resets the zoom, so the
        // second call sets scaleX instead of multiplying an earlier zoom.
        chart.zoom(0, 1, 0, 0);
        chart.zoom(scaleX, 1, 0, 0);

        float groupSpace = 0.08f;
        float barSpace = 0.06f; // x2 dataset
        float barWidth = 0.4f; // x2

        data.setBarWidth(barWidth);

        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(data.getXMax() + 1.0f);
        xAxis.setLabelRotationAngle(-30);
        // A fixed count of five keeps long date lists readable.
        xAxis.setLabelCount(5);
        xAxis.setGranularity(1);
        xAxis.setCenterAxisLabels(true);

        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(true);

        chart.getLegend().setEnabled(true);
        chart.getLegend().setForm(Legend.LegendForm.SQUARE);
        chart.setExtraRightOffset(30);
        chart.setNoDataText("");
        chart.setData(data);

        chart.groupBars(0, groupSpace, barSpace);
        // Invalidate is posted because this method can run off the main thread.
        SimpleTask.post2MainUIThread(chart::invalidate);
    }

    //oil details
    private void queryChartData(MajorCountryDetailBean bean) {
        xValues = new ArrayList<>();
        ArrayList<BarEntry> yVal1 = new ArrayList<>();
        XAxis xAxis = chart.getXAxis();
        // 设置Y轴最低值为0
        chart.getAxisLeft().setAxisMinimum(0);
        final List<CombinedChartMarkBean> list = new ArrayList<>();
        // The y minimum above is set before the null checks, so it stays 0 even when the method
        // returns without data.
        if (bean == null) {
            return;
        }
        MajorCountryDetailBean.TrafficModelBean trafficModel = bean.getTrafficModel();
        if (trafficModel == null) {
            return;
        }
        trafficListBeans = trafficModel.getTrafficList();
        if (trafficListBeans == null) {
            return;
        }
        List<List<String>> trafficLists = new ArrayList<>();
        List<List<String>> zoneLists = new ArrayList<>();
        // A null zone or a null traffic list ends the method before any data is set, which keeps
        // the chart's previous data.
        for (int i = 0; i < trafficListBeans.size(); i++) {

            MajorCountryDetailBean.TrafficModelBean.TrafficListBean trafficListBean = trafficListBeans.get(i);
            if (trafficListBean == null) {
                return;
            }

            List<String> traffics = trafficListBean.getTraffics();
            if (traffics == null) {
                return;
            }

            // Transposes the data: trafficLists[j] collects value j from each zone and
            // zoneLists[j] the matching zone names. E.g. zone A with [1,2,3] and zone B with
            // [4,5,6] give three bars, [1,4], [2,5] and [3,6], each with segments A and B.
            for (int j = 0; j < traffics.size(); j++) {
                String s = traffics.get(j);
                List<String> stringList = getOrCreate(trafficLists, j);
                stringList.add(s);
                getOrCreate(zoneLists, j).add(String.valueOf(trafficListBean.getZone()));
            }

        }
        for (int i = 0; i < trafficLists.size(); i++) {
            List<String> trafficsBeans = trafficLists.get(i);
            // 数值数组列表
            float[] traffic = new float[trafficsBeans.size()];
            String[] mj = new String[trafficsBeans.size()];
            String[] perSetsValue = new String[trafficsBeans.size()];
            for (int j = 0; j < trafficsBeans.size(); j++) {
                String s = trafficsBeans.get(j);
                // Empty text draws a zero-height segment, while the tooltip still shows the text
                // as it came.
                if (StringUtil.isEmpty(s)) {
                    traffic[j] = 0.0f;
                } else {
                    traffic[j] = Float.parseFloat(s);
                }
                // Segment j is labelled with the name of the zone that supplied its value.
                mj[j] = zoneLists.get(i).get(j);
                perSetsValue[j] = s;
            }
            // The title list must hold an entry for every bar index, one per position in the
            // longest traffic list.
            String title = trafficModel.getTitle().get(i);
            list.add(new CombinedChartMarkBean(title, mj, perSetsValue));
            xValues.add(title);

            yVal1.add(new BarEntry(i, traffic, list.get(i)));

        }

        BarDataSet set1;
        set1 = new BarDataSet(yVal1, "");
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        // One colour per segment of the first bar, which means per zone that supplied a first
        // value; getColors allows at most 20.
        if (!BLCollectionUtils.isEmpty(trafficLists)) {
            set1.setColors(getColors(trafficLists.get(0).size()));
        }
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextColor(Color.BLACK);
        data.setBarWidth(0.5f);

        // Bars sit on integer x, so half a unit on each side keeps the first and last bar whole.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);
        xAxis.setLabelRotationAngle(-30);
        xAxis.setLabelCount(xValues.size());

        chart.setNoDataText("");
        chart.setData(data);

        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (xValues == null || xValues.size() <= value)
                    return super.getFormattedValue(value);
                return xValues.get((int) value);
            }
        });
        chart.invalidate();
    }

    /**
     * Grows the list by one empty list per recursive call until index i exists; e.g. i = 2 on an
     * empty list adds three lists and returns the third. The oil query asks for indices in order
     * from 0, so there each call adds at most one.
     */
    private List<String> getOrCreate(List<List<String>> parentList, int i) {
        if (i >= parentList.size()) {
            parentList.add(new ArrayList<>());
            return getOrCreate(parentList, i);
        }
        return parentList.get(i);
    }

    //shipping list
    private void queryData(MajorCountryModelsBean majorCountryModelsBean) {
        xValues = new ArrayList<>();
        ArrayList<BarEntry> yVal1 = new ArrayList<>();
        XAxis xAxis = chart.getXAxis();
        // 设置Y轴最低值为0
        chart.getAxisLeft().setAxisMinimum(0);
        final List<CombinedChartMarkBean> list = new ArrayList<>();
        if (majorCountryModelsBean == null) {
            return;
        }
        majorCountriesBeans = majorCountryModelsBean.getMajorCountries();
        if (majorCountriesBeans == null) {
            return;
        }
        for (int i = 0; i < majorCountriesBeans.size(); i++) {
            // A skipped country takes no x slot, because positions come from the number of labels
            // added so far.
            if (majorCountriesBeans.get(i) == null) {
                continue;
            }

            yearTrafficsBeans = majorCountriesBeans.get(i).getYearTraffics();

            if (yearTrafficsBeans == null) {
                continue;
            }
            // 数值数组列表
            float[] traffic = new float[yearTrafficsBeans.size()];
            String[] mj = new String[yearTrafficsBeans.size()];
            String[] perSetsValue = new String[yearTrafficsBeans.size()];

            for (int j = 0; j < yearTrafficsBeans.size(); j++) {

                // A null item leaves its segment at 0, with a null name and value.
                if (yearTrafficsBeans.get(j) == null) {
                    continue;
                }
                // Null traffic is read as 0.00 with an empty tooltip value. If the text fails to
                // parse, the catch leaves the segment at 0 and its value and zone name unset.
                try {
                    traffic[j] = Float.parseFloat(yearTrafficsBeans.get(j).getTraffic() == null ? "0.00" : yearTrafficsBeans.get(j).getTraffic());
                    perSetsValue[j] = yearTrafficsBeans.get(j).getTraffic() == null ? "" : yearTrafficsBeans.get(j).getTraffic();
                } catch (Exception e) {
                    continue;
                }
                // A missing or empty zone is shown as the literal text "null".
                if (yearTrafficsBeans.get(j).getZone() == null || "".equals(yearTrafficsBeans.get(j).getZone())) {
                    mj[j] = "null";
                } else {
                    mj[j] = yearTrafficsBeans.get(j).getZone();
                }
            }
            String date = majorCountriesBeans.get(i).getDate();
            xValues.add(date);
            list.add(new CombinedChartMarkBean(date, mj, perSetsValue));
            // The x position is the index of the label just added; e.g. if country 1 is skipped,
            // country 2 is drawn at x 1.
            yVal1.add(new BarEntry(xValues.size() - 1, traffic, list.get(list.size() - 1)));

            // The data set is rebuilt and set on every pass with all bars so far, so the stack
            // labels and colour count that remain come from the last country handled.
            BarDataSet set1;
            set1 = new BarDataSet(yVal1, "");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.setColors(getColors(yearTrafficsBeans.size()));
            set1.setStackLabels(mj);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setBarWidth(0.5f);

            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(data.getXMax() + 0.5f);
            xAxis.setLabelRotationAngle(-30);
            // The count includes skipped countries, not just the bars drawn.
            xAxis.setLabelCount(majorCountriesBeans.size());

            chart.setNoDataText("");
            chart.setData(data);

            chart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (xValues == null || xValues.size() <= value)
                        return super.getFormattedValue(value);
                    return xValues.get((int) value);
                }
            });
            chart.invalidate();
        }
    }

    // 数据  gold list
    private void queryData2(List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean> goldSupplyModelsBeans,
                            List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean> goldDemandModelsBeans, int button_status) {
        xValues = new ArrayList<>();
        final List<CombinedChartMarkBean> list = new ArrayList<>();
        ArrayList<BarEntry> yVal1 = new ArrayList<>();
        XAxis xAxis = chart.getXAxis();
        xValues.clear();
        if (button_status == 0) {
            if (!BLCollectionUtils.isEmpty(goldSupplyModelsBeans)) {
                for (int i = 0; i < goldSupplyModelsBeans.size(); i++) {

                    // A null item list gives a year with an empty stack; the year still takes x
                    // index i.
                    suppliesBeanList = goldSupplyModelsBeans.get(i).getSupplies();
                    int size = suppliesBeanList == null ? 0 : suppliesBeanList.size();

                    String year = goldSupplyModelsBeans.get(i).getYear();
                    xValues.add(year);
                    // 数值数组列表
                    float[] traffic = new float[size];
                    String[] perSetsValue = new String[size];
                    if (suppliesBeanList != null) {
                        for (int j = 0; j < size; j++) {
                            // The placeholder ".." and empty text both become 0.00 for the bar
                            // height and the tooltip; e.g. values "12.5" and ".." give [12.5, 0].
                            traffic[j] = Float.parseFloat(!"..".equals(suppliesBeanList.get(j).getValue()) && !"".equals(suppliesBeanList.get(j).getValue()) ? suppliesBeanList.get(j).getValue() : "0.00");
                            perSetsValue[j] = !"..".equals(suppliesBeanList.get(j).getValue()) && !"".equals(suppliesBeanList.get(j).getValue()) ? suppliesBeanList.get(j).getValue() : "0.00";
                        }
                    }
                    String[] perSetsNames = new String[size];
                    for (int j = 0; j < size; j++) {

                        // Null items keep a null name in the stack labels.
                        BasicBean.SupplyDemandsBean.GoldSupplyModelsBean.SuppliesBeanX suppliesBeanX = suppliesBeanList == null ? null : suppliesBeanList.get(j);
                        if (suppliesBeanX == null) {
                            continue;
                        }
                        perSetsNames[j] = suppliesBeanList.get(j).getName();
                    }
                    list.add(new CombinedChartMarkBean(year, perSetsNames, perSetsValue));
                    //组合mark
                    yVal1.add(new BarEntry(i, traffic, list.get(i)));
                    // Rebuilds and sets the data with all years so far on each pass; the stack
                    // labels and colours come from this year.
                    common(yVal1, xAxis, size, perSetsNames);
                }
            }
        } else {
            if (!BLCollectionUtils.isEmpty(goldDemandModelsBeans)) {
                for (int i = 0; i < goldDemandModelsBeans.size(); i++) {

                    demandBeanList = goldDemandModelsBeans.get(i).getSupplies();
                    int size = demandBeanList == null ? 0 : demandBeanList.size();

                    String year = goldDemandModelsBeans.get(i).getYear();
                    xValues.add(year);
                    // 数值数组列表
                    float[] traffic = new float[size];
                    String[] perSetsValue = new String[size];
                    if (demandBeanList != null) {
                        for (int j = 0; j < size; j++) {
                            traffic[j] = Float.parseFloat(!"..".equals(demandBeanList.get(j).getValue()) && !"".equals(demandBeanList.get(j).getValue()) ? demandBeanList.get(j).getValue() : "0.00");
                            perSetsValue[j] = !"..".equals(demandBeanList.get(j).getValue()) && !"".equals(demandBeanList.get(j).getValue()) ? demandBeanList.get(j).getValue() : "0.00";
                        }
                    }
                    String[] perSetsNames = new String[size];
                    for (int j = 0; j < size; j++) {

                        BasicBean.SupplyDemandsBean.GoldDemandModelsBean.SuppliesBean suppliesBean = demandBeanList == null ? null : demandBeanList.get(j);
                        if (suppliesBean == null) {
                            continue;
                        }
                        perSetsNames[j] = demandBeanList.get(j).getName();
                    }
                    list.add(new CombinedChartMarkBean(year, perSetsNames, perSetsValue));
                    //组合mark
                    yVal1.add(new BarEntry(i, traffic, list.get(i)));
                    common(yVal1, xAxis, size, perSetsNames);
                }
            }
        }

        // When the chosen list is empty, no data is set, and only the formatter and invalidate
        // take effect.
        this.chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (xValues == null || xValues.size() <= value)
                    return super.getFormattedValue(value);
                return xValues.get((int) value);
            }
        });
        chart.invalidate();
    }

    /**
     * Wraps all entries so far into a single stacked data set, fixes the x range to half a unit
     * beyond the first and last bar, and locks the x axis against dragging, double-tap zoom and
     * scaling.
     */
    private void common(ArrayList<BarEntry> yVal1, XAxis xAxis, int size, String[] perSetsNames) {
        BarDataSet set1;
        set1 = new BarDataSet(yVal1, "");

        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        // The colour count follows the segment count of the year just added.
        set1.setColors(getColors(size));
        set1.setStackLabels(perSetsNames);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextColor(Color.BLACK);
        data.setBarWidth(0.5f);

        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);
        // This reads xValues, so the caller must add the year label before calling.
        xAxis.setLabelCount(xValues.size());

        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragXEnabled(false);//x轴不可移动
        chart.setScaleXEnabled(false);//x轴不可缩放

        chart.setNoDataText("");
        chart.setData(data);
    }

    /**
     * Applies styling shared by every mode; the queries later change legend visibility, label
     * centring, zoom and the y minimum for their own mode.
     */
    private void initChart(BarChart chart) {

        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);

        chart.setDrawBarShadow(false);
        // Tapping any segment of a stacked bar highlights the whole stack.
        chart.setHighlightFullBarEnabled(true);

        chart.setExtraBottomOffset(20);
        // 右边的Y轴不显示
        chart.getAxisRight().setEnabled(false);
        Legend legend = chart.getLegend();
        // The legend starts hidden; the statistics and yield queries turn it on.
        legend.setEnabled(false);
        legend.setWordWrapEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // For right-to-left layouts the legend entries run from the right.
        if (ScreenUtil.isRtl()) {
            legend.setDirection(Legend.LegendDirection.RIGHT_TO_LEFT);
        }
        legend.setDrawInside(false);
        legend.setFormSize(12f);
        legend.setTextColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.font_2));
        legend.setFormToTextSpace(6);
        legend.setXEntrySpace(30);
        legend.setYEntrySpace(20);
        legend.setTextSize(10f);

        YAxis left = chart.getAxisLeft();
        // Left axis labels are shown with no decimal places.
        left.setValueFormatter(new UniversalNumberValueFormatter(0));
        left.setDrawGridLines(true);
        // 0.5dp
        left.setAxisLineWidth(ScreenUtil.dp2px(0.5f));
        left.setGridColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1));
        left.setAxisLineColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1));
        left.setTextColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.font_3));
        left.setDrawAxisLine(true);

        //xAxis
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setAxisLineWidth(ScreenUtil.dp2px(0.5f));
        xAxis.setGridColor(BLAndroidUtils.app().getResources().getColor(com.evretra.bls.uilib.R.color.grey_1));
        xAxis.setAxisLineColor(BLAndroidUtils.app().getResources().getColor(com.evretra.bls.uilib.R.color.grey_1));
        xAxis.setTextColor(BLAndroidUtils.app().getResources().getColor(com.evretra.bls.uilib.R.color.font_3));
        xAxis.setDrawAxisLine(true);
        // By default labels sit on grid lines, one per whole x unit; the paired-bar queries turn
        // centring on.
        xAxis.setCenterAxisLabels(false);
        xAxis.setGranularity(1);

    }

    //获取颜色
    private int[] getColors(int count) {
        // Returns the first count of 20 fixed colours in order; e.g. 3 gives system_6, system_7
        // and system_8. count must be from 0 to 20, or System.arraycopy throws
        // IndexOutOfBoundsException.
        int[] colors = new int[]{
                BLResUtils.getColor(R.color.system_6),
                BLResUtils.getColor(R.color.system_7),
                BLResUtils.getColor(R.color.system_8),
                BLResUtils.getColor(R.color.system_9),
                BLResUtils.getColor(R.color.system_10),
                BLResUtils.getColor(R.color.system_11),
                BLResUtils.getColor(R.color.system_12),
                BLResUtils.getColor(R.color.system_13),
                BLResUtils.getColor(R.color.system_14),
                BLResUtils.getColor(R.color.system_15),
                BLResUtils.getColor(R.color.system_16),
                BLResUtils.getColor(R.color.system_17),
                BLResUtils.getColor(R.color.system_18),
                BLResUtils.getColor(R.color.system_19),
                BLResUtils.getColor(R.color.system_20),
                BLResUtils.getColor(R.color.system_21),
                BLResUtils.getColor(R.color.system_22),
                BLResUtils.getColor(R.color.system_23),
                BLResUtils.getColor(R.color.system_24),
                BLResUtils.getColor(R.color.system_25),
        };
        int[] newColors = new int[count];
        System.arraycopy(colors, 0, newColors, 0, count);
        return newColors;
    }

    // chart标记提示view
    private void setMarkView() {

        // Each call creates a new marker, which replaces the previous one on the chart.
        CombinedChartMarkView markerView = new CombinedChartMarkView(context, true);
        markerView.setChartView(chart);
        chart.setDrawMarkers(true);
        chart.setMarker(markerView);
    }

    /**
     * @param isPloyDistributedChart 是否是分布图
     */
    private void setPloyMarkView(boolean isPloyDistributedChart) {

        // The single-flag form leaves the statistics flag out; the two-flag overload below passes
        // both flags.
        PloyChartMarkView markerView = new PloyChartMarkView(context, R.layout.uilib_chart_view_mark_combined_chart, false, false, isPloyDistributedChart);
        markerView.setChartView(chart);
        chart.setDrawMarkers(true);
        chart.setMarker(markerView);
    }

    /**
     * @param isPloyDistributedChart 是否是分布图
     * @param isStrategyStatistics   是否是仓位统计图
     */
    private void setPloyMarkView(boolean isPloyDistributedChart, boolean isStrategyStatistics) {

        PloyChartMarkView markerView = new PloyChartMarkView(context, R.layout.uilib_chart_view_mark_combined_chart, false, false, isPloyDistributedChart, isStrategyStatistics);
        markerView.setChartView(chart);
        chart.setDrawMarkers(true);
        chart.setMarker(markerView);
    }

    /**
     * 移除选择标注
     *
     * @param barChart 柱状图
     */
    private void stopHighLight(BarChart barChart) {
        // Passing null removes every highlight, which hides the marker.
        barChart.highlightValue(null);
    }

    /**
     * Does nothing when there is no chart; otherwise returns queued MoveViewJob instances to the
     * library's pool, then clears the chart data.
     */
    public void onDestroy() {
        if (chart == null) {
            return;
        }
        List<Runnable> jobs = chart.getJobs();
        for (Runnable job : jobs) {
            // Only MoveViewJob entries are recycled; other queued jobs are left in the list.
            if (job instanceof MoveViewJob) {
                MoveViewJob recycleInstance = (MoveViewJob) job;
                MoveViewJob.recycleInstance(recycleInstance);
            }
        }
        // 清除chart数据
        chart.clear();
    }
}
