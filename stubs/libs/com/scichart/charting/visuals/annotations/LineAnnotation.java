// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import com.scichart.drawing.common.PenStyle;
import com.scichart.drawing.common.SolidPenStyle;

/** A straight line from (x1, y1) to (x2, y2). */
public class LineAnnotation extends AnnotationBase {
    private PenStyle stroke = new SolidPenStyle(Color.GRAY, true, 2f, null);

    public LineAnnotation(Context context) {
        super(context);
    }

    public PenStyle getStroke() {
        return stroke;
    }

    public void setStroke(PenStyle stroke) {
        this.stroke = stroke;
        changed();
    }

    /** Line annotations cover the whole series area and draw themselves in it. */
    @Override
    public void layoutInArea(int width, int height) {
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        layout(0, 0, width, height);
    }

    @Override
    protected boolean hitTest(float x, float y) {
        if (x1 == null || y1 == null || x2 == null || y2 == null) return false;
        float ax = xToPixel(x1, getWidth()), ay = yToPixel(y1, getHeight());
        float bx = xToPixel(x2, getWidth()), by = yToPixel(y2, getHeight());
        return distanceToSegment(x, y, ax, ay, bx, by) <= touchSlop();
    }

    protected float touchSlop() {
        return 12f * getResources().getDisplayMetrics().density;
    }

    static float distanceToSegment(float px, float py, float ax, float ay, float bx, float by) {
        float dx = bx - ax, dy = by - ay;
        float len = dx * dx + dy * dy;
        float t = len == 0 ? 0 : Math.max(0, Math.min(1, ((px - ax) * dx + (py - ay) * dy) / len));
        float cx = ax + t * dx, cy = ay + t * dy;
        return (float) Math.hypot(px - cx, py - cy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (x1 == null || y1 == null || x2 == null || y2 == null || stroke == null) return;
        float ax = xToPixel(x1, getWidth()), ay = yToPixel(y1, getHeight());
        float bx = xToPixel(x2, getWidth()), by = yToPixel(y2, getHeight());
        stroke.initPaint(paint);
        canvas.drawLine(ax, ay, bx, by, paint);
        // Both end grips are drawn, but a touch near either end still drags the whole line rather
        // than moving that end alone as SciChart does.
        drawGrip(canvas, ax, ay);
        drawGrip(canvas, bx, by);
    }
}
