/*
 * Draws the pending-position history on a combined chart: a line and a two-part stacked bar for
 * each date. setData clears the chart immediately when the input is missing. Otherwise
 * calculateData builds the chart data on a background task and posts the labels, axis bounds and
 * data to the UI thread. Only the first history model is read, and its three series are picked by
 * sort code. Every entry carries a PendingHistoryMarkBean so the marker can show the values for
 * that date.
 */
package com.evretra.bls.uilib.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.MpChartUtils;
import com.evretra.commonlib.task.SimpleTask;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂单记录图表
 */
public class PendingHistoryChartPanel {

    private CombinedChart chart;
    private Context context;
    /**
     * "MM-dd" labels by index. The field is only assigned on the UI thread, together with the data
     * it labels.
     */
    private List<String> xValues;

    public PendingHistoryChartPanel(CombinedChart chart, Context context){
        this.chart = chart;
        this.context = context;
        MpChartUtils.initPendingCombineChart(chart);
        // The marker is installed once here and reused for every data set.
        setMarkView();
    }

    public void setData(PendingHistoryBean pendingHistoryBean){
        // This check runs on the caller's thread and clears the chart directly, so setData should
        // be called from the UI thread.
        if(pendingHistoryBean == null
                || pendingHistoryBean.getHistoryModels() == null
                || pendingHistoryBean.getDateList() == null){
            chart.setData(null);
            chart.invalidate();
            return;
        }
        SimpleTask.runInBackground(() -> {
            calculateData(pendingHistoryBean);
        });
    }

    /**
     * Used by the background path, where the chart must not be touched directly.
     */
    private void clearOnMainThread() {
        SimpleTask.post2MainUIThread(() -> {
            chart.setData(null);
            chart.invalidate();
        });
    }

    private void calculateData(PendingHistoryBean pendingHistoryBean) {
        CombinedData data = new CombinedData();

        // Labels are built in a new list and swapped in on the UI thread so that they match only the new dates.
        List<String> labels = new ArrayList<>();
        List<PendingHistoryBean.HistoryModelsBean> historyModelsBeans = pendingHistoryBean.getHistoryModels();
        // Only the first model is used. An empty list, or a first model without values, clears the
        // chart.
        if (historyModelsBeans.isEmpty()){
            clearOnMainThread();
            return;
        }
        PendingHistoryBean.HistoryModelsBean historyModelsBean = historyModelsBeans.get(0);
        if(historyModelsBean == null || historyModelsBean.getValues() == null || historyModelsBean.getValues().size() < 1){
            clearOnMainThread();
            return;
        }
        List<PendingHistoryBean.HistoryModelsBean.ValuesBean> valuesBeans = historyModelsBean.getValues();
        List<String> data1 = null, data2 = null, data3 = null;
        List<String> dateList = pendingHistoryBean.getDateList();
        // Sort 3 goes to the line series, and sorts 1 and 2 go to the lower and upper bar parts. A
        // repeated sort code overwrites the earlier one, and missing codes clear the chart below.
        for (PendingHistoryBean.HistoryModelsBean.ValuesBean valuesBean : valuesBeans) {
            if(valuesBean.getSort() == 1){
                data2 = valuesBean.getData();
            }else if(valuesBean.getSort() == 3){
                data1 = valuesBean.getData();
            }else if(valuesBean.getSort() == 2){
                data3 = valuesBean.getData();
            }
        }
        if (data1==null || data2==null || data3==null){
            clearOnMainThread();
            return;
        }
        List<PendingHistoryMarkBean> markBeans = new ArrayList<>();
        // Each date is in epoch seconds and is multiplied by 1000 for milliseconds. All three
        // series must be at least as long as dateList, or get throws.
        for (int i = 0;i < dateList.size();i ++) {
            String m = DateUtils.date2Str(Long.parseLong(dateList.get(i)) * 1000, "MM-dd");
            labels.add(m);
            // The constructor's order is (space, multiSpace, emptySpace), so the line value
            // becomes space, sort 1 becomes multiSpace and sort 2 becomes emptySpace.
            markBeans.add(new PendingHistoryMarkBean(data1.get(i),data2.get(i),data3.get(i),m));
        }
        data.setData(generateLineData(data1,markBeans));
        data.setData(generateBarData(data2,data3,markBeans));
        SimpleTask.post2MainUIThread(() -> {
            xValues = labels;
            chart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if(xValues != null  && xValues.size() > value){
                        return xValues.get((int) value);
                    }
                    return super.getFormattedValue(value);
                }
            });
            // Half a unit of padding on both sides keeps the end bars whole: with 7 dates the x
            // range is -0.5 to 6.5.
            chart.getXAxis().setAxisMinimum(-0.5f);
            chart.getXAxis().setAxisMaximum(data.getXMax() + 0.5f);
            chart.getXAxis().setLabelRotationAngle(-60f);
            chart.setData(data);
            chart.invalidate();
        });

    }

    private LineData generateLineData(List<String> data1, List<PendingHistoryMarkBean> markBeans) {
        LineData lineData = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0;i < markBeans.size();i ++){
            // BarEntry is used as a plain Entry with a single y value, carrying the same mark bean
            // as the bar at that index.
            entries.add(new BarEntry(i,parseFloat(data1.get(i)),markBeans.get(i)));
        }
        LineDataSet set = new LineDataSet(entries, BLResUtils.getString(R.string.uilib_chart_space));
        set.setColor(BLResUtils.getColor(R.color.blue_1));
        set.setLineWidth(2f);
        set.setDrawCircles(false);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setForm(Legend.LegendForm.LINE);
        set.setDrawHighlightIndicators(false);
        lineData.addDataSet(set);
        return lineData;
    }

    private BarData generateBarData(List<String> data2, List<String> data3, List<PendingHistoryMarkBean> markBeans) {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0;i < markBeans.size();i ++){
            values.add(new BarEntry(i, new float[]{parseFloat(data2.get(i)),parseFloat(data3.get(i))},markBeans.get(i)));
        }
        BarDataSet set1;
        set1 = new BarDataSet(values, "");
        // The first stack part (sort 1) uses font_6 and the multi label, and the second part (sort
        // 2) uses font_7 and the empty label.
        set1.setStackLabels(new String[]{BLResUtils.getString(R.string.uilib_multi_space),BLResUtils.getString(R.string.uilib_empty_space)});
        set1.setColors(new int[]{BLResUtils.getColor(R.color.font_6),BLResUtils.getColor(R.color.font_7)});
        set1.setValueTextColor(Color.rgb(61, 165, 255));
        set1.setValueTextSize(10f);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setDrawValues(false);
        BarData d = new BarData(set1);
        d.setBarWidth(0.45f);
        return d;
    }

    /**
     * Empty or null text counts as 0. Non-numeric text still throws NumberFormatException.
     */
    private float parseFloat(String value){
        if(TextUtils.isEmpty(value)){
            return 0f;
        }
        return Float.parseFloat(value);
    }

    private void setMarkView(){
        PendingHistoryMarkView markView = new PendingHistoryMarkView(context, R.layout.uilib_chart_view_mark_pending_history);
        markView.setChartView(chart);
        chart.setDrawMarkers(true);
        chart.setMarker(markView);
    }

}
