// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bars as rectangles from 0 to the value (stacked bars: one rectangle per segment), values above
 * them, and a translucent rectangle over a highlighted bar.
 */
public class BarChartRenderer extends BarLineScatterCandleBubbleRenderer {

    protected BarDataProvider mChart;
    protected RectF mBarRect = new RectF();
    protected Paint mShadowPaint;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(android.graphics.Color.rgb(0, 0, 0));
        mHighlightPaint.setAlpha(120);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null) return;
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (set.isVisible()) drawDataSet(c, set, i);
        }
    }

    /** The value-space rectangle of one bar (or stack segment) from yFrom to yTo. */
    protected void buildBarRect(float x, float yFrom, float yTo, float barWidthHalf, RectF out) {
        out.set(x - barWidthHalf, Math.max(yFrom, yTo), x + barWidthHalf, Math.min(yFrom, yTo));
    }

    protected void toPixels(Transformer trans, RectF rect) {
        trans.rectToPixelPhase(rect, mAnimator.getPhaseY());
    }

    protected boolean isBarVisible(RectF rect) {
        return mViewPortHandler.isInBoundsLeft(rect.right) && mViewPortHandler.isInBoundsRight(rect.left);
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float barWidthHalf = mChart.getBarData().getBarWidth() / 2f;
        RectF rect = new RectF();
        int count = (int) Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX());
        for (int j = 0; j < count; j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            if (e == null || !e.isVisible()) continue;
            if (mChart.isDrawBarShadowEnabled()) {
                buildBarRect(e.getX(), 0f, 0f, barWidthHalf, rect);
                toPixels(trans, rect);
                rect.top = mViewPortHandler.contentTop();
                rect.bottom = mViewPortHandler.contentBottom();
                mShadowPaint.setColor(dataSet.getBarShadowColor());
                c.drawRect(rect, mShadowPaint);
            }
            float[][] ranges = e.getRanges();
            if (e.getYVals() != null && ranges != null) {
                for (int k = 0; k < ranges.length; k++) {
                    buildBarRect(e.getX(), ranges[k][0], ranges[k][1], barWidthHalf, rect);
                    toPixels(trans, rect);
                    if (!isBarVisible(rect)) continue;
                    mRenderPaint.setColor(dataSet.getColor(k));
                    drawBar(c, rect, dataSet, j);
                }
            } else {
                buildBarRect(e.getX(), 0f, e.getY(), barWidthHalf, rect);
                toPixels(trans, rect);
                if (!isBarVisible(rect)) continue;
                mRenderPaint.setColor(dataSet.getColor(j));
                drawBar(c, rect, dataSet, j);
            }
        }
    }

    /** Paints one bar rectangle with mRenderPaint (colour already set). */
    protected void drawBar(Canvas c, RectF rect, IBarDataSet dataSet, int entryIndex) {
        // Bars are only filled here, unlike MPAndroidChart, which also strokes each bar with the
        // data set's border colour when its bar border width is above zero.
        mRenderPaint.setStyle(Paint.Style.FILL);
        c.drawRect(rect, mRenderPaint);
    }

    @Override
    public void drawValues(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null || !isDrawingValuesAllowed(mChart)) return;
        float valueOffsetPlus = Utils.convertDpToPixel(4.5f);
        boolean above = mChart.isDrawValueAboveBarEnabled();
        float barWidthHalf = barData.getBarWidth() / 2f;
        RectF rect = new RectF();
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet dataSet = barData.getDataSetByIndex(i);
            if (!shouldDrawValues(dataSet) || !dataSet.isDrawValuesEnabled()) continue;
            applyValueTextStyle(dataSet);
            float textHeight = Utils.calcTextHeight(mValuePaint, "8");
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            ValueFormatter formatter = dataSet.getValueFormatter();
            for (int j = 0; j < dataSet.getEntryCount() * mAnimator.getPhaseX(); j++) {
                BarEntry e = dataSet.getEntryForIndex(j);
                if (e == null || !e.isVisible()) continue;
                // A stacked entry gets one label at its total y here, unlike MPAndroidChart, which
                // labels each stack segment with its own value through getBarStackedLabel.
                buildBarRect(e.getX(), 0f, e.getY(), barWidthHalf, rect);
                toPixels(trans, rect);
                if (!isBarVisible(rect)) continue;
                boolean negative = e.getY() < 0;
                float y;
                // Label placement ignores axis inversion here, unlike MPAndroidChart, which flips
                // the offsets above and below the bar when the dependent y axis is inverted.
                if (negative) y = above ? rect.bottom + valueOffsetPlus + textHeight : rect.bottom - valueOffsetPlus;
                else y = above ? rect.top - valueOffsetPlus : rect.top + valueOffsetPlus + textHeight;
                drawValue(c, formatter.getBarLabel(e), rect.centerX(), y, dataSet.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        if (barData == null || indices == null) return;
        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            mHighlightPaint.setStyle(Paint.Style.FILL);
            boolean isStack = high.getStackIndex() >= 0 && e.getYVals() != null;
            float y1;
            float y2;
            if (isStack) {
                if (mChart.isHighlightFullBarEnabled()) {
                    y1 = e.getPositiveSum();
                    y2 = -e.getNegativeSum();
                } else {
                    float[] range = e.getRanges()[high.getStackIndex()];
                    y1 = range[0];
                    y2 = range[1];
                }
            } else {
                y1 = e.getY();
                y2 = 0.f;
            }
            prepareBarHighlight(e.getX(), y1, y2, barData.getBarWidth() / 2f, trans);
            setHighlightDrawPos(high, mBarRect);
            drawHighlightRect(c, mBarRect);
        }
    }

    protected void drawHighlightRect(Canvas c, RectF rect) {
        c.drawRect(rect, mHighlightPaint);
    }

    /** Sets mBarRect to the pixel rectangle x +- barWidthHalf, y1..y2. */
    protected void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
        float left = x - barWidthHalf;
        float right = x + barWidthHalf;
        mBarRect.set(left, y1, right, y2);
        trans.rectToPixelPhase(mBarRect, mAnimator.getPhaseY());
    }

    /** The marker goes to the bar's top centre. */
    protected void setHighlightDrawPos(Highlight high, RectF bar) {
        high.setDraw(bar.centerX(), bar.top);
    }

    @Override
    public void drawExtras(Canvas c) {
    }
}
