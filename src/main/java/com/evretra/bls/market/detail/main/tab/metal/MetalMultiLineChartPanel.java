/*
 * Draws one line per year of purchase history from a BankPurchaseBean on an MPAndroidChart
 * LineChart, with all years sharing an x axis of publish times. The constructor styles the chart
 * once through initChart. Each setData call attaches a fresh marker view and then queues queryData
 * on the main thread. queryData builds the x labels and one marker detail per x slot from the year
 * lists, then one LineDataSet per year whose entries carry those details, and finally sets the
 * LineData and redraws. The axis formatter reads the x labels from a field at draw time, so it
 * always shows the latest list.
 */
package com.evretra.bls.market.detail.main.tab.metal;

import android.content.Context;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.bean.BankPurchaseBean;
import com.evretra.bls.market.detail.main.v2.bean.PurchaseHistoryModelsBean;
import com.evretra.bls.market.detail.main.v2.bean.PurchasesBean;
import com.evretra.bls.uilib.entity.CombinedChartMarkBean;
import com.evretra.bls.uilib.widget.CombinedChartMarkView;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.UniversalNumberValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class MetalMultiLineChartPanel {
    /**
     * Line colors, picked per year by index modulo the 20 entries, so the 21st year (index 20)
     * reuses the first color.
     */
    private final int[] colors = {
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
            BLResUtils.getColor(R.color.system_25)};

    private final LineChart chart;
    private final Context context;

    /**
     * Point count of the last year's data set built in queryData; used as the x-axis label count.
     */
    private int xCount;
    /**
     * Publish-time labels indexed by x position; replaced on every queryData call and read by the
     * axis formatter whenever the chart draws.
     */
    private List<String> xValues;

    /**
     * Working lists overwritten inside queryData; after a call they hold the year list and the
     * purchase list of whichever year was processed last.
     */
    List<PurchaseHistoryModelsBean> purchaseHistoryModelsBeans = new ArrayList<>();
    List<PurchasesBean> purchasesBeans = new ArrayList<>();

    private final int[] ployColors = new int[]{
            BLResUtils.getColor(R.color.system_7),
            BLResUtils.getColor(R.color.system_35),
            BLResUtils.getColor(R.color.system_26),
    };

    private int length;//year的个数

    public MetalMultiLineChartPanel(LineChart chart, Context context) {
        this.chart = chart;
        this.context = context;
        initChart(chart);
    }

    /**
     * A new marker view is built and attached on every call, before the data is parsed.
     */
    public void setData(BankPurchaseBean entity) {
        setMarkView();
        // All parsing and chart setup runs on the main thread, which also runs the final invalidate.
        SimpleTask.post2MainUIThread(() -> queryData(entity));
    }


    /**
     * Any return before chart.setData leaves the previously set LineData displayed.
     */
    private void queryData(BankPurchaseBean entity) {
        if (entity == null) return;
        xValues = new ArrayList<>();
        List<CombinedChartMarkBean> markDetails = new ArrayList<>();

        purchaseHistoryModelsBeans = entity.getPurchaseHistoryModels();
        if (purchaseHistoryModelsBeans == null) return;
        length = purchaseHistoryModelsBeans.size();
        // Year labels, one per year, shared by every marker detail built below.
        String[] a = new String[length];
        for (int i = 0; i < length; i++) {
            // A missing year entry, year label or purchase list aborts the whole update rather
            // than skipping that year.
            if(BLCollectionUtils.isEmpty(purchaseHistoryModelsBeans)) return;
            if(purchaseHistoryModelsBeans.get(i) == null) return;
            if(purchaseHistoryModelsBeans.get(i).getYear() == null) return;
            if(purchaseHistoryModelsBeans.get(i).getPurchases() == null ) return;

            // After this loop purchasesBeans holds the last year's list, and its size sets the
            // number of x slots and marker details.
            purchasesBeans = purchaseHistoryModelsBeans.get(i).getPurchases();
            a[i] = purchaseHistoryModelsBeans.get(i).getYear();
        }


        if (purchasesBeans == null) return;
        // Every year's purchase list is indexed with i here, so each must be at least as long as
        // the last year's list.
        for (int i = 0; i < purchasesBeans.size(); i++) {
            if(purchasesBeans.get(i) == null) return;
            String publishTime = purchasesBeans.get(i).getPublishTime();
            xValues.add(publishTime);
            String[] b = new String[length];
            for (int j = 0; j < length; j++) {
                if(purchaseHistoryModelsBeans.get(j).getPurchases().get(i) == null) return;

                // An empty volume becomes "0.00" for the marker text; other values are copied
                // unchanged.
                b[j] = ("").equals(purchaseHistoryModelsBeans.get(j).getPurchases().get(i).getPurchasingVolume()) ? "0.00" :
                purchaseHistoryModelsBeans.get(j).getPurchases().get(i).getPurchasingVolume();
            }
            // One marker detail per x slot; slot 0, for example, pairs the first publish time with
            // all year labels and each year's first volume.
            markDetails.add(new CombinedChartMarkBean(publishTime,
                    a,
                    b));
        }
        // Maps an x value to its label by truncating to int, so 2.0 reads xValues.get(2); values
        // at or past the list size fall back to the default number text.
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (xValues != null && xValues.size() > value) {
                    return xValues.get((int) value);
                }
                return super.getFormattedValue(value);
            }
        });

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        // Same list as the first pass, which has already checked each element and its purchase
        // list for null.
        purchaseHistoryModelsBeans = entity.getPurchaseHistoryModels();

        int size = purchaseHistoryModelsBeans.size();
        for (int i = 0; i < size; i++) {

            ArrayList<Entry> values = new ArrayList<>();
            purchasesBeans = purchaseHistoryModelsBeans.get(i).getPurchases();
            // An empty purchase list for any year aborts the update.
            if (BLCollectionUtils.isEmpty(purchasesBeans)) return;
            xCount = purchasesBeans.size();
            // markDetails.get(j) needs this year's list to be no longer than the last year's,
            // which fixed the marker count.
            for (int j = 0; j < xCount; j++) {
                if(purchasesBeans.get(j) == null) return;
                // An empty volume is plotted at 0 through the four-argument Entry with false; any
                // other value must parse as a float, so null or non-numeric text throws.
                if ("".equals(purchasesBeans.get(j).getPurchasingVolume())){
                    values.add(new Entry(j, 0, markDetails.get(j), false));
                }else {
                    values.add(new Entry(j, Float.parseFloat(purchasesBeans.get(j).getPurchasingVolume()), markDetails.get(j)));
                }
            }
            if(BLCollectionUtils.isEmpty(purchaseHistoryModelsBeans)) return;
            // The year becomes the data set label, which the legend shows.
            LineDataSet set11 = new LineDataSet(values, purchaseHistoryModelsBeans.get(i).getYear());
            set11.setLineWidth(1.5f);
            set11.setColor(colors[i % colors.length]);
            set11.setDrawCircles(false);
            set11.setDrawValues(false);
            dataSets.add(set11);
        }

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new UniversalNumberValueFormatter(0));

        XAxis xAxis = chart.getXAxis();
        LineData lineData = new LineData(dataSets);
        // Half a slot of padding on each side keeps the first and last points off the edges; with
        // 12 points per year getXMax is 11 and the axis spans -0.5 to 11.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(lineData.getXMax() + 0.5f);
        // Replaces the label count of 6 from initChart with the last year's point count.
        xAxis.setLabelCount(xCount);

        chart.setData(lineData);

        chart.invalidate();
    }


    /**
     * Applies only the data-independent styling; formatters, axis bounds and label count are set
     * later in queryData.
     */
    private void initChart(LineChart chart) {
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setBackgroundColor(BLResUtils.getColor(R.color.main_c5));
        chart.setDrawGridBackground(false);
        chart.setDoubleTapToZoomEnabled(true);
        // enable touch gestures
        chart.setTouchEnabled(true);
        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleYEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);
        chart.setHardwareAccelerationEnabled(true);
        chart.setExtraBottomOffset(12f);
        chart.getAxisRight().setEnabled(false);


        // An empty no-data text leaves the chart blank until queryData supplies data.
        chart.setNoDataText("");
        // 图表的注解(只有当数据集存在时候才生效)
        Legend l = chart.getLegend();
        l.setWordWrapEnabled(true);
        // modify the legend ...
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // Right-to-left layouts reverse the legend entry order.
        if (ScreenUtil.isRtl()) {
            l.setDirection(Legend.LegendDirection.RIGHT_TO_LEFT);
        }
        l.setDrawInside(false);
        l.setFormSize(12f);
        l.setTextColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.font_2));
        l.setFormToTextSpace(6f);
        //两个条目之间水平方向的间距
        l.setXEntrySpace(30f);
        //两个条目之间垂直方向的间距
        l.setYEntrySpace(20f);
        l.setTextSize(10f);

        //左边Y轴
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1));
        leftAxis.setAxisLineColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1));
        leftAxis.setTextColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.font_3));
        leftAxis.setDrawAxisLine(true);
        //X轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1));
        xAxis.setAxisLineColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1));
        xAxis.setTextColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.font_3));
        xAxis.setDrawAxisLine(true);
        xAxis.setCenterAxisLabels(false);
        xAxis.setAvoidFirstLastClipping(true);
        // Granularity 1 keeps x labels on whole slot indexes, so each label maps to exactly one
        // publish time.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6, true);
        // This later call overrides the earlier setDoubleTapToZoomEnabled(true), so double-tap
        // zoom ends up off.
        chart.setDoubleTapToZoomEnabled(false);

    }

    private void setSimpleDisplayMarkView() {
        CombinedChartMarkView mv = new CombinedChartMarkView(context, true);
        mv.setChartView(chart);
        chart.setDrawMarkers(true);
        chart.setMarker(mv);
    }

    /**
     * Marker view inflated from the combined-chart mark layout; the entries built in queryData
     * carry a CombinedChartMarkBean for it to show.
     */
    private void setMarkView() {
        CombinedChartMarkView mv = new CombinedChartMarkView(context, R.layout.uilib_chart_view_mark_combined_chart);
        mv.setChartView(chart);
        chart.setDrawMarkers(true);
        chart.setMarker(mv);
    }
}
