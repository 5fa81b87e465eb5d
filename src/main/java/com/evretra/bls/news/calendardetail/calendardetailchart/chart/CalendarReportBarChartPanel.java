/*
 * Drives a bar chart of the publish and estimate value for each report date, paired with a
 * two-thumb seek bar that both follows and sets the visible window. setData stores the beans and
 * the y-range, refreshData rebuilds the two data sets, and setType attaches them, grouping the
 * bars side by side when both are shown. A custom renderer stretches the highlight band over the
 * whole y-range and draws the marker. Gesture callbacks push the viewport to the seek bar as
 * percentages, and scale() turns seek bar percentages back into a zoom. changeType and
 * refreshSeekBar read beans, so setData must run first.
 */
package com.evretra.bls.news.calendardetail.calendardetailchart.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardetail.calendardetailchart.view.CalendarDetailChartFragment;
import com.evretra.bls.news.calendardetail.view.CalendarDetailActivity;
import com.evretra.bls.news.calendarreport.model.CalendarReportDateBean;
import com.evretra.bls.news.widget.BidirectionalSeekBar;
import com.evretra.bls.uilib.utils.MpChartUtils;
import com.evretra.bls.uilib.utils.time.BLDateFormat;
import com.evretra.commonlib.utils.LogUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarReportBarChartPanel {

    private BarChart chart;
    private BidirectionalSeekBar seekBar;
    private BarDataSet dataSetP;
    private BarDataSet dataSetF;
    private CalendarReportChartMarkView markView;
    /**
     * Data set index of the last highlight drawn: 0 is the publish set and 1 the estimate set,
     * following the BarData order in setType. prepareBarHighlight reads it to decide which way to
     * shift the band.
     */
    private int highlightIndex = 0;
    /**
     * Together with isForecast, this chooses the mode. When both flags are true the bars are
     * grouped, which changes the highlight geometry, the seek bar offset and the x-axis range.
     */
    private boolean isPublish = true;
    private boolean isForecast = false;
    /**
     * Top and bottom of the highlight band, so the band spans the full axis whatever the bar
     * height; setData replaces them.
     */
    private float maxValue = 4, minValue = -1;
    private List<CalendarReportDateBean> beans;
    private Context context;

    public CalendarReportBarChartPanel(BarChart chart, BidirectionalSeekBar seekBar, Context context) {
        this.chart = chart;
        this.seekBar = seekBar;
        this.context = context;
        MpChartUtils.initChart(chart);
        this.initChart();
        this.initEvent();
    }

    private void initEvent() {
        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                LogUtil.debug(CalendarDetailActivity.class, "onChartGestureStart");
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                LogUtil.debug(CalendarDetailActivity.class, "onChartGestureEnd");
                // Runs after a gesture ends and on every translate, so the seek bar thumbs follow
                // drags and pinches.
                refreshSeekBar();
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
                LogUtil.debug(CalendarDetailActivity.class, "onChartLongPressed");
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
                LogUtil.debug(CalendarDetailActivity.class, "onChartDoubleTapped");
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                LogUtil.debug(CalendarDetailActivity.class, "onChartSingleTapped");
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
                LogUtil.debug(CalendarDetailActivity.class, "onChartFling，velocityX===" + velocityX + "  velocityY===" + velocityY);
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
                LogUtil.debug(CalendarDetailActivity.class, "onChartScale，X===" + scaleX + "  Y===" + scaleY);
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                LogUtil.debug(CalendarDetailActivity.class, "onChartTranslate，X===" + dX + "  Y===" + dY);
                refreshSeekBar();
            }
        });
    }

    /**
     * Converts the visible x window into percentages of the bean count. The visible width is
     * getXRange() divided by the zoom scale. Example with 20 beans, ungrouped: lowest visible x is
     * 4, range 20 and scale 4, so the width is 5. That gives left = round(400/20) + 5 = 25 and
     * right = round(900/20) + 5 = 50. Returns without change while the seek bar is missing or not
     * visible.
     */
    private void refreshSeekBar() {
        if (seekBar == null || seekBar.getVisibility() != View.VISIBLE) {
            return;
        }
        // Both ends get a 5 percent offset in ungrouped mode and none in grouped mode.
        int lineSize = (isForecast && isPublish) ? 0 : 5;
        int leftProgress, rightProgress;
        // Measures from whichever edge lies in the nearer half of the data (half the count,
        // floored), so that edge is exact and the other edge comes from the visible width.
        if (chart.getLowestVisibleX() < beans.size() >> 1) {
            int left = Math.round((chart.getLowestVisibleX() * 100) / beans.size()) + lineSize;
            int right = Math.round(((chart.getLowestVisibleX() + chart.getXRange() / chart.getViewPortHandler().getScaleX()) * 100) / beans.size());
            leftProgress = left;
            rightProgress = right + lineSize;
        } else {
            int left = Math.round(((chart.getHighestVisibleX() - chart.getXRange() / chart.getViewPortHandler().getScaleX()) * 100) / beans.size()) + lineSize;
            int right = Math.round((chart.getHighestVisibleX() * 100) / beans.size());
            leftProgress = left;
            rightProgress = right + lineSize;
        }
        // Clamps to 0..100, and leaves the thumbs alone if the range would be empty or inverted.
        leftProgress = Math.max(leftProgress, 0);
        rightProgress = Math.min(rightProgress, 100);
        if (leftProgress >= rightProgress) {
            return;
        }
        seekBar.setProgress(leftProgress, rightProgress);
    }

    private void initChart() {
        BarChartRenderer barChartRenderer = new BarChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()) {
            @Override
            protected void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
                if (isForecast && isPublish) {
                    if (highlightIndex == 0) {
                        super.prepareBarHighlight(x + barWidthHalf + 0.025f, maxValue, minValue, barWidthHalf * 2 + 0.05f, trans);
                    } else {
                        super.prepareBarHighlight(x - barWidthHalf - 0.025f, maxValue, minValue, barWidthHalf * 2 + 0.05f, trans);
                    }
                } else {
                    super.prepareBarHighlight(x, maxValue, minValue, barWidthHalf, trans);
                }
            }

            @Override
            public void drawHighlighted(Canvas c, Highlight[] indices) {
                // highlightIndex must be set before super.drawHighlighted, because super calls
                // prepareBarHighlight for each highlight. With several highlights, the last one
                // wins.
                for (Highlight i : indices) {
                    highlightIndex = i.getDataSetIndex();
                }
                super.drawHighlighted(c, indices);
                // A marker exception is printed and the chart draw carries on.
                try {
                    drawMarks(c, indices);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void drawMarks(Canvas c, Highlight[] indices) {
                for (Highlight high : indices) {
                    //设置mark是否显示
                    IBarDataSet set = chart.getData().getDataSetByIndex(high.getDataSetIndex());
                    BarEntry e = (BarEntry) chart.getData().getEntryForHighlight(high);
                    int deltaIndex = set.getEntryIndex(e);
                    float phaseX = mAnimator.getPhaseX();
                    // make sure only inside visible bounds are highlighted
                    if (e == null || deltaIndex > set.getEntryCount() * phaseX)
                        continue;
                    float[] pos = getMarkerPosition(high);
                    markView.refreshContent(e, high);
                    markView.draw(c, pos[0], pos[1]);
                }
            }

            // Places the marker at the point that the highlight drawing pass stored on the
            // Highlight.
            float[] getMarkerPosition(Highlight high) {
                return new float[]{high.getDrawX(), high.getDrawY()};
            }
        };
        chart.setRenderer(barChartRenderer);
        // Maps an axis value to that bean's release date. The value is truncated and clamped into
        // the list, so in grouped mode the centred label 2.5 reads bean 2. Returns an empty string
        // before any data is set.
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (beans == null) {
                    return "";
                }
                int index = Math.max((int) value, 0);
                if (index >= beans.size()) {
                    index = beans.size() - 1;
                }
                return BLDateFormat.getFormatTime(beans.get(index).getReleaseDate(), BLDateFormat.getFormatYMD());
            }
        });
        chart.setExtraBottomOffset(10);
    }

    /**
     * Fixes the left axis at min..max, rebuilds the entries and reapplies the current
     * publish/estimate mode.
     */
    public void setData(List<CalendarReportDateBean> releaseBeans, float max, float min) {
        beans = releaseBeans;
        maxValue = max;
        minValue = min;
        chart.getAxisLeft().setAxisMinimum(min);
        chart.getAxisLeft().setAxisMaximum(max);

        refreshData(releaseBeans.size());
        setType(isPublish, isForecast);
    }

    /**
     * Builds one entry per bean at x = i in each list. A null value becomes height 0 but keeps the
     * bean as entry data, so the marker still shows its default text. The marker view is recreated
     * on each call. The data sets are built and styled only once, then refilled with setEntries so
     * their style is kept.
     */
    private void refreshData(int size) {
        List<BarEntry> listP = new ArrayList<>();
        List<BarEntry> listF = new ArrayList<>();
        markView = CalendarChartUtils.setReportMarkView(chart, context);
        for (int i = 0; i < size; i++) {
            CalendarReportDateBean bean = beans.get(i);
            if (bean.getPublishValue() == null) {
                listP.add(new BarEntry(i, 0, bean));
            } else {
                listP.add(new BarEntry(i, bean.getPublishValue().floatValue(), bean));
            }
            if (bean.getEstimateValue() == null) {
                listF.add(new BarEntry(i, 0, bean));
            } else {
                listF.add(new BarEntry(i, bean.getEstimateValue().floatValue(), bean));
            }
        }
        if (dataSetP == null) {
            dataSetP = new BarDataSet(listP, "");
            setDataSetStyle(dataSetP, BLResUtils.getColor(R.color.system_1));
        } else {
            dataSetP.setEntries(listP);
        }
        if (dataSetF == null) {
            dataSetF = new BarDataSet(listF, "");
            setDataSetStyle(dataSetF, BLResUtils.getColor(R.color.system_4));
        } else {
            dataSetF.setEntries(listF);
        }
    }

    private void setDataSetStyle(BarDataSet dataSet, int color) {
        dataSet.setColor(color);
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);
        dataSet.setHighLightColor(BLResUtils.getColor(R.color.system_5));
        // 51 of 255 gives a highlight at about 20 percent opacity.
        dataSet.setHighLightAlpha(51);
    }

    /**
     * 根据progress缩放
     *
     * @param minProgress
     * @param maxProgress
     */
    public void scale(int minProgress, int maxProgress) {
        if (seekBar == null) {
            return;
        }
        if (BLCollectionUtils.isEmpty(beans)) {
            return;
        }
        if (dataSetP == null || dataSetF == null) {
            return;
        }
        // Clears any highlight so the marker does not stay on screen after the zoom.
        chart.highlightValue(null);
        int minScreenX = minProgress * beans.size() / 100;
        int maxScreenX = maxProgress * beans.size() / 100;
        int count = maxScreenX - minScreenX;
        if (count <= 0) {
            if (maxScreenX == beans.size()) {
                int left = (maxScreenX - 1) * 100 / beans.size();
                seekBar.setLeftProgress(left);
            } else {
                int right = (minScreenX + 1) * 100 / beans.size();
                seekBar.setRightProgress(right);
            }
            return;
        }
        // zoom multiplies the current scale, so dividing the visible range by count leaves count
        // units visible. For example, 20 visible units and a count of 5 gives a zoom of 4.
        float scaleX = chart.getVisibleXRange() / count;
        chart.zoom(scaleX, 1, 0, 0);
        chart.moveViewToX(maxScreenX);
        // The last move leaves minScreenX at the left edge of the view.
        chart.moveViewToX(minScreenX);
    }

    /**
     * The entries are rebuilt before the new mode is applied, and beans.size() requires that
     * setData has run.
     */
    public void changeType(boolean isPublish, boolean isForecast) {
        refreshData(beans.size());
        setType(isPublish, isForecast);
    }

    /**
     * @param isPublish  是否显示公布值
     * @param isForecast 是否显示预测值
     */
    private void setType(boolean isPublish, boolean isForecast) {
        // The flags are stored before the null checks, so a later setData still applies the
        // requested mode.
        this.isForecast = isForecast;
        this.isPublish = isPublish;
        if (chart == null) {
            return;
        }
        if (dataSetP == null || dataSetF == null) {
            return;
        }
        if (chart.getBarData() != null) {
            chart.clearValues();
        }
        // A new BarData always holds both sets, publish first. Hidden sets are switched off
        // through setDataSetVisible instead of being left out.
        BarData barData = new BarData(dataSetP, dataSetF);
        chart.getXAxis().setCenterAxisLabels(isPublish && isForecast);
        chart.setData(barData);
        chart.getAxisLeft().setDrawLabels(true);
        setDataSetVisible(isPublish, isForecast);
        chart.getXAxis().resetAxisMaximum();
        chart.getXAxis().resetAxisMinimum();
        // Grouped: the group width is (0.35 + 0.05) × 2 + 0.2 = 1.0, so the x maximum equals the
        // bean count and group i starts at i. Ungrouped: bars are centred on integers, and the
        // -0.5 minimum keeps the first bar whole.
        if (isForecast && isPublish) {
            chart.getBarData().setBarWidth(0.35f);
            chart.getXAxis().setAxisMinimum(0);
            chart.getXAxis().setAxisMaximum(chart.getBarData().getGroupWidth(0.2f, 0.05f) * beans.size());
            chart.groupBars(0, 0.2f, 0.05f);
            LogUtil.debug(CalendarDetailChartFragment.class, "group>>>>");
        } else {
            chart.getXAxis().setAxisMinimum(-0.5f);
        }
        chart.invalidate();
    }

    /**
     * Visibility and highlighting are switched together, so a hidden set can never be highlighted.
     */
    private void setDataSetVisible(boolean isPublish, boolean isForecast) {
        dataSetP.setVisible(isPublish);
        dataSetP.setHighlightEnabled(isPublish);
        dataSetF.setVisible(isForecast);
        dataSetF.setHighlightEnabled(isForecast);
    }
}
