/*
 * Draws the published and forecast values of bank-rate or economics records as a bar chart. Each
 * record becomes one bar in each of two data sets, at an x equal to its list index. setData stores
 * the list and applies the Y bounds, refreshData rebuilds both sets, and setType then attaches
 * them to the chart; changeType reruns only setType. The isPublish and isForecast flags choose
 * which sets are visible, and when both are on, the bars are grouped side by side and the labels
 * are centered.
 */
package com.evretra.bls.data.bankrate.basechart.basedetailchart.chart;

import com.evretra.bls.data.bankrate.bankratedetail.main.entity.BankHistoryBean;
import com.evretra.bls.data.bankrate.basechart.basedetailchart.view.BaseDetailChartFragment;
import com.evretra.bls.data.economics.detai.detailchart.entity.EconomicsChartBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.CalculateUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.MpChartUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.commonlib.utils.LogUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图
 */
public class BankBarChartPanel {
    private BarChart chart;
    private MyBarChartRenderer barChartRenderer;
    /**
     * Created on the first refreshData and reused afterwards, so styling is applied once and later
     * calls only swap the entries.
     */
    private BarDataSet dataSetP;
    private BarDataSet dataSetF;
    /**
     * Only the published series shows at first. setData reapplies the stored flags, so a choice
     * made through changeType survives new data.
     */
    private boolean isPublish = true;
    private boolean isForecast = false;
    private static final float ZERO_VALUE = 0.0F;
    private List beans;

    /**
     * The shared static type set here is read later when refreshData builds the marker, so the
     * panel constructed last decides the marker layout.
     */
    public BankBarChartPanel(BarChart chart, int type) {
        this.chart = chart;
        BankChartUtils.type = type;
        BankChartUtils.initChart(chart, type);
        MpChartUtils.initChart(this.chart);
        initChart();
    }

    /**
     * Order matters here. beans must be stored before refreshData and the X label formatter read
     * it, and setType needs the data sets that refreshData creates.
     */
    public void setData(List beans, float maxValue, float minValue, boolean isPercents) {
        this.beans = beans;
        barChartRenderer.setValue(minValue, maxValue);
        chart.getAxisLeft().setAxisMinimum(minValue);
        chart.getAxisLeft().setAxisMaximum(maxValue);
        refreshData(beans.size(), isPercents);
        setType(isPublish, isForecast);
    }

    private void initChart() {
        // The lambda reads the fields when it is called, not when it is created, so the renderer
        // sees flags changed later through changeType.
        barChartRenderer = new MyBarChartRenderer(chart,()->isForecast&&isPublish);
        chart.setRenderer(barChartRenderer);
        chart.getXAxis().setValueFormatter(getValueFormat());
    }

    private ValueFormatter getValueFormat() {
        return new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (beans == null) return "";
                // Clamps the axis value to a record index, so -0.5 becomes 0 and 12.7 with ten
                // records becomes 9. Bank records are labeled from createTime, converted from
                // seconds to milliseconds, and economics records use their own date string.
                int pos = Math.max((int) value, 0);
                if (pos >= beans.size()) {
                    pos = beans.size() - 1;
                }
                String xLabel = String.valueOf(value);
                Object o = beans.get(pos);
                if (o instanceof BankHistoryBean) {
                    long createTime = ((BankHistoryBean) o).getCreateTime();
                    xLabel = DateUtils.date2Str(createTime * 1000L, BlsDateFormat.getFORMAT_yyyy_MMM_dd());
                } else if (o instanceof EconomicsChartBean) {
                    xLabel = ((EconomicsChartBean) o).getDate();
                }
                return xLabel;
            }
        };
    }


    private void refreshData(int size, boolean isPercents) {
        List<BarEntry> valuesP = new ArrayList<>();
        List<BarEntry> valuesF = new ArrayList<>();
        // A new marker is built on each refresh so it uses the current isPercents, and it is also
        // handed to the renderer.
        barChartRenderer.setMarkView(BankChartUtils.setMarkView(chart, isPercents, chart.getContext()));
        for (int i = 0; i < size; i++) {
            Object o = beans.get(i);
            String p = "";
            boolean exist = o instanceof BankHistoryBean;
            if (exist) {
                p = ((BankHistoryBean) o).getCurrentRate();
            } else {
                boolean isEcono = o instanceof EconomicsChartBean;
                if (isEcono) {
                    p = ((EconomicsChartBean) o).getCurrent();
                }
            }
            String disposePValue = CalculateUtils.disposeSpecialValue(p);
            float valuePublish = Float.parseFloat(disposePValue);
            // -0.0 compares equal to 0, so a negative zero is replaced by positive zero and every
            // other value passes through unchanged.
            float pValue = valuePublish != 0f ? valuePublish : ZERO_VALUE;
            valuesP.add(new BarEntry(i, pValue, o));

            String forecastValue = "";
            if (exist) {
                forecastValue = ((BankHistoryBean) o).getPredictionRate();
            } else {
                boolean isEcono = o instanceof EconomicsChartBean;
                if (isEcono) {
                    forecastValue = ((EconomicsChartBean) o).getNext();
                }
            }
            // A missing forecast becomes a zero-height bar, so the forecast set keeps one entry
            // per index like the published set.
            if (forecastValue == null || forecastValue.isEmpty()) {
                forecastValue = "0";
            }
            String disposeValue = CalculateUtils.disposeSpecialValue(forecastValue);
            float valueForecastFloat = Float.parseFloat(disposeValue);
            float fValue = valueForecastFloat != 0f ? valueForecastFloat : ZERO_VALUE;
            valuesF.add(new BarEntry(i, fValue, o));
        }
        if (dataSetP == null) {
            dataSetP = new BarDataSet(valuesP, "");
            setDataSetStyle(dataSetP, BLResUtils.getColor(R.color.system_1));
        } else {
            dataSetP.setEntries(valuesP);
        }
        if (dataSetF == null) {
            dataSetF = new BarDataSet(valuesF, "");
            setDataSetStyle(dataSetF, BLResUtils.getColor(R.color.system_4));
        } else {
            dataSetF.setEntries(valuesF);
        }
    }

    private void setDataSetStyle(BarDataSet barDataSet, int color) {
        barDataSet.setColor(color);
        barDataSet.setDrawIcons(false);
        barDataSet.setDrawValues(false);
        barDataSet.setHighLightColor(BLResUtils.getColor(R.color.system_5));
        barDataSet.setHighLightAlpha(0x33);
    }

    public void changeType(boolean isPublish, boolean isForecast) {
        setType(isPublish, isForecast);
    }

    private void setType(boolean isPublish, boolean isForecast) {
        this.isForecast = isForecast;
        this.isPublish = isPublish;
        if (chart == null) return;
        if (dataSetP != null && dataSetF != null) {
            if (chart.getBarData() != null) {
                chart.clearValues();
            }
            BarData barData = new BarData(dataSetP, dataSetF);
            chart.getXAxis().setCenterAxisLabels(isPublish && isForecast);
            chart.setData(barData);
            chart.getAxisLeft().setDrawLabels(true);
            setDataSetVisible(isPublish, isForecast);
            // The limits are reset first so that a grouped maximum left by an earlier call does
            // not carry over into single-series mode.
            chart.getXAxis().resetAxisMaximum();
            chart.getXAxis().resetAxisMinimum();
            if (isForecast && isPublish) {
                // The bar width must be set before getGroupWidth, which derives from it. (0.35 +
                // 0.05) × 2 sets + 0.2 = 1.0, so the axis ends at beans.size() and each pair of
                // bars fills one unit starting at its index.
                chart.getBarData().setBarWidth(0.35f);
                chart.getXAxis().setAxisMinimum(0f);
                chart.getXAxis().setAxisMaximum(chart.getBarData().getGroupWidth(0.2f, 0.05f) * beans.size());
                chart.groupBars(0f, 0.2f, 0.05f);
                LogUtil.debug(BaseDetailChartFragment.class, "group>>>>");
            } else {
                // With one series the bars are centered on integer x values, so starting at -0.5
                // leaves room for the first bar.
                chart.getXAxis().setAxisMinimum(-0.5f);
            }
            chart.invalidate();
        }
    }


    /**
     * Hidden sets are also made unselectable, so a tap only highlights bars that are on screen.
     */
    private void setDataSetVisible(boolean isPublish, boolean isForecast) {
        dataSetP.setVisible(isPublish);
        dataSetP.setHighlightEnabled(isPublish);
        dataSetF.setVisible(isForecast);
        dataSetF.setHighlightEnabled(isForecast);
    }


}
