/*
 * Turns trading activity data, given either as beans or as rows of strings, into one stacked
 * BarDataSet and one LineDataSet on a CombinedChart. setData and setData2 hand their input to a
 * background task. There, queryData or queryData2 builds the x labels, one CombinedChartMarkBean
 * per row and the CombinedData. It then posts one runnable to the main thread that installs the
 * labels, sets the axis range, sets the data and redraws. In each row, every value except the last
 * becomes a bar stack segment, and the last value becomes the line point. The bean path shares the
 * length and activitiesBeans fields between queryData and its two generators, so queryData must
 * set them before the generators run.
 */
package com.evretra.bls.uilib.chart;

import android.content.Context;
import android.graphics.Color;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.entity.CombinedChartMarkBean;
import com.evretra.bls.uilib.widget.CombinedChartMarkView;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.UniversalNumberValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws one stacked bar set plus one line on a CombinedChart. Data is built on a background thread
 * and handed to the chart on the main thread.
 */
public class CombinedChartPanel {

    /**
     * Set once in the constructor. Chart calls happen only in initChart, setMarkView and the
     * posted main-thread runnables.
     */
    private final CombinedChart chart;

    private final Context context;

    /**
     * Labels for the x positions, read by the axis formatter at draw time. It is replaced only
     * inside the main-thread runnable, in the same step that sets the new data.
     */
    private List<String> xValues;

    /**
     * Row count of the last bean-path input. queryData writes it before calling generateBarData
     * and generateLineData, which loop up to it instead of reading the list size.
     */
    private int length;

    /**
     * Scratch reference reassigned per row by queryData and by both bean-path generators. After
     * each loop it points at the last row's activities, which then supply the stack labels, the
     * line title and the line color index.
     */
    List<TradingActivityBean.TradingActivityModelsBean.ActivitiesBean> activitiesBeans=new ArrayList<>();

    /**
     * Palette of 21 colors used for the line. The line takes the slot just after the last stack
     * segment's color, so the line and the stacks never share a color; for example, 3 segments use
     * slots 0 to 2 and the line uses slot 3.
     */
    private final int[] sysColors = {
            BLResUtils.getColor(R.color.chart_1),
            BLResUtils.getColor(R.color.chart_2),
            BLResUtils.getColor(R.color.chart_3),
            BLResUtils.getColor(R.color.chart_4),
            BLResUtils.getColor(R.color.chart_5),
            BLResUtils.getColor(R.color.chart_6),
            BLResUtils.getColor(R.color.chart_7),
            BLResUtils.getColor(R.color.chart_8),
            BLResUtils.getColor(R.color.chart_9),
            BLResUtils.getColor(R.color.chart_10),
            BLResUtils.getColor(R.color.chart_11),
            BLResUtils.getColor(R.color.chart_12),
            BLResUtils.getColor(R.color.chart_13),
            BLResUtils.getColor(R.color.chart_14),
            BLResUtils.getColor(R.color.chart_15),
            BLResUtils.getColor(R.color.chart_16),
            BLResUtils.getColor(R.color.chart_17),
            BLResUtils.getColor(R.color.chart_18),
            BLResUtils.getColor(R.color.chart_19),
            BLResUtils.getColor(R.color.chart_20),
            BLResUtils.getColor(R.color.chart_21),
    };


    /**
     * Static styling is applied first, then the marker is attached, so the chart is fully set up
     * before any data arrives.
     */
    public CombinedChartPanel(CombinedChart chart, Context context) {
        this.chart = chart;
        this.context = context;
        initChart(chart);

        setMarkView(new CombinedChartMarkView(context, true));

    }

    /**
     * Returns at once; queryData runs off the main thread and posts its result back. A null list
     * posts nothing and leaves the chart's current contents in place.
     */
    public void setData(final List<TradingActivityBean.TradingActivityModelsBean> data) {
        SimpleTask.runInBackground(new Runnable() {
            @Override
            public void run() {
                queryData(data);
            }
        });

    }

    /**
     * Tabular variant of setData. Each row is an x label, then the stack values, then the line
     * value, all as strings; topLabels has the same layout with column titles. queryData2 does the
     * work in the background.
     */
    public void setData2(final List<List<String>> data, final List<String> topLabels) {
        SimpleTask.runInBackground(new Runnable() {
            @Override
            public void run() {
                queryData2(data, topLabels);
            }
        });

    }


    /**
     * Runs on the background thread and only builds data objects; every chart call is left to the
     * posted runnable.
     */
    private void queryData2(List<List<String>> data, List<String> topLabels) {
        List<String> newXValues = new ArrayList<>();
        List<CombinedChartMarkBean> chartMarkBeans = new ArrayList<>();
        // Copies before reversing so the caller's list keeps its order. After the reverse, the
        // last input row is drawn at x = 0.
        List CopyData = new ArrayList<>(data);
        Collections.reverse(CopyData);
        for (int i = 0; i < CopyData.size(); i++) {
            // Column 0 of every row is the x label.
            String xName = (String) ((List) CopyData.get(i)).get(0);
            newXValues.add(xName);
            // Sized to topLabels and filled from column 1 on, so value j lands at index j - 1.
            // Every row must be at least as wide as the first row, because the loop bound comes
            // from row 0 and a shorter row throws here.
            String[] active = new String[topLabels.size()];
            for (int j = 1; j < ((List) CopyData.get(0)).size(); j++) {
                active[j - 1] = (String) ((List) CopyData.get(i)).get(j);
            }

            // Titles are shifted the same way, dropping topLabels[0], so names[k] pairs with
            // active[k]. For example, topLabels [Date, A, B, Total] and row [r1, 1, 2, 3] give
            // names starting A, B, Total and active starting 1, 2, 3.
            String[] names = new String[topLabels.size()];
            for (int j = 1; j < topLabels.size(); j++) {
                names[j - 1] = topLabels.get(j);
            }
            // One marker bean per row. Both generators attach it to that row's entry as its data
            // object, so a highlighted bar or point carries the row's full breakdown.
            CombinedChartMarkBean chartMarkBean = new CombinedChartMarkBean(xName, names, active);
            chartMarkBeans.add(chartMarkBean);
        }

        // Looks labels up in the xValues field when formatting, not in newXValues, so it reads
        // whatever list the latest main-thread update installed.
        ValueFormatter xAxisFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Positions at or beyond the list size fall back to default number formatting.
                if (xValues != null && xValues.size()>value) {
                    return xValues.get((int) value);
                }
                return super.getFormattedValue(value);
            }
        };

        // Built fully on the background thread; only the chart changes below are posted to the
        // main thread.
        CombinedData mData = new CombinedData();
        // Both generators read the same reversed rows, so entry i in the bar set and in the line
        // set belong to the same row.
        mData.setData(generateBarData2(CopyData, topLabels, chartMarkBeans));
        mData.setData(generateLineData2(CopyData, topLabels, chartMarkBeans));
        // Applying the data and redrawing happen on the main thread, while the data is built in
        // the background.
        SimpleTask.post2MainUIThread(() -> {
            // Because xValues is assigned here and not in the background, the formatter sees the
            // new labels only once the new data is set in this same runnable.
            xValues = newXValues;
            chart.getXAxis().setValueFormatter(xAxisFormatter);

            XAxis xAxis = chart.getXAxis();
            // Half a unit of padding on each side keeps the first and last bars, centered on 0 and
            // xMax with width 0.45, fully inside the axis. For example, 5 rows give an axis from
            // -0.5 to 4.5.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(mData.getXMax() + 0.5f);
            xAxis.setLabelRotationAngle(-60f);
            // One label is requested per row. With granularity 1 from initChart, labels fall on
            // whole-number positions that index xValues.
            xAxis.setLabelCount(CopyData.size());
            // In this path both data sets depend on the left axis; the right axis is styled to
            // match it and starts at 0.
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setValueFormatter(new UniversalNumberValueFormatter(0));
            rightAxis.setDrawGridLines(true);
            rightAxis.setAxisMinimum(0f);
            rightAxis.setAxisLineWidth(ScreenUtil.dp2px(0.5f));
            rightAxis.setGridColor(BLResUtils.getColor(R.color.grey_1));
            rightAxis.setAxisLineColor(BLResUtils.getColor(R.color.grey_1));
            rightAxis.setTextColor(BLResUtils.getColor(R.color.font_3));
            // setData followed by invalidate triggers the redraw with the new data.
            chart.setData(mData);
            chart.invalidate();
        });


    }


    /**
     * Bean-path builder. Each model gives one x label, its publish time, and one row of
     * activities: the last activity feeds the line and the others feed the bar stacks.
     */
    private void queryData(List<TradingActivityBean.TradingActivityModelsBean> data) {
        List<String> newXValues = new ArrayList<>();
        List<CombinedChartMarkBean> chartMarkBeans = new ArrayList<>();
        if (data!=null) {

                // Stored in the field because generateBarData and generateLineData loop up to this
                // count.
                length = data.size();
                for (int i = 0; i < length; i++) {
                    String xName = data.get(i).getPublishTime();
                    newXValues.add(xName);
                    // Activity lists may differ in length between models; names and values are
                    // copied pairwise into the marker arrays.
                    activitiesBeans = data.get(i).getActivities();
                    String[] active = new String[activitiesBeans.size()];
                    String[] names = new String[activitiesBeans.size()];
                    for (int j = 0; j < activitiesBeans.size(); j++) {
                        active[j] = activitiesBeans.get(j).getActive();
                        names[j] = activitiesBeans.get(j).getName();
                    }
                    CombinedChartMarkBean chartMarkBean = new CombinedChartMarkBean(xName, names, active);
                    chartMarkBeans.add(chartMarkBean);
                }

                ValueFormatter xAxisFormatter = new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {

                        if (xValues != null && xValues.size()>value) {
                            return xValues.get((int) value);
                        }


                        return super.getFormattedValue(value);
                    }
                };

                CombinedData mData = new CombinedData();
                // The order matters because of the shared activitiesBeans field. Each generator
                // walks all rows again, so each one ends with the field pointing at the last row
                // before reading labels from it.
                mData.setData(generateBarData(data, chartMarkBeans));
                mData.setData(generateLineData(data, chartMarkBeans));
                // Same main-thread hand-off as queryData2. Here the line depends on the right
                // axis, so that axis carries the line's scale.
                SimpleTask.post2MainUIThread(() -> {
                    xValues = newXValues;
                    chart.getXAxis().setValueFormatter(xAxisFormatter);

                    XAxis xAxis = chart.getXAxis();
                    xAxis.setAxisMinimum(-0.5f);
                    xAxis.setAxisMaximum(mData.getXMax() + 0.5f);
                    xAxis.setLabelRotationAngle(-60f);
                    // One label per model, matching one bar per model.
                    xAxis.setLabelCount(newXValues.size());
                    YAxis rightAxis = chart.getAxisRight();
                    rightAxis.setValueFormatter(new UniversalNumberValueFormatter(0));
                    rightAxis.setDrawGridLines(true);
                    rightAxis.setAxisLineWidth(ScreenUtil.dp2px(0.5f));
                    rightAxis.setGridColor(BLResUtils.getColor(R.color.grey_1));
                    rightAxis.setAxisLineColor(BLResUtils.getColor(R.color.grey_1));
                    rightAxis.setTextColor(BLResUtils.getColor(R.color.font_3));
                    chart.setData(mData);
                    chart.invalidate();
                });
            }


        }



    /**
     * One-time styling shared by both data paths. The axis range, label count and right-axis
     * settings that depend on the data are applied later in the posted runnables.
     */
    private void initChart(CombinedChart chart) {

        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(BLResUtils.getColor(R.color.main_c5));
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        // An empty no-data text keeps the chart blank until the first data set is applied.
        chart.setNoDataText("");
        chart.setDoubleTapToZoomEnabled(true);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleYEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);
        chart.setExtraBottomOffset(30);


        // draw bars behind lines
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        // With full-bar highlighting off, a touch highlights the single stack segment under it
        // rather than the whole bar.
        chart.setHighlightFullBarEnabled(false);

        // Word wrap only takes effect if the legend is enabled again.
        chart.getLegend().setEnabled(false);
        chart.getLegend().setWordWrapEnabled(true);


        // This variable holds the left axis, which the bars use in both paths; starting it at 0
        // anchors the stacks at the baseline.
        YAxis rightAxis = chart.getAxisLeft();
        rightAxis.setValueFormatter(new UniversalNumberValueFormatter(0));
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisLineWidth(ScreenUtil.dp2px(0.5f));
        rightAxis.setGridColor(BLResUtils.getColor(R.color.grey_1));
        rightAxis.setAxisLineColor(BLResUtils.getColor(R.color.grey_1));
        rightAxis.setTextColor(BLResUtils.getColor(R.color.font_3));

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setCenterAxisLabels(false);
        xAxis.setAxisLineWidth(ScreenUtil.dp2px(0.5f));
        xAxis.setGridColor(BLResUtils.getColor(R.color.grey_1));
        xAxis.setAxisLineColor(BLResUtils.getColor(R.color.grey_1));
        xAxis.setTextColor(BLResUtils.getColor(R.color.font_3));
        // Granularity 1 keeps x labels on whole numbers, which the formatters cast to list
        // indexes.
        xAxis.setGranularity(1f);
    }


    /**
     * Builds the single line from the last column of each row, named after the last topLabels
     * entry. A cell that is missing or fails to parse becomes 0 instead of dropping the point, so
     * x positions stay aligned with the bars.
     */
    private LineData generateLineData2(List<List<String>> modelsBeans, List<String> topLabels,
                                       List<CombinedChartMarkBean> chartMarkBeans) {

        LineData mLine = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();
        if (modelsBeans != null) {
            for (int i = 0; i < modelsBeans.size(); i++) {
                float val = 0f;
                try {
                    val = Float.parseFloat(modelsBeans.get(i).get(modelsBeans.get(i).size() - 1));
                } catch (Exception e) {
                    val = 0f;
                }

                entries.add(new Entry(i, val, chartMarkBeans.get(i)));
            }

        }
       String nm=null;
        LineDataSet currentdataSet = null;

        if (topLabels != null) {
            // topLabels must be non-empty here; its last title names the line.
            nm=topLabels.get(topLabels.size()-1);
            currentdataSet = new LineDataSet(entries, nm);
            if (modelsBeans != null)
                currentdataSet.setColor(sysColors[topLabels.size() - 2]);
            currentdataSet.setLineWidth(1.5f);
            currentdataSet.setMode(LineDataSet.Mode.LINEAR);
            currentdataSet.setDrawValues(false);
            currentdataSet.setValueTextSize(10f);
            currentdataSet.setValueTextColor(Color.rgb(240, 238, 70));
            currentdataSet.setDrawCircles(false);
            currentdataSet.setForm(Legend.LegendForm.LINE);
            // The line uses the left axis in this path, the same axis as the bars, so both share
            // one scale.
            currentdataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLine.addDataSet(currentdataSet);

        }

        return mLine;


    }



    /**
     * Builds one stacked BarEntry per row from columns 1 to n-2, where n is the width of the first
     * row. For example, row [r1, 1, x, 3] gives the stack [1, 0]: x fails to parse and becomes 0,
     * and the last column is kept for the line.
     */
    private BarData generateBarData2(List<List<String>> modelsBeans,
                                     List<String> topLabels,
                                     List<CombinedChartMarkBean> chartMarkBeans) {

        ArrayList<BarEntry> entries = new ArrayList<>();

        for (int i = 0; i < modelsBeans.size(); i++) {

            // Row 0 must have at least two columns, or the array size is negative. Cells missing
            // from a shorter row throw inside the try and become 0.
            float[] active = new float[modelsBeans.get(0).size()-2];
            for (int j = 1; j < modelsBeans.get(0).size() - 1; j++) {
                try {
                    active[j- 1] = Float.parseFloat(modelsBeans.get(i).get(j));
                } catch (Exception e) {

                    active[j - 1] = 0f;
                }

            }
            BarEntry barEntry=new BarEntry(i, active, chartMarkBeans.get(i));

            entries.add(barEntry);
        }


        // Stack labels take topLabels entries 1 to size-2, matching the value columns, so
        // topLabels needs at least two entries.
        String[] stack=new String[topLabels.size()-2];
        for (int i=1;i<topLabels.size()-1;i++){
            stack[i-1]=topLabels.get(i);
        }

        BarDataSet set1 = new BarDataSet(entries, "");
        set1.setStackLabels(stack);
        // The color count follows the first entry's stack length, or 0 when there are no rows.
        set1.setColors(getColors(entries.isEmpty() ? 0 : entries.get(0).getYVals().length));
        set1.setValueTextColor(Color.rgb(61, 165, 255));
        set1.setValueTextSize(10f);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setDrawValues(false);
        BarData barData = new BarData(set1);
        // Width 0.45 leaves gaps between bars at unit spacing and fits within the half-unit
        // padding on the x axis.
        barData.setBarWidth(0.45f);
        return barData;
    }


    /**
     * Line for the bean path: the last activity of each model supplies the value. It relies on
     * queryData having set length to the list size first.
     */
    private LineData generateLineData(List<TradingActivityBean.TradingActivityModelsBean> modelsBeans,
                                      List<CombinedChartMarkBean> chartMarkBeans) {

        LineData mLine = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();
        if (modelsBeans != null) {
            for (int i = 0; i < length; i++) {
                activitiesBeans = modelsBeans.get(i).getActivities();
                float val = 0f;
                try {
                    // An empty activity list throws on index -1, and a blank or non-numeric value
                    // throws while parsing; both cases become 0.
                    val = Float.parseFloat(activitiesBeans.get(activitiesBeans.size() - 1).getActive());
                } catch (Exception e) {
                    val = 0f;
                }

                entries.add(new Entry(i, val, chartMarkBeans.get(i)));
            }

        }
        LineDataSet currentdataSet = null;

        // After the loop, activitiesBeans is the last model's list, so the title and color come
        // from it. If that list is empty, no line set is added.
        if (!BLCollectionUtils.isEmpty(activitiesBeans)) {
            String title = activitiesBeans.get(activitiesBeans.size() - 1).getName();
            currentdataSet = new LineDataSet(entries, title);
            // Slot size - 1 is the palette slot just after the stacks. For example, 3 activities
            // give 2 stacks in colors 0 and 1 and the line in color 2.
            currentdataSet.setColor(sysColors[activitiesBeans.size() - 1]);
            currentdataSet.setLineWidth(1.5f);
            currentdataSet.setMode(LineDataSet.Mode.LINEAR);
            currentdataSet.setDrawValues(false);
            currentdataSet.setValueTextSize(10f);
            currentdataSet.setValueTextColor(Color.rgb(240, 238, 70));
            currentdataSet.setDrawCircles(false);
            // Right axis here, unlike the tabular path, so the line's scale is independent of the
            // bar stacks.
            currentdataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            currentdataSet.setForm(Legend.LegendForm.LINE);

            mLine.addDataSet(currentdataSet);

        }

        return mLine;


    }



    /**
     * Stacked bars for the bean path: every activity except the last becomes one segment.
     */
    private BarData generateBarData(List<TradingActivityBean.TradingActivityModelsBean> modelsBeans,
                                    List<CombinedChartMarkBean> chartMarkBeans) {

        ArrayList<BarEntry> entries = new ArrayList<>();
        if(modelsBeans!=null) {
            for (int i = 0; i < length; i++) {
                activitiesBeans = modelsBeans.get(i).getActivities();
                // Each model needs at least one activity, because an empty list makes this size -1
                // and throws outside the try.
                float[] active = new float[activitiesBeans.size() - 1];
                for (int j = 0; j < activitiesBeans.size() - 1; j++) {
                    try {
                        // Empty strings are mapped to 0.00 before parsing, and other unparsable
                        // values are caught and become 0. For example, activities with values "5",
                        // "" and "8" give the stack [5, 0] and leave 8 for the line.
                        active[j] = Float.parseFloat("".equals(activitiesBeans.get(j).getActive()) ? "0.00"
                                : activitiesBeans.get(j).getActive());
                    } catch (Exception e) {

                        active[j] = 0f;
                    }

                }
                BarEntry barEntry=new BarEntry(i, active, chartMarkBeans.get(i));

                entries.add(barEntry);
            }

        }

        // Stack labels come from the last model's activities, so they match other rows only when
        // every model lists the same activities in the same order.
        String[] stack=new String[0];
        if(!BLCollectionUtils.isEmpty(activitiesBeans)) {
            stack= new String[activitiesBeans.size() - 1];
            for (int i = 0; i < activitiesBeans.size() - 1; i++) {
                stack[i] = activitiesBeans.get(i).getName();
            }
        }

        BarDataSet set1 = new BarDataSet(entries, "");
        set1.setStackLabels(stack);
        set1.setColors(getColors(entries.isEmpty() ? 0 : entries.get(0).getYVals().length));
        set1.setValueTextColor(Color.rgb(61, 165, 255));
        set1.setValueTextSize(10f);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setDrawValues(false);
        BarData barData = new BarData(set1);
        barData.setBarWidth(0.45f);
        return barData;
    }


    /**
     * Returns the first stackSize palette colors in order. stackSize must be between 0 and 21, the
     * palette length, because System.arraycopy throws outside that range; 0 gives an empty array.
     */
    private int[] getColors(int stackSize) {

        // have as many colors as stack-values per entry
        int[] colors = new int[stackSize];


        int[] sysColors = {
                BLResUtils.getColor(R.color.chart_1),
                BLResUtils.getColor(R.color.chart_2),
                BLResUtils.getColor(R.color.chart_3),
                BLResUtils.getColor(R.color.chart_4),
                BLResUtils.getColor(R.color.chart_5),
                BLResUtils.getColor(R.color.chart_6),
                BLResUtils.getColor(R.color.chart_7),
                BLResUtils.getColor(R.color.chart_8),
                BLResUtils.getColor(R.color.chart_9),
                BLResUtils.getColor(R.color.chart_10),
                BLResUtils.getColor(R.color.chart_11),
                BLResUtils.getColor(R.color.chart_12),
                BLResUtils.getColor(R.color.chart_13),
                BLResUtils.getColor(R.color.chart_14),
                BLResUtils.getColor(R.color.chart_15),
                BLResUtils.getColor(R.color.chart_16),
                BLResUtils.getColor(R.color.chart_17),
                BLResUtils.getColor(R.color.chart_18),
                BLResUtils.getColor(R.color.chart_19),
                BLResUtils.getColor(R.color.chart_20),
                BLResUtils.getColor(R.color.chart_21),


        };

        System.arraycopy(sysColors, 0, colors, 0, stackSize);
        return colors;
    }


    /**
     * Binds the marker to this chart and turns marker drawing on. Each entry's data object is the
     * CombinedChartMarkBean built for its row.
     */
    private void setMarkView(CombinedChartMarkView markView) {
        markView.setChartView(chart);
        chart.setDrawMarkers(true);
        chart.setMarker(markView);
    }


}
