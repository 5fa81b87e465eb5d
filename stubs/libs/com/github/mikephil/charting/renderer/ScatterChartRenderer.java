// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Scatter points, each drawn by its data set's shape renderer. */
public class ScatterChartRenderer extends LineScatterCandleRadarRenderer {

    protected ScatterDataProvider mChart;
    private final float[] mPixelBuffer = new float[2];

    public ScatterChartRenderer(ScatterDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        ScatterData scatterData = mChart.getScatterData();
        if (scatterData == null) return;
        for (IScatterDataSet set : scatterData.getDataSets()) {
            if (set.isVisible()) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, IScatterDataSet dataSet) {
        if (dataSet.getEntryCount() < 1) return;
        IShapeRenderer renderer = dataSet.getShapeRenderer();
        if (renderer == null) return;
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        int max = (int) Math.min(Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX()), dataSet.getEntryCount());
        for (int i = 0; i < max; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            if (e == null || !e.isVisible()) continue;
            mPixelBuffer[0] = e.getX();
            mPixelBuffer[1] = e.getY() * mAnimator.getPhaseY();
            trans.pointValuesToPixel(mPixelBuffer);
            if (!mViewPortHandler.isInBoundsRight(mPixelBuffer[0])) break;
            if (!mViewPortHandler.isInBoundsLeft(mPixelBuffer[0]) || !mViewPortHandler.isInBoundsY(mPixelBuffer[1])) continue;
            mRenderPaint.setColor(dataSet.getColor(i));
            renderer.renderShape(c, dataSet, mViewPortHandler, mPixelBuffer[0], mPixelBuffer[1], mRenderPaint);
        }
    }

    /**
     * Draws nothing, so scatter points never show value labels. MPAndroidChart's
     * ScatterChartRenderer draws each visible point's formatted value above its shape.
     */
    @Override
    public void drawValues(Canvas c) {
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        ScatterData scatterData = mChart.getScatterData();
        if (scatterData == null || indices == null) return;
        for (Highlight high : indices) {
            IScatterDataSet set = scatterData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) continue;
            MPPointD pix = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
            high.setDraw((float) pix.x, (float) pix.y);
            drawHighlightLines(c, (float) pix.x, (float) pix.y, set);
        }
    }
}
