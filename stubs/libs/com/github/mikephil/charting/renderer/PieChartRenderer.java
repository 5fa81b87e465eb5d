// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Pie slices as arcs around the content centre, a hole, value labels and shifted highlighted slices. */
public class PieChartRenderer extends DataRenderer {

    protected PieChart mChart;
    protected Paint mHolePaint;
    protected Paint mTransparentCirclePaint;
    protected Paint mEntryLabelsPaint;
    protected Paint mValueLinePaint;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mHolePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setStyle(Paint.Style.FILL);
        mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
        mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        if (data == null) return;
        IPieDataSet set = data.getDataSet();
        if (set == null || !set.isVisible() || set.getEntryCount() == 0) return;
        float total = data.getYValueSum();
        if (total == 0f) return;
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float angle = mChart.getRotationAngle();
        float[] sweeps = mChart.getDrawAngles();
        for (int j = 0; j < set.getEntryCount(); j++) {
            float sweep = sweeps[j] * mAnimator.getPhaseY();
            // A highlighted slice is moved outward along its middle angle by the selection shift,
            // keeping its radius. MPAndroidChart's renderer keeps the slice in place and redraws
            // it in drawHighlighted with its radius enlarged by that shift.
            float shift = mChart.needsHighlight(j) ? set.getSelectionShift() : 0f;
            float mid = (float) Math.toRadians(angle + sweep / 2f);
            float cx = center.x + (float) Math.cos(mid) * shift;
            float cy = center.y + (float) Math.sin(mid) * shift;
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor(j));
            float space = set.getSliceSpace() > 0 && set.getEntryCount() > 1
                    ? (float) Math.toDegrees(set.getSliceSpace() / radius) : 0f;
            if (sweep - space > 0) c.drawArc(oval, angle + space / 2f, sweep - space, true, mRenderPaint);
            angle += sweep;
        }
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        if (data == null) return;
        IPieDataSet set = data.getDataSet();
        if (set == null || !set.isVisible()) return;
        boolean drawValues = set.isDrawValuesEnabled();
        boolean drawLabels = mChart.isDrawEntryLabelsEnabled();
        if (!drawValues && !drawLabels) return;
        float total = data.getYValueSum();
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float angle = mChart.getRotationAngle();
        float[] sweeps = mChart.getDrawAngles();
        applyValueTextStyle(set);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        ValueFormatter formatter = set.getValueFormatter();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        // Without a hole, labels sit at 0.6 of the radius, so a radius of 100 puts them at 60.
        // MPAndroidChart places them at the radius minus 3.6 tenths of it, which is 64 for the
        // same radius.
        float labelRadius = mChart.isDrawHoleEnabled() ? (radius + radius * mChart.getHoleRadius() / 100f) / 2f : radius * 0.6f;
        for (int j = 0; j < set.getEntryCount(); j++) {
            PieEntry e = set.getEntryForIndex(j);
            float sweep = sweeps[j] * mAnimator.getPhaseY();
            double mid = Math.toRadians(angle + sweep / 2f);
            float value = mChart.isUsePercentValuesEnabled() ? e.getY() / total * 100f : e.getY();
            String text = formatter.getPieLabel(value, e);
            String label = drawLabels ? e.getLabel() : null;
            int color = set.getValueTextColor(j);
            if (outside) {
                float p1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float l1 = radius * (1f + set.getValueLinePart1Length());
                float x0 = center.x + (float) Math.cos(mid) * p1;
                float y0 = center.y + (float) Math.sin(mid) * p1;
                float x1 = center.x + (float) Math.cos(mid) * l1;
                float y1 = center.y + (float) Math.sin(mid) * l1;
                boolean rightSide = Math.cos(mid) >= 0;
                float x2 = x1 + (rightSide ? 1 : -1) * radius * set.getValueLinePart2Length();
                mValueLinePaint.setColor(set.isUseValueColorForLineEnabled() ? set.getColor(j) : Color.GRAY);
                c.drawLine(x0, y0, x1, y1, mValueLinePaint);
                c.drawLine(x1, y1, x2, y1, mValueLinePaint);
                mValuePaint.setTextAlign(rightSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
                if (drawValues) drawValue(c, text, x2, y1, color);
                if (label != null) {
                    mEntryLabelsPaint.setTextAlign(rightSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    c.drawText(label, x2, y1 + Utils.getLineHeight(mValuePaint), mEntryLabelsPaint);
                }
                mValuePaint.setTextAlign(Paint.Align.CENTER);
            } else {
                float x = center.x + (float) Math.cos(mid) * labelRadius;
                float y = center.y + (float) Math.sin(mid) * labelRadius;
                if (drawValues) drawValue(c, text, x, y, color);
                if (label != null) {
                    mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
                    c.drawText(label, x, y + Utils.getLineHeight(mValuePaint), mEntryLabelsPaint);
                }
            }
            angle += sweep;
        }
    }

    /** The hole, its translucent ring, and the centre text. */
    @Override
    public void drawExtras(Canvas c) {
        if (mChart.getData() == null) return;
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        if (mChart.isDrawHoleEnabled()) {
            float transparent = radius * mChart.getTransparentCircleRadius() / 100f;
            if (transparent > 0 && mChart.getTransparentCircleAlpha() > 0) {
                int color = mTransparentCirclePaint.getColor();
                mTransparentCirclePaint.setAlpha(mChart.getTransparentCircleAlpha());
                c.drawCircle(center.x, center.y, transparent, mTransparentCirclePaint);
                mTransparentCirclePaint.setColor(color);
            }
            mHolePaint.setColor(mChart.getHoleColor());
            if (Color.alpha(mChart.getHoleColor()) != 0) {
                c.drawCircle(center.x, center.y, radius * mChart.getHoleRadius() / 100f, mHolePaint);
            }
        }
        CharSequence centerText = mChart.getCenterText();
        if (mChart.isDrawCenterTextEnabled() && centerText != null && centerText.length() > 0) {
            // The centre text is drawn as one line with the value paint, in black. MPAndroidChart
            // lays it out over several lines, using its own centre-text paint with the colour and
            // size set on the chart.
            mValuePaint.setColor(Color.BLACK);
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            c.drawText(centerText.toString(), center.x, center.y + Utils.calcTextHeight(mValuePaint, "Q") / 2f, mValuePaint);
        }
    }

    /** Highlighted slices are drawn shifted by drawData; here only their marker position is set. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        if (indices == null) return;
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float[] absolute = mChart.getAbsoluteAngles();
        float[] sweeps = mChart.getDrawAngles();
        for (Highlight h : indices) {
            int index = (int) h.getX();
            if (index < 0 || index >= sweeps.length) continue;
            float start = index == 0 ? 0f : absolute[index - 1];
            double mid = Math.toRadians(mChart.getRotationAngle() + start + sweeps[index] / 2f);
            h.setDraw(center.x + (float) Math.cos(mid) * radius * 0.75f, center.y + (float) Math.sin(mid) * radius * 0.75f);
        }
    }
}
