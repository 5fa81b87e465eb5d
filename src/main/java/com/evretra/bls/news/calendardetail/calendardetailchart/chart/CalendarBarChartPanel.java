/*
 * Renders a history of calendar releases as a bar chart with a published-value set and a forecast
 * set, and keeps it in step with a two-thumb seek bar that shows the visible window as
 * percentages. setData stores the beans and axis limits, builds both datasets, then setType
 * installs them, side by side in groups when both are shown. Chart drags and zooms push the window
 * back to the seek bar through refreshSeekBar, while scale turns seek bar percentages into a zoom
 * and scroll. A custom renderer stretches the highlight over the full axis height and draws the
 * marker view, and tapping a bar posts the bean's release date on the EventBus.
 */
package com.evretra.bls.news.calendardetail.calendardetailchart.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardetail.calendardetailchart.view.CalendarDetailChartFragment;
import com.evretra.bls.news.calendardetail.view.CalendarDetailActivity;
import com.evretra.bls.news.entity.CalendarExplainBean;
import com.evretra.bls.news.entity.CalendarHistoryBean;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.news.widget.BidirectionalSeekBar;
import com.evretra.bls.uilib.module.market.event.CaledarDateSelectEvent;
import com.evretra.bls.uilib.utils.MpChartUtils;
import com.evretra.bls.uilib.utils.time.BLDateFormat;
import com.evretra.commonlib.utils.LogUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CalendarBarChartPanel {
    private BarChart chart;
    private BidirectionalSeekBar seekBar;

    /**
     * Bars for the published values; built on the first refreshData and afterwards only refilled,
     * so their style stays.
     */
    private BarDataSet dataSetP;
    /**
     * Bars for the forecast (consensus) values, kept and refilled the same way as dataSetP.
     */
    private BarDataSet dataSetF;

    private List<CalendarHistoryBean> beans;
    private Context context;

    private CalendarChartMarkView markView;
    /**
     * Data set index of the last drawn highlight, written in drawHighlighted just before
     * prepareBarHighlight reads it to choose which way to shift the grouped highlight.
     */
    private int highlightIndex = 0;

    private CalendarExplainBean detailBean;

    /**
     * Which sets are shown; by default only published bars show, and setData reapplies whatever
     * was last stored here.
     */
    private boolean isPublish = true;
    private boolean isForecast = false;

    /**
     * Left axis limits, also used as the top and bottom of every highlight rectangle so it spans
     * the whole plot height.
     */
    private float maxValue = 4;
    private float minValue = -1;
    private boolean percent;

    public CalendarBarChartPanel(BarChart chart, BidirectionalSeekBar seekBar, Context context) {
        this.chart = chart;
        this.seekBar = seekBar;
        this.context = context;

        MpChartUtils.initChart(chart);
        initChart();
        initEvent();
    }

    private void initEvent() {
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // Only entries built in refreshData carry a CalendarHistoryBean; any other tap is
                // ignored.
                if (e != null && e.getData() != null && e.getData() instanceof CalendarHistoryBean) {
                    CalendarHistoryBean bean = (CalendarHistoryBean) e.getData();
                    EventBus.getDefault().post(new CaledarDateSelectEvent(bean.getReleasedDate()));
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });

        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                LogUtil.debug(CalendarDetailActivity.class, "onChartGestureStart");
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                LogUtil.debug(CalendarDetailActivity.class, "onChartGestureEnd");
                // Both the end of a gesture and each translate step resync the seek bar so it
                // follows the visible window.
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

    private void refreshSeekBar() {
        // Also needs beans from setData, since the bean count is the 100 percent base.
        if (seekBar == null || seekBar.getVisibility() != View.VISIBLE) return;

        // Ungrouped bars sit at whole x values with the axis starting at -0.5, so a 5 point shift
        // is added; grouped bars start at 0 and need none.
        int offset = (isForecast && isPublish) ? 0 : 5;

        int left;
        int right;
        // Anchors on the nearer edge: in the left half the window is measured from the lowest
        // visible x, otherwise back from the highest, with the visible width being the full x
        // range divided by the zoom factor. Example with 20 beans, lowest x 4, width 20 / 2 = 10,
        // ungrouped: left = 20 + 5 = 25, right = 70, then 75 after the offset below.
        if (chart.getLowestVisibleX() < beans.size() >> 1) {
            left = Math.round(chart.getLowestVisibleX() * 100 / beans.size()) + offset;
            right = Math.round((chart.getLowestVisibleX() + chart.getXRange() / chart.getViewPortHandler().getScaleX()) * 100 / beans.size());
        } else {
            left = Math.round((chart.getHighestVisibleX() - chart.getXRange() / chart.getViewPortHandler().getScaleX()) * 100 / beans.size()) + offset;
            right = Math.round((chart.getHighestVisibleX()) * 100 / beans.size());
        }

        right += offset;
        // Clamped so the seek bar only receives values from 0 to 100.
        left = Math.max(left, 0);
        right = Math.min(right, 100);
        seekBar.setProgress(left, right);
    }

    private void initChart() {
        //修改绘制样式
        chart.setRenderer(new BarChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()) {
            @Override
            protected void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
                // With grouping, bar width 0.35 and bar space 0.05, a published bar at x has its
                // forecast partner at x + 0.4. Shifting the center by half a bar plus half the
                // space (0.2) and using a half-width of 0.4 makes one rectangle cover both bars,
                // from x - 0.2 to x + 0.6; a forecast highlight shifts the other way.
                if (isForecast && isPublish) {
                    //两个bar的highlight区域，要进行错开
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
                for (Highlight h :
                        indices) {
                    // Records the data set index of the last highlight before super draws, so
                    // prepareBarHighlight, called during that draw, sees it.
                    highlightIndex = h.getDataSetIndex();
                }

                super.drawHighlighted(c, indices);

                // Markers are drawn after the highlight; an exception is only printed and the rest
                // of the frame still draws.
                try {
                    drawMarks(c, indices);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            private void drawMarks(Canvas c, Highlight[] indices) {
                for (Highlight high :
                        indices) {
                    IBarDataSet dataSetByIndex = chart.getData().getDataSetByIndex(high.getDataSetIndex());


                    Entry entryForHighlight = chart.getData().getEntryForHighlight(high);
                    int index = dataSetByIndex.getEntryIndex((BarEntry) entryForHighlight);

                    // Skips entries the entry animation has not revealed yet, so no marker appears
                    // over a bar still hidden.
                    if (entryForHighlight == null || index > dataSetByIndex.getEntryCount() * mAnimator.getPhaseX())
                        continue;

                    float[] pos = getMarkerPosition(high);
                    markView.refreshContent(entryForHighlight, high);
                    markView.draw(c, pos[0], pos[1]);
                }
            }

            // Places the marker at the highlight's drawn point; the marker view's getOffset then
            // shifts it.
            float[] getMarkerPosition(Highlight high) {
                return new float[]{high.getDrawX(), high.getDrawY()};
            }
        });
        //日期显示
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Clamps the axis value into the bean list, e.g. 25.7 with 20 beans gives index
                // 25, then 19, and shows that bean's release date.
                if (beans == null) return "";
                int index = Math.max((int) value, 0);
                index = index >= beans.size() ? beans.size() - 1 : index;
                return BLDateFormat.getFormatTime(beans.get(index).getReleasedDate(), BLDateFormat.getFormatYMD());
            }
        });

        // Extra room below the plot for the date labels.
        chart.setExtraBottomOffset(10);
    }

    public void setData(List<CalendarHistoryBean> data, float maxValue, float minValue, boolean percent) {
        beans = data;
        this.percent = percent;
        this.maxValue = maxValue;
        this.minValue = minValue;

        // Limits are set before the data so the axis does not fit itself to the values.
        chart.getAxisLeft().setAxisMinimum(minValue);
        chart.getAxisLeft().setAxisMaximum(maxValue);

        refreshData(data.size(), percent);
        // Reapplies the last shown or hidden choice to the new datasets.
        setType(isPublish, isForecast);
    }

    /**
     * Builds one entry per bean at x = i in each set, each carrying its bean, and creates a fresh
     * marker view. An empty value plots as 0. A null consensus always plots as
     * 0.
     */
    private void refreshData(int count, boolean percent) {
        List<BarEntry> SetPData = new ArrayList<>();
        List<BarEntry> SetFData = new ArrayList<>();

        // A new marker view is made and attached to the chart on each rebuild, using the current
        // percent setting.
        markView = CalendarChartUtils.setMarkView(chart, percent, context);
        for (int i = 0; i < count; i++) {
            CalendarHistoryBean bean = beans.get(i);

            //已公布
            if (percent) {
                // Percent values have the sign stripped before parsing, e.g. "2.5%" plots as 2.5.
                SetPData.add(new BarEntry(i, NewsHelper.getInstance().checkEmpty(bean.getActual()) ? 0f : Float.parseFloat(bean.getActual().replace("%", "")), bean));
            } else {
                SetPData.add(new BarEntry(i,
                        NewsHelper.getInstance().checkEmpty(bean.getActual()) ?
                                0f : Float.parseFloat(bean.getActual()), bean));
            }

            //预测
            if (bean.getConsensus() == null) {
                SetFData.add(new BarEntry(i, 0f, bean));
            } else {
                if (percent) {
                    SetFData.add(new BarEntry(i, NewsHelper.getInstance().checkEmpty(bean.getConsensus()) ? 0f : Float.parseFloat(bean.getConsensus().replace("%", "")), bean));
                } else {
                    SetFData.add(new BarEntry(i,
                            NewsHelper.getInstance().checkEmpty(bean.getConsensus()) ?
                                    0f : Float.parseFloat(bean.getConsensus()), bean));
                }
            }
        }

        // The first call creates and styles each set; later calls swap entries into the same
        // object so colors and highlight settings stay.
        if (dataSetP == null) {
            dataSetP = new BarDataSet(SetPData, "");
            setDataSetStyle(dataSetP, BLResUtils.getColor(R.color.system_1));
        } else {
            dataSetP.setEntries(SetPData);
        }

        if (dataSetF == null) {
            dataSetF = new BarDataSet(SetFData, "");
            setDataSetStyle(dataSetF, BLResUtils.getColor(R.color.system_4));
        } else {
            dataSetF.setEntries(SetFData);
        }
    }

    private void setDataSetStyle(BarDataSet set, int color) {
        set.setColor(color);
        set.setDrawIcons(false);
        set.setDrawValues(false);
        set.setHighLightColor(BLResUtils.getColor(R.color.system_5));
        // 51 of 255 is about 20 percent opacity, so the highlight band stays see-through over the
        // bars.
        set.setHighLightAlpha(51);
    }

    public void scale(int newLeft, int newRight) {
        if (seekBar == null) {
            return;
        }

        if (BLCollectionUtils.isEmpty(beans)) {
            return;
        }

        // Needs setData to have built both sets first.
        if (dataSetP == null || dataSetF == null) return;

        // Clears any highlight so its marker is not left over a bar that moves out of view.
        chart.highlightValue(null);
        // Converts percent to bean index with integer division, e.g. 20 beans at 25 and 30 percent
        // give start 5 and end 6.
        int start = newLeft * beans.size() / 100;
        int end = newRight * beans.size() / 100;

        int interval = end - start;
        // When the thumbs meet or cross, no zoom happens and one thumb is pushed back by one bean.
        // Example with 20 beans at 50 and 50: start = end = 10, so start becomes 11 and the right
        // thumb moves to 55. If both sit at 100, end drops to 19 and the left thumb moves to 95.
        if (interval <= 0) {
            //最小范围限制，当左右交叉时，lock到最小范围起始位置
            if(end == beans.size()){
                end -= 1;
                newLeft = end * 100 / beans.size();
                seekBar.setLeftProgress(newLeft);
            }else{
                start += 1;
                newRight = start *100 / beans.size();
                seekBar.setRightProgress(newRight);
            }
        } else {
            // zoom multiplies the current scale, so dividing the visible range by the number of
            // beans wanted leaves about interval beans in view; the last move leaves start at the
            // left edge.
            float scaleFactor = chart.getVisibleXRange() / interval;
            chart.zoom(scaleFactor, 1, 0, 0);
            chart.moveViewToX(end);
            chart.moveViewToX(start);
        }
    }

    public void changeType(boolean isPublish, boolean isForecast) {
        // Rebuilds entries before setType so the new flags apply to fresh sets; beans must already
        // be set.
        refreshData(beans.size(), percent);
        setType(isPublish, isForecast);
    }

    private void setType(boolean isPublish, boolean isForecast) {
        // Flags are stored before the null checks so a later setData still uses them.
        this.isForecast = isForecast;
        this.isPublish = isPublish;

        if (chart == null) return;

        if (dataSetP == null || dataSetF == null) return;


        if (chart.getBarData() != null)
            chart.clearValues();

        BarData data = new BarData(dataSetP, dataSetF);
        // Labels are centered under each group only when two bars share one slot.
        chart.getXAxis().setCenterAxisLabels(isPublish && isForecast);
        chart.setData(data);
        chart.getAxisLeft().setDrawLabels(true);
        setDataSetVisible(isPublish, isForecast);
        chart.getXAxis().resetAxisMaximum();
        chart.getXAxis().resetAxisMinimum();
        if (isForecast && isPublish) {
            // Group width is 2 × (0.35 + 0.05) + 0.2 = 1.0, so the axis maximum equals the bean
            // count and groupBars from 0 puts group i on [i, i + 1).
            chart.getBarData().setBarWidth(0.35f); // x2 dataset

            float groupSpace = 0.2f;
            float barSpace = 0.05f;
            chart.getXAxis().setAxisMinimum(0);
            chart.getXAxis().setAxisMaximum(chart.getBarData().getGroupWidth(groupSpace, barSpace) * beans.size());
            chart.groupBars(0f, groupSpace, barSpace);
            LogUtil.debug(CalendarDetailChartFragment.class, "group>>>>");

        } else {
            // Starts half a unit early so the first bar, centered at x = 0, is not cut at the left
            // edge.
            chart.getXAxis().setAxisMinimum(-0.5f);
        }

        chart.invalidate();
    }


    private void setDataSetVisible(boolean isPublish, boolean isForecast) {
        // A hidden set is also made non-highlightable so taps only select visible bars.
        dataSetP.setVisible(isPublish);
        dataSetP.setHighlightEnabled(isPublish);
        dataSetF.setVisible(isForecast);
        dataSetF.setHighlightEnabled(isForecast);
    }

    public void setDetailData(CalendarExplainBean detailBean) {
        this.detailBean = detailBean;
    }
}
