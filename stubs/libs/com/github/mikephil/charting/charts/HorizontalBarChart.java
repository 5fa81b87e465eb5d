// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.highlight.HorizontalBarHighlighter;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.renderer.YAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;

/**
 * Bars growing to the right: x values run up the left side, y values along the top/bottom.
 * The transformers take (y value, x value) pairs.
 */
public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // MPAndroidChart installs a horizontal viewport handler before super.init and then
        // replaces both axis transformers with horizontal-bar transformers. This stub does
        // neither, so the renderers built below get whatever handler and transformers are already
        // present.
        super.init();
        mRenderer = new HorizontalBarChartRenderer(this, mAnimator, mViewPortHandler);
        setHighlighter(new HorizontalBarHighlighter(this));
        mAxisRendererLeft = new YAxisRendererHorizontalBarChart(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRendererHorizontalBarChart(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRendererHorizontalBarChart(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    }

    @Override
    protected void prepareValuePxMatrix() {
        mRightAxisTransformer.prepareMatrixValuePx(mAxisRight.mAxisMinimum, mAxisRight.mAxisRange, mXAxis.mAxisRange, mXAxis.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixValuePx(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisRange, mXAxis.mAxisRange, mXAxis.mAxisMinimum);
    }

    @Override
    protected void calculateOffsets() {
        if (!mCustomViewPortEnabled) {
            float[] legend = legendOffsets();
            float offsetLeft = legend[0];
            float offsetTop = legend[1];
            float offsetRight = legend[2];
            float offsetBottom = legend[3];
            if (mAxisLeft.needsOffset()) offsetTop += mAxisLeft.getRequiredHeightSpace(mAxisRendererLeft.getPaintAxisLabels());
            if (mAxisRight.needsOffset()) offsetBottom += mAxisRight.getRequiredHeightSpace(mAxisRendererRight.getPaintAxisLabels());
            if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                float xlabelwidth = mXAxis.mLabelRotatedWidth + mXAxis.getXOffset();
                if (mXAxis.getPosition() == XAxisPosition.TOP) offsetRight += xlabelwidth;
                else if (mXAxis.getPosition() == XAxisPosition.BOTH_SIDED) {
                    offsetLeft += xlabelwidth;
                    offsetRight += xlabelwidth;
                } else if (mXAxis.getPosition() == XAxisPosition.BOTTOM) offsetLeft += xlabelwidth;
            }
            offsetTop += getExtraTopOffset();
            offsetRight += getExtraRightOffset();
            offsetBottom += getExtraBottomOffset();
            offsetLeft += getExtraLeftOffset();
            float minOffset = Utils.convertDpToPixel(mMinOffset);
            mViewPortHandler.restrainViewPort(Math.max(minOffset, offsetLeft), Math.max(minOffset, offsetTop),
                    Math.max(minOffset, offsetRight), Math.max(minOffset, offsetBottom));
        }
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    @Override
    public float getLowestVisibleX() {
        MPPointD p = getTransformer(AxisDependency.LEFT).getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        return (float) Math.max(mXAxis.mAxisMinimum, p.y);
    }

    @Override
    public float getHighestVisibleX() {
        MPPointD p = getTransformer(AxisDependency.LEFT).getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
        return (float) Math.min(mXAxis.mAxisMaximum, p.y);
    }

    @Override
    public void setVisibleXRangeMaximum(float maxXRange) {
        mViewPortHandler.setMinimumScaleY(mXAxis.mAxisRange / maxXRange);
    }

    @Override
    public void setVisibleXRangeMinimum(float minXRange) {
        mViewPortHandler.setMaximumScaleY(mXAxis.mAxisRange / minXRange);
    }
}
