// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Candles as a high-low line plus an open-close rectangle, coloured up/down/neutral. */
public class CandleStickChartRenderer extends LineScatterCandleRadarRenderer {

    protected CandleDataProvider mChart;
    private final float[] mShadow = new float[4];
    private final float[] mBody = new float[4];

    public CandleStickChartRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        CandleData candleData = mChart.getCandleData();
        if (candleData == null) return;
        for (ICandleDataSet set : candleData.getDataSets()) {
            if (set.isVisible()) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, ICandleDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        float barSpace = dataSet.getBarSpace();
        mXBounds.set(mChart, dataSet);
        mRenderPaint.setStrokeWidth(dataSet.getShadowWidth());
        // A wick and a body are always drawn here, whereas MPAndroidChart draws open and close
        // ticks instead when the data set's candle bar is turned off.
        for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {
            CandleEntry e = dataSet.getEntryForIndex(j);
            if (e == null || !e.isVisible()) continue;
            float x = e.getX();
            float open = e.getOpen();
            float close = e.getClose();
            int color;
            Paint.Style style;
            if (open > close) {
                color = dataSet.getDecreasingColor() == 0 ? dataSet.getColor(j) : dataSet.getDecreasingColor();
                style = dataSet.getDecreasingPaintStyle();
            } else if (open < close) {
                color = dataSet.getIncreasingColor() == 0 ? dataSet.getColor(j) : dataSet.getIncreasingColor();
                style = dataSet.getIncreasingPaintStyle();
            } else {
                color = dataSet.getNeutralColor() == 0 ? dataSet.getColor(j) : dataSet.getNeutralColor();
                style = Paint.Style.STROKE;
            }
            // wick
            mShadow[0] = x;
            mShadow[1] = e.getHigh() * phaseY;
            mShadow[2] = x;
            mShadow[3] = e.getLow() * phaseY;
            trans.pointValuesToPixel(mShadow);
            if (dataSet.getShadowColorSameAsCandle()) mRenderPaint.setColor(color);
            else mRenderPaint.setColor(dataSet.getShadowColor() == 0 ? dataSet.getColor(j) : dataSet.getShadowColor());
            mRenderPaint.setStyle(Paint.Style.STROKE);
            c.drawLine(mShadow[0], mShadow[1], mShadow[2], mShadow[3], mRenderPaint);
            // body
            mBody[0] = x - 0.5f + barSpace;
            mBody[1] = close * phaseY;
            mBody[2] = x + 0.5f - barSpace;
            mBody[3] = open * phaseY;
            trans.pointValuesToPixel(mBody);
            mRenderPaint.setColor(color);
            mRenderPaint.setStyle(style);
            float top = Math.min(mBody[1], mBody[3]);
            float bottom = Math.max(mBody[1], mBody[3]);
            // Bodies under one pixel tall become a line in this stub, while MPAndroidChart draws a
            // line only when open equals close and a rectangle otherwise.
            if (bottom - top < 1f) {
                c.drawLine(mBody[0], top, mBody[2], top, mRenderPaint);
            } else {
                c.drawRect(mBody[0], top, mBody[2], bottom, mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        CandleData candleData = mChart.getCandleData();
        if (candleData == null || !isDrawingValuesAllowed(mChart)) return;
        for (ICandleDataSet dataSet : candleData.getDataSets()) {
            if (!shouldDrawValues(dataSet) || !dataSet.isDrawValuesEnabled() || dataSet.getEntryCount() < 1) continue;
            applyValueTextStyle(dataSet);
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            mXBounds.set(mChart, dataSet);
            ValueFormatter formatter = dataSet.getValueFormatter();
            float yOffset = Utils.convertDpToPixel(5f);
            for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {
                CandleEntry e = dataSet.getEntryForIndex(j);
                float[] pt = new float[]{e.getX(), e.getHigh() * mAnimator.getPhaseY()};
                trans.pointValuesToPixel(pt);
                if (!mViewPortHandler.isInBoundsX(pt[0]) || !mViewPortHandler.isInBoundsY(pt[1])) continue;
                drawValue(c, formatter.getFormattedValue(e.getHigh()), pt[0], pt[1] - yOffset, dataSet.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        CandleData candleData = mChart.getCandleData();
        if (candleData == null || indices == null) return;
        for (Highlight high : indices) {
            ICandleDataSet set = candleData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            CandleEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) continue;
            float y = (e.getLow() * mAnimator.getPhaseY() + e.getHigh() * mAnimator.getPhaseY()) / 2f;
            MPPointD pix = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), y);
            high.setDraw((float) pix.x, (float) pix.y);
            drawHighlightLines(c, (float) pix.x, (float) pix.y, set);
        }
    }
}
