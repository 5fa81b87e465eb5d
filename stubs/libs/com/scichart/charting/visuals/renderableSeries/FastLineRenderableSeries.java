// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.renderableSeries;

import android.graphics.Canvas;
import android.graphics.Path;

import com.scichart.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.scichart.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.scichart.core.model.IntegerValues;

import java.util.List;

/** A line through the points; NaN values break the line. */
public class FastLineRenderableSeries extends BaseRenderableSeries {
    private final Path path = new Path();

    @Override
    protected void internalDraw(Canvas canvas, ICoordinateCalculator x, ICoordinateCalculator y, boolean category) {
        List<?> ys = yValues();
        if (ys == null || strokeStyle == null) return;
        int[] range = visibleIndexes(x, category);
        strokeStyle.initPaint(paint);
        IntegerValues colors = paletteProvider instanceof IStrokePaletteProvider
                ? ((IStrokePaletteProvider) paletteProvider).getStrokeColors() : null;
        if (colors != null) {
            // Each segment takes the colour of its end point; the colours start at the first
            // visible point less one.
            int offset = category ? Math.max(0, (int) x.getMinAsDouble() - 1) : 0;
            for (int i = Math.max(range[0], 1); i <= range[1]; i++) {
                double y0 = value(ys, i - 1), y1 = value(ys, i);
                if (Double.isNaN(y0) || Double.isNaN(y1)) continue;
                int c = i - offset;
                paint.setColor(c >= 0 && c < colors.size() ? colors.get(c) : strokeStyle.getColor());
                canvas.drawLine(x.getCoordinate(xAt(i - 1, category)), y.getCoordinate(y0),
                        x.getCoordinate(xAt(i, category)), y.getCoordinate(y1), paint);
            }
            return;
        }
        path.reset();
        boolean penDown = false;
        for (int i = range[0]; i <= range[1]; i++) {
            double v = value(ys, i);
            if (Double.isNaN(v)) {
                penDown = false;
                continue;
            }
            float px = x.getCoordinate(xAt(i, category));
            float py = y.getCoordinate(v);
            if (penDown) path.lineTo(px, py);
            else path.moveTo(px, py);
            penDown = true;
        }
        canvas.drawPath(path, paint);
    }
}
