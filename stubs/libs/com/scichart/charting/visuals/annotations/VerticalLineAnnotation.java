// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;

import com.scichart.charting.visuals.axes.IAxis;

/** A vertical line at x1, down the chart (or from y1 to y2 without fill gravity). */
public class VerticalLineAnnotation extends LineAnnotationWithLabelsBase {
    private int verticalGravity = Gravity.FILL_VERTICAL;

    public VerticalLineAnnotation(Context context) {
        super(context);
    }

    public int getVerticalGravity() {
        return verticalGravity;
    }

    public void setVerticalGravity(int gravity) {
        verticalGravity = gravity;
        changed();
    }

    @Override
    protected Comparable getLabelDataValue() {
        return x1;
    }

    @Override
    protected IAxis getLabelAxis() {
        return getXAxis();
    }

    @Override
    protected boolean hitTest(float x, float y) {
        return x1 != null && Math.abs(x - xToPixel(x1, getWidth())) <= touchSlop();
    }

    @Override
    protected void moveBy(float dx, float dy) {
        super.moveBy(dx, 0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (x1 == null || getStroke() == null) return;
        float x = xToPixel(x1, getWidth());
        float from = 0, to = getHeight();
        boolean fill = (verticalGravity & Gravity.FILL_VERTICAL) == Gravity.FILL_VERTICAL;
        if (!fill && y1 != null) {
            from = yToPixel(y1, getHeight());
            to = y2 != null ? yToPixel(y2, getHeight()) : getHeight();
        }
        getStroke().initPaint(paint);
        canvas.drawLine(x, from, x, to, paint);
        drawGrip(canvas, x, (from + to) / 2f);
        drawLabels(canvas, x);
    }

    @Override
    protected void placeLabel(Canvas canvas, AnnotationLabel label, float x) {
        int w = label.getMeasuredWidth(), h = label.getMeasuredHeight();
        float left;
        switch (label.getLabelPlacement()) {
            case BottomLeft:
            case TopLeft:
            case Left:
                left = x - w;
                break;
            case BottomRight:
            case TopRight:
            case Right:
                left = x;
                break;
            default:
                left = Math.max(0, Math.min(getWidth() - w, x - w / 2f));
                break;
        }
        float top;
        switch (label.getLabelPlacement()) {
            case Top:
            case TopLeft:
            case TopRight:
                top = 0;
                break;
            default:
                top = getHeight() - h;
                break;
        }
        label.drawAt(canvas, left, top);
    }
}
