/*
 * Draws the published and forecast values of bank-rate or economics records as two line series,
 * one point per record at an x equal to its list index. setData stores the list and the Y bounds,
 * refreshData rebuilds the entries and the marker, and setType wraps both sets in new LineData and
 * shows or hides each by its flag. A custom X axis renderer copies the labels currently on screen
 * into the line renderer after each label pass. Tapping a bank record posts its time on the
 * EventBus.
 */
package com.evretra.bls.data.bankrate.basechart.basedetailchart.chart;

import android.graphics.Canvas;
import android.graphics.Color;

import com.evretra.bls.data.bankrate.bankratedetail.main.entity.BankHistoryBean;
import com.evretra.bls.data.economics.detai.detailchart.entity.EconomicsChartBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.module.market.event.CaledarDateSelectEvent;
import com.evretra.bls.uilib.utils.CalculateUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.MpChartUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 折线图
 */
public class BankLineChartPanel {
    private LineChart lineChart;
    private MyLineChartRender lineChartRender;
    private LineDataSet lineSetP;
    private LineDataSet lineSetF;
    private boolean isPublish = true;
    private boolean isForecast = false;
    private List beans;

    /**
     * initChart receives type directly, and the static BankChartUtils.type is set before
     * refreshData reads it in setMarkView.
     */
    public BankLineChartPanel(LineChart lineChart, int type) {
        this.lineChart = lineChart;
        BankChartUtils.initChart(this.lineChart, type);
        BankChartUtils.type = type;
        MpChartUtils.initChart(this.lineChart);
        initChart();
        initEvent();
    }

    private void initEvent() {
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only bank records post a selection; createTime holds seconds and is multiplied
                // by 1000 for the event, while economics records post nothing.
                if (e == null || e.getData() == null) return;
                if (e.getData() instanceof BankHistoryBean) {
                    BankHistoryBean entity = (BankHistoryBean) e.getData();
                    long dateTime = entity.getCreateTime() * 1000L;
                    EventBus.getDefault().post(new CaledarDateSelectEvent(dateTime));
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    private void initChart() {
        lineChartRender = new MyLineChartRender(lineChart);
        lineChart.setXAxisRenderer(getxAxisRenderer());
        lineChart.setRenderer(lineChartRender);
        lineChart.getXAxis().setValueFormatter(getValueFormat());
    }

    private ValueFormatter getValueFormat() {
        return new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (beans == null) return "";
                // Clamps the axis value to a record index, so -0.3 becomes 0 and 12.0 with ten
                // records becomes 9, then labels the record by its date.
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

    private XAxisRenderer getxAxisRenderer() {
        return new XAxisRenderer(lineChart.getViewPortHandler(), lineChart.getXAxis(), lineChart.getTransformer(YAxis.AxisDependency.LEFT)) {
            @Override
            public void renderAxisLabels(Canvas c) {
                // After the default labels are drawn, this rebuilds the renderer's list of labels
                // that fall inside the view.
                super.renderAxisLabels(c);
                boolean isCenter = mXAxis.isCenterAxisLabelsEnabled();
                // pointValuesToPixel takes x,y pairs, so the x values fill the even slots and y
                // stays 0. Five entries give a length of 10, with x at slots 0, 2, 4, 6 and 8.
                int length = mXAxis.mEntryCount * 2;
                float[] valueDouble = new float[length];
                for (int i = 0; i < length; i += 2) {
                    // When labels are centered their positions come from mCenteredEntries, but the
                    // label text below is still formatted from mEntries.
                    if (isCenter) {
                        valueDouble[i] = mXAxis.mCenteredEntries[i / 2];
                    } else {
                        valueDouble[i] = mXAxis.mEntries[i / 2];
                    }
                }
                mTrans.pointValuesToPixel(valueDouble);
                // Cleared on each pass so the list holds only the labels of the current frame.
                lineChartRender.getxIndexs().clear();
                for (int i = 0; i < length; i += 2) {
                    float x = valueDouble[i];
                    if (mViewPortHandler.isInBoundsX(x)) {
                        String label = mXAxis.getValueFormatter().getAxisLabel(mXAxis.mEntries[i / 2], mXAxis);
                        lineChartRender.getxIndexs().add(label);
                    }
                }
            }
        };
    }

    /**
     * beans must be set before refreshData and the formatter use it. setType then needs the sets
     * that refreshData creates, and it reuses the stored flags so the visible series survive new
     * data.
     */
    public void setData(List beans, float maxValue, float minValue, boolean isPercents) {
        this.beans = beans;
        lineChartRender.setValue(minValue, maxValue);
        lineChart.getAxisLeft().setAxisMinimum(minValue);
        lineChart.getAxisLeft().setAxisMaximum(maxValue);
        refreshData(beans.size(), isPercents);
        setType(isPublish, isForecast);
    }

    private void refreshData(int size, boolean isPercents) {
        List<Entry> valuesP = new ArrayList<>();
        List<Entry> valuesF = new ArrayList<>();
        // The marker is rebuilt on each refresh so it reflects isPercents.
        BankChartUtils.setMarkView(lineChart, isPercents, lineChart.getContext());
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
            // The flag records whether the raw string had content and is stored in the entry with
            // the parsed value. Unlike the forecast, the published string gets no "0" substitution
            // here.
            boolean isIndicateP = !StringUtil.isEmpty(p);
            String disposeValue = CalculateUtils.disposeSpecialValue(p);
            float pValue = Float.parseFloat(disposeValue);
            valuesP.add(new Entry(i, pValue, o, isIndicateP));

            String forecastValue = "";
            if (exist) {
                forecastValue = ((BankHistoryBean) o).getPredictionRate();
            } else {
                boolean isEcono = o instanceof EconomicsChartBean;
                if (isEcono) {
                    forecastValue = ((EconomicsChartBean) o).getNext();
                }
            }
            // Computed before the "0" substitution, so a missing forecast is still plotted at 0
            // but its entry carries false.
            boolean isIndicateF = !StringUtil.isEmpty(forecastValue);
            if (forecastValue == null || forecastValue.isEmpty()) {
                forecastValue = "0";
            }
            disposeValue = CalculateUtils.disposeSpecialValue(forecastValue);
            float valueForecastFloat = Float.parseFloat(disposeValue);
            valuesF.add(new Entry(i, valueForecastFloat, o, isIndicateF));
        }
        // The sets are created and styled once and only get new entries on later calls.
        if (lineSetP == null) {
            lineSetP = new LineDataSet(valuesP, "00");
            initDataStyle(lineSetP, BLResUtils.getColor(R.color.system_1));
        } else {
            lineSetP.setEntries(valuesP);
        }
        if (lineSetF == null) {
            lineSetF = new LineDataSet(valuesF, "01");
            initDataStyle(lineSetF, BLResUtils.getColor(R.color.system_4));
        } else {
            lineSetF.setEntries(valuesF);
        }
    }

    private void initDataStyle(LineDataSet barDataSet, int color) {
        barDataSet.setColor(color);
        barDataSet.setLineWidth(2f);
        barDataSet.setCircleColor(color);
        barDataSet.setDrawIcons(false);
        // Values are drawn with transparent text, so no numbers show.
        barDataSet.setDrawValues(true);
        barDataSet.setValueTextColor(Color.TRANSPARENT);
        barDataSet.setDrawCircles(false);
        // Cubic intensity only affects cubic Bezier mode, so with LINEAR it has no visible effect.
        barDataSet.setCubicIntensity(0.1f);
        barDataSet.setMode(LineDataSet.Mode.LINEAR);
        barDataSet.setDrawHighlightIndicators(false);
        barDataSet.setHighLightColor(BLResUtils.getColor(R.color.system_5));
    }


    public void setType(boolean isPublish, boolean isForecast) {
        this.isForecast = isForecast;
        this.isPublish = isPublish;
        if (lineChart == null) return;
        if (lineSetP != null && lineSetF != null) {
            // Unlike the bar panel, the lines are not grouped, so both series share the same x
            // positions.
            LineData lineData = new LineData(lineSetP, lineSetF);
            lineChart.setData(lineData);
            lineChart.getAxisLeft().setDrawLabels(true);
            setDataSetVisible(isPublish, isForecast);
            lineChart.invalidate();
        }
    }

    /**
     * Hidden sets are also excluded from highlighting, so a tap only picks lines that are visible.
     */
    private void setDataSetVisible(boolean isPublish, boolean isForecast) {
        lineSetP.setVisible(isPublish);
        lineSetP.setHighlightEnabled(isPublish);
        lineSetF.setVisible(isForecast);
        lineSetF.setHighlightEnabled(isForecast);
    }

}
