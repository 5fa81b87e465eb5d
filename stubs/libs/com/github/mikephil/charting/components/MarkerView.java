// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

/**
 * A marker made from a layout. refreshContent measures and lays it out; draw paints it with its
 * top-left at the point plus the offset, kept inside the chart.
 */
public class MarkerView extends RelativeLayout implements IMarker {

    private final MPPointF mOffset = new MPPointF();
    private final MPPointF mOffset2 = new MPPointF();
    private WeakReference<Chart> mWeakChart;
    private boolean mAuto = false;
    private boolean mCenter = false;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        setupLayoutResource(layoutResource);
    }

    private void setupLayoutResource(int layoutResource) {
        if (layoutResource != 0) {
            LayoutInflater.from(getContext()).inflate(layoutResource, this);
        }
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setOffset(MPPointF offset) {
        mOffset.x = offset.x;
        mOffset.y = offset.y;
    }

    public void setOffset(float offsetX, float offsetY) {
        mOffset.x = offsetX;
        mOffset.y = offsetY;
    }

    @Override
    public MPPointF getOffset() {
        return mOffset;
    }

    public void setChartView(Chart chart) {
        mWeakChart = new WeakReference<>(chart);
    }

    public Chart getChartView() {
        return mWeakChart == null ? null : mWeakChart.get();
    }

    /**
     * With auto on, the marker sits beside the point (right of it, or left when it would run
     * off the chart) and vertically centred on it, instead of using getOffset().
     */
    public void setAuto(boolean auto) {
        mAuto = auto;
    }

    /** With center on, the marker is centred on the point, horizontally and vertically. */
    public void setCenter(boolean center) {
        mCenter = center;
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        float width = getWidth();
        float height = getHeight();
        Chart chart = getChartView();
        if (mAuto) {
            float gap = 10f;
            mOffset2.x = gap;
            if (chart != null && posX + gap + width > chart.getWidth()) mOffset2.x = -width - gap;
            mOffset2.y = -height / 2f;
        } else if (mCenter) {
            mOffset2.x = -width / 2f;
            mOffset2.y = -height / 2f;
        } else {
            mOffset2.x = offset.x;
            mOffset2.y = offset.y;
        }
        if (chart != null) {
            if (posX + mOffset2.x < 0) {
                mOffset2.x = -posX;
            } else if (posX + width + mOffset2.x > chart.getWidth()) {
                mOffset2.x = chart.getWidth() - posX - width;
            }
            if (posY + mOffset2.y < 0) {
                mOffset2.y = -posY;
            } else if (posY + height + mOffset2.y > chart.getHeight()) {
                mOffset2.y = chart.getHeight() - posY - height;
            }
        }
        return mOffset2;
    }

    /** Width used to place the marker; subclasses may report their own. */
    public int getMarkerWidth() {
        return getWidth();
    }

    /**
     * When true, draw pins the marker to the top of the chart, in the corner away from the point
     * (left corner for a point in the right half, right corner otherwise).
     */
    public boolean needDrawAtTopCorner() {
        return false;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        Chart chart = getChartView();
        if (needDrawAtTopCorner() && chart != null) {
            offset.x = posX > chart.getWidth() / 2f ? -posX : chart.getWidth() - posX - getMarkerWidth();
            offset.y = -posY;
        }
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
