/*
 * Draws several kinds of multi-line charts on one MPAndroidChart LineChart: yearly purchase
 * volumes, rig count against WTI price, floating tanker storage, strategy yield curves and a
 * strategy win-rate chart. The constructor styles the chart once through initChart. Each public
 * setter first installs a marker view and then calls a private query method. That method fills the
 * shared xValues label list, builds one CombinedChartMarkBean per x index and attaches it to every
 * Entry at that index as its data, sets up the axes, and hands a LineData to the chart. The x-axis
 * formatters read the xValues field when labels are drawn, so labels follow whichever query method
 * ran last.
 */
package com.evretra.bls.vip.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import com.evretra.bls.uilib.chart.BankPurchaseBean;
import com.evretra.bls.uilib.entity.CombinedChartMarkBean;
import com.evretra.bls.uilib.entity.VipYieldCurveBean;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.DoubleExtKt;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.CombinedChartMarkView;
import com.evretra.bls.uilib.widget.PloyChartMarkView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.crudeoil.basics.oilfloat.entity.OilTankerFloatingBean;
import com.evretra.bls.vip.crudeoil.basics.oilrigprice.bean.OilrigPriceBean;
import com.evretra.bls.vip.vipmain_ploy_detail.entity.WinRate;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.UniversalNumberValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 多条线面板
 */
public class MultiLineChartPanel {
    /**
     * Working lists that queryData overwrites while it reads a BankPurchaseBean; after it returns
     * they hold the year list and the last year's purchases it visited.
     */
    List<BankPurchaseBean.PurchaseHistoryModelsBean> purchaseHistoryModelsBeans = new ArrayList<>();
    List<BankPurchaseBean.PurchaseHistoryModelsBean.PurchasesBean> purchasesBeans = new ArrayList<>();
    /**
     * Working lists that queryData3 replaces with the lists from the tanker model; the initial
     * empty lists are never read before that replacement.
     */
    List<String> actualFloating = new ArrayList<>();
    List<String> potentialFloating = new ArrayList<>();
    List<String> title = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * this panel, and that thread must have one. It runs the delayed highlight-clearing task.
     */
    Handler handler = new Handler();
    /**
     * Number of points in the last year's purchase list in queryData, used there as the x-axis
     * label count.
     */
    private int xCount;
    /***
     * X轴标题集合,与X轴的位置对应
     */
    private List<String> xValues;
    private final Context context;
    /**
     * Set by each query method before its loops. In queryData it counts years (lines), while the
     * other methods use it for points per line. queryData2 only updates it when its list is
     * non-empty.
     */
    private int length;


    // 多条线 颜色
    private final int[] ployColors = {
            BLResUtils.getColor(R.color.system_7),
            BLResUtils.getColor(R.color.system_35),
            BLResUtils.getColor(R.color.system_26),
    };
    /**
     * Palette for the purchase chart (one colour per year) and the tanker chart (first two
     * entries); the index wraps with modulo, so a 21st year reuses the first colour.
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
            BLResUtils.getColor(R.color.system_25)
    };
    /**
     * Clears the current highlight. The selection listeners post it 5 seconds after each tap, so a
     * highlight disappears on its own.
     */
    private Runnable valueChooseRunnable;
    private final LineChart chart;

    /**
     * initChart runs here and only here, so its settings are the baseline that the later query
     * methods change piece by piece on the same chart.
     */
    public MultiLineChartPanel(LineChart chart, Context context) {
        this.chart = chart;
        this.context = context;
        initChart(chart);
    }

    /**
     * 买金数据
     *
     * @param bankPurchaseBean 数据
     */
    public void setData(BankPurchaseBean bankPurchaseBean) {
        //初始化markview
        setMarkView();
        //获取数据
        queryData(bankPurchaseBean);
    }

    /**
     * 买金数据
     *
     * @param bankPurchaseBean 数据
     */
    public void setBuyMetal(BankPurchaseBean bankPurchaseBean) {
        //初始化markview
        setSimpleDisplayMarkView();
        //获取数据
        queryData(bankPurchaseBean);
    }

    /**
     * 油钻价格
     *
     * @param dateDramaBeans 数据
     */
    public void setData2(List<OilrigPriceBean> dateDramaBeans) {
        // The marker is installed before the data is loaded.
        setSimpleDisplayMarkView();
        // Reverses the caller's list in place before the copy is made, so the caller also sees the
        // new order and x index 0 becomes the input's last element.
        Collections.reverse(dateDramaBeans);
        // queryData2 gets its own copy, so later changes the caller makes to its list do not
        // reach the chart.
        List<OilrigPriceBean> oilrigPriceBeans = new ArrayList<>(dateDramaBeans);
        queryData2(oilrigPriceBeans);
    }

    /**
     * Tanker storage chart with the simple marker; queryData3 returns without touching the chart
     * when any of the model's title or value lists is null.
     */
    public void setData3(OilTankerFloatingBean oilTankerFloatingBean) {
        setSimpleDisplayMarkView();
        queryData3(oilTankerFloatingBean);
    }

    /**
     * The marker is told it is a yield curve (second flag) rather than a win-rate chart, matching
     * the bean layout that queryYieldCurveData builds.
     */
    public void setYieldCurveData(List<VipYieldCurveBean> data) {
        setPloyMarkView(false, true);
        queryYieldCurveData(data);
    }

    /***
     * 策略-胜率图表
     */
    public void setWinRateChartData(WinRate klineDataModelResponse) {
        // Same marker class as the yield curve but with the win-rate flag set.
        setPloyMarkView(true, false);
        queryWinRateChartData(klineDataModelResponse);
    }

    /**
     * Builds two lines over the same x range: the strategy yield in percent on the left axis and
     * the close price on the right axis. It adds one two-point segment per yield model and a
     * dashed, filled projection after the last point. The renderer then marks that last point with
     * a bullish or bearish icon. Several checks return early, so the chart keeps whatever it
     * showed before.
     */
    private void queryWinRateChartData(WinRate klineDataModelResponse) {
        List<CombinedChartMarkBean> combinedChartMarkBeans = new ArrayList<>();
        if (klineDataModelResponse == null) return;
        WinRate.KlineStrategyModel klineDataA = klineDataModelResponse.getKlineStrategyModel();
        // xValues is replaced before the T list is checked, so an empty T list still leaves an
        // empty label list behind.
        this.xValues = new ArrayList<>();
        if (BLCollectionUtils.isEmpty(klineDataA.getT())) {
            return;
        }
        // The T list sets the point count; Ts, C, G, R and Sy are all read at indices 0 to
        // length-1, so each must be at least this long.
        this.length = klineDataA.getT().size();
        final List<WinRate.StrategyYieldModel> strategyYieldModels = klineDataA.getYieldModels();
        for (int i = 0; i < length; i++) {
            // Ts holds seconds, so it is multiplied by 1000L to get milliseconds for the time
            // formatter. The long literal keeps the multiplication in long arithmetic.
            String xValue = CommonApi.getTimeStr(klineDataA.getLineType(), (klineDataA.getTs().get(i) * 1000L));
            xValues.add(xValue);
            // 价格\涨跌\涨跌幅\收益率
            String[] yTitle = new String[]{
                    BLStringUtils.getString(R.string.market_stock_price),
                    BLStringUtils.getString(R.string.vip_table_change),
                    BLStringUtils.getString(R.string.market_stock_change_percent),
                    BLStringUtils.getString(R.string.vip_table_yield_rate),
            };
            // Marker values in the order of yTitle: price, change, change percent, yield rate.
            // Slots whose source list is empty stay null.
            String[] yValue = new String[4];
            if (!BLCollectionUtils.isEmpty(klineDataA.getC())) {
                List<Double> gains = klineDataA.getG();
                if (BLCollectionUtils.isEmpty(gains)) {
                    return;
                }
                if (gains.get(i) == null) {
                    return;
                }
                // The sign of the gain decides the price text. For a gain of -0.5 and a close of
                // 12.3 the text becomes "-12.3", and a gain of 0 or more gives "12.3".
                if (klineDataA.getG().get(i) >= 0) {
                    yValue[0] = String.valueOf(StringUtil.isEmpty(String.valueOf(klineDataA.getC().get(i))) ? "0.0" : klineDataA.getC().get(i));
                } else {
                    yValue[0] = StringUtil.isEmpty(String.valueOf(klineDataA.getC().get(i))) ? "0.0" : "-" + String.valueOf(klineDataA.getC().get(i));
                }
            }
            if (!BLCollectionUtils.isEmpty(klineDataA.getG())) {
                // Only strictly positive changes get a "+" prefix, so 0.25 shows as "+0.25" while
                // 0 and negatives keep their own text. notScientificToString keeps small values
                // out of exponent form.
                if (klineDataA.getG().get(i) > 0) {
                    yValue[1] = StringUtil.isEmpty(String.valueOf(klineDataA.getG().get(i))) ? "0.0" : "+" + DoubleExtKt.notScientificToString(klineDataA.getG().get(i));
                } else {
                    yValue[1] = StringUtil.isEmpty(String.valueOf(klineDataA.getG().get(i))) ? "0.0" : DoubleExtKt.notScientificToString(klineDataA.getG().get(i));
                }
            }
            if (!BLCollectionUtils.isEmpty(klineDataA.getR())) {
                yValue[2] = String.valueOf(StringUtil.isEmpty(String.valueOf(klineDataA.getR().get(i))) ? "0.0" : klineDataA.getR().get(i));
            }
            if (!BLCollectionUtils.isEmpty(klineDataA.getSy())) {
                yValue[3] = String.valueOf(StringUtil.isEmpty(String.valueOf(klineDataA.getSy().get(i))) ? "0.0" : klineDataA.getSy().get(i));
            }
            // For line type 1 the marker title is the axis label itself. For other types it is the
            // full timestamp formatted with year, month, day, hour and minute, and the axis label
            // is passed as a second field.
            if (klineDataA.getLineType() == 1) {
                combinedChartMarkBeans.add(new CombinedChartMarkBean(xValue, yTitle, yValue));
            } else {
                String markTitle = DateUtils.date2Str(klineDataA.getTs().get(i) * 1000L, BlsDateFormat.getFORMAT_yyyy_MMM_dd_HH_mm());
                combinedChartMarkBeans.add(new CombinedChartMarkBean(markTitle, xValue, 2, yTitle, yValue));
            }
        }
        // Left-axis labels show the raw float text, for example 12.5 becomes "12.5".
        chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf(value);
            }
        });
        // x轴设置日期格式
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Comparing the int size with the float position lets fractional positions
                // through, and the cast truncates toward zero. With the axis minimum of -0.5,
                // position -0.5 gives index 0, and with 20 labels position 19.7 gives index 19.
                // Positions at or past the list size fall back to the default number text.
                if (xValues != null && xValues.size() > value) {
                    return xValues.get((int) value);
                }
                return super.getFormattedValue(value);
            }
        });
        // initChart disables the right axis, so it is turned back on here because the close line
        // and the segments depend on it.
        chart.getAxisRight().setEnabled(true);
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();

        ArrayList<Entry> entryA = new ArrayList<>();
        ArrayList<Entry> entryB = new ArrayList<>();

        String[] names = {BLStringUtils.getString(R.string.vip_strategy_win_curve), BLStringUtils.getString(R.string.vip_strategy_win_trend)
                , BLStringUtils.getString(R.string.vip_forex_forecast_up), BLStringUtils.getString(R.string.vip_forex_forecast_down)
        };

        for (int i = 0; i < length; i++) {
            // The yield ratio is scaled by 100 into percent before it is parsed as a float, so
            // 0.034 plots at 3.4 on the left axis.
            entryA.add(new Entry(i, Float.parseFloat(StringUtil.isEmpty(String.valueOf(klineDataA.getSy().get(i))) ? "0.0" : String.valueOf(klineDataA.getSy().get(i) * 100.0)), combinedChartMarkBeans.get(i)));
        }
        for (int i = 0; i < length; i++) {
            // The close price is plotted unscaled and later assigned to the right axis. myRender
            // reads this line as dataset index 1, so it must stay the second dataset added.
            entryB.add(new Entry(i, Float.parseFloat(StringUtil.isEmpty(String.valueOf(klineDataA.getC().get(i))) ? "0.0" : String.valueOf(klineDataA.getC().get(i))), combinedChartMarkBeans.get(i)));
        }
        LineDataSet a = new LineDataSet(entryA, names[0]);
        int[] lineDataSetColors = {BLResUtils.getColor(R.color.system_6), BLResUtils.getColor(R.color.system_7),
                BLResUtils.getColor(R.color.font_6),BLResUtils.getColor(R.color.font_7)
        };
        a.setColor(lineDataSetColors[0]);
        a.setDrawCircles(false);
        a.setDrawValues(false);
        // The yield line cannot be highlighted, so a tap selects a point on the close line and the
        // marker shows that index's bean.
        a.setHighlightEnabled(false);
        a.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSets.add(a);
        LineDataSet b = new LineDataSet(entryB, names[1]);
        b.setColor(lineDataSetColors[1]);
        b.setDrawCircles(false);
        b.setDrawValues(false);
        b.setDrawHighlightIndicators(true);
        b.setDrawHorizontalHighlightIndicator(false);
        b.setDrawVerticalHighlightIndicator(true);
        b.enableDashedHighlightLine(5f, 5f, 0f);
        b.setHighLightColor(BLResUtils.getColor(R.color.font_16_1));
        b.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSets.add(b);

        // Each yield model becomes its own dataset. An entry is added where a timestamp equals the
        // model's start and where a T label equals the model's end text, which normally gives a
        // two-point segment on the close line. If no index matches, the dataset is empty.
        for (int j = 0; j < strategyYieldModels.size(); j++) {
            ArrayList<Entry> entryC = new ArrayList<>();
            int index;
            for (int i = 0; i < length; i++) {
                // Start is compared with the Ts seconds value as a long, while the end on the next
                // check is compared as text against the T list.
                if (klineDataA.getTs().get(i).longValue() == strategyYieldModels.get(j).getStart()) {
                    entryC.add(new Entry(i, Float.parseFloat(String.valueOf(klineDataA.getC().get(i))), combinedChartMarkBeans.get(i)));
                }
                if (StringUtil.isEmpty(String.valueOf(strategyYieldModels.get(j).getEnd()))) return;
                if (BLCollectionUtils.isEmpty(klineDataA.getT())) return;
                if (StringUtil.isEquals(klineDataA.getT().get(i), String.valueOf(strategyYieldModels.get(j).getEnd()))) {
                    entryC.add(new Entry(i, Float.parseFloat(String.valueOf(klineDataA.getC().get(i))), combinedChartMarkBeans.get(i)));
                }
            }
            LineDataSet c;
            // getSl picks both the colour and the label: true gives the third colour and the "up"
            // name, false gives the fourth colour and the "down" name.
            if (strategyYieldModels.get(j).getSl()) {
                index = lineDataSetColors[2];
                c = new LineDataSet(entryC, names[2]);
            } else {
                index = lineDataSetColors[3];
                c = new LineDataSet(entryC, names[3]);
            }
            c.setColor(index);
            c.setDrawCircles(false);
            c.setDrawValues(false);
            c.setHighlightEnabled(false);
            c.setAxisDependency(YAxis.AxisDependency.RIGHT);

            lineDataSets.add(c);
        }

        ArrayList<Entry> entryD = new ArrayList<>();
        // The projection has 11 points from the last real index to length+9, all at 1.1 times the
        // last close. For 50 points and a last close of 100 it draws x = 49..59 at y = 110. The
        // last yield model is read here, so the list must not be empty.
        for (int i = length - 1; i < length + 10; i++) {
            if (StringUtil.isEmpty(String.valueOf(strategyYieldModels.get(strategyYieldModels.size() - 1).getEnd()))) {
                return;
            }
            if (BLCollectionUtils.isEmpty(klineDataA.getT())) {
                return;
            }
            entryD.add(new Entry(i, Float.parseFloat(String.valueOf(klineDataA.getC().get(length - 1) * 1.1))));
        }

        int index;
        LineDataSet cc;
        boolean up;
        // The last yield model decides the projection's colour and label, and the up flag given to
        // myRender chooses the bullish or the bearish icon.
        if (strategyYieldModels.get(strategyYieldModels.size() - 1).getSl()) {
            index = lineDataSetColors[2];
            up = true;
            cc = new LineDataSet(entryD, names[2]);
        } else {
            index = lineDataSetColors[3];
            up = false;
            cc = new LineDataSet(entryD, names[3]);
        }
        cc.setColor(index);
        cc.setDrawCircles(false);
        cc.setDrawValues(false);
        cc.enableDashedLine(5f, 5f, 0f);
        cc.enableDashedHighlightLine(5f, 5f, 0f);

        // Linear mode and a fill in the line colour shade the area under the flat projection.
        cc.setMode(LineDataSet.Mode.LINEAR);
        cc.setDrawFilled(true);
        cc.setFillColor(index);
        cc.setHighlightEnabled(false);
        cc.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSets.add(cc);


        XAxis xAxis = chart.getXAxis();
        LineData data = new LineData(lineDataSets);
        xAxis.setAxisMinimum(-0.5f);
        // getXMax includes the projection, so for 50 points the axis runs from -0.5 to 59.5. The
        // half-unit margins keep the first and last points off the chart edges.
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);
        xAxis.setLabelCount(3);
        xAxis.setAvoidFirstLastClipping(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setGridColor(BLResUtils.getColor(R.color.grey_1));
        rightAxis.setAxisLineColor(BLResUtils.getColor(R.color.grey_1));
        rightAxis.setTextColor(BLResUtils.getColor(R.color.font_3));
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtils.formatStrict(value, klineDataA.getDigits());
            }
        });

        // The dashed vertical line sits at x = length, one unit past the last real point and
        // inside the projection. Existing limit lines are removed first, so repeated calls do not
        // stack them.
        LimitLine limitLine = new LimitLine(xValues.size(), "");
        limitLine.setLineColor(BLResUtils.getColor(R.color.font_3));
        limitLine.enableDashedLine(5f, 5f, 0);
        xAxis.removeAllLimitLines();
        xAxis.addLimitLine(limitLine);
        xAxis.setDrawLimitLinesBehindData(true);
        // The lambda captures the chart field; it is replaced on each call, and the listener reads
        // the field when it runs, so the latest runnable is the one posted.
        valueChooseRunnable = () -> stopHighLight(chart);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (handler != null) {
                    handler.removeCallbacks(valueChooseRunnable);
                    // Removing the pending runnable before posting restarts the 5-second countdown
                    // on every new selection, so a highlight clears 5 seconds after the last tap.
                    handler.postDelayed(valueChooseRunnable, 5000);
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
        chart.setData(data);
        // The renderer is created after setData because its constructor takes dataset index 1 and
        // that dataset's entries from the chart's current data; created before it, the entries
        // would come from the previous data or be missing.
        chart.setRenderer(new MultiLineChartPanel.myRender(chart, length, up));
        chart.setExtraLeftOffset(ScreenUtil.dp2px(3f));
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(true);
        chart.getLegend().setEnabled(false);
        // postInvalidate queues the redraw on the UI thread, so this method can finish from any
        // thread.
        chart.postInvalidate();
    }

    /**
     * Plots strategy return, benchmark return and maximum drawdown, all in percent, against
     * publish dates, with a visible legend and only the strategy line selectable. Settings this
     * method does not touch, such as a renderer or limit line installed by the win-rate chart,
     * stay from any earlier call on the same chart.
     */
    private void queryYieldCurveData(List<VipYieldCurveBean> data) {
        List<CombinedChartMarkBean> combinedChartMarkBeans = new ArrayList<>();
        if (BLCollectionUtils.isEmpty(data)) {
            return;
        }
        this.xValues = new ArrayList<>();
        this.length = data.size();
        for (int i = 0; i < length; i++) {
            // The axis label and the marker title are the same year-month-day text built from the
            // publish time.
            String markTitle = DateUtils.date2Str(data.get(i).getPublishTime(), BlsDateFormat.getFORMAT_yyyy_MMM_dd());
            xValues.add(markTitle);
            String[] names2 = {
                    BLResUtils.getString(R.string.vip_strategy_yield_ploy_rate),
                    BLResUtils.getString(R.string.vip_strategy_baseline_rate),
                    BLResUtils.getString(R.string.vip_strategy_max_draw_down)
            };
            String[] data2 = new String[3];
            if (data.get(i) == null) {
                return;
            }
            data2[0] = String.valueOf(data.get(i).getStrategy());
            data2[1] = String.valueOf(data.get(i).getBenchmark());
            data2[2] = String.valueOf(data.get(i).getDrawdown());
            combinedChartMarkBeans.add(new CombinedChartMarkBean(markTitle, names2, data2));
        }
        chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf(value);
            }
        });
        // x轴设置日期格式
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (xValues != null && xValues.size() > value) {
                    return xValues.get((int) value);
                }
                return super.getFormattedValue(value);
            }
        });


        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        // Dataset order is fixed: 0 strategy, 1 benchmark, 2 drawdown. The same index picks the
        // name and the ployColors entry.
        for (int i = 0; i < 3; i++) {
            ArrayList<Entry> entries = new ArrayList<>();
            String[] names3 = {
                    BLResUtils.getString(R.string.vip_strategy_yield_ploy_rate),
                    BLResUtils.getString(R.string.vip_strategy_baseline_rate),
                    BLResUtils.getString(R.string.vip_strategy_max_draw_down)
            };
            LineDataSet lineDataSet;
            if (i == 0) {
                for (int j = 0; j < length; j++) {
                    // Ratios are scaled to percent; 0.125 is plotted as 12.5.
                    entries.add(new Entry(j, Float.parseFloat(String.valueOf(data.get(j).getStrategy() * 100.0)), combinedChartMarkBeans.get(j)));
                }
                lineDataSet = new LineDataSet(entries, names3[i]);
            } else if (i == 1) {
                for (int j = 0; j < length; j++) {
                    entries.add(new Entry(j, Float.parseFloat(String.valueOf(data.get(j).getBenchmark() * 100.0)), combinedChartMarkBeans.get(j)));
                }
                lineDataSet = new LineDataSet(entries, names3[i]);
                // The benchmark and drawdown lines cannot be highlighted, so selection always
                // lands on the strategy line, which carries the same marker beans.
                lineDataSet.setHighlightEnabled(false);
            } else {
                for (int j = 0; j < length; j++) {
                    entries.add(new Entry(j, Float.parseFloat(String.valueOf(data.get(j).getDrawdown() * 100.0)), combinedChartMarkBeans.get(j)));
                }
                lineDataSet = new LineDataSet(entries, names3[i]);
                lineDataSet.setHighlightEnabled(false);
            }
            lineDataSet.setLineWidth(1.5f);
            lineDataSet.setColor(ployColors[i % ployColors.length]);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawHighlightIndicators(true);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setDrawVerticalHighlightIndicator(true);
            lineDataSet.enableDashedHighlightLine(5f, 5f, 0f);
            lineDataSet.setHighLightColor(BLResUtils.getColor(R.color.font_16_1));
            // Cubic Bezier mode smooths each line between points instead of drawing straight
            // segments.
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSets.add(lineDataSet);
        }
        XAxis xAxis = chart.getXAxis();
        LineData data2 = new LineData(lineDataSets);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(data2.getXMax() + 0.5f);
        xAxis.setLabelCount(3);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);

        YAxis rightAxis = chart.getAxisRight();
        // The right axis is turned off because all three lines use the left axis by default; the
        // win-rate chart turns it on again.
        rightAxis.setEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(true);
        chart.setData(data2);
        // initChart's legend layout (bottom, centred, wrapping) still applies. A line-shaped form
        // and 10-unit spacing are set on top of it.
        chart.getLegend().setEnabled(true);
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setWordWrapEnabled(true);
        l.setXEntrySpace(10f);
        valueChooseRunnable = () -> stopHighLight(chart);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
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
        // The redraw is posted to the main thread rather than run directly.
        SimpleTask.post2MainUIThread(chart::invalidate);
    }

    /**
     * Passing null clears every highlight, which also hides the marker.
     */
    private void stopHighLight(LineChart chart) {
        chart.highlightValue(null);
    }

    /**
     * 查询数据
     *
     * @param bankPurchaseBean 对象
     */
    private void queryData(BankPurchaseBean bankPurchaseBean) {
        // Draws one line per year of purchase volumes over shared publish-time slots. The slots
        // and marker beans come from the last year's purchase list. Each marker bean holds every
        // year's volume at that slot, so the marker can compare the years at one position.
        if (bankPurchaseBean == null) {
            return;
        }
        xValues = new ArrayList<>();
        List<CombinedChartMarkBean> combinedChartMarkBeans = new ArrayList<>();
        purchaseHistoryModelsBeans = bankPurchaseBean.getPurchaseHistoryModels();
        if (purchaseHistoryModelsBeans == null) {
            return;
        }
        // length is the number of years here, not the number of points. It sizes yearTitle and the
        // per-slot value arrays.
        length = purchaseHistoryModelsBeans.size();
        String[] yearTitle = new String[length];

        for (int i = 0; i < length; i++) {
            if (BLCollectionUtils.isEmpty(purchaseHistoryModelsBeans)) {
                return;
            }
            if (purchaseHistoryModelsBeans.get(i) == null) {
                return;
            }
            if (purchaseHistoryModelsBeans.get(i).getYear() == null) {
                return;
            }
            if (purchaseHistoryModelsBeans.get(i).getPurchases() == null) {
                return;
            }
            // Only the last pass's assignment survives the loop, so the x slots that follow come
            // from the last year's list.
            purchasesBeans = purchaseHistoryModelsBeans.get(i).getPurchases();
            yearTitle[i] = purchaseHistoryModelsBeans.get(i).getYear();
            LogUtil.d("返回年份 = ", purchaseHistoryModelsBeans.get(i).getYear());
        }
        if (purchasesBeans == null) {
            return;
        }
        // Every year's purchase list is indexed at j, so each year must have at least as many
        // entries as the last year.
        for (int j = 0; j < purchasesBeans.size(); j++) {
            if (purchasesBeans.get(j) == null) {
                return;
            }
            String markTitle = purchasesBeans.get(j).getPublishTime();
            xValues.add(markTitle);
            String[] data2 = new String[length];
            for (int i = 0; i < length; i++) {
                if (purchaseHistoryModelsBeans.get(i).getPurchases().get(j) == null) {
                    return;
                }
                // An empty volume is shown as "0.00" in the marker instead of a blank.
                data2[i] = "".equals(purchaseHistoryModelsBeans.get(i).getPurchases().get(j).getPurchasingVolume()) ? "0.00" : purchaseHistoryModelsBeans.get(i).getPurchases().get(j).getPurchasingVolume();
            }
            combinedChartMarkBeans.add(new CombinedChartMarkBean(markTitle, yearTitle, data2));
        }
        // x轴设置日期格式
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (xValues != null && xValues.size() > value) {
                    return xValues.get((int) value);
                }
                return super.getFormattedValue(value);
            }
        });
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        int sum = bankPurchaseBean.getPurchaseHistoryModels().size();
        int index;
        // The year list and purchase list fields are re-read per year. A year with an empty
        // purchase list ends the method before any data reaches the chart.
        for (index = 0; index < sum; index++) {
            ArrayList<Entry> entries = new ArrayList<>();
            purchaseHistoryModelsBeans = bankPurchaseBean.getPurchaseHistoryModels();
            purchasesBeans = purchaseHistoryModelsBeans.get(index).getPurchases();
            if (BLCollectionUtils.isEmpty(purchasesBeans)) return;
            xCount = purchasesBeans.size();
            for (int i = 0; i < xCount; i++) {
                if (purchasesBeans.get(i) == null) {
                    return;
                }
                if ("".equals(purchasesBeans.get(i).getPurchasingVolume())) {
                    // An empty volume becomes a point at y 0 built with the four-argument Entry
                    // constructor and false; other volumes are parsed as floats.
                    entries.add(new Entry(i, 0, combinedChartMarkBeans.get(i),false));
                } else {
                    entries.add(new Entry(i, Float.parseFloat(purchasesBeans.get(i).getPurchasingVolume()), combinedChartMarkBeans.get(i)));
                }
            }
            if (BLCollectionUtils.isEmpty(purchaseHistoryModelsBeans)) return;
            LineDataSet lineDataSet = new LineDataSet(entries, purchaseHistoryModelsBeans.get(index).getYear());
            lineDataSet.setLineWidth(1.5f);
            // Colours are assigned per year index and wrap after the palette's 20 entries.
            lineDataSet.setColor(colors[index % colors.length]);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            lineDataSets.add(lineDataSet);
        }
        // 左Y轴
        chart.getAxisLeft().setValueFormatter(new UniversalNumberValueFormatter(0));

        XAxis xAxis = chart.getXAxis();
        LineData lineData = new LineData(lineDataSets);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(lineData.getXMax() + 0.5f);
        // The label count equals the number of slots in the last year's list, so each slot can get
        // its own label.
        xAxis.setLabelCount(xCount);
        chart.setData(lineData);
        SimpleTask.post2MainUIThread(chart::invalidate);
    }

    /**
     * 查询数据
     *
     * @param oilrigPriceBeans 数据
     */
    private void queryData2(List<OilrigPriceBean> oilrigPriceBeans) {
        // Plots rig count and WTI price as two lines on the left axis. When the list is empty, it
        // still installs two empty datasets and keeps the previous x formatter.
        xValues = new ArrayList<>();
        List<CombinedChartMarkBean> combinedChartMarkBeans = new ArrayList<>();
        // Empty strings in either field become "0.00" both in the marker text and in the plotted
        // value.
        if (!BLCollectionUtils.isEmpty(oilrigPriceBeans)) {
            length = oilrigPriceBeans.size();
            for (int i = 0; i < length; i++) {
                String markTitle = oilrigPriceBeans.get(i).getTimeSpan();
                xValues.add(markTitle);
                String[] names2 = {
                        BLResUtils.getString(R.string.vip_table_American_oil_rig),
                        BLResUtils.getString(R.string.vip_table_wti_oil),
                };
                String[] data2 = {
                        "".equals(oilrigPriceBeans.get(i).getOilRig()) ? "0.00" : oilrigPriceBeans.get(i).getOilRig(),
                        "".equals(oilrigPriceBeans.get(i).getWtiCrude()) ? "0.00" : oilrigPriceBeans.get(i).getWtiCrude()
                };
                combinedChartMarkBeans.add(new CombinedChartMarkBean(markTitle, names2, data2));
            }
            // x轴设置日期格式
            chart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (xValues != null && xValues.size() > value) {
                        return xValues.get((int) value);
                    }
                    return super.getFormattedValue(value);
                }
            });
        }


        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ArrayList<Entry> entries = new ArrayList<>();
            String[] names3 = {
                    BLResUtils.getString(R.string.vip_table_American_oil_rig),
                    BLResUtils.getString(R.string.vip_table_wti_oil)
            };
            if (!BLCollectionUtils.isEmpty(oilrigPriceBeans)) {
                if (i == 0) {
                    for (int j = 0; j < oilrigPriceBeans.size(); j++) {
                        // Each point takes the marker bean at its own index, so both lines show
                        // the same two-value marker.
                        entries.add(new Entry(j, Float.parseFloat("".equals(oilrigPriceBeans.get(j).getOilRig()) ? "0.00" : oilrigPriceBeans.get(j).getOilRig()), combinedChartMarkBeans.get(j)));
                    }
                } else {
                    for (int j = 0; j < oilrigPriceBeans.size(); j++) {
                        entries.add(new Entry(j, Float.parseFloat("".equals(oilrigPriceBeans.get(j).getWtiCrude()) ? "0.00" : oilrigPriceBeans.get(j).getWtiCrude()), combinedChartMarkBeans.get(j)));
                    }
                }
            }
            LineDataSet lineDataSet = new LineDataSet(entries, names3[i]);
            lineDataSet.setLineWidth(1.5f);
            int[] lineColors = {
                    BLResUtils.getColor(R.color.font_6),
                    BLResUtils.getColor(R.color.font_7)
            };
            // Rig count uses the first colour and WTI price the second.
            lineDataSet.setColor(lineColors[i % 2]);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            lineDataSets.add(lineDataSet);
        }
        XAxis xAxis = chart.getXAxis();
        LineData data2 = new LineData(lineDataSets);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(data2.getXMax() + 0.5f);
        xAxis.setLabelRotationAngle(-60f);
        // At most 6 labels, forced to be evenly spaced: 4 points give 4 labels, 30 points give 6.
        // The -60 degree rotation keeps long time spans from overlapping.
        xAxis.setLabelCount(Math.min(length, 6), true);
        xAxis.setAvoidFirstLastClipping(true);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new UniversalNumberValueFormatter(0));
        leftAxis.setDrawGridLines(true);
        // The axis starts at zero, so both counts and prices are drawn from a zero base.
        leftAxis.setAxisMinimum(0);
        chart.getLegend().setEnabled(false);
        chart.setData(data2);
        SimpleTask.post2MainUIThread(chart::invalidate);
    }

    /**
     * 查询数据
     *
     * @param oilTankerFloatingBean 数据
     */
    private void queryData3(OilTankerFloatingBean oilTankerFloatingBean) {
        // Plots potential and actual floating storage as two filled lines keyed by the title list.
        // Any missing list returns before the chart changes.
        xValues = new ArrayList<>();
        List<CombinedChartMarkBean> combinedChartMarkBeans = new ArrayList<>();
        if (oilTankerFloatingBean == null) {
            return;
        }
        if (oilTankerFloatingBean.getTankerModel() == null) {
            return;
        }
        if (oilTankerFloatingBean.getTankerModel().getTitle() == null) {
            return;
        }
        if (oilTankerFloatingBean.getTankerModel().getActualFloating() == null) {
            return;
        }
        if (oilTankerFloatingBean.getTankerModel().getPotentialFloating() == null) {
            return;
        }
        //x轴标题
        title = oilTankerFloatingBean.getTankerModel().getTitle();
        // The value lists are read at every title index, so each must be at least as long as the
        // title list.
        if (title != null) {
            for (int i = 0; i < title.size(); i++) {
                String markTitle = title.get(i);
                String[] names2 = {
                        BLResUtils.getString(R.string.vip_crude_oil_actual_floating),
                        BLResUtils.getString(R.string.vip_crude_oil_potential_floating)
                };
                actualFloating = oilTankerFloatingBean.getTankerModel().getActualFloating();
                potentialFloating = oilTankerFloatingBean.getTankerModel().getPotentialFloating();
                // Marker values are ordered actual then potential, matching names2.
                String[] data2 = {
                        "".equals(actualFloating.get(i)) ? "0.00" : actualFloating.get(i),
                        "".equals(potentialFloating.get(i)) ? "0.00" : potentialFloating.get(i)
                };
                combinedChartMarkBeans.add(new CombinedChartMarkBean(markTitle, names2, data2));
                xValues.add(markTitle);
            }
            // x轴设置日期格式
            chart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (xValues != null && xValues.size() > value) {
                        return xValues.get((int) value);
                    }
                    return super.getFormattedValue(value);
                }
            });
        }
        // With no titles there are no marker beans for the entries to reference, so the chart is
        // left as it was.
        if (combinedChartMarkBeans.isEmpty()) return;
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ArrayList<Entry> entries = new ArrayList<>();
            String[] names3 = {
                    BLResUtils.getString(R.string.vip_crude_oil_potential_floating),
                    BLResUtils.getString(R.string.vip_crude_oil_actual_floating)
            };
            actualFloating = oilTankerFloatingBean.getTankerModel().getActualFloating();
            potentialFloating = oilTankerFloatingBean.getTankerModel().getPotentialFloating();
            // Potential is added first and drawn first, so the actual line and its fill are
            // painted over it. Dataset order also sets the legend order and the first two palette
            // colours.
            if (i == 0) {
                for (int j = 0; j < potentialFloating.size(); j++) {
                    entries.add(new Entry(j, Float.parseFloat("".equals(potentialFloating.get(j)) ? "0.00" : potentialFloating.get(j)), combinedChartMarkBeans.get(j)));
                }
            } else {
                for (int j = 0; j < actualFloating.size(); j++) {
                    entries.add(new Entry(j, Float.parseFloat("".equals(actualFloating.get(j)) ? "0.00" : actualFloating.get(j)), combinedChartMarkBeans.get(j)));
                }
            }

            LineDataSet lineDataSet = new LineDataSet(entries, names3[i]);
            lineDataSet.setLineWidth(1.5f);
            int color = colors[i % colors.length];
            lineDataSet.setColor(color);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            // Each fill uses the line's own colour.
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillColor(color);
            lineDataSets.add(lineDataSet);
        }
        XAxis xAxis = chart.getXAxis();
        LineData data2 = new LineData(lineDataSets);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(data2.getXMax() + 0.5f);
        // No label count is set here, so the count from initChart or from the previous query
        // method stays in effect.
        xAxis.setLabelRotationAngle(-30f);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new UniversalNumberValueFormatter(0));
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0);
        chart.setData(data2);
        SimpleTask.post2MainUIThread(chart::invalidate);
    }

    /**
     * One-time baseline styling for every chart kind. Later query methods change parts of it, such
     * as Y scaling, the right axis and label counts, and do not undo each other's changes.
     */
    private void initChart(LineChart chart) {
        // 设置描述，默认显示在右下角。设置换行可以设置多行描述。默认：”Description Label”
        Description description = chart.getDescription();
        description.setEnabled(false);

        // 背景色
        chart.setBackgroundColor(Color.WHITE);
        // 去除网格背景
        chart.setDrawGridBackground(false);
        // 设置双击缩放
        chart.setDoubleTapToZoomEnabled(true);
        // 可触摸
        chart.setTouchEnabled(true);
        // 可拖拽
        chart.setDragEnabled(true);
        // 可缩放
        chart.setScaleYEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);
        chart.setHardwareAccelerationEnabled(true);
        chart.setExtraBottomOffset(12f);

        // 隐藏右侧边线
        chart.getAxisRight().setEnabled(false);
        // 无数据时的提示语
        chart.setNoDataText("");
        final Legend legend = chart.getLegend();

        legend.setWordWrapEnabled(true);
        //图例位置在下方，水平居中
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        // In right-to-left layouts the legend entries are ordered from the right.
        if (ScreenUtil.isRtl()) {
            legend.setDirection(Legend.LegendDirection.RIGHT_TO_LEFT);
        }

        // 不显示在Canvas内
        legend.setDrawInside(false);
        legend.setFormSize(12f);
        // 设置图例文字颜色
        legend.setTextColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.font_2));
        legend.setFormToTextSpace(6f);
        // 图例水平间距
        legend.setXEntrySpace(30f);
        // 图例垂直间距
        legend.setYEntrySpace(20f);
        legend.setTextSize(10f);

        // 1.左边y轴刻度
        final YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1));
        leftAxis.setAxisLineColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1));

        leftAxis.setTextColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.font_3)); // 刻度线对应数值显示颜色
        leftAxis.setDrawAxisLine(true);

        // 2.x轴属性
        final XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1));
        xAxis.setAxisLineColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1));
        xAxis.setTextColor(BLResUtils.getColor(com.evretra.bls.uilib.R.color.font_3)); // 刻度线对应点数据值的颜色

        xAxis.setDrawAxisLine(true);
        // 中间坐标
        xAxis.setCenterAxisLabels(false);
        xAxis.setAvoidFirstLastClipping(true);
        // A granularity of 1 keeps labels on whole x positions, which are the indices the
        // formatters look up in xValues.
        xAxis.setGranularity(1f); // only intervals of 1
        // Six labels, forced to even spacing; the query methods that set their own count replace
        // this.
        xAxis.setLabelCount(6, true);
        // This final call turns off the double-tap zoom that was enabled earlier in the method, so
        // double-tap zoom stays off.
        chart.setDoubleTapToZoomEnabled(false);
    }

    /**
     * Replaces the chart's marker with the two-argument CombinedChartMarkView and switches marker
     * drawing on; used by setBuyMetal, setData2 and setData3.
     */
    private void setSimpleDisplayMarkView() {
        CombinedChartMarkView mMarkerView = new CombinedChartMarkView(context, true);
        mMarkerView.setChartView(chart);
        chart.setDrawMarkers(true);
        chart.setMarker(mMarkerView);
    }

    /**
     * Like setSimpleDisplayMarkView but builds the marker from the combined-chart layout; only
     * setData uses it.
     */
    private void setMarkView() {
        CombinedChartMarkView mMarkerView = new CombinedChartMarkView(context, R.layout.uilib_chart_view_mark_combined_chart);
        mMarkerView.setChartView(chart);
        chart.setDrawMarkers(true);
        chart.setMarker(mMarkerView);
    }

    /**
     * The two flags tell the marker which bean layout to expect: the win-rate values or the
     * yield-curve values.
     */
    private void setPloyMarkView(boolean isWin, boolean isYieldCurve) {
        PloyChartMarkView mMarkerView = new PloyChartMarkView(context, R.layout.uilib_chart_view_mark_combined_chart, isWin, isYieldCurve, true);
        mMarkerView.setChartView(chart);
        chart.setDrawMarkers(true);
        chart.setMarker(mMarkerView);
    }

    /**
     * Line renderer for the win-rate chart that, after the normal values, draws a bullish or
     * bearish icon at the last real point of the close line. It keeps the close dataset, its
     * entries, the real point count and the direction it got when it was built.
     */
    public static class myRender extends LineChartRenderer {
        LineDataProvider LineChart;
        LineDataSet dataSet;
        List<Entry> entries;
        int length;
        boolean up;

        public myRender(LineChart chart, int length, boolean up) {
            super(chart, chart.getAnimator(), chart.getViewPortHandler());
            this.LineChart = chart;
            this.length = length;
            this.up = up;
            if (chart.getLineData() != null) {
                // Index 1 is the close-price line in queryWinRateChartData's dataset order. If the
                // chart has no data yet, dataSet and entries stay null.
                dataSet = (LineDataSet) chart.getLineData().getDataSetByIndex(1);
            }
            if (dataSet != null) {
                entries = dataSet.getEntries();
            }

        }

        @Override
        public void drawValues(Canvas c) {
            super.drawValues(c);
            // Pixel positions come from the transformer of the close line's axis, the right axis,
            // so the icon lines up with that line and not with the left-axis yield line.
            Transformer trans = LineChart.getTransformer(dataSet.getAxisDependency());
            if (entries == null) return;
            if (entries.get(length - 1) == null) {
                return;
            }
            // An IndexOutOfBoundsException from the pixel lookup is caught and printed so the rest
            // of the frame still draws.
            try {
                MPPointD pos = trans
                        .getPixelForValues(entries.get(length - 1).getX(), entries.get(length - 1).getY());
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                // The icon's top-left corner is set at the point's x and raised by 14 dp for up or
                // 5 dp for down, which puts the two icons at different heights relative to the
                // last close.
                if (up) {
                    c.drawBitmap(((BitmapDrawable) BLResUtils.getDrawable(R.drawable.vip_ic_chart_bullish)).getBitmap(), (float) pos.x, (float) pos.y - ScreenUtil.dp2px(14f), paint);
                } else {
                    c.drawBitmap(((BitmapDrawable) BLResUtils.getDrawable(R.drawable.vip_ic_chart_bearish)).getBitmap(), (float) pos.x, (float) pos.y - ScreenUtil.dp2px(5f), paint);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
