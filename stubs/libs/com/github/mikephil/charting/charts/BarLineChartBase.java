// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Base of the x/y charts: two y axes with their transformers, axis renderers, zoom/pan and
 * touch handling. onDraw: grid, data, highlights, extras, axis labels, values, legend,
 * description, markers, extras2.
 */
@SuppressWarnings("rawtypes")
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends
        IBarLineScatterCandleBubbleDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {

    protected boolean mAutoScaleMinMaxEnabled;
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled;
    protected boolean mHighlightPerDragEnabled;
    private boolean mDragXEnabled;
    private boolean mDragYEnabled;
    private boolean mScaleXEnabled;
    private boolean mScaleYEnabled;
    protected Paint mGridBackgroundPaint;
    protected Paint mBorderPaint;
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected boolean mClipValuesToContent;
    protected boolean mClipDataToContent;
    protected float mMinOffset;
    protected boolean mAdapterScrollingConflict;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    protected boolean mCustomViewPortEnabled;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAutoScaleMinMaxEnabled = false;
        mPinchZoomEnabled = false;
        mDoubleTapToZoomEnabled = true;
        mHighlightPerDragEnabled = true;
        mDragXEnabled = true;
        mDragYEnabled = true;
        mScaleXEnabled = true;
        mScaleYEnabled = true;
        mDrawGridBackground = false;
        mDrawBorders = false;
        mClipValuesToContent = false;
        mClipDataToContent = true;
        mMinOffset = 15.f;
        mAdapterScrollingConflict = false;
        mCustomViewPortEnabled = false;
        mAxisLeft = new YAxis(AxisDependency.LEFT);
        mAxisRight = new YAxis(AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        setHighlighter(new ChartHighlighter(this));
        mChartTouchListener = new BarLineChartTouchListener(this, mViewPortHandler.getMatrixTouch());
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;

        if (mAutoScaleMinMaxEnabled) {
            autoScale();
        }
        computeAxes();
        drawGridBackground(canvas);

        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) mAxisRendererLeft.renderAxisLine(canvas);
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) mAxisRendererRight.renderAxisLine(canvas);
        mXAxisRenderer.renderAxisLine(canvas);
        // Grid lines are always drawn here, before the data; MPAndroidChart draws an axis's grid
        // lines after the data when that axis's draw-grid-lines-behind-data setting is off.
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);

        if (mXAxis.isEnabled() && mXAxis.isDrawLimitLinesBehindDataEnabled()) mXAxisRenderer.renderLimitLines(canvas);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLimitLinesBehindDataEnabled()) mAxisRendererLeft.renderLimitLines(canvas);
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLimitLinesBehindDataEnabled()) mAxisRendererRight.renderLimitLines(canvas);

        int clipRestoreCount = canvas.save();
        if (mClipDataToContent) canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        canvas.restoreToCount(clipRestoreCount);

        mRenderer.drawExtras(canvas);

        if (mXAxis.isEnabled() && !mXAxis.isDrawLimitLinesBehindDataEnabled()) mXAxisRenderer.renderLimitLines(canvas);
        if (mAxisLeft.isEnabled() && !mAxisLeft.isDrawLimitLinesBehindDataEnabled()) mAxisRendererLeft.renderLimitLines(canvas);
        if (mAxisRight.isEnabled() && !mAxisRight.isDrawLimitLinesBehindDataEnabled()) mAxisRendererRight.renderLimitLines(canvas);

        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);

        if (mClipValuesToContent) {
            clipRestoreCount = canvas.save();
            canvas.clipRect(mViewPortHandler.getContentRect());
            mRenderer.drawValues(canvas);
            canvas.restoreToCount(clipRestoreCount);
        } else {
            mRenderer.drawValues(canvas);
        }

        mLegendRenderer.renderLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
        mRenderer.drawExtras2(canvas);
    }

    /** Axis label values for the current (possibly zoomed) view. */
    protected void computeAxes() {
        if (mAxisLeft.isEnabled()) mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, false);
        if (mAxisRight.isEnabled()) mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, false);
        if (mXAxis.isEnabled()) mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
    }

    /** Value-to-pixel mapping of both axes for the current ranges and content size. */
    protected void prepareValuePxMatrix() {
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
    }

    protected void prepareOffsetMatrix() {
        // The false arguments mean an axis is never drawn inverted; MPAndroidChart passes each
        // axis's own isInverted() here.
        mRightAxisTransformer.prepareMatrixOffset(false);
        mLeftAxisTransformer.prepareMatrixOffset(false);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        if (mRenderer == null) return;
        calcMinMax();
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, false);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, false);
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
        if (mLegend != null) mLegendRenderer.computeLegend(mData);
        calculateOffsets();
        invalidate();
    }

    /** Fits the y ranges to the entries currently visible. */
    protected void autoScale() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        float low = getLowestVisibleX();
        float high = getHighestVisibleX();
        float leftMin = Float.MAX_VALUE, leftMax = -Float.MAX_VALUE, rightMin = Float.MAX_VALUE, rightMax = -Float.MAX_VALUE;
        for (Object o : mData.getDataSets()) {
            IBarLineScatterCandleBubbleDataSet<?> set = (IBarLineScatterCandleBubbleDataSet<?>) o;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() < low || e.getX() > high) continue;
                if (set.getAxisDependency() == AxisDependency.LEFT) {
                    leftMin = Math.min(leftMin, e.getY());
                    leftMax = Math.max(leftMax, e.getY());
                } else {
                    rightMin = Math.min(rightMin, e.getY());
                    rightMax = Math.max(rightMax, e.getY());
                }
            }
        }
        if (leftMax == -Float.MAX_VALUE) {
            leftMin = rightMin;
            leftMax = rightMax;
        }
        if (rightMax == -Float.MAX_VALUE) {
            rightMin = leftMin;
            rightMax = leftMax;
        }
        if (leftMax != -Float.MAX_VALUE) {
            mAxisLeft.calculate(leftMin, leftMax);
            mAxisRight.calculate(rightMin, rightMax);
        }
        calculateOffsets();
    }

    @Override
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(AxisDependency.LEFT), mData.getYMax(AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(AxisDependency.RIGHT), mData.getYMax(AxisDependency.RIGHT));
    }

    /** Legend space (bottom or top) when drawn outside the content. */
    protected float[] legendOffsets() {
        float[] o = new float[4];
        // Only a horizontal legend gets space here; MPAndroidChart also reserves the width of a
        // vertical legend on the left or right side.
        if (mLegend == null || !mLegend.isEnabled() || mLegend.isDrawInsideEnabled()) return o;
        if (mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
            float h = Math.min(mLegend.mNeededHeight, mViewPortHandler.getChartHeight() * mLegend.getMaxSizePercent())
                    + mLegend.getYOffset();
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) o[1] = h;
            else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) o[3] = h;
        }
        return o;
    }

    @Override
    protected void calculateOffsets() {
        if (!mCustomViewPortEnabled) {
            float[] legend = legendOffsets();
            float offsetLeft = legend[0];
            float offsetTop = legend[1];
            float offsetRight = legend[2];
            float offsetBottom = legend[3];
            if (mAxisLeft.needsOffset()) offsetLeft += mAxisLeft.getRequiredWidthSpace(mAxisRendererLeft.getPaintAxisLabels());
            if (mAxisRight.needsOffset()) offsetRight += mAxisRight.getRequiredWidthSpace(mAxisRendererRight.getPaintAxisLabels());
            if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                float xLabelHeight = mXAxis.mLabelRotatedHeight + mXAxis.getYOffset();
                if (mXAxis.getPosition() == XAxisPosition.BOTTOM) offsetBottom += xLabelHeight;
                else if (mXAxis.getPosition() == XAxisPosition.TOP) offsetTop += xLabelHeight;
                else if (mXAxis.getPosition() == XAxisPosition.BOTH_SIDED) {
                    offsetBottom += xLabelHeight;
                    offsetTop += xLabelHeight;
                }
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

    protected void drawGridBackground(Canvas c) {
        if (mDrawGridBackground) c.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        if (mDrawBorders) c.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
    }

    @Override
    public Transformer getTransformer(AxisDependency which) {
        return which == AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    // ---- zoom / viewport ----

    /** Zooms by the factors around the pixel point (x, y). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        float tx = x - mViewPortHandler.offsetLeft();
        float ty = y - (mViewPortHandler.getChartHeight() - mViewPortHandler.offsetBottom());
        Matrix m = mViewPortHandler.zoom(scaleX, scaleY, tx, ty);
        mViewPortHandler.refresh(m, this, false);
        calculateOffsets();
        postInvalidate();
    }

    /** Resets all zooming and panning. */
    public void fitScreen() {
        Matrix save = mViewPortHandler.fitScreen();
        mViewPortHandler.refresh(save, this, false);
        calculateOffsets();
        postInvalidate();
    }

    /** Minimum zoom: at least scaleX/scaleY times the full view. */
    public void setScaleMinima(float scaleX, float scaleY) {
        mViewPortHandler.setMinimumScaleX(scaleX);
        mViewPortHandler.setMinimumScaleY(scaleY);
    }

    /** At most this x range is visible at once (zoomed in otherwise). */
    public void setVisibleXRangeMaximum(float maxXRange) {
        float xScale = mXAxis.mAxisRange / maxXRange;
        mViewPortHandler.setMinimumScaleX(xScale);
    }

    /** At least this x range stays visible (limits zooming in). */
    public void setVisibleXRangeMinimum(float minXRange) {
        float xScale = mXAxis.mAxisRange / minXRange;
        mViewPortHandler.setMaximumScaleX(xScale);
    }

    /** Pans so that xValue is at the left edge. */
    public void moveViewToX(float xValue) {
        addViewportJob(MoveViewJob.getInstance(mViewPortHandler, xValue, 0f, getTransformer(AxisDependency.LEFT), this));
    }

    /** Pans so that (xValue, yValue) is at the top-left. */
    public void moveViewTo(float xValue, float yValue, AxisDependency axis) {
        float yInView = getAxisRange(axis) / mViewPortHandler.getScaleY();
        addViewportJob(MoveViewJob.getInstance(mViewPortHandler, xValue, yValue + yInView / 2f, getTransformer(axis), this));
    }

    public void setViewPortOffsets(final float left, final float top, final float right, final float bottom) {
        mCustomViewPortEnabled = true;
        post(() -> {
            mViewPortHandler.restrainViewPort(left, top, right, bottom);
            prepareOffsetMatrix();
            prepareValuePxMatrix();
            invalidate();
        });
    }

    protected float getAxisRange(AxisDependency axis) {
        return axis == AxisDependency.LEFT ? mAxisLeft.mAxisRange : mAxisRight.mAxisRange;
    }

    public boolean isFullyZoomedOut() {
        return mViewPortHandler.isFullyZoomedOut();
    }

    public boolean hasNoDragOffset() {
        // Always true in this stub; MPAndroidChart asks the view port handler, which gives false
        // once the chart is panned past its content.
        return true;
    }

    public float getVisibleXRange() {
        return Math.abs(getHighestVisibleX() - getLowestVisibleX());
    }

    @Override
    public float getLowestVisibleX() {
        MPPointD p = getTransformer(AxisDependency.LEFT).getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        return (float) Math.max(mXAxis.mAxisMinimum, p.x);
    }

    @Override
    public float getHighestVisibleX() {
        MPPointD p = getTransformer(AxisDependency.LEFT).getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentBottom());
        return (float) Math.min(mXAxis.mAxisMaximum, p.x);
    }

    /** Values at a touch point for the given axis. */
    public MPPointD getValuesByTouchPoint(float x, float y, AxisDependency axis) {
        return getTransformer(axis).getValuesByTouchPoint(x, y);
    }

    public MPPointD getPixelForValues(float x, float y, AxisDependency axis) {
        return getTransformer(axis).getPixelForValues(x, y);
    }

    // ---- settings ----

    public void setDragEnabled(boolean enabled) {
        mDragXEnabled = enabled;
        mDragYEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragXEnabled || mDragYEnabled;
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    public boolean isDragXEnabled() {
        return mDragXEnabled;
    }

    public void setDragYEnabled(boolean enabled) {
        mDragYEnabled = enabled;
    }

    public boolean isDragYEnabled() {
        return mDragYEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleXEnabled || mScaleYEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    /** Keeps horizontal drags inside the chart when it sits in a scrolling list or pager. */
    public void setAdapterScrollingConflict(boolean enabled) {
        mAdapterScrollingConflict = enabled;
    }

    public boolean isAdapterScrollingConflict() {
        return mAdapterScrollingConflict;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(width));
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    /** When false, data may draw outside the content rectangle. */
    public void setClipDataToContent(boolean enabled) {
        mClipDataToContent = enabled;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(AxisDependency axis) {
        return axis == AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    public boolean isInverted(AxisDependency axis) {
        // Always false in this stub; MPAndroidChart returns the matching axis's isInverted()
        // setting.
        return false;
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        mXAxisRenderer = xAxisRenderer;
    }

    public void setRendererLeftYAxis(YAxisRenderer rendererLeftYAxis) {
        mAxisRendererLeft = rendererLeftYAxis;
    }

    public void setRendererRightYAxis(YAxisRenderer rendererRightYAxis) {
        mAxisRendererRight = rendererRightYAxis;
    }

    public YAxisRenderer getRendererRightYAxis() {
        return mAxisRendererRight;
    }

    @Override
    public float getYChartMax() {
        return Math.max(mAxisLeft.mAxisMaximum, mAxisRight.mAxisMaximum);
    }

    @Override
    public float getYChartMin() {
        return Math.min(mAxisLeft.mAxisMinimum, mAxisRight.mAxisMinimum);
    }
}
