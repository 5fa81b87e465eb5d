// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.renderer.scatter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A filled triangle pointing down (shape size in dp). */
public class InvertedTriangleShapeRenderer implements IShapeRenderer {
    private final Path mPath = new Path();

    @Override
    public void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler,
                            float posX, float posY, Paint renderPaint) {
        float half = com.github.mikephil.charting.utils.Utils.convertDpToPixel(dataSet.getScatterShapeSize()) / 2f;
        mPath.reset();
        mPath.moveTo(posX, posY + half);
        mPath.lineTo(posX + half, posY - half);
        mPath.lineTo(posX - half, posY - half);
        mPath.close();
        renderPaint.setStyle(Paint.Style.FILL);
        c.drawPath(mPath, renderPaint);
    }
}
