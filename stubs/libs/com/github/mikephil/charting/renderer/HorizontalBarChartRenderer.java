// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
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
 * Bars growing sideways: the bar's x value is its row (vertical), its y value its length. The
 * horizontal chart's transformers take (value, x) pairs.
 */
public class HorizontalBarChartRenderer extends BarChartRenderer {

    public HorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void buildBarRect(float x, float yFrom, float yTo, float barWidthHalf, RectF out) {
        out.set(Math.min(yFrom, yTo), x + barWidthHalf, Math.max(yFrom, yTo), x - barWidthHalf);
    }

    @Override
    protected void toPixels(Transformer trans, RectF rect) {
        rect.left *= mAnimator.getPhaseY();
        rect.right *= mAnimator.getPhaseY();
        trans.rectValueToPixel(rect);
    }

    @Override
    protected boolean isBarVisible(RectF rect) {
        return mViewPortHandler.isInBoundsTop(rect.bottom) && mViewPortHandler.isInBoundsBottom(rect.top);
    }

    @Override
    public void drawValues(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null || !isDrawingValuesAllowed(mChart)) return;
        float offset = Utils.convertDpToPixel(5f);
        float barWidthHalf = barData.getBarWidth() / 2f;
        RectF rect = new RectF();
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet dataSet = barData.getDataSetByIndex(i);
            if (!shouldDrawValues(dataSet) || !dataSet.isDrawValuesEnabled()) continue;
            applyValueTextStyle(dataSet);
            mValuePaint.setTextAlign(android.graphics.Paint.Align.LEFT);
            float halfTextHeight = Utils.calcTextHeight(mValuePaint, "10") / 2f;
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            ValueFormatter formatter = dataSet.getValueFormatter();
            for (int j = 0; j < dataSet.getEntryCount() * mAnimator.getPhaseX(); j++) {
                BarEntry e = dataSet.getEntryForIndex(j);
                if (e == null || !e.isVisible()) continue;
                buildBarRect(e.getX(), 0f, e.getY(), barWidthHalf, rect);
                toPixels(trans, rect);
                if (!isBarVisible(rect)) continue;
                String text = formatter.getBarLabel(e);
                // Labels always sit just outside the bar end here, and stacked entries get one
                // label. MPAndroidChart puts labels inside the bar when drawing values above bars
                // is off, and labels each stack segment.
                float x = e.getY() >= 0 ? rect.right + offset : rect.left - offset - Utils.calcTextWidth(mValuePaint, text);
                drawValue(c, text, x, rect.centerY() + halfTextHeight, dataSet.getValueTextColor(j));
            }
            mValuePaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        }
    }

    @Override
    protected void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
        mBarRect.set(Math.min(y1, y2), x + barWidthHalf, Math.max(y1, y2), x - barWidthHalf);
        trans.rectValueToPixel(mBarRect);
    }

    /** The marker goes to the bar's end, vertically centred. */
    @Override
    protected void setHighlightDrawPos(Highlight high, RectF bar) {
        // MPAndroidChart passes these two values swapped, as setDraw(centerY, right), to match the
        // horizontal chart's swapped axes. This stub passes them unswapped.
        high.setDraw(bar.right, bar.centerY());
    }
}
