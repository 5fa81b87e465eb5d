// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.renderer.scatter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A filled square of the set's shape size (shape size in dp). */
public class SquareShapeRenderer implements IShapeRenderer {
    @Override
    public void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler,
                            float posX, float posY, Paint renderPaint) {
        float half = com.github.mikephil.charting.utils.Utils.convertDpToPixel(dataSet.getScatterShapeSize()) / 2f;
        renderPaint.setStyle(Paint.Style.FILL);
        c.drawRect(posX - half, posY - half, posX + half, posY + half, renderPaint);
    }
}
