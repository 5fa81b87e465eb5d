/*
 * Turns a SciChart surface into an intraday open/high/low/close chart with a long-press crosshair.
 * init builds the two crosshair lines, a category X axis whose visible range is the shared
 * DoubleRange shareRangeX, and an auto-ranging Y axis. It also adds X-only zoom/pan, pinch and
 * long-press modifiers before SciK draws the series. The hosting view feeds bars through resetData
 * and then setRange, and receives the selected bar and paging requests back through
 * IBaseMarketChartView. Delayed work goes through MyHandler: X-range changes schedule a Y min/max
 * recompute, and releasing a long press schedules hiding the crosshair. The isOnLongtouch flag is
 * shared by the gesture callback, the touch listener and touchSurface.
 */
package com.evretra.bls.market.marketcalendar.view;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.chart.CustomTickProvider;
import com.evretra.bls.market.chart.NumericLabelProviderEx;
import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.marketcalendar.interfaces.IBaseMarketChartView;
import com.evretra.bls.market.utils.sci.SciK;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.MyHandler;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.MyZoomPanModifier;
import com.evretra.bls.uilib.widget.sci.SciGestureModifier;
import com.scichart.charting.ClipMode;
import com.scichart.charting.Direction2D;
import com.scichart.charting.modifiers.ModifierGroup;
import com.scichart.charting.numerics.labelProviders.TradeChartAxisLabelProvider;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.annotations.HorizontalLineAnnotation;
import com.scichart.charting.visuals.annotations.IFormattedValueProvider;
import com.scichart.charting.visuals.annotations.VerticalLineAnnotation;
import com.scichart.charting.visuals.axes.AutoRange;
import com.scichart.charting.visuals.axes.AxisAlignment;
import com.scichart.charting.visuals.axes.AxisInfo;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.charting.visuals.axes.VisibleRangeChangeListener;
import com.scichart.core.framework.UpdateSuspender;
import com.scichart.core.utility.ComparableUtil;
import com.scichart.data.model.DoubleRange;
import com.scichart.drawing.canvas.RenderSurface;
import com.scichart.extensions.builders.FontStyleBuilder;
import com.scichart.extensions.builders.SciChartBuilder;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class CalendarKChartPanel implements MyHandler.OnHandle{
    /**
     * Paging message codes; handMsg unboxes message.obj as a double giving the window width to pin
     * at the left or right edge.
     */
    private static final int MSG_SET_MIN_VISIBLE_RANGE = 1;
    private static final int MSG_SET_MAX_VISIBLE_RANGE = 2;
    protected SciChartBuilder sciChartBuilder;

    private SciK sciK;
    private SciChartSurface surface;
    private VerticalLineAnnotation verticalLine;
    private HorizontalLineAnnotation horizontalLine;

    /***********事件分发相关***********/
    private boolean isOnLongtouch = false;
    /**
     * Sent 100 ms after any X range change, so calMinAndMax reads shareRangeX after it already
     * holds the new bounds.
     */
    private static final int MSG_SET_VISIBLE_MIN_MAX = 3;
    private static final int MSG_HIDE_CROSS = 4;
    private IBaseMarketChartView iView;


    /**
     * Stored prices are scaled by this factor: showCurValue divides by it and the Y label provider
     * receives it, so a stored 12345 with pointNum 2 reads 123.45.
     */
    private final int valueScale = 1_00;

    /**
     * handMsg and setMinMaxDouble move the view by writing to this object rather than to the axis,
     * and handMsg reads it back for the Y recompute.
     */
    private DoubleRange shareRangeX;
    private final int limitSpace = 0;
    /**
     * Width in bars of the default window that setRange uses when start equals end; pointNum is
     * the decimal count for price text and is set in resetData.
     */
    private int pageNum = 50;
    private int limit, pointNum;

    /*****************touch测试辅助对象******************/
    private final PointF touchPoint = new PointF();



    MyZoomPanModifier myZoomPanModifier = new MyZoomPanModifier();
    //设置 x 轴数据标签提供器
    private final TradeChartAxisLabelProvider xLabelProvider = new TradeChartAxisLabelProvider() {
        // Category X values are bar indices. The value is rounded to an index, mapped through the
        // provider's transformIndexToData to milliseconds, and printed as hours:minutes. A null
        // value gives an empty label.
        @Override
        public CharSequence formatLabel(Comparable dataValue) {
            if (dataValue == null) {
                return "";
            }
            int index = (int) Math.round((double) dataValue);
            long l = transformIndexToData(index);
            return DateUtils.formatDate(ComparableUtil.toDate(l), "HH:mm");
        }
    };

    //x轴十字标签
    private final IFormattedValueProvider iFormattedValueProvider = new IFormattedValueProvider() {
        // Clamps the rounded crosshair index to the loaded dates, so a touch past either end
        // labels the first or last bar. For example, 7.6 with 5 dates rounds to 8 and becomes 4.
        // The spaces pad the label text on both sides.
        @Override
        public CharSequence formatValue(AxisInfo axisInfo) {
            if (sciK == null || sciK.getDates() == null || sciK.getDates().isEmpty()) {
                return "";
            }
            int index = (int) Math.round((double) axisInfo.dataValue);
            if (index < 0) {
                index = 0;
            } else if (index >= sciK.getDates().size()) {
                index = sciK.getDates().size() - 1;
            }
            String time = DateUtils.date2Str(sciK.getDates().get(index), BlsDateFormat.getFORMAT_MM_ddHHmm());
            return "  " + time + "   ";
        }
    };
    private NestedScrollView nestedScrollView;
    private final MyHandler myHandler = new MyHandler(this);

    /**
     * While a finger is down, the enclosing NestedScrollView is told not to intercept, so vertical
     * drags stay on the chart; ACTION_UP gives scrolling back. Every event goes to touchSurface.
     * The listener consumes the event only during a long press, so the surface's own zoom and pan
     * handling still runs otherwise.
     */
    private View.OnTouchListener touchListener = (v, event) -> {
        if (nestedScrollView != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                nestedScrollView.requestDisallowInterceptTouchEvent(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                nestedScrollView.requestDisallowInterceptTouchEvent(false);
            }
        }
        touchSurface(event);
        return isOnLongtouch;
    };
    /**
     * Each visible-range change schedules its own recompute; nothing coalesces them here.
     */
    private VisibleRangeChangeListener rangeChangeListener = (axis, oldRange, newRange, isAnimating) -> {
        myHandler.sendEmptyMessageDelayed(MSG_SET_VISIBLE_MIN_MAX, 100);
    };

    /**
     * The ancestor NestedScrollView is looked up once, here, so the surface must already sit in
     * its final view hierarchy when the panel is built.
     */
    public CalendarKChartPanel(IBaseMarketChartView iView, SciChartSurface surface) {
        limit = -1;
        this.iView = iView;
        this.surface = surface;
        this.nestedScrollView = getNestedScrollView(surface);
        init();
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Climbs parent links recursively and returns the nearest NestedScrollView, or null when the
     * chain ends without one.
     */
    private NestedScrollView getNestedScrollView(View view) {
        NestedScrollView nestedScrollView = null;
        if (view.getParent() != null) {
            if (view.getParent() instanceof NestedScrollView) {
                nestedScrollView = (NestedScrollView) view.getParent();
            } else if (view.getParent() instanceof View) {
                nestedScrollView = getNestedScrollView((View) view.getParent());
            }
        }
        return nestedScrollView;
    }


    /**
     * The crosshair lines are built here but join the surface's annotations only when showCross or
     * showHorizonal adds them. The touch and range listeners are attached before sciK.show, so
     * nothing fires for them until setup is complete.
     */
    private void init() {
        sciChartBuilder = SciChartBuilder.instance();
        surface.setTheme(R.style.SciChart_Bright_Spark);
        sciK = new SciK(surface, sciChartBuilder, false);
        sciK.setCalDetail(true);

        //十字线竖线
        verticalLine = sciChartBuilder.newVerticalLineAnnotation()
                .withStroke(1f, BLResUtils.getColor(R.color.crossMark))
                .withAnnotationLabel()
                .withVerticalGravity(Gravity.FILL_VERTICAL)
                .build();
        verticalLine.setFormattedLabelValueProvider(iFormattedValueProvider);
        verticalLine.annotationLabels.get(0).setFontStyle(new FontStyleBuilder(BLAndroidUtils.app())
                .withTypeface(Typeface.DEFAULT).withTextSize(11, TypedValue.COMPLEX_UNIT_SP)
                .withTextColor(Color.WHITE)
                .build());
        //十字线横线
        horizontalLine = sciChartBuilder.newHorizontalLineAnnotation()
                .withStroke(1f, BLResUtils.getColor(R.color.crossMark))
                .withAnnotationLabel()
                .withHorizontalGravity(Gravity.FILL_HORIZONTAL)
                .build();
        horizontalLine.annotationLabels.get(0).setFontStyle(new FontStyleBuilder(BLAndroidUtils.app())
                .withTypeface(Typeface.DEFAULT).withTextSize(11, TypedValue.COMPLEX_UNIT_SP)
                .withTextColor(Color.WHITE)
                .build());
        //设置x轴共享的可见范围
        shareRangeX = new DoubleRange();
        //设置x轴类型
        IAxis xAxis = sciChartBuilder.newCategoryDateAxis()
                .withIsLabelCullingEnabled(false)
                .withDrawMajorBands(false)
                .withDrawMajorTicks(false)
                .withDrawMinorTicks(false)
                .withLabelProvider(xLabelProvider)
                .withVisibleRange(shareRangeX)
                .withGrowBy(0d, 0d)
                .build();
        xAxis.setMaxAutoTicks(6);
        //设置y轴样式
        IAxis yAxis = sciChartBuilder.newNumericAxis().withAxisAlignment(AxisAlignment.Left)
				.withIsLabelCullingEnabled(false)
                .withGrowBy(0.08, 0.08)
                .withDrawMajorBands(false)
                .withMaxAutoTicks(5)
                .withDrawMajorTicks(false)
                .withDrawMinorTicks(false)
                .withAutoRangeMode(AutoRange.Always)
                .build();

        // resetData later casts this provider back to NumericLabelProviderEx to set pointNum, so
        // swapping in another provider type would break that cast.
        yAxis.setLabelProvider(new NumericLabelProviderEx(valueScale, 5));
        yAxis.setTickProvider(new CustomTickProvider(6));
        Collections.addAll(surface.getYAxes(), yAxis);
        Collections.addAll(surface.getXAxes(), xAxis);

        Collections.addAll(surface.getChartModifiers(), getModifierGroup());

        myZoomPanModifier.setiAxis(xAxis);

        //添加手势（长按和点击）
        surface.getChartModifiers().add(getSciGestureModifier());

        RenderSurface renderSurface = new RenderSurface(iView.p2vGetContext());
        surface.setRenderSurface(renderSurface);

        surface.setOnTouchListener(touchListener);
        xAxis.setVisibleRangeChangeListener(rangeChangeListener);

        //显示K 线
        sciK.show();
    }

    /**
     * Panning and zooming are limited to the X direction and clipped at the data extents. Both
     * modifiers accept events that another modifier has already handled, so they keep working
     * alongside the gesture modifier.
     */
    private ModifierGroup getModifierGroup() {
        return sciChartBuilder.newModifierGroup()
                .withZoomPanModifier().withXyDirection(Direction2D.XDirection).withReceiveHandledEvents(true).withClipModex(ClipMode.ClipAtExtents).build()
                .withPinchZoomModifier().withReceiveHandledEvents(true) //同时支持PinchZoom模式（缩放）
                .build()
                .build();
    }

    /**
     * Only long press does anything here; single and double taps are ignored.
     */
    private SciGestureModifier getSciGestureModifier(){
        return new SciGestureModifier(new SciGestureModifier.ISciGestureCallback(){
            @Override
            public void doDoubleTap() {

            }

            @Override
            public void doSingleTap() {

            }

            @Override
            public void doLongPress(MotionEvent event) {

                onLongPress(event);
            }
        });
    }

    /**
     * The flag is set before drawing so that the following ACTION_MOVE events in touchSurface keep
     * moving the crosshair instead of hiding it.
     */
    private void onLongPress( MotionEvent event) {
        if(surface == null){
            return;
        }
        long ts = System.currentTimeMillis();
        if( ts - 0L < 1000){
            return;
        }
        // 长按
        isOnLongtouch = true;

        showTouch(event);
        showCross(true);
    }

    /**
     * Runs every delayed action on the handler, outside the touch and range callbacks that
     * scheduled it.
     */
    @Override
    public void handMsg(Message message) {
        switch (message.what) {
            // Refits the Y extremes to the bars inside the current shared X range.
            case MSG_SET_VISIBLE_MIN_MAX:
                sciK.calMinAndMax(shareRangeX.getMinAsDouble(), shareRangeX.getMaxAsDouble());
                break;
            case MSG_HIDE_CROSS:
                showCross(false);
                break;
                // 设置前加载
            case MSG_SET_MIN_VISIBLE_RANGE:
                double leftDef = (double) message.obj;
                UpdateSuspender.using(surface, () -> {
                            shareRangeX.setMinMax(-1.0, -1.0 + leftDef);
                            if (sciK.getDates().size() >= 60) {
                                iView.loadPre(sciK.getDates().get(0), (int) leftDef);
                            }

                        }
                );
                break;
                // 设置后加载
            case MSG_SET_MAX_VISIBLE_RANGE:
                double rightDef = (double) message.obj;
                UpdateSuspender.using(surface, () -> {
                    shareRangeX.setMinMax(0 + sciK.getCount() - rightDef, (double) (0 + sciK.getCount()));
                    if (sciK.getDates().size() >= 60) {
                        iView.loadNext(sciK.getDates().get(sciK.getCount()-1), (int) rightDef);
                    }
                });
                break;
        }
    }

    /**
     * Showing cancels any pending hide and adds only the vertical line, because showHorizonal adds
     * the horizontal one. Hiding removes both lines and SciK's text mark.
     */
    private void showCross(boolean realShow) {
        if (realShow) {
            myHandler.removeMessages(MSG_HIDE_CROSS);
            if (!surface.getAnnotations().contains(verticalLine)) {
                surface.getAnnotations().add(verticalLine);
            }
        } else {
            surface.getAnnotations().remove(verticalLine);
            surface.getAnnotations().remove(horizontalLine);

            sciK.hideTextMark();
        }
    }

    /**
     * Wrapped in UpdateSuspender so the annotation changes from one event redraw together. A move
     * outside a long press hides the crosshair, so an ordinary pan clears it. An ACTION_UP after a
     * long press starts the delayed hide instead.
     */
    private void touchSurface(MotionEvent event) {
        UpdateSuspender.using(surface, () -> {
            if (sciK == null) {
                return;
            }
            // 长按放开
            if (event.getAction() == MotionEvent.ACTION_UP
                    && isOnLongtouch) {
                onLongUp();
            // 长按时划动    
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (isOnLongtouch) {
                    showTouch(event);
                } else {
                    showCross(false);
                }
            }
        });
    }
    
    /**
     * Clearing the flag makes later moves pan again. The pending hide is replaced, so the
     * crosshair stays for 5 seconds after the latest release.
     */
    private void onLongUp(){
        isOnLongtouch = false;
        myHandler.removeMessages(MSG_HIDE_CROSS);
        myHandler.sendEmptyMessageDelayed(MSG_HIDE_CROSS, 5000);
    }

    private void setMinMaxDouble(double min, double max) {
        shareRangeX.setMinMaxDouble(min, max);
    }

    //展示长按时的数值
    private void showTouch(MotionEvent event) {
        // Converts the touch to chart-area coordinates and truncates the X data value toward zero:
        // 12.8 gives 12 and -0.4 gives 0. For an index outside the bars, only the text mark is
        // hidden; the vertical line still moves there.
        touchPoint.set(event.getX(), event.getY());
        surface.translatePoint(touchPoint, surface.getRenderableSeriesArea());
        int index = (int) (double) surface.getXAxes().get(0).getDataValue(touchPoint.x);
        if(index < 0 || index >= sciK.getCount()){
            sciK.hideTextMark();
        } else {
            if (iView.isShowValueOnChart()) {
                sciK.showCurValue(index, verticalLine);
            }
            showCurValue(index, true);

        }
        verticalLine.setX1((double) index);
        showHorizonal();
    }

    /**
     * Builds a pattern such as %.2f from pointNum and divides each raw price by valueScale.
     * Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale.
     */
    private void showCurValue(int index, boolean isOnLine) {
        String formatStr = "%." + pointNum + "f";
        iView.showCurValue(isOnLine, sciK.getDates().get(index),
                String.format(Locale.ENGLISH, formatStr, sciK.getOpenValues().get(index) / 1.0d / valueScale),
                String.format(Locale.ENGLISH, formatStr, sciK.getCloseValues().get(index) / 1.0d / valueScale),
                String.format(Locale.ENGLISH, formatStr, sciK.getHighValues().get(index) / 1.0d / valueScale),
                String.format(Locale.ENGLISH, formatStr, sciK.getLowValues().get(index) / 1.0d / valueScale));
    }

    /**
     * Uses the touch Y stored in touchPoint by showTouch, so it must run after that conversion.
     * The horizontal line is added on first use.
     */
    private void showHorizonal() {
        double showPrice = (double) surface.getYAxes().get(0).getDataValue(touchPoint.y);
        if (!surface.getAnnotations().contains(horizontalLine)) {
            surface.getAnnotations().add(horizontalLine);
        }
        horizontalLine.setY1(showPrice);
    }

    /**
     * Label precision is set first, then the series is cleared and refilled. With no close values
     * it returns right after clearing, leaving the crosshair and reported value untouched.
     * Otherwise it marks the last close, hides the crosshair and reports the last bar with
     * isOnLine false.
     */
    public void resetData(MarketKDataBean data, int pointNum) {
        this.pointNum = pointNum;
        ((NumericLabelProviderEx) surface.getYAxes().get(0).getLabelProvider()).setPointNum(pointNum);
        sciK.reset();
        sciK.appendData(data);

        if (data.getClose().size() == 0) {
            return;
        }
        sciK.updateMark(data.getClose().get(data.getClose().size() - 1));
        showCross(false);
        showCurValue(sciK.getCount() - 1, false);
    }

    /**
     * Equal start and end mean no explicit window, so the last pageNum bars are shown; for
     * example, 120 bars and pageNum 50 give [70, 120]. Otherwise start and end are used as the
     * index range directly.
     */
    public void setRange(int start, int end) {
        if (start == end) {
            setMinMaxDouble(0 + sciK.getCount() - pageNum + 0d, 0 + sciK.getCount() + 0d);
            return;
        }
        setMinMaxDouble(start, end);

    }

}
