// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/** Draws the x axis along the bottom and/or top of the content. */
public class XAxisRenderer extends AxisRenderer {

    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        this.mXAxis = xAxis;
        mAxisLabelPaint.setColor(android.graphics.Color.BLACK);
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    @Override
    public void computeAxis(float min, float max, boolean inverted) {
        if (mViewPortHandler.contentWidth() > 10 && !mViewPortHandler.isFullyZoomedOutX()) {
            float[] pts = new float[]{mViewPortHandler.contentLeft(), 0f, mViewPortHandler.contentRight(), 0f};
            mTrans.pixelsToValue(pts);
            if (inverted) {
                min = pts[2];
                max = pts[0];
            } else {
                min = pts[0];
                max = pts[2];
            }
        }
        computeAxisValues(min, max);
    }

    @Override
    protected void computeAxisValues(float min, float max) {
        super.computeAxisValues(min, max);
        computeSize();
    }

    /** Measures the widest label (also rotated) into the axis' label sizes. */
    protected void computeSize() {
        applyLabelStyle();
        String longest = mXAxis.getLongestLabel();
        int width = Utils.calcTextWidth(mAxisLabelPaint, longest);
        int height = Utils.calcTextHeight(mAxisLabelPaint, "Q");
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        // Rotated size takes the absolute value of the whole sum, so angles where sine and cosine
        // differ in sign shrink it: at -45°, width 40 and height 10 give |28.3 - 7.1| = 21.
        // MPAndroidChart adds the absolute value of each term and gets about 35.
        int rotatedWidth = (int) Math.abs(width * Math.cos(angle) + height * Math.sin(angle));
        int rotatedHeight = (int) Math.abs(width * Math.sin(angle) + height * Math.cos(angle));
        mXAxis.mLabelWidth = width;
        mXAxis.mLabelHeight = height;
        mXAxis.mLabelRotatedWidth = Math.max(rotatedWidth, 1);
        mXAxis.mLabelRotatedHeight = Math.max(rotatedHeight, 1);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        applyLabelStyle();
        float yOffset = mXAxis.getYOffset();
        XAxisPosition pos = mXAxis.getPosition();
        float textHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q");
        if (pos == XAxisPosition.TOP || pos == XAxisPosition.BOTH_SIDED) {
            drawLabels(c, mViewPortHandler.contentTop() - yOffset);
        }
        if (pos == XAxisPosition.BOTTOM || pos == XAxisPosition.BOTH_SIDED) {
            drawLabels(c, mViewPortHandler.contentBottom() + yOffset + textHeight);
        }
        if (pos == XAxisPosition.TOP_INSIDE) {
            drawLabels(c, mViewPortHandler.contentTop() + yOffset + textHeight);
        }
        if (pos == XAxisPosition.BOTTOM_INSIDE) {
            drawLabels(c, mViewPortHandler.contentBottom() - yOffset);
        }
    }

    /** Draws each label centred on its x at baseline y. */
    protected void drawLabels(Canvas c, float y) {
        float angle = mXAxis.getLabelRotationAngle();
        boolean centering = mXAxis.isCenterAxisLabelsEnabled();
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = centering ? mXAxis.mCenteredEntries[i / 2] : mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        for (int i = 0; i < positions.length; i += 2) {
            float x = positions[i];
            if (!mViewPortHandler.isInBoundsX(x)) continue;
            String label = mXAxis.getValueFormatter().getAxisLabel(mXAxis.mEntries[i / 2], mXAxis);
            if (label == null) continue;
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                if (i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                    if (x + width / 2f > mViewPortHandler.getChartWidth()) x = mViewPortHandler.getChartWidth() - width / 2f;
                } else if (i == 0) {
                    if (x - width / 2f < 0) x = width / 2f;
                }
            }
            drawLabel(c, label, x, y, angle);
        }
    }

    protected void drawLabel(Canvas c, String label, float x, float y, float angle) {
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        if (angle != 0f) {
            int save = c.save();
            c.rotate(angle, x, y);
            c.drawText(label, x, y, mAxisLabelPaint);
            c.restoreToCount(save);
        } else {
            c.drawText(label, x, y, mAxisLabelPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) return;
        applyAxisLineStyle();
        XAxisPosition pos = mXAxis.getPosition();
        if (pos == XAxisPosition.TOP || pos == XAxisPosition.TOP_INSIDE || pos == XAxisPosition.BOTH_SIDED) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                    mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mAxisLinePaint);
        }
        if (pos == XAxisPosition.BOTTOM || pos == XAxisPosition.BOTTOM_INSIDE || pos == XAxisPosition.BOTH_SIDED) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(),
                    mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled()) return;
        applyGridStyle();
        float[] positions = new float[mXAxis.mEntryCount * 2];
        boolean centering = mXAxis.isCenterAxisLabelsEnabled();
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = centering ? mXAxis.mCenteredEntries[i / 2] : mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        // No clip to the content rectangle is set before the grid lines, unlike MPAndroidChart,
        // which clips them.
        Path path = new Path();
        for (int i = 0; i < positions.length; i += 2) {
            if (!mViewPortHandler.isInBoundsX(positions[i])) continue;
            path.reset();
            path.moveTo(positions[i], mViewPortHandler.contentBottom());
            path.lineTo(positions[i], mViewPortHandler.contentTop());
            c.drawPath(path, mGridPaint);
        }
    }

    @Override
    public void renderLimitLines(Canvas c) {
        List<LimitLine> limitLines = mXAxis.getLimitLines();
        if (limitLines == null || limitLines.size() <= 0) return;
        float[] pts = new float[2];
        // Each limit line is drawn without first clipping the canvas to the content rectangle,
        // unlike MPAndroidChart, which clips before drawing the line and its label.
        for (LimitLine l : limitLines) {
            if (!l.isEnabled()) continue;
            pts[0] = l.getLimit();
            pts[1] = 0f;
            mTrans.pointValuesToPixel(pts);
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            c.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mLimitLinePaint);
            String label = l.getLabel();
            if (label != null && !label.isEmpty()) {
                mLimitLinePaint.setStyle(l.getTextStyle());
                mLimitLinePaint.setPathEffect(null);
                mLimitLinePaint.setColor(l.getTextColor());
                mLimitLinePaint.setStrokeWidth(0.5f);
                mLimitLinePaint.setTextSize(l.getTextSize());
                float xOffset = l.getLineWidth() + l.getXOffset();
                float h = Utils.calcTextHeight(mLimitLinePaint, label);
                boolean left = l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP
                        || l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
                boolean top = l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP
                        || l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
                mLimitLinePaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float y = top ? mViewPortHandler.contentTop() + l.getYOffset() + h : mViewPortHandler.contentBottom() - l.getYOffset();
                c.drawText(label, left ? pts[0] - xOffset : pts[0] + xOffset, y, mLimitLinePaint);
            }
        }
    }
}
