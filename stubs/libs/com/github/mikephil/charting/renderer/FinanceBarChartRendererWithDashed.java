// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Finance bar renderer whose bars are drawn as dashed outlines instead of filled boxes. */
public class FinanceBarChartRendererWithDashed extends FinanceBarChartRenderer {

    private final DashPathEffect mDash = new DashPathEffect(
            new float[]{Utils.convertDpToPixel(3f), Utils.convertDpToPixel(2f)}, 0f);

    public FinanceBarChartRendererWithDashed(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawBar(Canvas c, RectF rect, IBarDataSet dataSet, int entryIndex) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mRenderPaint.setPathEffect(mDash);
        c.drawRect(rect, mRenderPaint);
        mRenderPaint.setPathEffect(null);
        mRenderPaint.setStyle(Paint.Style.FILL);
    }
}
