/*
 * Drives a two-line MPAndroidChart plot of released and estimated values from a list of report
 * beans, kept in sync with a two-handle seek bar that selects a percentage window of the x range.
 * The constructor styles the chart, installs a custom axis renderer, a custom line renderer and a
 * date formatter, and listens for pan and zoom gestures so the seek bar follows the viewport. Data
 * must go in through setData before setType, scale or any gesture can act on it. The axis renderer
 * refreshes the list of visible labels on each frame. The line renderer shares the currently
 * highlighted entry between its circle and value passes.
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
import com.evretra.bls.news.calendarreport.model.CalendarReportDateBean;
import com.evretra.bls.news.widget.BidirectionalSeekBar;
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
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：日历折线图
 *
 */

public class CalendarReportLineChartPanel {

    /**
     * Visibility flags for the released line and the estimate line; setType stores them even
     * before data exists, so setData can apply them later.
     */
    private boolean isPublish = true;
    private boolean isForecast = false;
    private Context context;
    /**
     * 图表
     */
    private LineChart barChart;
    /**
     * 手柄
     */
    private BidirectionalSeekBar seekBar;

    /**
     * Source rows, one per x index; index i of both data sets and of the date formatter refers to
     * beans.get(i).
     */
    private List<CalendarReportDateBean> beans;
    /**
     * Released-value data set, created on the first refreshData and reused afterwards so its style
     * is applied only once.
     */
    private LineDataSet lineSetP;
    private LineDataSet lineSetF;
    private CalendarReportChartMarkView markView;
    /**
     * Y-axis bounds, also used as the vertical extent of the highlight band; these defaults hold
     * until setData replaces them.
     */
    private float maxValue = 4;
    private float minValue = -1;
    /**
     * Labels of the x-axis entries whose pixel position lies inside the viewport, rebuilt by the
     * axis renderer on every frame.
     */
    private List<String> xIndex = new ArrayList<>();
    /**
     * Entry drawn with the large highlight ring in the current frame, or null; drawValues skips
     * rings at its x so the highlighted point gets only one ring.
     */
    private Entry mHeightEntry;

    /**
     * The shared MpChartUtils setup runs before initChart, so the renderers and formatter
     * installed there are applied on top of it.
     */
    public CalendarReportLineChartPanel(LineChart barChart, BidirectionalSeekBar seekBar, Context context) {
        this.barChart = barChart;
        this.seekBar = seekBar;
        this.context = context;

        MpChartUtils.initChart(barChart);
        initChart();
        initEvent();
    }

    /**
     * Only scale and translate gestures do more than log: they copy the new viewport into the seek
     * bar.
     */
    private void initEvent() {
        barChart.setOnChartGestureListener(new OnChartGestureListener() {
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
                LogUtil.debug(CalendarDetailActivity.class, "onChartScale，X===" + scaleX + "  Y===" + scaleY);
                refreshSeekBar();
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                LogUtil.debug(CalendarDetailActivity.class, "onChartTranslate，X===" + dX + "  Y===" + dY);
                refreshSeekBar();
            }
        });
    }

    /**
     * Converts the visible x window into seek bar percentages of beans.size(), anchored on the
     * nearer end of the data. For example, with 20 beans, lowest visible x 4, x range 19 and scale
     * 2, the visible width is 9.5, so start is round(20) = 20 and end is round(67.5) = 68, then 78
     * after the margin.
     */
    private void refreshSeekBar() {
        int startIndex, endIndex;
        // Left of the midpoint, both ends are derived from the lowest visible x; otherwise both
        // are derived from the highest visible x, so the end nearer the viewport edge stays exact.
        if (barChart.getLowestVisibleX() < beans.size() / 2f) {
            startIndex = Math.round(barChart.getLowestVisibleX() * 100 / beans.size());
            endIndex = Math.round((barChart.getLowestVisibleX() + barChart.getXRange() / barChart.getViewPortHandler().getScaleX()) * 100 / beans.size());
        } else {
            startIndex = Math.round((barChart.getHighestVisibleX() - barChart.getXRange() / barChart.getViewPortHandler().getScaleX()) * 100 / beans.size());
            endIndex = Math.round(barChart.getHighestVisibleX() * 100 / beans.size());
        }
        //右端额外留出10的余量
        endIndex += 10;
        //限制在0~100之间
        if (startIndex < 0) {
            startIndex = 0;
        }
        if (endIndex > 100) {
            endIndex = 100;
        }

        // An empty or inverted window after clamping leaves the seek bar unchanged.
        if (startIndex >= endIndex) {
            return;
        }
        seekBar.setProgress(startIndex, endIndex);
    }

    private void initChart() {
        // Lets the default label drawing run first, then re-projects the same axis entries to
        // pixels only to learn which labels are on screen.
        barChart.setXAxisRenderer(new XAxisRenderer(barChart.getViewPortHandler(), barChart.getXAxis(), barChart.getTransformer(YAxis.AxisDependency.LEFT)) {

            @Override
            public void renderAxisLabels(Canvas c) {
                super.renderAxisLabels(c);
                // With centred labels the pixel positions come from mCenteredEntries, but the
                // label text is still formatted from mEntries at the same index.
                boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();
                float[] pointsValue = new float[mXAxis.mEntryCount * 2];
                for (int i = 0, j = 0; i < pointsValue.length; i += 2, j++) {
                    if (centeringEnabled) {
                        pointsValue[i] = mXAxis.mCenteredEntries[j];
                    } else {
                        pointsValue[i] = mXAxis.mEntries[j];
                    }
                }
                // pointsValue holds x,y pairs, so only the even slots are read back as x pixels.
                mTrans.pointValuesToPixel(pointsValue);
                xIndex.clear();
                for (int i = 0; i < pointsValue.length; i += 2) {
                    float x = pointsValue[i];
                    if (mViewPortHandler.isInBoundsX(x)) {
                        String label = mXAxis.getValueFormatter().getAxisLabel(mXAxis.mEntries[i / 2], mXAxis);
                        xIndex.add(label);
                    }
                }
            }
        });

        // Replaces the default line drawing details: plain rings on visible points and a larger
        // ring over a shaded band at the highlighted point.
        barChart.setRenderer(new LineChartRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler()) {
            // Highlight array from the last drawHighlighted call; it can outlive the highlight, so
            // drawHight also checks valuesToHighlight().
            private Highlight[] indices;

            @Override
            public void drawData(Canvas c) {
                super.drawData(c);
            }

            // After the value pass, draws a ring of a 12 px dataset-coloured circle under a 9 px
            // white circle on each visible entry of every highlight-enabled set. This stands in
            // for the library circles, which initDataStyle turns off.
            @Override
            public void drawValues(Canvas c) {
                super.drawValues(c);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                //draw circles on the visible entries that are not highlighted
                for (int i = 0; i < barChart.getData().getDataSets().size(); i++) {
                    ILineDataSet dataSet = barChart.getData().getDataSetByIndex(i);
                    // Highlight is enabled only on visible sets (see setDataSetVisible), so a
                    // hidden line gets no rings.
                    if (dataSet.isHighlightEnabled()) {
                        for (int j = 0; j < dataSet.getEntryCount(); j++) {
                            Entry e = dataSet.getEntryForIndex(j);
                            if (e.isVisible()) {
                                CalendarReportDateBean bean = (CalendarReportDateBean) e.getData();
                                // Rings are drawn only while xIndex holds at least one visible
                                // label, and the drawing repeats once for each label.
                                for (int k = 0; k < xIndex.size(); k++) {
                                    // mHeightEntry is written in drawHight during the circle pass,
                                    // so this check matches the current highlight only if circles
                                    // are drawn before values in each frame.
                                    if (mHeightEntry != null && mHeightEntry.getX() == e.getX()) {
                                        continue;
                                    }
                                    // The y value is scaled by the animator phase so the rings
                                    // follow the line during a y animation.
                                    MPPointD pos = mChart.getTransformer(dataSet.getAxisDependency()).getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
                                    paint.setColor(dataSet.getColor());
                                    c.drawCircle((float) pos.x, (float) pos.y, 12, paint);//第一个圆
                                    paint.setColor(Color.WHITE);
                                    c.drawCircle((float) pos.x, (float) pos.y, 9, paint);//第二个圆
                                }
                            }
                        }
                    }
                }
            }

            // Hooks the highlight ring into the circle pass, which comes after drawHighlighted has
            // stored the indices.
            @Override
            protected void drawCircles(Canvas c) {
                super.drawCircles(c);
                drawHight(c);
            }

            @Override
            public void drawHighlighted(Canvas c, Highlight[] indices) {
                super.drawHighlighted(c, indices);
                this.indices = indices;
            }

            // Clears mHeightEntry first, so a frame without a highlight leaves no entry excluded
            // from the plain rings.
            private void drawHight(Canvas c) {
                mHeightEntry = null;
                if (indices == null || !barChart.valuesToHighlight()) {
                    return;
                }
                // isFirst is shared by all highlights and data sets, so only one background band
                // is drawn per frame.
                boolean isFirst = true;
                for (Highlight high : indices) {
                    for (int i = 0; i < barChart.getData().getDataSets().size(); i++) {
                        ILineDataSet dataSet = barChart.getData().getDataSetByIndex(i);
                        if (dataSet != null && dataSet.isHighlightEnabled()) {
                            Entry e = dataSet.getEntryForXValue(high.getX(), high.getY());
                            // Ends as the last matching entry of the last enabled set, even when
                            // that entry is outside the x bounds and gets no ring.
                            mHeightEntry = e;
                            if (!isInBoundsX(e, dataSet)) {
                                continue;
                            }
                            MPPointD pos = mChart.getTransformer(dataSet.getAxisDependency()).getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
                            if (isFirst) {//绘制背景，使用第一个entity进行定位
                                Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
                                mHighlightPaint.setColor(dataSet.getHighLightColor());
                                // Alpha 51 out of 255 makes the band about 20 percent opaque over
                                // the lines.
                                mHighlightPaint.setAlpha(51);
                                mHighlightPaint.setStyle(Paint.Style.FILL);
                                RectF rect = new RectF();
                                // The rectangle is projected only to get the pixel top and bottom
                                // of the y range from maxValue to minValue; the next lines replace
                                // its left and right with a fixed 40 px width centred on the
                                // point.
                                rect.set(e.getX() - 0.175f, maxValue, e.getX() + 0.175f, minValue);
                                trans.rectToPixelPhase(rect, mAnimator.getPhaseY());
                                rect.left = (float) (pos.x - 20);
                                rect.right = (float) (pos.x + 20);
                                c.drawRect(rect, mHighlightPaint);
                                isFirst = false;
                            }
                            if (e.isVisible()) {
                                Paint paint = new Paint();
                                paint.setAntiAlias(true);
                                paint.setStyle(Paint.Style.FILL);
                                // Circle colour 0 equals the line colour set in initDataStyle,
                                // giving a 20 px coloured ring with a 16 px white centre.
                                paint.setColor(dataSet.getCircleColor(0));
                                c.drawCircle((float) pos.x, (float) pos.y, 20, paint);
                                paint.setColor(Color.WHITE);
                                c.drawCircle((float) pos.x, (float) pos.y, 16, paint);
                            }
                        }
                    }
                }
            }
        });
        // Maps an x value to the release date of its bean, clamping the index into range; with 20
        // beans, -0.5 gives index 0 and 25 gives index 19.
        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels are empty until setData supplies beans.
                if (beans == null) {
                    return "";
                }
                int index = Math.max((int) value, 0);
                if (index >= beans.size()) {
                    index = beans.size() - 1;
                }
                return BLDateFormat.getFormatTime(beans.get(index).getReleaseDate(),
                        BLDateFormat.getFormatYMD());
            }
        });
    }

    /**
     * max and min set both the fixed y-axis range and the highlight band height. setType then
     * rebuilds the chart data with the stored visibility flags.
     */
    public void setData(List<CalendarReportDateBean> beans, float max, float min) {
        this.beans = beans;
        this.maxValue = max;
        this.minValue = min;
        barChart.getAxisLeft().setAxisMinimum(min);
        barChart.getAxisLeft().setAxisMaximum(max);
        refreshData(beans.size());
        setType(isPublish, isForecast);

    }

    /**
     * Builds one entry per bean for each line at x = i, keeping the bean as entry data for the
     * mark view and the renderer. A missing value is plotted at y 0 with an extra false argument.
     */
    private void refreshData(int count) {
        List<Entry> yVals1 = new ArrayList<>();
        List<Entry> yVals2 = new ArrayList<>();
        // The mark view is rebuilt on every data refresh.
        markView = CalendarChartUtils.setReportMarkView(barChart, context);
        for (int i = 0; i < count; i++) {
            CalendarReportDateBean bean = beans.get(i);
            if (bean.getPublishValue() == null) {
                yVals1.add(new BarEntry(i, 0, bean, false));
            } else {
                yVals1.add(new BarEntry(i, bean.getPublishValue().floatValue(), bean));
            }
            if (bean.getEstimateValue() == null) {
                yVals2.add(new BarEntry(i, 0, bean, false));
            } else {
                yVals2.add(new BarEntry(i, bean.getEstimateValue().floatValue(), bean));
            }
        }
        // Existing sets only get new entries, so styling and colours from the first call are kept.
        if (lineSetP != null) {
            lineSetP.setEntries(yVals1);
        } else {
            lineSetP = new LineDataSet(yVals1, "00");
            int color = BLResUtils.getColor(R.color.system_1);
            initDataStyle(lineSetP, color);
        }

        if (lineSetF != null) {
            lineSetF.setEntries(yVals2);
        } else {
            lineSetF = new LineDataSet(yVals2, "01");
            int color = BLResUtils.getColor(R.color.system_4);
            initDataStyle(lineSetF, color);
        }
    }

    /**
     * Values are enabled but drawn in transparent text, and library circles and highlight lines
     * are off, so the custom renderer draws all point marks. The highlight colour becomes the band
     * fill in drawHight.
     */
    private void initDataStyle(LineDataSet data, int color) {
        data.setColor(color);
        data.setLineWidth(2f);
        data.setCircleColor(color);
        data.setDrawIcons(false);
        data.setDrawValues(true);
        data.setValueTextColor(Color.TRANSPARENT);
        data.setDrawCircles(false);
        data.setCubicIntensity(0.1f);
        data.setMode(LineDataSet.Mode.LINEAR);
        data.setDrawHighlightIndicators(false);
        data.setHighLightColor(BLAndroidUtils.app().getResources().getColor(R.color.system_5));
    }

    /**
     * Maps seek bar percentages to bean indices and zooms the chart to that span. For example,
     * with 20 beans, 25 to 60 gives indices 5 and 12, so 7 points are shown starting at x 5.
     */
    public void scale(int startProgress, int endProgress) {
        if (barChart == null) {
            return;
        }
        // Clears any highlight first, so no stale ring or band is left over the new window.
        barChart.highlightValue(null);
        if (lineSetP == null || lineSetF == null || beans == null || beans.size() < 1) {
            return;
        }
        //获得图形要显示的最大、小值的位置索引
        int startIndex = startProgress * beans.size() / 100;
        int endIndex = endProgress * beans.size() / 100;
        //要显示的区间长度
        int xRange = endIndex - startIndex;
        // Integer division can merge both handles onto one index, such as 31 and 33 with 20 beans
        // giving 6 and 6. The handle away from the data end is then pushed one index apart and no
        // zoom happens.
        if (xRange <= 0) {
            // At the right end, 100 and 100 with 20 beans gives index 20, so the left handle moves
            // to 19 * 100 / 20 = 95. Otherwise, index 6 moves the right handle to 7 * 100 / 20 =
            // 35.
            if (endIndex == beans.size()) {
                int position = (endIndex - 1) * 100 / beans.size();
                seekBar.setLeftProgress(position);
            } else {
                int position = (startIndex + 1) * 100 / beans.size();
                seekBar.setRightProgress(position);
            }
            return;
        }
        // zoom is relative, so dividing the current visible range by the wanted span scales it to
        // about xRange points.
        float temp = barChart.getVisibleXRange() / xRange;
        barChart.zoom(temp, 1f, 0, 0);
        // The last move sets the left edge of the viewport to startIndex.
        barChart.moveViewToX(endIndex);
        barChart.moveViewToX(startIndex);
    }

    /**
     * Rebuilds LineData from both sets on each call, then shows only the chosen lines and redraws.
     */
    public void setType(boolean isPublish, boolean isForecast) {
        this.isForecast = isForecast;
        this.isPublish = isPublish;
        if (barChart == null) {
            return;
        }
        if (lineSetP == null || lineSetF == null) return;
        LineData barData = new LineData(lineSetP, lineSetF);
        barChart.setData(barData);
        barChart.getAxisLeft().setDrawLabels(true);
        setDataSetVisible(isPublish, isForecast);
        barChart.invalidate();
    }

    /**
     * Highlighting follows visibility, so taps never select a hidden line and the renderer skips
     * its rings.
     */
    private void setDataSetVisible(boolean isPublish, boolean isForecast) {
        lineSetP.setVisible(isPublish);
        lineSetP.setHighlightEnabled(isPublish);
        lineSetF.setVisible(isForecast);
        lineSetF.setHighlightEnabled(isForecast);
    }
}
