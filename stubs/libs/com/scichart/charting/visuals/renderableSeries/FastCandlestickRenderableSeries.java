// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.renderableSeries;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.scichart.charting.model.dataSeries.OhlcDataSeries;
import com.scichart.charting.numerics.coordinateCalculators.ICoordinateCalculator;

/** Candles: a high-low line and an open-close body, coloured by rising or falling. */
public class FastCandlestickRenderableSeries extends BaseRenderableSeries {
    private int strokeUp = Color.rgb(0x26, 0xA6, 0x9A);
    private int strokeDown = Color.rgb(0xEF, 0x53, 0x50);
    private int fillUp = strokeUp;
    private int fillDown = strokeDown;
    private double dataPointWidth = 0.7;

    public int getStrokeUp() {
        return strokeUp;
    }

    public void setStrokeUp(int color) {
        strokeUp = color;
        invalidate();
    }

    public int getStrokeDown() {
        return strokeDown;
    }

    public void setStrokeDown(int color) {
        strokeDown = color;
        invalidate();
    }

    public int getFillUpColor() {
        return fillUp;
    }

    public void setFillUpColor(int color) {
        fillUp = color;
        invalidate();
    }

    public int getFillDownColor() {
        return fillDown;
    }

    public void setFillDownColor(int color) {
        fillDown = color;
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
        if (!(dataSeries instanceof OhlcDataSeries)) return;
        OhlcDataSeries<?, ?> ohlc = (OhlcDataSeries<?, ?>) dataSeries;
        int[] range = visibleIndexes(x, category);
        float half = (float) (pointSpacing(x, category) * dataPointWidth / 2d);
        float stroke = Math.max(1f, strokeStyle != null ? strokeStyle.thickness : 1f);
        for (int i = range[0]; i <= range[1]; i++) {
            double o = value(ohlc.getOpenValues(), i), h = value(ohlc.getHighValues(), i);
            double l = value(ohlc.getLowValues(), i), c = value(ohlc.getCloseValues(), i);
            if (Double.isNaN(o) || Double.isNaN(h) || Double.isNaN(l) || Double.isNaN(c)) continue;
            boolean up = c >= o;
            float px = x.getCoordinate(xAt(i, category));
            paint.setShader(null);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(up ? strokeUp : strokeDown);
            canvas.drawLine(px, y.getCoordinate(h), px, y.getCoordinate(l), paint);
            float top = y.getCoordinate(Math.max(o, c));
            float bottom = y.getCoordinate(Math.min(o, c));
            if (bottom - top < 1f) bottom = top + 1f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(up ? fillUp : fillDown);
            canvas.drawRect(px - half, top, px + half, bottom, paint);
        }
    }
}
