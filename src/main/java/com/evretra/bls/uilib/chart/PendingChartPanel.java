/*
 * Drives a horizontal bar chart of pending-order volume per price level. setData runs calculateMax
 * and then calculateData on a background task. calculateMax sets symmetric bounds on the right
 * axis. calculateData splits the levels into a set at or above the current price and a set below
 * it; each bar stacks the negative sell volume and the positive buy volume. The result is posted
 * to the UI thread, which installs the marker, legend, dashed current-price line and scroll
 * position. orderType selects colours, legend entries and stack labels, and the custom renderer
 * widens highlights to the axis bounds.
 */
package com.evretra.bls.uilib.chart;

import android.content.Context;
import android.graphics.Color;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.MpChartUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class PendingChartPanel {


    private HorizontalBarChart chart;
    private Context context;

    /**
     * Price strings indexed by bar x. The axis formatter reads this field on every draw, so
     * replacing the list changes the labels.
     */
    private List<String> xValues;
    private int highlightIndex = 0;
    /**
     * Axis bounds, with defaults of ±2.5 until calculateMax runs. The highlight renderer also uses
     * them.
     */
    private float maxValue = 2.5f;
    private float minValue = -2.5f;

    /**
     * 1 selects the limit/stop presentation. Any other value selects the gain/loss presentation.
     */
    private int orderType = 1;

    int upColor = MarketUiHelper.getInstance().getUpColor();
    int downColor = MarketUiHelper.getInstance().getDownColor();

    /**
     * Buy and sell colours swap with the red-up/green-down preference, so they stay distinct from
     * upColor and downColor.
     */
    int buyColor = BLResUtils.getColor(MarketUiHelper.getInstance().isRedUpGreenDown() ? R.color.font_8:R.color.blue_1);
    int sellColor = BLResUtils.getColor(MarketUiHelper.getInstance().isRedUpGreenDown() ? R.color.blue_1:R.color.font_8);

    /**
     * Index of the level whose price equals the current price, or 0 when no level matches. It
     * positions the limit line and the scroll.
     */
    private int currentIndex;

    public PendingChartPanel(HorizontalBarChart chart,Context context) {
        this.chart = chart;
        this.context = context;
        // The chart is configured first, and initChart then replaces the renderer so highlights
        // use the custom bounds.
        MpChartUtils.initPendingChart(chart);
        chart.setHighlightFullBarEnabled(true);
        initChart();
    }

    public void setData(PendingOrderBean pendingOrderBean){
        // calculateMax runs before calculateData, so the axis bounds are already set when the data
        // is posted.
        SimpleTask.runInBackground(() -> {
            calculateMax(pendingOrderBean);
            calculateData(pendingOrderBean);
        });
    }

    public void setData(PendingOrderBean pendingOrderBean, int orderType) {
        // Stored before the background task starts, because calculateData and getDataSet read it.
        this.orderType = orderType;
        setData(pendingOrderBean);
    }

    private void calculateData(PendingOrderBean pendingOrderBean) {
        // The state is reset before the null checks. A null bean or null buy list therefore
        // empties xValues and leaves the chart's existing data in place.
        currentIndex = 0;
        xValues = new ArrayList<>();
        ArrayList<BarEntry> yRedValues = new ArrayList<>();
        ArrayList<BarEntry> yGreenValues = new ArrayList<>();
        if (pendingOrderBean == null){
            return;
        }
        if(pendingOrderBean.getBuyOrder() == null){
            return;
        }
        int size = pendingOrderBean.getBuyOrder().size();
        // The current price, and every list entry read below, must parse as a float. The sell,
        // price and priceRange lists must be at least as long as the buy list, or get throws.
        float currentPrice = Float.parseFloat(pendingOrderBean.getCurrentPrice());
        for (int i = 0;i < size;i ++){
            float buy = Float.parseFloat(pendingOrderBean.getBuyOrder().get(i));
            float sell = Float.parseFloat(pendingOrderBean.getSellOrder().get(i));
            float price = Float.parseFloat(pendingOrderBean.getPrice().get(i));
            // Prices match through their float string forms: "1.50" and a current price of "1.5"
            // both become "1.5". If several levels match, the last one wins.
            if(StringUtil.isEquals(String.valueOf(price), String.valueOf(currentPrice))){
                currentIndex = i;
            }
            // The sell volume is negated so it extends to the left and the buy volume to the
            // right. A value of -1 is drawn as 0.
            if(price >= currentPrice){
                // The raw strings travel with the entry so the marker can show them unrounded.
                yRedValues.add(new BarEntry(i,
                        new float[]{-replaceNullValue(sell), replaceNullValue(buy)},
                        new PendingOrderDataBean(pendingOrderBean.getBuyOrder().get(i),
                                pendingOrderBean.getSellOrder().get(i),
                                pendingOrderBean.getPrice().get(i),
                                pendingOrderBean.getPriceRange().get(i))));
            }else{
                yGreenValues.add(new BarEntry(i,
                        new float[]{-replaceNullValue(sell),replaceNullValue(buy)},
                        new PendingOrderDataBean(pendingOrderBean.getBuyOrder().get(i),
                                pendingOrderBean.getSellOrder().get(i),
                                pendingOrderBean.getPrice().get(i),
                                pendingOrderBean.getPriceRange().get(i))));
            }
            xValues.add(pendingOrderBean.getPrice().get(i));

        }
        // Maps bar index 3 to xValues.get(3). Indexes past the list fall back to the default
        // formatting.
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if(xValues != null && xValues.size() >value){
                    return xValues.get((int) value);
                }
                return super.getFormattedValue(value);
            }
        });
        // All chart and view changes happen here on the UI thread. The lists built above are only
        // read from this point on.
        SimpleTask.post2MainUIThread(() -> {
            setMarkView(currentPrice);
            BarDataSet set1 = getDataSet(yRedValues,true);
            BarDataSet set2 = getDataSet(yGreenValues,false);
            BarData data = new BarData(set1,set2);
            // Half of each one-unit slot, leaving a gap between price rows.
            data.setBarWidth(0.5f);
            Legend l = chart.getLegend();
            if (LanguageUtil.isRu()) {
                l.setMaxSizePercent(0.88f);
            }
            l.setXEntrySpace(8);
            l.setFormToTextSpace(3);
            l.setWordWrapEnabled(true);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            List<LegendEntry> colors = new ArrayList<>();
            // The four legend entries reuse the colours getDataSet assigns, so each swatch matches
            // its stack segment.
            if(orderType == 1){
                colors.add(new LegendEntry(BLResUtils.getString(R.string.uilib_chart_pending_price_buy_limit),Legend.LegendForm.SQUARE,12f,0f,null, upColor));
                colors.add(new LegendEntry(BLResUtils.getString(R.string.uilib_chart_pending_price_buy_stop),Legend.LegendForm.SQUARE,12f,0f,null, buyColor));
                colors.add(new LegendEntry(BLResUtils.getString(R.string.uilib_chart_pending_price_sell_limit),Legend.LegendForm.SQUARE,12f,0f,null, downColor));
                colors.add(new LegendEntry(BLResUtils.getString(R.string.uilib_chart_pending_price_sell_stop),Legend.LegendForm.SQUARE,12f,0f,null, sellColor));
            }else{
                l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                colors.add(new LegendEntry(BLResUtils.getString(R.string.uilib_chart_pending_price_gain),Legend.LegendForm.SQUARE,12f,0f,null, upColor));
                colors.add(new LegendEntry(BLResUtils.getString(R.string.uilib_chart_pending_price_loss),Legend.LegendForm.SQUARE,12f,0f,null, downColor));
            }
            l.setCustom(colors);
            if(ScreenUtil.isRtl()){
                l.setDirection(Legend.LegendDirection.RIGHT_TO_LEFT);
            }
            // Dashed line at the current price's index, labelled with that price string; with no
            // price levels the label stays empty.
            LimitLine ll2 = new LimitLine(currentIndex, "");
            ll2.setLineWidth(0.5f);
            ll2.enableDashedLine(10f, 10f, 0f);
            ll2.setLineColor(BLResUtils.getColor(R.color.font_9));
            ll2.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            // Uses the price string at currentIndex. With no levels the index stays 0, and the
            // guard avoids get(0) on an empty list.
            ll2.setLabel(size > 0 ? String.valueOf(pendingOrderBean.getPrice().get(currentIndex)) : "");
            ll2.setTextColor(Color.parseColor("#33525866"));
            ll2.setTextSize(10f);
            chart.getXAxis().setDrawLimitLinesBehindData(true);
            // Old lines are removed first, so repeated setData calls keep exactly one
            // current-price line.
            chart.getXAxis().removeAllLimitLines();
            chart.getXAxis().addLimitLine(ll2);
            chart.setData(data);
            // Scrolls using currentIndex + 50 as the position, with at most 100 levels visible at
            // once. The same move is repeated 32 ms later.
            chart.moveViewTo(0, currentIndex + 50, YAxis.AxisDependency.RIGHT);
            chart.setVisibleXRangeMaximum(100f);
            chart.invalidate();
            chart.postDelayed(() -> {
                chart.moveViewTo(0, currentIndex + 50, YAxis.AxisDependency.RIGHT);
            }, 32);
        });

    }

    /**
     * Colours follow stack order: index 0 is the negative sell part and index 1 the buy part. For
     * orderType 1, the above set uses down/up for sell/buy limit and the below set uses
     * sellColor/buyColor for the stops. For other types, the above set gets up/down and the below
     * set down/up.
     */
    private BarDataSet getDataSet(ArrayList<BarEntry> redValues,boolean above) {

        BarDataSet set1 = new BarDataSet(redValues, "");
        if(above){
            if(orderType == 1){
                set1.setColors(new int[]{downColor, upColor});
            }else{
                set1.setColors(new int[]{upColor, downColor});
            }
        }else{
            if(orderType == 1){
                set1.setColors(new int[]{sellColor,buyColor});
            }else{
                set1.setColors(new int[]{downColor,upColor});
            }
        }
        set1.setValueTextSize(7f);
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setHighLightColor(BLResUtils.getColor(R.color.system_5));
        // An alpha of 51 out of 255 is about 20 % opacity for the highlight band.
        set1.setHighLightAlpha(51);
        if(above){
            if(orderType == 1){
                set1.setStackLabels(new String[]{BLResUtils.getString(R.string.uilib_chart_pending_price_sell_limit), BLResUtils.getString(R.string.uilib_chart_pending_price_buy_limit)});
            }else{
                // Without stack labels, the above set adds no legend text in the gain/loss mode,
                // where the custom legend is used instead.
                set1.setStackLabels(null);
            }
        }else{
            if(orderType == 1){
                set1.setStackLabels(new String[]{BLResUtils.getString(R.string.uilib_chart_pending_price_sell_stop), BLResUtils.getString(R.string.uilib_chart_pending_price_buy_stop)});
            }else{
                set1.setStackLabels(new String[]{BLResUtils.getString(R.string.uilib_chart_pending_price_loss), BLResUtils.getString(R.string.uilib_chart_pending_price_gain)});
            }
        }
        return set1;
    }

    /**
     * maxVolume is the largest buy or sell volume across all levels. maxValue becomes the smallest
     * 0.5·2^i (i < 10) strictly greater than it. For example, 3 steps through 0.5, 1 and 2 and
     * lands on 4, while exactly 2 also gives 4. At 256 or more the loop never assigns, so the
     * previous maxValue stays.
     */
    private void calculateMax(PendingOrderBean pendingOrderBean) {
        if (pendingOrderBean == null){
            return;
        }
        if(pendingOrderBean.getBuyOrder() == null){
            return;
        }
        float maxVolume = 0, minVolume = 0;
        for (int i = 0; i< pendingOrderBean.getBuyOrder().size(); i ++){
            float m1 = Math.max(Float.parseFloat(pendingOrderBean.getBuyOrder().get(i)),
                    Float.parseFloat(pendingOrderBean.getSellOrder().get(i)));
            float m2 = Float.parseFloat(pendingOrderBean.getPrice().get(i));
            if (m1 >maxVolume){
                maxVolume = m1;
            }
            if(minVolume < m2){
                minVolume = m1;
            }
        }
        for (int i = 0; i < 10; i++) {
            if (0.5 * Math.pow(2, i) > maxVolume){
                maxValue = (float) (0.5 * Math.pow(2, i));
                break;
            }
        }
        // The bounds are kept symmetric so zero sits in the centre, with sells on one side and
        // buys on the other.
        minValue = -maxValue;
        chart.getAxisRight().setAxisMinimum(minValue);
        chart.getAxisRight().setAxisMaximum(maxValue);
    }
    /**
     * -1 is treated as a missing volume and drawn as zero. The Float argument is unboxed for the
     * comparison.
     */
    private float replaceNullValue(Float value){
        return value ==  -1f? 0 : value;
    }
    private void initChart() {

        // The bar's own y1/y2 are replaced by the axis bounds, so a highlight shades the whole
        // price row rather than only the bar.
        chart.setRenderer(new HorizontalBarChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()) {
            @Override
            protected void prepareBarHighlight(float x, float y1, float y2, float barWidth, Transformer trans) {
                super.prepareBarHighlight(x, minValue, maxValue, barWidth, trans);
            }
        });
    }

    /**
     * A new marker is created on each data load so that it carries the latest current price and
     * order type.
     */
    private void setMarkView(float current) {
        HChartMarkView markView = new HChartMarkView(context,current,orderType);
        markView.setChartView(chart);
        chart.setDrawMarkers(true);
        chart.setMarker(markView);
    }
}
