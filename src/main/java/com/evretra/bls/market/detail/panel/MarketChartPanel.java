/*
 * Drives a candlestick chart on a SciChart surface plus a vertical stack of indicator sub-charts
 * held in a LinearLayout, acting as the view for a ChartMVP presenter. The presenter pushes full
 * data sets, older pages, live values and settings through the v2panel methods. Bars go into the
 * SciK series first and are then copied into the main-indicator and sub-indicator helpers. Every x
 * axis shares one visible-range object, so panning or zooming any surface moves them all. Touch
 * and long-press handling draws a crosshair across the surfaces, and a MyHandler runs delayed
 * messages that recompute ranges, load earlier data, hide the crosshair and re-enable slide-back.
 */
package com.evretra.bls.market.detail.panel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.PaintDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.app.ActivityCompat;

import com.evretra.bls.market.R;
import com.evretra.bls.market.chart.CustomTickProvider;
import com.evretra.bls.market.chart.NumericLabelProviderEx;
import com.evretra.bls.market.chart.Target;
import com.evretra.bls.market.define.MarketHistoryTypeDefine;
import com.evretra.bls.market.detail.main.interfaces.ChartMVP;
import com.evretra.bls.market.detail.main.view.ui.MainSciUtil;
import com.evretra.bls.market.detail.main.view.ui.OtherSciUtil;
import com.evretra.bls.market.entity.AccumulatedVolumeBean;
import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.market.utils.sci.ISci;
import com.evretra.bls.market.utils.sci.SciK;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.MyHandler;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.utils.time.BLDateFormat;
import com.evretra.bls.uilib.widget.MyZoomPanModifier;
import com.evretra.bls.uilib.widget.sci.MySciChartSurface;
import com.evretra.bls.uilib.widget.sci.SciGestureModifier;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.scichart.charting.ClipMode;
import com.scichart.charting.Direction2D;
import com.scichart.charting.modifiers.ModifierGroup;
import com.scichart.charting.numerics.labelProviders.TradeChartAxisLabelProvider;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.annotations.AnnotationCoordinateMode;
import com.scichart.charting.visuals.annotations.AnnotationLabel;
import com.scichart.charting.visuals.annotations.CustomAnnotation;
import com.scichart.charting.visuals.annotations.HorizontalAnchorPoint;
import com.scichart.charting.visuals.annotations.HorizontalLineAnnotation;
import com.scichart.charting.visuals.annotations.IFormattedValueProvider;
import com.scichart.charting.visuals.annotations.VerticalAnchorPoint;
import com.scichart.charting.visuals.annotations.VerticalLineAnnotation;
import com.scichart.charting.visuals.axes.AutoRange;
import com.scichart.charting.visuals.axes.AxisAlignment;
import com.scichart.charting.visuals.axes.AxisInfo;
import com.scichart.charting.visuals.axes.CategoryDateAxis;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.charting.visuals.axes.IAxisCore;
import com.scichart.charting.visuals.axes.NumericAxis;
import com.scichart.charting.visuals.axes.VisibleRangeChangeListener;
import com.scichart.charting.visuals.synchronization.SciChartVerticalGroup;
import com.scichart.core.framework.UpdateSuspender;
import com.scichart.core.utility.ComparableUtil;
import com.scichart.data.model.DoubleRange;
import com.scichart.data.model.IRange;
import com.scichart.drawing.canvas.RenderSurface;
import com.scichart.extensions.builders.FontStyleBuilder;
import com.scichart.extensions.builders.SciChartBuilder;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Serves as the presenter's view contract and as the MyHandler callback; handMsg runs the messages
 * posted by the touch and visible-range listeners.
 */
public class MarketChartPanel implements ChartMVP.IView, MyHandler.OnHandle {
    /**
     * Passed to every NumericLabelProviderEx and to each sub-chart series created through getSci.
     */
    public static final int VALUE_SCALE = 100;//显示时用的 精度
    /**
     * Message codes switched on in handMsg.
     */
    private static final int MSG_LOAD_PREDATA = 1;
    private static final int MSG_SET_VISIBLE_RANGE = 2;
    private static final int MSG_SET_VISIBLE_MIN_MAX = 3;
    private static final int MSG_HIDE_CROSS = 4;
    private static final int MSG_SLIDE_BACK = 6;
    private static final int MSG_SET_MIN_VISIBLE_RANGE = 7;
    protected SciChartSurface surface;
    private LinearLayout targetLl;
    protected ChartMVP.IPresenter iPresenter;
    /**
     * Kept parallel to the children of targetLl: entry k holds the crosshair line for child k.
     * addTargetSurface appends, v2panelRemoveTarget removes by child index, and v2panelInitTarget
     * clears both lists together with the views.
     */
    private List<VerticalLineAnnotation> targetVerticalLine = new ArrayList<>();
    private List<HorizontalLineAnnotation> targetHorizontalLine = new ArrayList<>();
    /**
     * Vertical crosshair on the main surface; its label text comes from iFormattedValueProvider.
     */
    private VerticalLineAnnotation verticalLine;
    //横向指示线
    private HorizontalLineAnnotation horizontalLine;
    /**
     * Main price series; the indicator helpers are filled from it, and its count and dates bound
     * every index and label lookup.
     */
    private SciK sciK;
    private MainSciUtil mMainSciUtil;
    private OtherSciUtil mOtherSciUtil;
    protected SciChartBuilder sciChartBuilder;
    /**
     * One DoubleRange instance handed to the main x axis and to every sub-chart x axis, so setting
     * its min and max moves all charts together; values are bar indexes, since the x axes are
     * category axes.
     */
    private IRange<Double> curVisibleRange;//范围
    private SciChartVerticalGroup verticalGroup;
    /**
     * Height in px of one sub-chart. The main chart is two of these tall when sub-charts exist and
     * three otherwise, and showHorizonal uses it to map touch y positions between surfaces.
     */
    private int tartHeight; //副图高度
    /**
     * Decimal count passed to sub-chart series at creation; changed by v2panelSetPointNum.
     */
    private int pointNum = 5;     //默认精度为5
    /**
     * Zone id such as "GMT+8" built in setUtc and used by every date formatter here; empty until
     * setUtc is called.
     */
    private String timeZone = "";
    private Activity activity;

    private MarketAnnotationPanel annotationPanel;

    /**
     * Everything is built here, so sciK and the helpers exist before any presenter call arrives.
     */
    public MarketChartPanel(Activity activity, SciChartSurface surface, LinearLayout targetLl, ChartMVP.IPresenter iPresenter) {
        this.activity = activity;
        this.surface = surface;
        this.targetLl = targetLl;
        this.iPresenter = iPresenter;
        // Read once; v2panelResetData uses it as the number of bars in the window after a reset.
        this.pageNum = this.iPresenter.panel2vGetPageNum();
        sciChartBuilder = SciChartBuilder.instance();
        annotationPanel = new MarketAnnotationPanel(sciChartBuilder, surface);
        initView();
    }


    @Override
    public void setUtc(float utc) {
        // Stored before getUtcShowStr, which reads the field.
        this.utc = utc;
        timeZone = "GMT" + getUtcShowStr();
        // sciK already exists because the constructor ran initView.
        sciK.setTimeZone(timeZone);
    }

    /**
     * Builds the offset part of the time zone id, e.g. utc 8 gives "+8" and utc 5.5 gives "+5:30".
     */
    public String getUtcShowStr() {
        StringBuilder utcStr = new StringBuilder();
        utcStr.append((int) Math.abs(utc));
        // Any nonzero fraction appends ":30", so utc 5.5 gives "5:30" and utc 8 gives "8".
        if (Math.abs(utc) - (int) Math.abs(utc) > 0)
            utcStr.append(":30");
        // Zero counts as positive, so utc 0 yields "+0"; utc -3.5 yields "-3:30".
        if (utc >= 0)
            return String.format("+%s", utcStr.toString());
        return String.format("-%s", utcStr.toString());
    }

    /**
     * Hours from UTC; stays 0 until setUtc is called.
     */
    private float utc; //时区

    //渨 主图 副图 十字线等
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        // Builds the crosshair lines, both axes, gesture modifiers and the render surface, then
        // creates the series helpers and draws the main chart. The order matters: initSci must run
        // before sciK.show and v2panelShowMainTarget.
        surface.setTheme(R.style.SciChart_Bright_Spark);
        //线性标记
        verticalLine = sciChartBuilder.newVerticalLineAnnotation()
                .withStroke(1f, activity.getResources().getColor(R.color.crossMark))
                .withAnnotationLabel()
                .withVerticalGravity(Gravity.FILL_VERTICAL)
                .build();
        // Turns the crosshair's x index into date and weekday text instead of a raw number.
        verticalLine.setFormattedLabelValueProvider(iFormattedValueProvider);
        verticalLine.annotationLabels.get(0).setFontStyle(new FontStyleBuilder(BLAndroidUtils.app())
                .withTypeface (Typeface.DEFAULT)
                .withTextSize(11, TypedValue.COMPLEX_UNIT_SP)
                .withTextColor(BLResUtils.getColor(R.color.main_c5))
                .build());
        ((AnnotationLabel) verticalLine.annotationLabels.get(0)).setAxisLabelStyle(
                annotationLabel -> {
                    // A new rounded background is built each time the label style is applied.
                    PaintDrawable background = new PaintDrawable(BLResUtils.getColor(R.color.main_c2));
                    background.setCornerRadius(ScreenUtil.dp2px(2));
                    annotationLabel.setBackground(background);
                }
        );
        //横向十字线
        horizontalLine = sciChartBuilder.newHorizontalLineAnnotation()
                .withStroke(1f, activity.getResources().getColor(R.color.crossMark))
                .withAnnotationLabel()
                .withHorizontalGravity(Gravity.FILL_HORIZONTAL)
                .build();
        horizontalLine.annotationLabels.get(0).setFontStyle(new FontStyleBuilder(BLAndroidUtils.app())
                .withTypeface (Typeface.DEFAULT)
                .withTextSize(10, TypedValue.COMPLEX_UNIT_SP)
                .withTextColor(BLResUtils.getColor(R.color.main_c5))
                .build());
        ((AnnotationLabel) horizontalLine.annotationLabels.get(0)).setAxisLabelStyle(
                annotationLabel -> {
                    PaintDrawable background = new PaintDrawable(BLResUtils.getColor(R.color.main_c2));
                    background.setCornerRadius(ScreenUtil.dp2px(2));
                    annotationLabel.setBackground(background);
                }
        );

        // Empty until setMinMaxDouble fills it after data arrives.
        curVisibleRange = new DoubleRange();
        // X values are bar indexes; labelProvider maps them back to dates. Landscape allows 6
        // ticks and portrait 4, and growBy 0.02 on the max side leaves a small gap after the last
        // bar.
        IAxis xAxis = sciChartBuilder.newCategoryDateAxis()
                .withLabelProvider(labelProvider)
                .withDrawMajorBands(false)//禁用背景线条
                .withDrawMajorTicks(false)
                .withDrawMinorTicks(false)
                .withIsLabelCullingEnabled(false)
                .withVisibleRange(curVisibleRange)
                .withDrawMajorBands(false)//禁用背景线条
                .withDrawMajorTicks(false)
                .withDrawMinorTicks(false)
                .withMaxAutoTicks(iPresenter.panel2vIsLand() ? 6 : 4)
                .withGrowBy(0d, 0.02d)
                .build();
        // The y axis pads 20% above and below the data and always re-fits to it.
        IAxis yAxis = new NumericAxis(activity);
        yAxis.setIsLabelCullingEnabled(false);
        yAxis.setGrowBy(new DoubleRange(0.2d, 0.2d));
        yAxis.setDrawMajorBands(false);
        yAxis.setAutoTicks(true);
        yAxis.setDrawMajorTicks(false);
        yAxis.setDrawMinorTicks(false);
        yAxis.setAutoRange(AutoRange.Always);
        // Starts with 5 decimals; v2panelSetPointNum later casts this provider to change the
        // count.
        yAxis.setLabelProvider(new NumericLabelProviderEx(VALUE_SCALE, 5));
        yAxis.setTickProvider(new CustomTickProvider(5));
        yAxis.setTickLabelStyle(new FontStyleBuilder(BLAndroidUtils.app())
                .withTypeface (Typeface.DEFAULT)
                .withTextSize(10, TypedValue.COMPLEX_UNIT_SP)
                .withTextColor(ActivityCompat.getColor(surface.getContext(), R.color.main_c2))
                .build());
        //将x y轴加入surface
        Collections.addAll(surface.getYAxes(), yAxis);
        // The x axis is the first one; later code reaches it with getXAxes().get(0).
        Collections.addAll(surface.getXAxes(), xAxis);

        // The same myZoomPanModifier instance is placed in the group of every surface, so its axis
        // link is set once here.
        Collections.addAll(surface.getChartModifiers(), GetModifierGroup(myZoomPanModifier));//surface添加modifiers
        myZoomPanModifier.setiAxis(xAxis);
        // Long press and double tap on the main surface go through this modifier.
        surface.getChartModifiers().add(m_SciGestureModifier);

        // Keeps axis widths aligned across the stacked surfaces so their plot areas line up.
        verticalGroup = new SciChartVerticalGroup();//数组用于处理多个chart同步及交互的类
        verticalGroup.addSurfaceToGroup(surface);//加入主图

        RenderSurface renderSurface = new RenderSurface(activity);
        surface.setRenderSurface(renderSurface);
        // The same listener is set on every sub-chart; it records which surface was touched.
        surface.setOnTouchListener(touchListener);
        // Only the main x axis gets this listener.
        xAxis.setVisibleRangeChangeListener(mVisibleRangeChangeListener);


        // Must run before show and v2panelShowMainTarget, which use sciK and mMainSciUtil.
        initSci();
        sciK.show();
        v2panelShowMainTarget();
    }

    /**
     * Creates the price series and both indicator helpers; the landscape flag is fixed at
     * creation.
     */
    private void initSci() {
        sciK = new SciK(surface, sciChartBuilder, iPresenter.panel2vIsLand());
        mMainSciUtil = new MainSciUtil(surface, sciChartBuilder, iPresenter.panel2vIsLand());
        mOtherSciUtil = new OtherSciUtil();
    }

    @Override
    public void v2panelChangeMarketColor() {
        // Passing the current pattern back to setPattern makes sciK apply it again along with the
        // new colours.
        sciK.setPattern(sciK.getPattern());
        mMainSciUtil.changeMarketColor();
        mOtherSciUtil.changeMarketColor();
    }

    /**
     * Registers the target, adds its surface as the last child, then lays out for edit mode or
     * normal mode.
     */
    @Override
    public void v2panelAddTarget(int target) {
        mOtherSciUtil.handleShowSciTarget(target, true);
        //添加副图
        addTargetSurface(target);
        if (iPresenter.panel2vIsEditable()) {
            setEditLocation(true);
        } else {
            setSurfaceHeight();
        }
    }

    @Override
    public void v2panelRemoveTarget(int target) {
        mOtherSciUtil.handleShowSciTarget(target, false);
        // Looks up the child whose tag equals the target; its index is used to drop the matching
        // crosshair lines so the lists stay parallel with the children. If no child matches, i is
        // -1 and the lists are left as they are.
        View view = targetLl.findViewWithTag(target);
        int i = targetLl.indexOfChild(view);
        if (i >= 0) {
            targetVerticalLine.remove(i);
            targetHorizontalLine.remove(i);
        }
        targetLl.removeView(view);
        //每次移除一个副图后都刷新布局调整主图高度兼容横竖屏
        if (iPresenter.panel2vIsEditable()) {
            setEditLocation(true);
        } else {
            setSurfaceHeight();
        }

        //重新设置主图和副图的手势
        surface.getChartModifiers().removeAll(surface.getChartModifiers());
        surface.getChartModifiers().add(m_SciGestureModifier);
        Collections.addAll(surface.getChartModifiers(), GetModifierGroup(myZoomPanModifier));
        for (int k = 0; k < targetLl.getChildCount(); k++) {
            if (targetLl.getChildAt(k) instanceof SciChartSurface) {
                SciChartSurface chartSurface = (SciChartSurface) targetLl.getChildAt(k);
                chartSurface.getChartModifiers().clear();
                Collections.addAll(chartSurface.getChartModifiers(), GetModifierGroup(myZoomPanModifier));
                chartSurface.getChartModifiers().add(m_SciGestureModifier2);
            }
        }
    }

    @Override
    public SciChartSurface v2panelGetSurface() {
        return surface;
    }

    /**
     * Period of the current chart, read from the presenter on each call.
     */
    public MarketHistoryTypeDefine getTypeDefine() {
        return iPresenter.panel2vGetTypeDefine();
    }

    /**
     * Detaches the helpers, the gesture modifiers and the main range listener so their callbacks
     * stop reaching this panel.
     */
    @Override
    public void v2panelOnDestroy() {
        mMainSciUtil.onDestroy();
        mOtherSciUtil.onDestroy();
        surface.getChartModifiers().remove(m_SciGestureModifier);//单击等手势
        for (int k = 0; k < targetLl.getChildCount(); k++) {
            if (targetLl.getChildAt(k) instanceof SciChartSurface) {
                SciChartSurface chartSurface = (SciChartSurface) targetLl.getChildAt(k);
                chartSurface.getChartModifiers().remove(m_SciGestureModifier2);
            }
        }
        surface.getXAxes().get(0).setVisibleRangeChangeListener(null);
    }

    /**
     * Merges one live value into the last bar or appends a new bar. The choice depends on the
     * seconds elapsed since the last bar's date compared with the period length, and the quote
     * bean's change, volume and turnover fields are adjusted before being stored.
     */
    @Override
    public void v2panelShowK(Date chinaTime, Double mC, MarketStockValueBean data) {
        // Returns on an empty series, because the indexed reads below need at least one bar.
        if (sciK.getCount() == 0) {//无数据时调此方法会引起 crash
            return;
        }
        UpdateSuspender.using(surface, new Runnable() {
            @Override
            public void run() {
                LogUtil.debug("xihongshi", "sciK time==" + DateUtils.date2Str(chinaTime, "HH:mm") + " value==" + String.valueOf(mC));
                LogUtil.debug("xihongshi", "sciK count==" + sciK.getCount());

                // Start time of the current last bar, the reference for the elapsed-time test.
                Date lastEntryDate = sciK.getMax();
                Double o, h, l, c, lastc;
                // isAdd is true when the previous call appended a bar; both branches read the last
                // bar, one by list size and one by sciK's count.
                if (isAdd) {
                    h = sciK.getHighValues().get(sciK.getHighValues().size() - 1);
                    o = sciK.getOpenValues().get(sciK.getOpenValues().size() - 1);
                    l = sciK.getLowValues().get(sciK.getLowValues().size() - 1);
                    c = sciK.getCloseValues().get(sciK.getCloseValues().size() - 1);
                    // Close of the bar before the last one, or null when only one bar exists.
                    lastc = sciK.getCloseValues().size() > 1 ? sciK.getCloseValues().get(sciK.getCloseValues().size() - 2) : null;
                } else {
                    h = sciK.getHighValues().get(sciK.getCount() - 1);
                    o = sciK.getOpenValues().get(sciK.getCount() - 1);
                    l = sciK.getLowValues().get(sciK.getCount() - 1);
                    c = sciK.getCloseValues().get(sciK.getCount() - 1);
                    lastc = sciK.getCount() > 1 ? sciK.getCloseValues().get(sciK.getCount() - 2) : null;
                }

                // Skipped for D1. For other periods, with lastc 200 and mC 210, change becomes
                // "0.1" and change rate "0.05".
                if (getTypeDefine() != MarketHistoryTypeDefine.MARKET_D1 && lastc != null) {
                    data.setChange(Double.toString((mC - lastc) / 100));
                    data.setChangeRate(Double.toString((mC - lastc) / lastc));
                }

                // A "0" volume is blanked when the series holds no volume data; turnover is
                // handled the same way just below.
                if ("0".equals(data.getVol()) && !sciK.existsVol()) {
                    data.setVol("");
                }

                if ("0".equals(data.getTurnOver()) && !sciK.existsTo()) {
                    data.setTurnOver("");
                }

                //取除累计成交量【分时的】
                if (accumulatedVolumeBean != null && accumulatedVolumeBean.getCycle() == getTypeDefine().getCycle()) {
                    if (getTypeDefine().getTime() < MarketHistoryTypeDefine.MARKET_D1.getTime()) {//日内周期：减去累计量
                        if (data.getVolAsDouble() != null && accumulatedVolumeBean.getTotalVolumeAsDouble() != null) {
                            data.setVol(String.valueOf(Math.max(data.getVolAsDouble() - accumulatedVolumeBean.getTotalVolumeAsDouble(), 0)));
                        }

                        if (data.getTurnOverAsDouble() != null && accumulatedVolumeBean.getTotalTurnoverAsDouble() != null) {
                            data.setTurnOver(String.valueOf(Math.max(data.getTurnOverAsDouble() - accumulatedVolumeBean.getTotalTurnoverAsDouble(), 0)));
                        }
                    } else if (getTypeDefine().getTime() > MarketHistoryTypeDefine.MARKET_D1.getTime()) {
                        if (data.getVolAsDouble() != null && accumulatedVolumeBean.getTotalVolumeAsDouble() != null) {
                            data.setVol(String.valueOf(Math.max(data.getVolAsDouble() + accumulatedVolumeBean.getTotalVolumeAsDouble(), data.getVolAsDouble())));
                        }
                        if (data.getTurnOverAsDouble() != null && accumulatedVolumeBean.getTotalTurnoverAsDouble() != null) {
                            data.setTurnOver(String.valueOf(Math.max(data.getTurnOverAsDouble() + accumulatedVolumeBean.getTotalTurnoverAsDouble(), data.getTurnOverAsDouble())));
                        }
                    }
                } else {
                    // Without a matching accumulated bean, volume and turnover are blanked.
                    data.setVol("");
                    data.setTurnOver("");
                }
                // Elapsed time is in whole seconds and getTime is the period in seconds. For M5
                // (300 s) with the last bar at 10:00, a value at 10:04:59 gives 299, so the bar is
                // updated; at 10:05:00 it gives 300, so a bar is appended.
                if ((chinaTime.getTime() - lastEntryDate.getTime()) / 1000 < getTypeDefine().getTime()) {
                    isAdd = false;
                    Double h1, l1;

                    // Open is kept while high and low widen to include mC.
                    h1 = Math.max(h, mC);
                    l1 = Math.min(l, mC);

                    // The same numbers go to the series, both indicator helpers and the
                    // MarketHelper cache, so all four stay in step.
                    sciK.updateNew(o, h1, l1, mC, data);
                    mMainSciUtil.updateNew(o, h1, l1, mC, sciK);
                    mOtherSciUtil.updateNew(o, h1, l1, mC, sciK);
                    MarketHelper.getInstance().getCache(data.getStockId(), getTypeDefine()).updateNewData(o, h1, l1, mC, data.getVolAsDouble(), data.getTurnOverAsDouble(),
                            data.getChangeAsDouble(), data.getChangeRateAsDouble());//更新缓存
                    LogUtil.debug("xihongshi", "sciK replace__O==" + o + " H==" + h1 + " L==" + l1 + " C==" + String.valueOf(mC));
                } else {
                    isAdd = true;
                    Double h1, l1;

                    // The new bar opens at the previous close c, and its high and low span c and
                    // mC.
                    h1 = Math.max(c, mC);
                    l1 = Math.min(c, mC);

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(lastEntryDate);

                    // Day-type periods advance by whole days, so a period of 86400 seconds adds
                    // one day to the last date.
                    if (MarketHistoryTypeDefine.checkIsDay(getTypeDefine())) {
                        int i = (int) (getTypeDefine().getTime() / (24 * 60 * 60));
                        calendar.add(Calendar.DAY_OF_MONTH, i);
                    } else {
                        // Other periods advance by as many whole periods as have elapsed, skipping
                        // empty slots. For M5 with the last bar at 10:00 and a value at 10:12,
                        // 720/300 = 2 steps of 5 minutes give 10:10.
                        int i = (int) ((chinaTime.getTime() - lastEntryDate.getTime()) / 1000 / getTypeDefine().getTime());
                        for (int k = 1; k <= i; k++)
                            calendar.add(Calendar.MINUTE, (int) (getTypeDefine().getTime() / 60));
                    }
                    sciK.insertNew(calendar.getTime(), c, h1, l1, mC, data);
                    mMainSciUtil.insertNew(calendar.getTime(), c, h1, l1, mC, sciK);
                    MarketHelper.getInstance().getCache(data.getStockId(), getTypeDefine()).addNewData(
                            calendar.getTime(), c, h1, l1, mC, data.getVolAsDouble(), data.getTurnOverAsDouble(), data.getChangeAsDouble(), data.getChangeRateAsDouble());//更新缓存

                    mOtherSciUtil.insertNew(calendar.getTime(), c, h1, l1, mC, sciK);
                    LogUtil.debug("xihongshi", "sciK add__O==" + c + " H==" + h1 + " L==" + l1 + " C==" + String.valueOf(mC));
                    LogUtil.debug("xihongshi", "add count==" + sciK.getCount());
                    // The presenter is told to refresh only when a bar was appended.
                    iPresenter.panel2vRefreshData();
                }
                // During a long press the readouts show the crosshair bar, so live values do not
                // overwrite them.
                if (!isOnLongtouch) {
                    mMainSciUtil.showCurValue();
                    mOtherSciUtil.showCurValue();
                }
                sciK.updateMark(mC);

                //右边平移
                double max = surface.getXAxes().get(0).getCurrentCoordinateCalculator().getMaxAsDouble();
                if (max > sciK.getCount() - 2 && max < sciK.getCount()) {
                    curVisibleRange.setMax((double) (sciK.getCount() + limitSpace));
                }
            }
        });
    }

    /**
     * Rebuilds the main indicators and then the sub-indicators from sciK; call after sciK's data
     * changes.
     */
    private void showOtherByK() {
        mMainSciUtil.reset();
        mMainSciUtil.appendData(sciK);
        mOtherSciUtil.appendData(sciK);
    }

    /**
     * Draws the main-chart indicators inside one suspended update.
     */
    @Override
    public void v2panelShowMainTarget() {//初始化主图
        UpdateSuspender.using(surface, new Runnable() {
            @Override
            public void run() {
                mMainSciUtil.showMainTarget();
            }
        });
    }

    /**
     * Rounds the axis value to a bar index, maps it to that bar's date and formats it.
     * v2panelResetData swaps in a new instance with the same logic.
     */
    private TradeChartAxisLabelProvider labelProvider = new TradeChartAxisLabelProvider() {//时间
        @Override
        public CharSequence formatLabel(Comparable dataValue) {
            if (dataValue == null) {
                return "";
            }
            int index = (int) Math.round((double) dataValue);
            Comparable comparable = (Comparable) transformIndexToData(index);
            Date date = ComparableUtil.toDate(comparable);
            return customFormatLabel((CategoryDateAxis) axis, date);
        }
    };

    /**
     * Indexed with DAY_OF_WEEK - 1, so Sunday (Calendar value 1) sits at index 0.
     */
    private String[] weeks = BLResUtils.getStringArray(R.array.uilib_week);

    /**
     * Dates before the first bar or after the last bar give "", so the growBy margin stays
     * unlabelled. D1, W1 and MN1 use the YM2 pattern, the listed minute and hour periods use
     * MdHm2, and any other period uses Hm. An exception also gives "".
     */
    private String customFormatLabel(CategoryDateAxis axis, Date date) {
        try {
            if (sciK.getCount() == 0)
                return "";
            Date minDate = new Date(sciK.getDates().get(0).getTime());
            Date maxDate = new Date(sciK.getDates().get(sciK.getCount() - 1).getTime());
            if (date.before(minDate)) {//防止显示屏幕区域之外的坐标轴
                return "";
            }
            if (date.after(maxDate)) {
                return "";
            }
            switch (getTypeDefine()) {//不同时间间隔 显示不同的内容
                case MARKET_D1:
                case MARKET_W1:
                case MARKET_MN1:
                    SimpleDateFormat format = BLDateFormat.INSTANCE.getSimpleDateFormat(BLDateFormat.getFormatYM2(), timeZone);
                    return format.format(date);
                case MARKET_M5:
                case MARKET_M15:
                case MARKET_M30:
                case MARKET_H1:
                case MARKET_H2:
                case MARKET_H4:
                case MARKET_H8:
                    return BLDateFormat.INSTANCE.getSimpleDateFormat(BLDateFormat.getFormatMdHm2(), timeZone).format(date);
            }
            return BLDateFormat.INSTANCE.getSimpleDateFormat(BLDateFormat.getFormatHm(), timeZone).format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Clamps the crosshair index into the date list: with 100 dates, 120.7 rounds to 120 and
     * becomes 99, and -0.4 becomes 0. Day-type periods use the YMD2 pattern, others MdHm2, each
     * followed by the weekday and padded with spaces.
     */
    private IFormattedValueProvider iFormattedValueProvider = new IFormattedValueProvider() {//日期格式
        @Override
        public CharSequence formatValue(AxisInfo axisInfo) {
            if (sciK == null || sciK.getDates() == null || sciK.getDates().isEmpty())
                return "";
            int dataValue = (int) Math.round((double) axisInfo.dataValue);
            if (dataValue < 0) {
                dataValue = 0;
            } else if (dataValue >= sciK.getDates().size()) {
                dataValue = sciK.getDates().size() - 1;
            }
            Date date = sciK.getDates().get(dataValue);
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            if (MarketHistoryTypeDefine.checkIsDay(getTypeDefine())) {
                SimpleDateFormat format = BLDateFormat.INSTANCE.getSimpleDateFormat(BLDateFormat.getFormatYMD2(), timeZone);
                return BlsFormat.format("  %s %s  ", format.format(date), weeks[instance.get(Calendar.DAY_OF_WEEK) - 1]);
            } else {
                return BlsFormat.format("  %s %s  ", BLDateFormat.INSTANCE.getSimpleDateFormat(BLDateFormat.getFormatMdHm2(), timeZone).format(date), weeks[instance.get(Calendar.DAY_OF_WEEK) - 1]);
            }
        }
    };

    /**
     * One instance shared by the modifier groups of every surface.
     */
    MyZoomPanModifier myZoomPanModifier = new MyZoomPanModifier();//手势 双指缩放双指平移

    /**
     * Each call reconfigures the shared modifier for x-only panning that also takes handled events
     * and may move past the data (ClipMode.None), then wraps it with pinch zoom in a new group.
     */
    ModifierGroup GetModifierGroup(MyZoomPanModifier zoomPan) {
        //图表支持的手势，这里是平移、捏合缩放
        zoomPan.setDirection(Direction2D.XDirection);
        zoomPan.setReceiveHandledEvents(true);
        zoomPan.setClipModeX(ClipMode.None);
        return sciChartBuilder.newModifierGroup().withModifier(zoomPan).
                withPinchZoomModifier().
                withReceiveHandledEvents(true).build().build();
    }

    /**
     * Touch position at ACTION_DOWN, compared against in isHorizontalMove.
     */
    float downX = 0;
    float downY = 0;
    /**
     * onLongPress accepts a press only when at least 1000 ms have passed since this time; it
     * starts at 0, so the first press always passes.
     */
    private long mOnLongUpTime = 0;//长按时间
    /**
     * Main surface: long press shows the crosshair, and double tap reaches the presenter only in
     * portrait.
     */
    private SciGestureModifier m_SciGestureModifier = new SciGestureModifier(new SciGestureModifier.ISciGestureCallback() {
        @Override
        public void doLongPress(MotionEvent e) {//长按
            onLongPress(e);
        }

        @Override
        public void doSingleTap() {
        }

        @Override
        public void doDoubleTap() {//双击
            if (!iPresenter.panel2vIsLand()) {
                iPresenter.panel2vClickChart();
            }
        }
    });

    /**
     * Sub-charts only react to long press.
     */
    private SciGestureModifier m_SciGestureModifier2 = new SciGestureModifier(new SciGestureModifier.ISciGestureCallback() {
        @Override
        public void doLongPress(MotionEvent e) {
            onLongPress(e);
        }

        @Override
        public void doSingleTap() {

        }

        @Override
        public void doDoubleTap() {

        }
    });

    /**
     * True from an accepted long press until ACTION_UP; onTouch returns it so events are consumed
     * while the crosshair follows the finger.
     */
    private boolean isOnLongtouch = false;//是否长按
    /**
     * Bars of blank space to the right of the last bar when the window is pinned to the end.
     */
    private final int limitSpace = 0;

    /**
     * Carries between v2panelShowK calls whether the last call appended a bar.
     */
    private boolean isAdd = false;
    /**
     * The horizontal line currently shown and the surface it is on; showSurfaceHorizonal removes
     * it when the line moves to another surface.
     */
    private HorizontalLineAnnotation oldHorizontal;
    private SciChartSurface oldTouchSurface;
    /**
     * Surface that received the latest touch; showHorizonal converts y values on its axis.
     */
    private SciChartSurface touchSurface;

    /**
     * Runs on every surface. Slide-back is suspended first, the drag direction decides parent
     * interception, and in edit mode the method returns false before any crosshair handling.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent e) {
            // Slide-back is turned off while touching and turned back on 1 s after the last touch
            // event by MSG_SLIDE_BACK.
            iPresenter.panel2vSupportSlideBack(false);
            myHandler.removeMessages(MSG_SLIDE_BACK);
            myHandler.sendEmptyMessageDelayed(MSG_SLIDE_BACK, 1000);
            isHorizontalMove(view, e);

            // With two or more pointers the parent may not intercept, so pinch zoom stays with the
            // chart.
            if (e.getPointerCount() > 1) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (iPresenter.panel2vIsEditable()) {
                return false;
            }
            // The cast holds because this listener is set only on SciChartSurface instances.
            touchSurface = (SciChartSurface) view;
            touchSurface(e);
            return isOnLongtouch;
        }
    };

    //可见范围变化时重新计算纵轴范围，滑到最左边时加载之前的数据
    private VisibleRangeChangeListener mVisibleRangeChangeListener = new VisibleRangeChangeListener() {
        @Override
        public void onVisibleRangeChanged(IAxisCore axis, IRange oldRange, IRange newRange, boolean isAnimating) {
            myHandler.removeMessages(MSG_SET_VISIBLE_MIN_MAX);
            myHandler.sendEmptyMessageDelayed(MSG_SET_VISIBLE_MIN_MAX, 100);
            if (axis.getVisibleRange().getMinAsDouble() <= axis.getDataRange().getMinAsDouble()) {
                myHandler.sendEmptyMessage(MSG_LOAD_PREDATA);
            }
        }
    };

    /**
     * On ACTION_MOVE, a drag that is wider than tall (dx 30, dy 10) keeps the parent from
     * intercepting; a taller drag lets the enclosing scroll view take the gesture.
     */
    private void isHorizontalMove(View view, MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float diffX = x - downX;
                float diffY = y - downY;
                boolean move = Math.abs(diffX) > Math.abs(diffY);
                view.getParent().requestDisallowInterceptTouchEvent(move);
                break;
        }
    }

    /**
     * Number of bars in the window after v2panelResetData.
     */
    private int pageNum;

    /**
     * Null until the presenter supplies one; while null, v2panelShowK blanks volume and turnover.
     */
    private AccumulatedVolumeBean accumulatedVolumeBean = null;

    /***--------------------- 主副图 十字线 数据展示   ----------------------------***/
    private void addTargetSurface(int target) {
        // Builds one sub-chart and appends it as the last child of targetLl, appending its
        // crosshair lines at the same index. Its hidden x axis shares curVisibleRange, so it
        // scrolls and zooms with the main chart. The vertical line here carries no label.
        SciChartSurface targetSurface = new MySciChartSurface(activity);
        int dimen4dp = ScreenUtil.dp2px(4);
        targetSurface.setPaddingRelative(dimen4dp, dimen4dp, 0, dimen4dp);
        targetSurface.setTheme(R.style.SciChart_Bright_Spark);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, tartHeight);
        targetLl.addView(targetSurface, params);
        //线性标记
        VerticalLineAnnotation verticalLine = sciChartBuilder.newVerticalLineAnnotation()
                .withStroke(1f, activity.getResources().getColor(R.color.crossMark))
                .withVerticalGravity(Gravity.FILL_VERTICAL)
                .build();
        targetVerticalLine.add(verticalLine);
        //横向十字线
        HorizontalLineAnnotation horizontalLine = sciChartBuilder.newHorizontalLineAnnotation()
                .withStroke(1f, activity.getResources().getColor(R.color.crossMark))
                .withAnnotationLabel()
                .withHorizontalGravity(Gravity.FILL_HORIZONTAL)
                .build();
        horizontalLine.annotationLabels.get(0).setFontStyle(new FontStyleBuilder(BLAndroidUtils.app())
                .withTypeface (Typeface.DEFAULT)
                .withTextSize(10, TypedValue.COMPLEX_UNIT_SP)
                .withTextColor(BLResUtils.getColor(R.color.main_c5))
                .build());
        ((AnnotationLabel) horizontalLine.annotationLabels.get(0)).setAxisLabelStyle(annotationLabel -> {
            PaintDrawable background = new PaintDrawable(BLResUtils.getColor(R.color.main_c2));
            background.setCornerRadius(ScreenUtil.dp2px(2));
            annotationLabel.setBackground(background);
        });
        targetHorizontalLine.add(horizontalLine);
        // Hidden and aligned to the top; it exists only to share the visible range with the main
        // chart.
        IAxis xAxis = sciChartBuilder.newCategoryDateAxis()
                .withAxisAlignment(AxisAlignment.Top)
                .withDrawMajorBands(false)
                .withDrawMajorTicks(false)
                .withDrawMinorTicks(false)
                .withVisibility(View.GONE)
                .withVisibleRange(curVisibleRange)
                .withGrowBy(0d, 0.02d)
                .build();
        // Four ticks in landscape, three in portrait.
        xAxis.setTickProvider(new CustomTickProvider(iPresenter.panel2vIsLand() ? 4 : 3));
        IAxis yAxis = new NumericAxis(activity);
        yAxis.setIsLabelCullingEnabled(false);
        // Pads 10% below and 40% above the data.
        yAxis.setGrowBy(new DoubleRange(0.1d, 0.4d));
        yAxis.setDrawMajorBands(false);
        yAxis.setMaxAutoTicks(4);
        yAxis.setAutoTicks(true);
        yAxis.setDrawMajorTicks(false);
        yAxis.setDrawMinorTicks(false);
        yAxis.setAutoRange(AutoRange.Always);
        yAxis.setLabelProvider(new NumericLabelProviderEx(VALUE_SCALE, 5));
        // The second argument is true only for MACD.
        yAxis.setTickProvider(new CustomTickProvider(2, target == Target.MACD));
        yAxis.setTickLabelStyle(new FontStyleBuilder(BLAndroidUtils.app())
                .withTypeface (Typeface.DEFAULT)
                .withTextSize(10, TypedValue.COMPLEX_UNIT_SP)
                .withTextColor(BLResUtils.getColor((target == Target.KDJ || target == Target.RSI) ? R.color.transparent : R.color.main_c2))
                .build());
        Collections.addAll(targetSurface.getXAxes(), xAxis);
        Collections.addAll(targetSurface.getYAxes(), yAxis);

        Collections.addAll(targetSurface.getChartModifiers(), GetModifierGroup(myZoomPanModifier));
        // Joins the vertical group so its axis width lines up with the main chart.
        verticalGroup.addSurfaceToGroup(targetSurface);
        //手势
        targetSurface.getChartModifiers().add(m_SciGestureModifier2);
        RenderSurface renderSurface = new RenderSurface(activity);
        targetSurface.setRenderSurface(renderSurface);
        targetSurface.setOnTouchListener(touchListener);
        // The returned series is not kept; it only needs to be created and shown.
        getiSci(target, targetSurface);
    }

    /**
     * The series for the target is created through OtherSciUtil and shown. When bars are already
     * loaded it is filled from sciK at once, so a sub-chart added later matches the main chart.
     */
    private ISci getiSci(int target, SciChartSurface surface) {
        ISci sci = mOtherSciUtil.getSci(target, surface, sciChartBuilder, iPresenter.panel2vIsLand(), VALUE_SCALE, pointNum);
        sci.show();
        if (sciK != null && sciK.getCount() > 0) {
            sci.reset();
            sci.appendData(sciK);
            sci.showCurValue();
        }
        return sci;
    }

    /**
     * MSG_SET_VISIBLE_RANGE needs a Double width in obj and ends the window at count + limitSpace:
     * count 300 and width 80 give 220..300. MSG_SET_MIN_VISIBLE_RANGE starts at -1: width 60 gives
     * -1..59. MSG_LOAD_PREDATA passes the first bar's time in milliseconds.
     */
    @Override
    public void handMsg(Message msg) {
        switch (msg.what) {
            case MSG_LOAD_PREDATA:
                iPresenter.panel2vLoadPreData(sciK.getDates().get(0).getTime());
                break;
            case MSG_SET_VISIBLE_RANGE:
                double newMax = (double) msg.obj;
                double max = sciK.getCount() + limitSpace;
                double min = max - newMax;
                setMinMaxDouble(min, max);
                break;
            case MSG_SET_VISIBLE_MIN_MAX:
                sciK.calMinAndMax(curVisibleRange.getMinAsDouble(), curVisibleRange.getMaxAsDouble());
                break;
            case MSG_HIDE_CROSS:
                showCross(false);
                break;
            case MSG_SLIDE_BACK:
                iPresenter.panel2vSupportSlideBack(true);
                break;
            case MSG_SET_MIN_VISIBLE_RANGE:
                double min1 = -1;
                double newMax1 = (double) msg.obj;
                double max1 = newMax1 + min1;
                setMinMaxDouble(min1, max1);
                break;
        }
    }

    /**
     * The field is set before the cast, so it keeps the new value even when a later step throws;
     * any exception is printed and swallowed.
     */
    @Override
    public void v2panelSetPointNum(int pointNum) {
        try {
            this.pointNum = pointNum;
            ((NumericLabelProviderEx) surface.getYAxes().get(0).getLabelProvider()).setPointNum(pointNum);
            mOtherSciUtil.setPanelSetPointNum(pointNum);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Read by v2panelShowK on each live value.
     */
    @Override
    public void v2panelRefreshAccumulatedVolume(AccumulatedVolumeBean accumulatedVolumeBean) {
        this.accumulatedVolumeBean = accumulatedVolumeBean;
    }

    /**
     * Replaces all bars, rebuilds the indicators and sets the window. With pageNum 60, 200 bars
     * show 140..200 and 30 bars show 0..60, so a short series starts at the left edge. Empty data
     * returns after the window is set, before the last close is read.
     */
    @Override
    public void v2panelResetData(MarketKDataBean bean, boolean islazy) { //展示数据
        UpdateSuspender.using(surface, () -> {
            sciK.setDay(islazy);
            sciK.reset();
            sciK.appendData(bean);
            showOtherByK();
            if (bean.getDate().size() < pageNum) {
                setMinMaxDouble(0, pageNum);
            } else {
                setMinMaxDouble(bean.getDate().size() - pageNum + 0d, bean.getDate().size() + 0d);
            }
            if (bean.getDate().size() == 0) {
                return;
            }
            mMainSciUtil.getSci(0).showCurValue(bean.getClose().size() - 1);
            sciK.updateMark(bean.getClose().get(bean.getClose().size() - 1));
            showCross(false);

            // Saved annotations are drawn only after sciK holds the new bars.
            annotationPanel.showAnnotationsFromDb(iPresenter.panel2vGetDataBean().getStockId(), getTypeDefine().value(), sciK);

            // A new label provider replaces the old one on the main x axis.
            surface.getXAxes().get(0).setLabelProvider(labelProvider = new TradeChartAxisLabelProvider() {
                //时间
                @Override
                public CharSequence formatLabel(Comparable dataValue) {
                    if (dataValue == null) {
                        return "";
                    }
                    int index = (int) Math.round((double) dataValue);
                    Comparable comparable = (Comparable) transformIndexToData(index);
                    Date date = ComparableUtil.toDate(comparable);
                    return customFormatLabel((CategoryDateAxis) axis, date);
                }
            });
        });
    }

    /**
     * Sets the shared window and recomputes sciK's min and max for it within one suspended update.
     */
    private void setMinMaxDouble(double min, double max) {
        UpdateSuspender.using(surface, () -> {
            curVisibleRange.setMinMaxDouble(min, max);
            sciK.calMinAndMax(min, max);
        });
    }

    //*********************************  长按  **************************************\\
    private void onLongPress(MotionEvent e) {
        // Accepts the press only 1000 ms after mOnLongUpTime, then marks the long press for the
        // presenter and this panel, turns on text marks, moves the crosshair to the touch and
        // shows it.
        if (surface == null) {
            return;
        }

        if (System.currentTimeMillis() - mOnLongUpTime >= 1000) {
            iPresenter.panel2vSetLongPress(true);
            isOnLongtouch = true;
            mOtherSciUtil.showTextMark(true);
            //经过长按显示十字线  接下来的move 和 up只管 显示 隐藏 十字线
            showTouch(e);
            showCross(true);
        }
    }

    /**
     * Showing adds only the vertical lines, since the horizontal line is added by
     * showSurfaceHorizonal. Hiding removes every crosshair line, hides the text mark and restores
     * the latest readouts. Index k relies on the line lists being parallel with the children.
     * Exceptions are printed and swallowed.
     */
    private void showCross(boolean show) {
        UpdateSuspender.using(surface, () -> {
            try {
                if (sciK.getCount() == 0) {
                    return;
                }
                if (show) {
                    // Cancels a pending hide so a new long press within 5 s of release is not
                    // cleared.
                    myHandler.removeMessages(MSG_HIDE_CROSS);
                    if (!surface.getAnnotations().contains(verticalLine)) {
                        surface.getAnnotations().add(verticalLine);
                    }
                    for (int k = 0; k < targetLl.getChildCount(); k++) {
                        if (targetLl.getChildAt(k) instanceof SciChartSurface) {
                            SciChartSurface chartSurface = (SciChartSurface) targetLl.getChildAt(k);
                            if (!chartSurface.getAnnotations().contains(targetVerticalLine.get(k))) {
                                chartSurface.getAnnotations().add(targetVerticalLine.get(k));
                            }
                        }
                    }

                } else {
                    if (surface.getAnnotations().contains(verticalLine)) {
                        surface.getAnnotations().remove(verticalLine);
                    }
                    if (surface.getAnnotations().contains(horizontalLine)) {
                        surface.getAnnotations().remove(horizontalLine);
                    }
                    for (int k = 0; k < targetLl.getChildCount(); k++) {
                        if (targetLl.getChildAt(k) instanceof SciChartSurface) {
                            SciChartSurface chartSurface = (SciChartSurface) targetLl.getChildAt(k);
                            if (chartSurface.getAnnotations().contains(targetVerticalLine.get(k))) {
                                chartSurface.getAnnotations().remove(targetVerticalLine.get(k));
                            }
                            if (chartSurface.getAnnotations().contains(targetHorizontalLine.get(k))) {
                                chartSurface.getAnnotations().remove(targetHorizontalLine.get(k));
                            }
                        }
                    }
                    sciK.hideTextMark();
                    mMainSciUtil.showCurValue();
                    mOtherSciUtil.showCurValue();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * ACTION_UP after a long press starts the hide timer; ACTION_MOVE moves the crosshair during a
     * long press and hides it otherwise. Other actions are ignored here.
     */
    private void touchSurface(MotionEvent event) {
        UpdateSuspender.using(surface, () -> {
            if (sciK == null) {
                return;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && isOnLongtouch) {
                onLongUp();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (isOnLongtouch)
                    showTouch(event);
                else
                    showCross(false);//隐藏十字线，数据还原
            }
        });
    }

    /**
     * The crosshair stays visible for 5 s after release, then MSG_HIDE_CROSS removes it.
     */
    private void onLongUp() {//长按结束
        isOnLongtouch = false;
        iPresenter.panel2vSetLongPress(false);
        myHandler.removeMessages(MSG_HIDE_CROSS);
        myHandler.sendEmptyMessageDelayed(MSG_HIDE_CROSS, 5000);//手抬起后开始计时
    }

    private void showTouch(MotionEvent event) {
        // Event coordinates are translated into the main surface's series area, and the x value
        // becomes a bar index by truncation: 57.8 gives 57, and 130 with 120 bars is clamped to
        // 119.
        touchPoint.set(event.getX(), event.getY());
        surface.translatePoint(touchPoint, surface.getRenderableSeriesArea());
        Double dataValue = (Double) surface.getXAxes().get(0).getDataValue(touchPoint.x);
        // 点坐标
        int curIndex = dataValue.intValue();
        if (curIndex >= sciK.getCount()) {
            curIndex = sciK.getCount() - 1;
        } else if (curIndex < 0) {
            curIndex = 0;
        }
        verticalLine.setX1((double) curIndex);
        // Sub-chart crosshairs share the main index, so all vertical lines stay in one column.
        for (VerticalLineAnnotation line : targetVerticalLine) {
            line.setX1((double) curIndex);
        }
        showHorizonal();// 横线处理
        //获取价格
        if (!TextUtils.isEmpty(horizontalLine.getLabelValue())) {
            iPresenter.panel2vShowCurTouch(String.valueOf(horizontalLine.getLabelValue()).trim());
        }
        // Shows the readouts for the crosshair bar; sciK also receives the vertical line.
        if (curIndex >= 0 && curIndex < sciK.getCount()) {
            mMainSciUtil.showCurValue(curIndex);
            mOtherSciUtil.showCurValue(curIndex);
            sciK.showCurValue(curIndex, verticalLine);
        } else if (curIndex < 0) {
            mMainSciUtil.showCurValue(0);
            mOtherSciUtil.showCurValue(0);
            sciK.hideTextMark();
        } else {
            mMainSciUtil.showCurValue();
            mOtherSciUtil.showCurValue();
            sciK.hideTextMark();
        }
    }

    //***********************************  手势 浮动横线 ***************************************
    private void showHorizonal() {
        // Converts touchPoint.y on the touched surface's y axis. Inside that axis's visible range,
        // the line goes on that surface. Outside it, the y is taken to lie over another stacked
        // surface and is mapped with tartHeight, since the main chart is 2 * tartHeight tall when
        // sub-charts exist.
        if (sciK.getCount() == 0)
            return;
        float y = touchPoint.y;//价格
        Double curValue = (Double) touchSurface.getYAxes().get(0).getDataValue(y);
        if (curValue >= touchSurface.getYAxes().get(0).getVisibleRange().getMinAsDouble() && curValue <= touchSurface.getYAxes().get(0).getVisibleRange().getMaxAsDouble()) {
            if (touchSurface == surface) {
                showMainHorizonal(curValue);
            } else {
                for (int i = 0; i < targetLl.getChildCount(); i++) {
                    if (touchSurface == ((SciChartSurface) targetLl.getChildAt(i))) {
                        showTargetHorizontal(curValue, i);
                        return;
                    }
                }
            }
        } else {
            // Below the main chart, sub-chart i starts at tartHeight * (2 + i). With tartHeight
            // 200 and two sub-charts, y 650 matches i = 1 at local y 50, and y 450 matches i = 0
            // at local y 50.
            if (touchSurface == surface) {
                for (int i = targetLl.getChildCount() - 1; i >= 0; i--) {
                    if (y > tartHeight * (2 + i)) {
                        SciChartSurface targetSurface = (SciChartSurface) targetLl.getChildAt(i);
                        Double targetCurValue = (Double) targetSurface.getYAxes().get(0).getDataValue(y - tartHeight * (2 + i));
                        showTargetHorizontal(targetCurValue, i);
                        return;
                    }
                }
            } else {
                for (int i = 0; i < targetLl.getChildCount(); i++) {
                    if (touchSurface == targetLl.getChildAt(i)) {
                        // Below sub-chart i, sub-chart j starts at tartHeight * (j - i). With i =
                        // 0 and tartHeight 200, y 250 lands on sub-chart 1 at local y 50. A y
                        // below tartHeight that falls outside the range leaves the line unchanged.
                        if (y > 0) {//当前坐标在第i个副图之下
                            for (int j = targetLl.getChildCount() - 1; j > i; j--) {
                                if (y > tartHeight * (j - i)) {
                                    SciChartSurface targetSurface = (SciChartSurface) targetLl.getChildAt(j);
                                    Double targetCurValue = (Double) targetSurface.getYAxes().get(0).getDataValue(y - tartHeight * (j - i));
                                    showTargetHorizontal(targetCurValue, j);
                                    return;
                                }
                            }
                        } else if (y < 0) {//当前坐标在第i个副图之上
                            int j = 0;
                            while (j < i) {
                                if (tartHeight * (j + 1) + y > 0) {
                                    y += tartHeight * (j + 1);//得出第j个副图坐标
                                    SciChartSurface targetSurface = (SciChartSurface) targetLl.getChildAt(i - j - 1);
                                    Double targetCurValue = (Double) targetSurface.getYAxes().get(0).getDataValue(y);
                                    showTargetHorizontal(targetCurValue, i - j - 1);
                                    break;
                                } else {
                                    j++;
                                }
                            }
                            if (j == i) {//都不在以上副图之上
                                Double targetCurValue = (Double) surface.getYAxes().get(0).getDataValue(y + tartHeight * (i + 2));
                                showMainHorizonal(targetCurValue);
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * The main chart pairs with its own horizontal line.
     */
    private void showMainHorizonal(Double curValue) {
        showSurfaceHorizonal(curValue, surface, horizontalLine);
    }

    /**
     * Keeps at most one horizontal line on screen. On a change of surface the previous line is
     * removed from the previous surface, then the new line is added if missing and moved to
     * curValue. The touchSurface parameter shadows the field.
     */
    private void showSurfaceHorizonal(Double curValue, SciChartSurface touchSurface, HorizontalLineAnnotation horizontal) {
        if (oldTouchSurface != null && oldTouchSurface != touchSurface) {
            if (oldTouchSurface.getAnnotations().contains(oldHorizontal)) {
                oldTouchSurface.getAnnotations().remove(oldHorizontal);
            }
        }
        oldTouchSurface = touchSurface;
        oldHorizontal = horizontal;
        if (!oldTouchSurface.getAnnotations().contains(oldHorizontal)) {
            oldTouchSurface.getAnnotations().add(oldHorizontal);
        }
        oldHorizontal.setY1(curValue);
    }

    /**
     * Child i and line i are paired through the parallel lists.
     */
    private void showTargetHorizontal(Double curValue, int i) {
        SciChartSurface targetSurface = (SciChartSurface) targetLl.getChildAt(i);
        HorizontalLineAnnotation horizontal = targetHorizontalLine.get(i);
        showSurfaceHorizonal(curValue, targetSurface, horizontal);
    }

    //***********************************  手势  结束  ***************************************

    private MyHandler myHandler = new MyHandler(this);

    @Override
    public SciK v2panelGetSciK() {
        return sciK;
    }

    /**
     * tartHeight takes dimen only while it is still 0, so later calls keep the first height. All
     * sub-charts and line lists are cleared and rebuilt from getShowTargets in its order, so
     * indexes restart at 0.
     */
    @Override
    public void v2panelInitTarget(int dimen) {
        UpdateSuspender.using(surface, () -> {
            if (tartHeight == 0)
                tartHeight = dimen;
            targetLl.removeAllViews();
            targetVerticalLine.clear();
            targetHorizontalLine.clear();
            for (Integer target : mOtherSciUtil.getShowTargets()) {
                addTargetSurface(target);
            }
            //每次刷新或初始化后都刷新布局调整主图高度兼容横竖屏
            setSurfaceHeight();
        });
    }

    private void setSurfaceHeight() {//主图高度：有副图时为副图高度的2倍，否则为3倍
        if (mOtherSciUtil.getShowTargets().size() > 0) {
            // E.g. tartHeight 200 gives 400 with sub-charts and 600 without.
            surface.getLayoutParams().height = tartHeight * 2;
        } else {
            surface.getLayoutParams().height = tartHeight * 3;
        }
        surface.invalidate();
    }

    /**
     * showSci(true) redraws the main chart after the candle pattern changes.
     */
    @Override
    public void v2panelSetSciKPattern(int sciType) {//主图k柱类型
        sciK.setPattern(sciType);
        mMainSciUtil.showSci(true);
    }

    /**
     * Reads the current window, inserts the bars and shifts both ends by the number inserted: a
     * window of 0..60 with 100 new bars becomes 100..160. Annotations are then refreshed for the
     * new indexes.
     */
    @Override
    public void v2panelShowInsertData(MarketKDataBean bean) {
        UpdateSuspender.using(surface, () -> {
            double oldMin = surface.getXAxes().get(0).getCurrentCoordinateCalculator().getMinAsDouble();
            double oldMax = surface.getXAxes().get(0).getCurrentCoordinateCalculator().getMaxAsDouble();

            sciK.insertData(bean);
            showOtherByK();
            setMinMaxDouble(oldMin + bean.getDate().size() + 0d, oldMax + bean.getDate().size() + 0d);
            annotationPanel.refreshUi();
        });
    }

    private PointF touchPoint = new PointF();

    /***
     * 开启编辑状态屏蔽单击事件
     *
     * @param isEdit
     */
    @Override
    public void v2panelSetEdit(boolean isEdit) {
        // Editing removes the main gesture modifier, so long press and double tap do nothing;
        // leaving edit mode adds it back only if absent, which avoids a duplicate.
        if (isEdit) {
            surface.getChartModifiers().remove(m_SciGestureModifier);
        } else if (!surface.getChartModifiers().contains(m_SciGestureModifier)) {
            surface.getChartModifiers().add(m_SciGestureModifier);
        }
        setEditLocation(isEdit);
    }

    @Override
    public MarketAnnotationPanel v2panelGetAnnotationPanel() {
        return annotationPanel;
    }

    @Override
    public MainSciUtil v2panelGetMainSciUtil() {
        return mMainSciUtil;
    }

    @Override
    public OtherSciUtil v2panelGetOtherSciUtil() {
        return mOtherSciUtil;
    }

    /**
     * Places an image at the bottom-right corner of the main plot, anchored at relative (0.999,
     * 0.999), and returns it; no click listener is set here.
     */
    @Override
    public View v2panelAddEnLargeView() {
        ImageView iv = new ImageView(activity);
        iv.setImageResource(R.drawable.market_ic_quote_enlarge);
        int padding = ScreenUtil.dp2px(4);
        iv.setPadding(padding, padding, padding, padding);
        iv.setBackgroundResource(R.drawable.shape_iv_land);
        CustomAnnotation customAnnotation = sciChartBuilder.newCustomAnnotation()
                .withContent(iv)
                .withX1(0.999d)
                .withY1(0.999d)
                .withCoordinateMode(AnnotationCoordinateMode.Relative)
                .withHorizontalAnchorPoint(HorizontalAnchorPoint.Right)
                .withVerticalAnchorPoint(VerticalAnchorPoint.Bottom)
                .build();
        surface.getAnnotations().add(customAnnotation);
        return iv;
    }

    @Override
    public void v2panelRefreshData(MarketKDataBean bean) {//刷新数据 调用reset刷新
        // Empty data returns before the series is touched. Unlike v2panelResetData, the window,
        // annotations and label provider stay as they are.
        if (bean.getDate().size() == 0)
            return;
        UpdateSuspender.using(surface, () -> {
            sciK.reset();
            sciK.appendData(bean);
            showOtherByK();
            mMainSciUtil.getSci(0).showCurValue();
            sciK.updateMark(bean.getClose().get(bean.getClose().size() - 1));
        });
    }

    /***
     * 获取ScrollView
     */
    private ScrollView getNestedScrollView(View view) {
        // Walks up the parents and returns the first ScrollView ancestor, or null once the chain
        // reaches a parent that is not a View.
        ScrollView scrollView = null;
        if (view.getParent() != null) {
            if (view.getParent() instanceof ScrollView) {
                return (ScrollView) view.getParent();
            } else if (view.getParent() instanceof View) {
                return getNestedScrollView((View) view.getParent());
            }
        }
        return scrollView;
    }

    /***
     * 设置编辑后的位置
     * 当K线编辑后根据ScrollView高度动态调整
     *
     * @param isEdit 是否是编辑
     */
    private void setEditLocation(boolean isEdit) {
        // Without a ScrollView ancestor nothing changes. In edit mode the main chart takes the
        // scroll view's height minus 50 dp (1800 px minus 150 px gives 1650) and every sub-chart
        // collapses to 0. Otherwise the main chart gets tartHeight * 2 with sub-charts at
        // tartHeight each, or tartHeight * 3 without any.
        ScrollView scrollView = getNestedScrollView(surface);
        if (scrollView == null) {
            return;
        }
        //扭转编辑后的高度跟随变化
        if (isEdit) {
            surface.getLayoutParams().height = scrollView.getHeight() - ScreenUtil.dp2px(50);
            surface.setLayoutParams(surface.getLayoutParams());
            if (mOtherSciUtil.getShowTargets().size() > 0) {
                int len = targetLl.getChildCount();
                for (int i = 0; i < len; i++) {
                    targetLl.getChildAt(i).getLayoutParams().height = 0;
                    targetLl.getChildAt(i).setLayoutParams(targetLl.getChildAt(i).getLayoutParams());
                }
            }
        } else {
            //如果副图存在-设置K线的高度
            if (mOtherSciUtil.getShowTargets().size() > 0) {
                surface.getLayoutParams().height = tartHeight * 2;
                surface.setLayoutParams(surface.getLayoutParams());
                int len = targetLl.getChildCount();
                for (int i = 0; i < len; i++) {
                    targetLl.getChildAt(i).getLayoutParams().height = tartHeight;
                    targetLl.getChildAt(i).setLayoutParams(targetLl.getChildAt(i).getLayoutParams());
                }
            } else {
                surface.getLayoutParams().height = tartHeight * 3;
                surface.setLayoutParams(surface.getLayoutParams());
            }
        }
    }
}
