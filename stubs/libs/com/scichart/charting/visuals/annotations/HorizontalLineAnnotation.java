// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;

import com.scichart.charting.visuals.axes.AxisAlignment;
import com.scichart.charting.visuals.axes.IAxis;

/** A horizontal line at y1, across the chart (or from x1 to x2 without fill gravity). */
public class HorizontalLineAnnotation extends LineAnnotationWithLabelsBase {
    private int horizontalGravity = Gravity.FILL_HORIZONTAL;

    public HorizontalLineAnnotation(Context context) {
        super(context);
    }

    public int getHorizontalGravity() {
        return horizontalGravity;
    }

    public void setHorizontalGravity(int gravity) {
        horizontalGravity = gravity;
        changed();
    }

    @Override
    protected Comparable getLabelDataValue() {
        return y1;
    }

    @Override
    protected IAxis getLabelAxis() {
        return getYAxis();
    }

    @Override
    protected boolean hitTest(float x, float y) {
        return y1 != null && Math.abs(y - yToPixel(y1, getHeight())) <= touchSlop();
    }

    @Override
    protected void moveBy(float dx, float dy) {
        super.moveBy(0f, dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (y1 == null || getStroke() == null) return;
        float y = yToPixel(y1, getHeight());
        float from = 0, to = getWidth();
        boolean fill = (horizontalGravity & Gravity.FILL_HORIZONTAL) == Gravity.FILL_HORIZONTAL;
        if (!fill && x1 != null) {
            from = xToPixel(x1, getWidth());
            to = x2 != null ? xToPixel(x2, getWidth()) : getWidth();
        }
        getStroke().initPaint(paint);
        canvas.drawLine(from, y, to, y, paint);
        drawGrip(canvas, (from + to) / 2f, y);
        drawLabels(canvas, y);
    }

    @Override
    protected void placeLabel(Canvas canvas, AnnotationLabel label, float y) {
        int w = label.getMeasuredWidth(), h = label.getMeasuredHeight();
        IAxis axis = getYAxis();
        boolean axisLeft = axis != null && axis.getAxisAlignment() == AxisAlignment.Left;
        float top = Math.max(0, Math.min(getHeight() - h, y - h / 2f));
        float left;
        switch (label.getLabelPlacement()) {
            case Left:
            case TopLeft:
            case BottomLeft:
                left = 0;
                break;
            case Right:
            case TopRight:
            case BottomRight:
                left = getWidth() - w;
                break;
            // Axis placement falls here and is drawn the same as Auto, inside the series area at
            // its left or right edge. In SciChart, Axis placement puts the label on the axis
            // itself.
            default:
                left = axisLeft ? 0 : getWidth() - w;
                break;
        }
        switch (label.getLabelPlacement()) {
            case Top:
            case TopLeft:
            case TopRight:
                top = Math.max(0, y - h);
                break;
            case Bottom:
            case BottomLeft:
            case BottomRight:
                top = Math.min(getHeight() - h, y);
                break;
            default:
                break;
        }
        label.drawAt(canvas, left, top);
    }
}
