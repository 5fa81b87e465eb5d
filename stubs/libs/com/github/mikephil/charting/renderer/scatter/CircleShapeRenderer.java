// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.renderer.scatter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A filled circle (shape size and hole radius in dp), with a hole in the hole colour if set. */
public class CircleShapeRenderer implements IShapeRenderer {
    @Override
    public void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler,
                            float posX, float posY, Paint renderPaint) {
        float radius = Utils.convertDpToPixel(dataSet.getScatterShapeSize()) / 2f;
        float hole = Utils.convertDpToPixel(dataSet.getScatterShapeHoleRadius());
        renderPaint.setStyle(Paint.Style.FILL);
        c.drawCircle(posX, posY, radius, renderPaint);
        if (hole > 0f && Color.alpha(dataSet.getScatterShapeHoleColor()) != 0) {
            int color = renderPaint.getColor();
            renderPaint.setColor(dataSet.getScatterShapeHoleColor());
            c.drawCircle(posX, posY, hole, renderPaint);
            renderPaint.setColor(color);
        }
    }
}
