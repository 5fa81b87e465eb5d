// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.PieChartTouchListener;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/** A pie (or donut) of one data set's values; a tap highlights the touched slice. */
public class PieChart extends Chart<PieData> {

    private float[] mDrawAngles = new float[1];
    private float[] mAbsoluteAngles = new float[1];
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues = false;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mHoleRadiusPercent = 50f;
    protected float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleAlpha = 100;
    private int mHoleColor = Color.WHITE;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;
    private MPPointF mCenter = MPPointF.getInstance(0, 0);
    private float mRadius = 0f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
        mChartTouchListener = new PieChartTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        // Offsets, centre and radius are recomputed on every draw here, whereas the library
        // computes them in notifyDataSetChanged and on size changes rather than in onDraw.
        calculateOffsets();
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        mLegendRenderer.renderLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
        mRenderer.drawExtras2(canvas);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        mLegendRenderer.computeLegend(mData);
        calculateOffsets();
        invalidate();
    }

    /** Slice angles from the values. */
    @Override
    protected void calcMinMax() {
        IPieDataSet set = mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float total = mData.getYValueSum();
        float sum = 0f;
        for (int j = 0; j < count; j++) {
            // A zero value sum gives 0° slices here; the library divides by the sum regardless,
            // which gives NaN angles in that case.
            float angle = total == 0f ? 0f : Math.abs(set.getEntryForIndex(j).getY()) / total * 360f;
            mDrawAngles[j] = angle;
            sum += angle;
            mAbsoluteAngles[j] = sum;
        }
    }

    @Override
    protected void calculateOffsets() {
        float legendBottom = 0f;
        float legendTop = 0f;
        // Only a legend outside the content at the top or bottom reserves space here; the
        // library's calculateOffsets also reserves side space for a vertical legend aligned left
        // or right.
        if (mLegend != null && mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            float h = mLegend.mNeededHeight + mLegend.getYOffset();
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) legendTop = h;
            else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) legendBottom = h;
        }
        float min = Utils.convertDpToPixel(5f);
        float shift = 0f;
        if (mData != null && mData.getDataSet() != null) shift = mData.getDataSet().getSelectionShift();
        mViewPortHandler.restrainViewPort(
                Math.max(min, getExtraLeftOffset()) + shift,
                Math.max(min, getExtraTopOffset() + legendTop) + shift,
                Math.max(min, getExtraRightOffset()) + shift,
                Math.max(min, getExtraBottomOffset() + legendBottom) + shift);
        mCenter = MPPointF.getInstance(mViewPortHandler.getContentRect().centerX(), mViewPortHandler.getContentRect().centerY());
        mRadius = Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f;
        if (mData != null && mData.getDataSet() != null
                && mData.getDataSet().getYValuePosition() == com.github.mikephil.charting.data.PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            mRadius *= 0.7f;
        }
    }

    /** The slice under (x, y), or null outside the pie (or inside the hole). */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSet() == null) return null;
        float dx = x - mCenter.x;
        float dy = y - mCenter.y;
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        if (dist > mRadius || (mDrawHole && dist < mRadius * mHoleRadiusPercent / 100f)) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float a = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mAbsoluteAngles[i] > a) {
                return new Highlight(i, mData.getDataSet().getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    /** True if slice index is highlighted. */
    public boolean needsHighlight(int index) {
        if (!valuesToHighlight()) return false;
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) return true;
        }
        return false;
    }

    public MPPointF getCenterCircleBox() {
        return mCenter;
    }

    public float getRadius() {
        return mRadius;
    }

    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    public float[] getAbsoluteAngles() {
        return mAbsoluteAngles;
    }

    @Override
    public float getYChartMax() {
        return 0;
    }

    @Override
    public float getYChartMin() {
        return 0;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public int getHoleColor() {
        return mHoleColor;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public int getTransparentCircleAlpha() {
        return mTransparentCircleAlpha;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    /** Angle (degrees, clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

}
