// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Lines as paths through the visible entries (straight, stepped or cubic), optional fill down to
 * the fill line, circles at the points (drawExtras) and the highlight cross lines.
 * Entries marked invisible leave a gap.
 */
public class LineChartRenderer extends LineScatterCandleRadarRenderer {

    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;
    private final Path mPath = new Path();
    private final float[] mPt = new float[2];

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        // Data sets are drawn straight onto the given canvas on every call. MPAndroidChart's own
        // LineChartRenderer first draws them into a bitmap it caches, sized to the chart, and then
        // copies that bitmap onto the canvas.
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.isVisible()) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        if (dataSet.getEntryCount() < 1) return;
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        float phaseY = mAnimator.getPhaseY();

        List<List<Entry>> runs = visibleRuns(dataSet);
        for (List<Entry> run : runs) {
            if (run.isEmpty()) continue;
            if (dataSet.isDrawFilledEnabled() && run.size() > 1) drawFill(c, dataSet, trans, run, phaseY);
            if (dataSet.getColors().size() > 1) {
                // one colour per segment
                mRenderPaint.setStyle(Paint.Style.STROKE);
                for (int i = 0; i < run.size() - 1; i++) {
                    Entry a = run.get(i);
                    Entry b = run.get(i + 1);
                    float[] pts = new float[]{a.getX(), a.getY() * phaseY, b.getX(), b.getY() * phaseY};
                    trans.pointValuesToPixel(pts);
                    mRenderPaint.setColor(dataSet.getColor(dataSet.getEntryIndex(a)));
                    c.drawLine(pts[0], pts[1], pts[2], pts[3], mRenderPaint);
                }
            } else {
                buildLinePath(dataSet, run, phaseY, mPath);
                trans.pathValueToPixel(mPath);
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setColor(dataSet.getColor());
                c.drawPath(mPath, mRenderPaint);
            }
        }
        mRenderPaint.setPathEffect(null);
    }

    /** Visible entries split at entries marked invisible. */
    private List<List<Entry>> visibleRuns(ILineDataSet dataSet) {
        List<List<Entry>> runs = new ArrayList<>();
        List<Entry> cur = new ArrayList<>();
        for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {
            Entry e = dataSet.getEntryForIndex(j);
            if (e == null || !e.isVisible()) {
                if (!cur.isEmpty()) runs.add(cur);
                cur = new ArrayList<>();
                continue;
            }
            cur.add(e);
        }
        if (!cur.isEmpty()) runs.add(cur);
        return runs;
    }

    private void buildLinePath(ILineDataSet dataSet, List<Entry> run, float phaseY, Path path) {
        path.reset();
        Entry first = run.get(0);
        path.moveTo(first.getX(), first.getY() * phaseY);
        LineDataSet.Mode mode = dataSet.getMode();
        float intensity = dataSet.getCubicIntensity();
        for (int i = 1; i < run.size(); i++) {
            Entry prev = run.get(i - 1);
            Entry cur = run.get(i);
            if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(cur.getX(), prev.getY() * phaseY);
                path.lineTo(cur.getX(), cur.getY() * phaseY);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float cx = prev.getX() + (cur.getX() - prev.getX()) / 2f;
                path.cubicTo(cx, prev.getY() * phaseY, cx, cur.getY() * phaseY, cur.getX(), cur.getY() * phaseY);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry prevPrev = run.get(Math.max(i - 2, 0));
                Entry next = run.get(Math.min(i + 1, run.size() - 1));
                float prevDx = (cur.getX() - prevPrev.getX()) * intensity;
                float prevDy = (cur.getY() - prevPrev.getY()) * intensity;
                float curDx = (next.getX() - prev.getX()) * intensity;
                float curDy = (next.getY() - prev.getY()) * intensity;
                path.cubicTo(prev.getX() + prevDx, (prev.getY() + prevDy) * phaseY,
                        cur.getX() - curDx, (cur.getY() - curDy) * phaseY,
                        cur.getX(), cur.getY() * phaseY);
            } else {
                path.lineTo(cur.getX(), cur.getY() * phaseY);
            }
        }
    }

    private void drawFill(Canvas c, ILineDataSet dataSet, Transformer trans, List<Entry> run, float phaseY) {
        float fillMin = dataSet.getFillFormatter().getFillLinePosition(dataSet, mChart);
        Path fill = new Path();
        buildLinePath(dataSet, run, phaseY, fill);
        fill.lineTo(run.get(run.size() - 1).getX(), fillMin);
        fill.lineTo(run.get(0).getX(), fillMin);
        fill.close();
        trans.pathValueToPixel(fill);
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(fill);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            int color = (dataSet.getFillAlpha() << 24) | (dataSet.getFillColor() & 0xffffff);
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(color);
            c.drawPath(fill, mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null || !isDrawingValuesAllowed(mChart)) return;
        for (ILineDataSet dataSet : lineData.getDataSets()) {
            if (!shouldDrawValues(dataSet) || dataSet.getEntryCount() < 1 || !dataSet.isDrawValuesEnabled()) continue;
            applyValueTextStyle(dataSet);
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            int valOffset = (int) (dataSet.getCircleRadius() * 1.75f);
            if (!dataSet.isDrawCirclesEnabled()) valOffset = valOffset / 2;
            mXBounds.set(mChart, dataSet);
            ValueFormatter formatter = dataSet.getValueFormatter();
            for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {
                Entry e = dataSet.getEntryForIndex(j);
                if (e == null || !e.isVisible()) continue;
                mPt[0] = e.getX();
                mPt[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(mPt);
                if (!mViewPortHandler.isInBoundsRight(mPt[0])) break;
                if (!mViewPortHandler.isInBoundsLeft(mPt[0]) || !mViewPortHandler.isInBoundsY(mPt[1])) continue;
                drawValue(c, formatter.getPointLabel(e), mPt[0], mPt[1] - valOffset, dataSet.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawCircles(c);
    }

    /** Circles (and holes) at the visible points of sets with circles on. */
    protected void drawCircles(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (ILineDataSet dataSet : lineData.getDataSets()) {
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0) continue;
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            mXBounds.set(mChart, dataSet);
            float circleRadius = dataSet.getCircleRadius();
            float holeRadius = dataSet.getCircleHoleRadius();
            boolean drawHole = dataSet.isDrawCircleHoleEnabled() && holeRadius < circleRadius && holeRadius > 0.f;
            for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {
                Entry e = dataSet.getEntryForIndex(j);
                if (e == null || !e.isVisible()) continue;
                mPt[0] = e.getX();
                mPt[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(mPt);
                if (!mViewPortHandler.isInBoundsRight(mPt[0])) break;
                if (!mViewPortHandler.isInBoundsLeft(mPt[0]) || !mViewPortHandler.isInBoundsY(mPt[1])) continue;
                mRenderPaint.setColor(dataSet.getCircleColor(j));
                // Each circle and its hole are drawn directly with drawCircle. MPAndroidChart's
                // renderer instead prerenders one circle bitmap per circle colour for each data
                // set and draws that bitmap at every point.
                c.drawCircle(mPt[0], mPt[1], circleRadius, mRenderPaint);
                if (drawHole) {
                    mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
                    c.drawCircle(mPt[0], mPt[1], holeRadius, mCirclePaintInner);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        if (lineData == null || indices == null) return;
        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) continue;
            MPPointD pix = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
            high.setDraw((float) pix.x, (float) pix.y);
            drawHighlightLines(c, (float) pix.x, (float) pix.y, set);
        }
    }

    /** Nothing is cached in a bitmap here; kept for callers that release it on detach. */
    public void releaseBitmap() {
    }
}
