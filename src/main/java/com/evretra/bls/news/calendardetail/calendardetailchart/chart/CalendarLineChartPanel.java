/*
 * Plots a history of calendar releases on an MPAndroidChart LineChart as two series, released
 * values and consensus values, with each point's x equal to its index in the bean list. setData
 * stores the beans and y bounds, refreshData builds entries and creates or refills the two data
 * sets, and setType wraps them in LineData, applies visibility and redraws. A custom X axis
 * renderer records the labels visible on each draw, and a custom line renderer draws ring markers
 * plus a highlight band for the selected point; the two renderers share mHeightEntry and xIndex.
 * Pinch and drag gestures push the visible window into the two-thumb seek bar as percentages,
 * scale goes the other way, and tapping a point posts its release date on the EventBus.
 */
package com.evretra.bls.news.calendardetail.calendardetailchart.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardetail.view.CalendarDetailActivity;
import com.evretra.bls.news.entity.CalendarExplainBean;
import com.evretra.bls.news.entity.CalendarHistoryBean;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.news.widget.BidirectionalSeekBar;
import com.evretra.bls.uilib.module.market.event.CaledarDateSelectEvent;
import com.evretra.bls.uilib.utils.MpChartUtils;
import com.evretra.bls.uilib.utils.time.BLDateFormat;
import com.evretra.commonlib.utils.LogUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Draws nothing itself: it configures the chart and seek bar handed in and keeps the two data sets
 * across refreshes, so the renderers and listeners installed in the constructor can read them.
 */
public class CalendarLineChartPanel {
    private LineChart lineChart;
    private BidirectionalSeekBar seekBar;
    private CalendarExplainBean detailBean;
    private List<CalendarHistoryBean> beans;
    private Context context;
    private CalendarChartMarkView markView;
    /**
     * Written by drawHight during drawCircles and read later by drawValues, so the highlighted
     * point gets only the large marker and not the small ring as well; null when nothing is
     * highlighted.
     */
    private Entry mHeightEntry;//坐标高亮展示
    /**
     * Kept so that setData re-applies the last choice passed to setType.
     */
    private boolean isPublish = true;//默认发布值是否显示
    private boolean isForecast = false;//默认预测值是否显示
    /**
     * Refilled by the X axis renderer on every draw; drawValues uses only its size, so when no
     * label is in view it draws no ring markers.
     */
    private List<String> xIndex = new ArrayList<>();//当前可见的x轴刻度文字


    private LineDataSet lineSetP;//发布值数据
    private LineDataSet lineSetF;//预测值数据
    /**
     * Top and bottom of the highlight band in y-value units; setData replaces both with the axis
     * bounds.
     */
    private float maxValue = 4;
    private float minValue = -1;


    /**
     * The panel's own renderers and formatter are installed after the MpChartUtils setup, so they
     * replace any set there.
     */
    public CalendarLineChartPanel(LineChart lineChart, BidirectionalSeekBar seekBar, Context context) {
        this.lineChart = lineChart;
        this.seekBar = seekBar;
        this.context = context;
        MpChartUtils.initChart(lineChart);
        initChart();
        initEvent();

    }

    private void initEvent() {
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // Entries built in refreshData carry their CalendarHistoryBean as data, so a tap
                // on either series yields that bean's release date.
                if (entry != null && entry.getData() != null && entry.getData() instanceof CalendarHistoryBean) {
                    CalendarHistoryBean bean = (CalendarHistoryBean) entry.getData();
                    EventBus.getDefault().post(new CaledarDateSelectEvent(bean.getReleasedDate()));
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Most callbacks only log; scale and translate resync the seek bar because they change the
        // visible x window.
        lineChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                LogUtil.debug(CalendarDetailActivity.class, "onChartGestureStart");
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                LogUtil.debug(CalendarDetailActivity.class, "onChartGestureEnd");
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
                refreshSeekBar();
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
     * Converts the visible x window into seek-bar percentages of beans.size(), so setData must
     * have run first. It anchors on the left edge while that edge is in the first half, otherwise
     * on the right edge, and derives the other edge from the visible width xRange / scaleX.
     * Example: 20 beans, lowest visible x 4, xRange 19, scaleX 2 gives a width of 9.5, left
     * round(4*100/20)=20, right round(13.5*100/20)=68.
     */
    private void refreshSeekBar() {
        int left_value;
        int right_value;
        if (lineChart.getLowestVisibleX() < (beans.size() / 2f)) {
            left_value = Math.round(lineChart.getLowestVisibleX() * 100 / beans.size());
            right_value = Math.round((lineChart.getLowestVisibleX() + (lineChart.getXRange() / lineChart.getViewPortHandler().getScaleX())) * 100 / beans.size());
        } else {
            left_value = Math.round((lineChart.getHighestVisibleX() - (lineChart.getXRange() / lineChart.getViewPortHandler().getScaleX())) * 100 / beans.size());
            right_value = Math.round((lineChart.getHighestVisibleX()) * 100 / beans.size());
        }
        // The right thumb is moved ten points past the computed edge, then both values are clamped
        // to 0..100; in the example 68 becomes 78.
        right_value = right_value + 10;
        if (left_value < 0){
            left_value = 0;
        }
        if (right_value > 100){
            right_value = 100;
        }
        seekBar.setProgress(left_value, right_value);
    }


    //初始化折线
    private void initChart() {
        // Calls the normal label drawing first, then converts the same tick values to pixels to
        // learn which labels fall inside the content area.
        lineChart.setXAxisRenderer(new XAxisRenderer(lineChart.getViewPortHandler(), lineChart.getXAxis(), lineChart.getTransformer(YAxis.AxisDependency.LEFT)) {
            @Override
            public void renderAxisLabels(Canvas c) {
                super.renderAxisLabels(c);
                float[] yPositions;
                // 下列value中索引为偶数的位置存储的是轴上刻度的值
                if (mXAxis.isCenterAxisLabelsEnabled()) {
                    // pointValuesToPixel works on interleaved x,y pairs, so the ticks go in the
                    // even slots and the odd slots stay 0.
                    yPositions = new float[mXAxis.mEntryCount * 2];

                    for (int i = 0; i < yPositions.length; i += 2) {
                        yPositions[i] = mXAxis.mCenteredEntries[i / 2];
                    }
                } else {
                    yPositions = new float[mXAxis.mEntryCount * 2];
                    for (int i = 0; i < yPositions.length; i += 2) {
                        yPositions[i] = mXAxis.mEntries[i / 2];
                    }
                }
                mTrans.pointValuesToPixel(yPositions);//转换为像素位置

                xIndex.clear();

                //记录当前可见的x轴刻度文字
                for (int i = 0; i < yPositions.length; i += 2) {
                    float x = yPositions[i];

                    if (mViewPortHandler.isInBoundsX(x)) {// 跳过越界的刻度
                        // The label text comes from mEntries even when positions came from
                        // mCenteredEntries, matching what the axis itself draws.
                        String label = mXAxis.getValueFormatter().getAxisLabel(mXAxis.mEntries[i / 2], mXAxis);
                        xIndex.add(label);
                    }
                }
            }
        });
        // The overrides rely on the chart's draw order: drawHighlighted stores indices,
        // drawCircles then runs drawHight, and drawValues comes after both.
        lineChart.setRenderer(new LineChartRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler()) {
            private Highlight[] indices;

            @Override
            public void drawData(Canvas c) {
                super.drawData(c);
            }

            @Override
            public void drawValues(Canvas c) {
                super.drawValues(c);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);


                // Only highlight-enabled sets get rings, which setDataSetVisible ties to
                // visibility, so a hidden series draws no markers. Each visible entry gets a
                // coloured 12 px circle under a white 9 px one.
                for (int i = 0; i < lineChart.getData().getDataSets().size(); i++) {
                    ILineDataSet dataSet = lineChart.getData().getDataSetByIndex(i);
                    if (dataSet.isHighlightEnabled()) {
                        for (int j = 0; j < dataSet.getEntryCount(); j++) {
                            Entry e = dataSet.getEntryForIndex(j);
                            if (e.isVisible()) {
                                CalendarHistoryBean beans = (CalendarHistoryBean) e.getData();
                                for (int index = 0; index < xIndex.size(); index++) {
                                    //高亮中的点不在此处绘制
                                    final boolean isHighLight = !(mHeightEntry != null && mHeightEntry.getX() == e.getX());
                                    if (isHighLight) {
                                        // y is multiplied by the animator phase so the rings
                                        // follow the line during a vertical animation.
                                        MPPointD pix = mChart.getTransformer(dataSet.getAxisDependency()).getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
                                        paint.setColor(dataSet.getColor());
                                        c.drawCircle((float) pix.x, (float) pix.y, 12, paint);
                                        paint.setColor(Color.WHITE);
                                        c.drawCircle((float) pix.x, (float) pix.y, 9, paint);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            protected void drawCircles(Canvas c) {
                // Sets styled by initDataStyle have circles turned off, so super draws none for
                // them and the highlight marker is added here on top of the line.
                super.drawCircles(c);
                drawHight(c);
            }

            @Override
            public void drawHighlighted(Canvas c, Highlight[] indices) {
                super.drawHighlighted(c, indices);
                // Saved for drawHight, which runs later in the same draw pass.
                this.indices = indices;
            }

            // Clears mHeightEntry, then for each highlight and each highlight-enabled set finds
            // the entry at the highlighted x. The translucent band is drawn once per pass
            // (drawGread), and each visible entry gets a 20 px coloured circle under a white 16 px
            // one.
            private void drawHight(Canvas c) {
                mHeightEntry = null;
                boolean drawGread = false;
                if (indices == null || !lineChart.valuesToHighlight()) {
                    return;
                }
                for (Highlight high : indices) {
                    for (int i = 0; i < lineChart.getData().getDataSets().size(); i++) {
                        ILineDataSet dataSet = lineChart.getData().getDataSetByIndex(i);
                        if (dataSet == null || !dataSet.isHighlightEnabled()) {
                            continue;
                        }
                        final Entry e = dataSet.getEntryForXValue(high.getX(), high.getY());
                        // Assigned before the bounds check, so the entry from the last enabled set
                        // is the one drawValues skips.
                        mHeightEntry = e;
                        if (!isInBoundsX(e, dataSet))
                            continue;
                        MPPointD pix = mChart.getTransformer(dataSet.getAxisDependency()).getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
                        if (!drawGread) {
                            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
                            mHighlightPaint.setColor(dataSet.getHighLightColor());
                            // Alpha 51 out of 255 gives a band at about one fifth opacity in the
                            // highlight colour.
                            mHighlightPaint.setAlpha(51);
                            mHighlightPaint.setStyle(Paint.Style.FILL);
                            RectF sp = new RectF();
                            // Only the vertical extent of this value-space rectangle is kept after
                            // conversion: top at maxValue, bottom at minValue; the sides are then
                            // overwritten to 20 px either side of the point.
                            sp.set(e.getX() - 0.175f, maxValue, e.getX() + 0.175f, minValue);
                            trans.rectToPixelPhase(sp, mAnimator.getPhaseY());
                            sp.left = (float) (pix.x - 20);
                            sp.right = (float) (pix.x + 20);
                            c.drawRect(sp, mHighlightPaint);

                            drawGread = true;
                        }
                        if (!e.isVisible()) {
                            continue;
                        }
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(dataSet.getCircleColor(0));
                        c.drawCircle((float) pix.x, (float) pix.y, 20, paint);
                        paint.setColor(Color.WHITE);
                        c.drawCircle((float) pix.x, (float) pix.y, 16, paint);
                    }
                }
            }
        });
        // Turns an axis value into a bean index and shows that bean's release date as
        // year-month-day. Example with 20 beans: 7.6 gives index 7, -0.3 casts to 0, 25 is clamped
        // to 19.
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                if (beans == null) {
                    return "";
                }
                int pos = Math.max((int) value, 0);
                if (pos >= beans.size()) {
                    pos = beans.size() - 1;
                }
                return BLDateFormat.getFormatTime(beans.get(pos).getReleasedDate(), BLDateFormat.getFormatYMD());
            }
        });
    }


    /**
     * Stores the beans and bounds, fixes the left axis to min..max, rebuilds the entries, then
     * calls setType so the chart redraws with the current visibility flags; isPercent makes values
     * have their percent sign removed before parsing.
     */
    public void setData(List<CalendarHistoryBean> beans, float max, float min, boolean isPercent) {
        this.beans = beans;
        maxValue = max;
        minValue = min;

        lineChart.getAxisLeft().setAxisMinimum(min);
        lineChart.getAxisLeft().setAxisMaximum(max);
        refreshData(beans.size(), isPercent);
        setType(isPublish, isForecast);

    }

    /**
     * Builds one released and one consensus entry per bean with x equal to the bean index, so the
     * axis formatter, the tap listener and scale can all map x back to a bean.
     */
    private void refreshData(int count, boolean isPercent) {
        List<Entry> yVals1 = new ArrayList<>();
        List<Entry> yVals2 = new ArrayList<>();

        // The marker view is rebuilt on every refresh so that it matches the current isPercent.
        markView = CalendarChartUtils.setMarkView(lineChart, isPercent, context);

        for (int i = 0; i < count; i++) {
            CalendarHistoryBean bean = beans.get(i);
            if (bean.getActual() == null) {
                // A null value still gets an entry at y 0, built with the extra false argument, so
                // indices stay aligned with the bean list.
                yVals1.add(new BarEntry(i, 0, bean, false));
            } else {
                if (isPercent) {
                    // An empty string plots as 0; otherwise the text is parsed after removing "%",
                    // so "3.5%" gives 3.5. Text that is still not a number throws
                    // NumberFormatException from parseFloat.
                    yVals1.add(new BarEntry(i, NewsHelper.getInstance().checkEmpty(bean.getActual()) ? 0 : Float.parseFloat(bean.getActual().replace("%", "")), bean
                    ));
                } else {
                    yVals1.add(new BarEntry(i, NewsHelper.getInstance().checkEmpty(bean.getActual()) ? 0 : Float.parseFloat(bean.getActual()), bean
                    ));
                }
            }

            if (bean.getConsensus() == null) {
                yVals2.add(new BarEntry(i, 0, bean, false));
            } else {
                if (isPercent) {
                    yVals2.add(new BarEntry(i, NewsHelper.getInstance().checkEmpty(bean.getConsensus()) ? 0 : Float.parseFloat(bean.getConsensus().replace("%", "")), bean));
                } else {
                    yVals2.add(new BarEntry(i, NewsHelper.getInstance().checkEmpty(bean.getConsensus()) ? 0 : Float.parseFloat(bean.getConsensus()), bean));
                }
            }
        }

        // Created and styled once; later refreshes only swap the entries, so colours and flags set
        // by initDataStyle are kept.
        if (lineSetP == null) {
            lineSetP = new LineDataSet(yVals1, "00");
            initDataStyle(lineSetP, BLResUtils.getColor(R.color.system_1));
        } else {
            lineSetP.setEntries(yVals1);
        }


        if (lineSetF == null) {
            lineSetF = new LineDataSet(yVals2, "01");
            initDataStyle(lineSetF, BLResUtils.getColor(R.color.system_4));
        } else {
            lineSetF.setEntries(yVals2);
        }
    }


    /**
     * Values are enabled but drawn with transparent text, so no numbers show; the visible dots
     * come from the overridden drawValues and drawCircles, and built-in circles and highlight
     * lines are off.
     */
    private void initDataStyle(LineDataSet set1, int color) {

        set1.setColor(color);
        set1.setLineWidth(2f);
        set1.setCircleColor(color);
        set1.setDrawIcons(false);
        set1.setDrawValues(true);
        set1.setValueTextColor(Color.TRANSPARENT);
        set1.setDrawCircles(false);
//        设置曲线的平滑度
        set1.setCubicIntensity(0.1f);
//        折线模式
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setDrawHighlightIndicators(false);
        // This colour is what drawHight uses for the translucent band.
        set1.setHighLightColor(BLAndroidUtils.app().getResources().getColor(R.color.system_5));
    }


    /**
     * 图表缩放
     *
     * @param startIndex 左侧进度（0-100）
     * @param endIndex   右侧进度（0-100）
     */
    public void scale(int startIndex, int endIndex) {
        // Maps seek-bar percentages to bean indices with integer division and zooms so about that
        // many points fill the width. Example: 20 beans, 25..75 gives startMin 5, endMax 15, a
        // span of 10.
        if (null == lineChart) return;
        // Clears any highlight first, so the band and marker are not left on a point the new
        // window may not show.
        lineChart.highlightValue(null);

        if (lineSetP == null || lineSetF == null) {
            return;
        }
        if (beans == null || beans.size() < 1) return;

        int startMin = startIndex * beans.size() / 100;
        int endMax = endIndex * beans.size() / 100;
        int i = endMax - startMin;
        // An empty span pushes one thumb back by one point: at the right end the left thumb moves
        // left, otherwise the right thumb moves right. Example: 20 beans, 50..50 gives 10..10,
        // endMax becomes 11 and the right thumb goes to 11*100/20 = 55.
        if (i <= 0) {
            if (endMax == beans.size()) {
                startMin = endMax - 1;
                float leftLineValueTemp = startMin * 100 / beans.size();
                seekBar.setLeftProgress((int) leftLineValueTemp);
            } else {
                endMax = startMin + 1;
                float rightLineValueTemp = endMax * 100 / beans.size();
                seekBar.setRightProgress((int) rightLineValueTemp);
            }
        } else {
            // zoom is relative to the current scale, so dividing the current visible range by the
            // span leaves a visible width of about span units.
            float lineXRange = lineChart.getVisibleXRange() / i;
            lineChart.zoom(lineXRange, 1f, 0f, 0f);
            lineChart.moveViewToX(endMax);
            // The last move wins, leaving the left edge of the view at startMin.
            lineChart.moveViewToX(startMin);
        }

    }

    /**
     * The flags are stored before the early returns, so a call made before data exists still takes
     * effect on the next setData.
     */
    public void setType(boolean isPublish, boolean isForecast) {
        this.isForecast = isForecast;
        this.isPublish = isPublish;
        if (null == lineChart) return;

        if (lineSetP == null || lineSetF == null) {
            return;
        }
        // A fresh LineData is built from both sets on each call; visibility then decides which one
        // draws.
        LineData lineData = new LineData(lineSetP, lineSetF);
        lineChart.setData(lineData);
        lineChart.getAxisLeft().setDrawLabels(true);
        setDataSetVisible(isPublish, isForecast);
        lineChart.invalidate();


    }

    /**
     * Visibility and highlighting are switched together, so a hidden series can neither be tapped
     * nor get markers from drawValues or drawHight.
     */
    private void setDataSetVisible(boolean isPublish, boolean isForecast) {
        lineSetP.setVisible(isPublish);
        lineSetP.setHighlightEnabled(isPublish);
        lineSetF.setVisible(isForecast);

        lineSetF.setHighlightEnabled(isForecast);
    }


    public void setDetailData(CalendarExplainBean data) {
        this.detailBean = data;
    }
}
