// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Bar renderer whose highlight is a dashed vertical line through the bar's centre instead of a box. */
public class CustomDashLineBarChartRenderer extends BarChartRenderer {

    private final Paint mDashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomDashLineBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mDashPaint.setStyle(Paint.Style.STROKE);
        mDashPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mDashPaint.setPathEffect(new DashPathEffect(new float[]{Utils.convertDpToPixel(4f), Utils.convertDpToPixel(3f)}, 0f));
    }

    @Override
    protected void drawHighlightRect(Canvas c, RectF rect) {
        mDashPaint.setColor(mHighlightPaint.getColor() | 0xff000000);
        float x = rect.centerX();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mDashPaint);
    }
}
