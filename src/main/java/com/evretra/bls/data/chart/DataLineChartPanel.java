/*
 * Binds a list of line series to an MPAndroidChart line chart and keeps the chart's y-axis range,
 * visibility and marker in step with which series are checked. setData takes the series, builds
 * one dataset per series, installs a new marker, fits the y-axis to the checked values and zooms
 * so only the last firstVisibleNum points show. showOrHideLine and refresh later change checked
 * flags on the same data and datasets and recompute the range. When no series is checked, the
 * first dataset is drawn in white so the axis still has a range. The x-axis labels are the times
 * of the first series.
 */
package com.evretra.bls.data.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.evretra.bls.data.chart.markview.DataChartMarkView;
import com.evretra.bls.data.entity.ILineCheck;
import com.evretra.bls.data.entity.LineBean;
import com.evretra.bls.data.entity.LineDataBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.MpChartUtils;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class DataLineChartPanel {
    /**
     * Integer.MAX_VALUE means no initial zoom, because refreshFirstVisit only zooms when the point
     * count exceeds this value.
     */
    private int firstVisibleNum = Integer.MAX_VALUE;
    private Context context;
    private LineChart lineChart;
    private List<LineDataBean> dataBeans;
    private List<LineDataSet> dataSets;
    /**
     * Created anew by each setData call and null until then, so showOrHideLine and refresh need
     * setData to have run first.
     */
    private DataChartMarkView markView;
    private boolean showPercent;

    public DataLineChartPanel(LineChart lineChart, boolean isSpeculative) {
        this.lineChart = lineChart;
        context = lineChart.getContext();
        MpChartUtils.initSpeculativeChart(lineChart, isSpeculative);
        initChart();
        // On ACTION_DOWN the parent is told not to intercept, so a drag stays with the chart; UP
        // or CANCEL releases it. Returning false lets the chart still handle the touch itself.
        lineChart.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lineChart.requestDisallowInterceptTouchEvent(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                lineChart.requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    /**
     * Only read during setData, so it must be set before setData to take effect.
     */
    public void setFirstVisibleNum(int firstVisibleNum) {
        this.firstVisibleNum = firstVisibleNum;
    }

    /**
     * Order matters: the old highlight is cleared, a new marker is installed, datasets and axis
     * ranges are built, the data is put on the chart, and only then does the marker get the series
     * and size itself. The list is kept by reference and is also handed to the marker, so later
     * setChecked calls are seen by both.
     */
    public void setData(List<LineDataBean> dataBeans, boolean showPercent, boolean isDutou) {
        this.showPercent = showPercent;
        this.dataBeans = dataBeans;
        lineChart.highlightValue(null);
        markView = setMarkView(lineChart, context, showPercent, isDutou);
        refreshData();
        dealDatas();
        markView.setDataBeans(this.dataBeans);
    }

    private DataChartMarkView setMarkView(BarLineChartBase lineChart, Context context, boolean showPercent, boolean isDuotou) {
        // The isDutou flag picks between two marker layouts and is also passed on to control the
        // marker's minimum width.
        DataChartMarkView dataChartMarkView = new DataChartMarkView(context, isDuotou ? R.layout.macrodata_panel_mark : R.layout.macrodata_panel_mark_organzation, showPercent, isDuotou);
        dataChartMarkView.setChartView(lineChart);
        lineChart.setDrawMarkers(true);
        lineChart.setMarker(dataChartMarkView);//设置mark视图
        return dataChartMarkView;
    }

    /**
     * Builds one dataset per series, with the entry index as x. Only checked series feed the
     * min/max, but every series gets a dataset, hidden if unchecked. Each LineBean rides on its
     * Entry so the marker can read it back.
     */
    private void refreshData() {
        dataSets = new ArrayList<>();
        float minValue = Float.MAX_VALUE;
        float maxValue = -Float.MAX_VALUE;

        for (int i = 0; i < dataBeans.size(); i++) {
            LineDataBean dataBean = dataBeans.get(i);
            List<Entry> entries = new ArrayList<>();
            for (int j = 0; j < dataBean.getBeans().size(); j++) {
                LineBean lineBean = dataBean.getBeans().get(j);
                if (dataBean.isChecked()) {
                    float v = lineBean.getValue();
                    minValue = Math.min(minValue, v);
                    maxValue = Math.max(maxValue, v);
                }
                entries.add(new Entry(j, lineBean.getValue(), lineBean));
            }

            LineDataSet lineDataSet = new LineDataSet(entries, "00");
            lineDataSet.setVisible(dataBean.isChecked());
            if (dataBean.isDash()) {
                lineDataSet.enableDashedLine(5f, 5f, 0f);
            }
            initDataStyle(lineDataSet, dataBean.getColor());
            dataSets.add(lineDataSet);
            LineData data = new LineData(lineDataSet);
            // Runs once per series, so the x-axis maximum ends up as the last series' highest
            // index plus 0.2, giving a small margin after the last point.
            lineChart.getXAxis().setAxisMaximum(data.getXMax() + 0.2f);
        }

        // minValue stays at Float.MAX_VALUE only when no checked series contributed a value.
        if (minValue != Float.MAX_VALUE) {
            showMinAndMax(minValue, maxValue);
        } else {
            showInvisibleUi();
        }
    }

    /**
     * Pads the y-axis by 10%. For example, min 10 and max 20 give span 10, bottom 9 and top 20 +
     * (20 - 9) * 0.1 = 21.1. A flat series at 5 gives 4.5 to 5.5, at -5 gives -5.5 to -4.5, and a
     * flat zero series gets 0 to 1 so the range is never empty.
     */
    private void showMinAndMax(float minValue, float maxValue) {
        float topValue, valueLine, bottomValue;

        if (minValue == maxValue) {
            if (minValue == 0f) {
                bottomValue = 0f;
                topValue = 1f;
            } else {
                topValue = maxValue + Math.abs(maxValue) * 0.1f;
                bottomValue = minValue - Math.abs(minValue) * 0.1f;
            }
        } else {
            valueLine = maxValue - minValue;
            bottomValue = minValue - valueLine * 0.1f;
            topValue = maxValue + (maxValue - bottomValue) * 0.1f;
        }

        lineChart.getAxisLeft().setAxisMinimum(bottomValue);
        lineChart.getAxisLeft().setAxisMaximum(topValue);
        lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return GlobalUnitFormatUtils.getFormatStr(String.valueOf(value)) + GlobalUnitFormatUtils.getUnit(String.valueOf(value));
            }
        });
    }

    /**
     * Values are drawn but in transparent text. Circles appear only when a series has a single
     * entry, since one point would otherwise draw nothing visible.
     */
    private void initDataStyle(LineDataSet setLine, int color) {
        setLine.setColor(color);
        setLine.setLineWidth(1.5f);
        setLine.setCircleColor(color);
        setLine.setDrawIcons(false);
        setLine.setDrawValues(true);
        setLine.setValueTextColor(Color.TRANSPARENT);
        setLine.setDrawCircleHole(false);
        setLine.setDrawCircles(setLine.getEntryCount() == 1);
        setLine.setCircleRadius(1.5f);
        setLine.setCubicIntensity(0.1f);
        setLine.setDrawHighlightIndicators(true);
        setLine.setHighLightColor(BLResUtils.getColor(R.color.font_3));
    }

    private void initChart() {
        lineChart.setXAxisRenderer(new XAxisRenderer(lineChart.getViewPortHandler(), lineChart.getXAxis(), lineChart.getTransformer(YAxis.AxisDependency.LEFT)) {
            @Override
            public void renderAxisLabels(Canvas c) {
                super.renderAxisLabels(c);
                boolean isCenter = mXAxis.isCenterAxisLabelsEnabled();

                // Holds (x, y) pairs, with only the x slots filled from the centered or plain
                // label positions before conversion to pixels.
                float[] values = new float[mXAxis.mEntryCount * 2];

                for (int i = 0; i < values.length; i += 2) {
                    if (isCenter) {
                        values[i] = mXAxis.mCenteredEntries[i / 2];
                    } else {
                        values[i] = mXAxis.mEntries[i / 2];
                    }
                }

                mTrans.pointValuesToPixel(values);
            }
        });

        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels come from the first series only. An axis value is truncated and clamped
                // into the valid index range, so 3.7 maps to index 3 and any value past the end
                // maps to the last point.
                if (BLCollectionUtils.isEmpty(dataBeans) || dataBeans.get(0).getBeans() == null || dataBeans.get(0).getBeans().size() == 0) {
                    return "";
                }
                List<LineBean> beans = dataBeans.get(0).getBeans();
                int index = Math.max((int) value, 0);
                if (index >= beans.size()) {
                    index = beans.size() - 1;
                }
                // When showPercent is set the label includes hours and minutes; otherwise only the
                // date.
                String formatTime = showPercent ? BlsDateFormat.getFORMAT_yyyy_MM_dd_HH_mm() : BlsDateFormat.getFORMAT_yyyy_MM_dd();
                return DateUtils.date2Str(beans.get(index).getTime(), formatTime);
            }
        });
    }

    /**
     * All datasets go into a single LineData so they share one chart. The initial zoom is skipped
     * when there are no datasets.
     */
    private void dealDatas() {
        if (lineChart == null) return;

        LineDataSet[] d = new LineDataSet[dataSets.size()];
        for (int i = 0; i < dataSets.size(); i++) {
            d[i] = dataSets.get(i);
        }

        LineData lineData = new LineData(d);
        lineChart.setData(lineData);
        lineChart.getAxisLeft().setDrawLabels(true);
        lineChart.invalidate();

        if (BLCollectionUtils.isEmpty(dataSets)) return;
        refreshFirstVisit();
    }

    /**
     * Zooms x by total points over firstVisibleNum, then scrolls to the end. For example, 100
     * points with firstVisibleNum 20 zoom 5x and place the view's left edge at x = 80, so the last
     * 20 points are visible.
     */
    private void refreshFirstVisit() {
        float dataLength = dataBeans.get(0).getBeans().size() * 1f;
        if (dataLength > firstVisibleNum) {
            float num = dataLength / firstVisibleNum;
            lineChart.zoom(num, 1f, 0, 0);
            lineChart.moveViewToX(dataLength);
            lineChart.moveViewToX(dataLength - firstVisibleNum);
        }
    }

    /**
     * Series are matched by id. Only the matching series changes its checked flag, but the range
     * is recomputed from every checked series.
     */
    public void showOrHideLine(ILineCheck dataBean) {
        if (BLCollectionUtils.isEmpty(dataSets)) return;
        float maxValue = -Float.MAX_VALUE;
        float minValue = Float.MAX_VALUE;

        // Undoes a previous showInvisibleUi before checking flags, so the first dataset gets its
        // own colour and checked visibility back.
        resetInvisibleUi();

        for (int i = 0; i < dataSets.size(); i++) {
            if (dataBeans.get(i).getId() == dataBean.getId()) {
                dataSets.get(i).setVisible(dataBean.isChecked());
                dataBeans.get(i).setChecked(dataBean.isChecked());
            }

            if (dataBeans.get(i).isChecked()) {
                for (int j = 0; j < dataBeans.get(i).getBeans().size(); j++) {
                    float v = dataBeans.get(i).getBeans().get(j).getValue();
                    minValue = Math.min(minValue, v);
                    maxValue = Math.max(maxValue, v);
                }
            }
        }

        // Turns markers back on because showInvisibleUi turns them off; that call then turns them
        // off again if nothing is checked.
        lineChart.setDrawMarkers(true);
        if (minValue != Float.MAX_VALUE) {
            showMinAndMax(minValue, maxValue);
        } else {
            showInvisibleUi();
        }

        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
        markView.refreshData();
    }

    /**
     * Matches series by the item's name against the series' description, stopping at the first
     * match. Series with no matching item keep their current checked flag.
     */
    public <T extends ILineCheck> void refresh(List<T> serialBeans) {
        if (BLCollectionUtils.isEmpty(dataSets)) return;
        float maxValue = -Float.MAX_VALUE;
        float minValue = Float.MAX_VALUE;

        resetInvisibleUi();

        for (int i = 0; i < dataSets.size(); i++) {
            for (int j = 0; j < serialBeans.size(); j++) {
                if (TextUtils.equals(serialBeans.get(j).getName(), dataBeans.get(i).getDes())) {
                    dataSets.get(i).setVisible(serialBeans.get(j).isChecked());
                    dataBeans.get(i).setChecked(serialBeans.get(j).isChecked());
                    break;
                }
            }

            if (dataBeans.get(i).isChecked()) {
                for (int j = 0; j < dataBeans.get(i).getBeans().size(); j++) {
                    float v = dataBeans.get(i).getBeans().get(j).getValue();
                    minValue = Math.min(minValue, v);
                    maxValue = Math.max(maxValue, v);
                }
            }
        }

        lineChart.setDrawMarkers(true);
        if (minValue != Float.MAX_VALUE) {
            showMinAndMax(minValue, maxValue);
        } else {
            showInvisibleUi();
        }

        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
        markView.refreshData();
    }

    /**
     * Restores the first dataset's real colour and its checked visibility after showInvisibleUi
     * has whitened and forced it visible.
     */
    private void resetInvisibleUi() {
        if (BLCollectionUtils.isNotEmpty(dataSets)) {
            dataSets.get(0).setVisible(dataBeans.get(0).isChecked());
            dataSets.get(0).setColor(dataBeans.get(0).getColor());
            dataSets.get(0).setCircleColor(dataBeans.get(0).getColor());
        }
    }

    // With no line checked, the first line is drawn in white so the axis still gets a range
    private void showInvisibleUi() {
        if (BLCollectionUtils.isNotEmpty(dataSets)) {
            dataSets.get(0).setColor(Color.WHITE);
            dataSets.get(0).setCircleColor(Color.WHITE);
            dataSets.get(0).setVisible(true);

            float minValue = Float.MAX_VALUE;
            float maxValue = -Float.MAX_VALUE;
            for (int i = 0; i < dataBeans.get(0).getBeans().size(); i++) {
                float value = dataBeans.get(0).getBeans().get(i).getValue();
                minValue = Math.min(minValue, value);
                maxValue = Math.max(maxValue, value);
            }

            // Markers are disabled so touching the whitened placeholder line shows no popup.
            lineChart.setDrawMarkers(false);
            if (minValue != Float.MAX_VALUE) {
                showMinAndMax(minValue, maxValue);
            }
        }
    }
}
