// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.renderableSeries;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.scichart.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.scichart.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.scichart.core.model.IntegerValues;
import com.scichart.drawing.common.BrushStyle;
import com.scichart.drawing.common.SolidBrushStyle;

import java.util.List;

/** A column from zero to each y value; dataPointWidth is the share of the point spacing it fills. */
public class FastColumnRenderableSeries extends BaseRenderableSeries {
    private BrushStyle fillBrushStyle = new SolidBrushStyle(Color.rgb(0x21, 0x96, 0xF3));
    private double dataPointWidth = 0.4;
    private final RectF rect = new RectF();

    public BrushStyle getFillBrushStyle() {
        return fillBrushStyle;
    }

    public void setFillBrushStyle(BrushStyle style) {
        fillBrushStyle = style;
        invalidate();
    }

    public double getDataPointWidth() {
        return dataPointWidth;
    }

    public void setDataPointWidth(double width) {
        dataPointWidth = width;
        invalidate();
    }

    @Override
    protected void internalDraw(Canvas canvas, ICoordinateCalculator x, ICoordinateCalculator y, boolean category) {
        List<?> ys = yValues();
        if (ys == null) return;
        int[] range = visibleIndexes(x, category);
        float half = (float) (pointSpacing(x, category) * dataPointWidth / 2d);
        float zero = y.getCoordinate(0d);
        IntegerValues colors = paletteProvider instanceof IFillPaletteProvider
                ? ((IFillPaletteProvider) paletteProvider).getFillColors() : null;
        for (int i = range[0]; i <= range[1]; i++) {
            double v = value(ys, i);
            if (Double.isNaN(v)) continue;
            float px = x.getCoordinate(xAt(i, category));
            float py = y.getCoordinate(v);
            rect.set(px - half, Math.min(py, zero), px + half, Math.max(py, zero));
            if (fillBrushStyle != null) fillBrushStyle.initPaint(paint, rect);
            if (colors != null && i < colors.size()) {
                paint.setShader(null);
                paint.setColor(colors.get(i));
            }
            canvas.drawRect(rect, paint);
            if (strokeStyle != null && strokeStyle.thickness > 0) {
                strokeStyle.initPaint(paint);
                canvas.drawRect(rect, paint);
            }
        }
    }
}
