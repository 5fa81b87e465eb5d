// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.renderableSeries;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;

import com.scichart.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.scichart.drawing.common.BrushStyle;
import com.scichart.drawing.common.SolidBrushStyle;

import java.util.List;

/** A line with the area under it filled down to the bottom of the chart. */
public class FastMountainRenderableSeries extends BaseRenderableSeries {
    private BrushStyle areaStyle = new SolidBrushStyle(Color.argb(0x55, 0x21, 0x96, 0xF3));
    private final Path line = new Path();
    private final Path area = new Path();
    private final RectF bounds = new RectF();

    public BrushStyle getAreaStyle() {
        return areaStyle;
    }

    public void setAreaStyle(BrushStyle style) {
        areaStyle = style;
        invalidate();
    }

    @Override
    protected void internalDraw(Canvas canvas, ICoordinateCalculator x, ICoordinateCalculator y, boolean category) {
        List<?> ys = yValues();
        if (ys == null) return;
        int[] range = visibleIndexes(x, category);
        // The area always closes at the bottom edge of the clip bounds, whatever the y values,
        // unlike SciChart, where a mountain fills down to its zero line (y = 0 unless set).
        float bottom = canvas.getClipBounds().bottom;
        line.reset();
        area.reset();
        float firstX = 0, lastX = 0;
        boolean started = false;
        for (int i = range[0]; i <= range[1]; i++) {
            double v = value(ys, i);
            if (Double.isNaN(v)) continue;
            float px = x.getCoordinate(xAt(i, category));
            float py = y.getCoordinate(v);
            if (!started) {
                line.moveTo(px, py);
                area.moveTo(px, bottom);
                area.lineTo(px, py);
                firstX = px;
                started = true;
            } else {
                line.lineTo(px, py);
                area.lineTo(px, py);
            }
            lastX = px;
        }
        if (!started) return;
        area.lineTo(lastX, bottom);
        area.close();
        if (areaStyle != null) {
            bounds.set(firstX, 0, lastX, bottom);
            areaStyle.initPaint(paint, bounds);
            canvas.drawPath(area, paint);
        }
        if (strokeStyle != null) {
            strokeStyle.initPaint(paint);
            canvas.drawPath(line, paint);
        }
    }
}
