// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line renderer that also marks each highlighted point with a ring: an outer circle in
 * circleColor and an inner dot in holeColor (none when the hole colour is transparent).
 */
public class LineChartRendererWithCircle extends LineChartRenderer {

    private final int mHoleColor;
    private final int mCircleColor;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRendererWithCircle(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                                       int holeColor, int circleColor) {
        super(chart, animator, viewPortHandler);
        this.mHoleColor = holeColor;
        this.mCircleColor = circleColor;
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        super.drawHighlighted(c, indices);
        LineData lineData = mChart.getLineData();
        if (lineData == null || indices == null) return;
        float outer = Utils.convertDpToPixel(4f);
        float inner = Utils.convertDpToPixel(2f);
        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) continue;
            MPPointD pix = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
            mPaint.setColor(mCircleColor);
            c.drawCircle((float) pix.x, (float) pix.y, outer, mPaint);
            if (Color.alpha(mHoleColor) != 0) {
                mPaint.setColor(mHoleColor);
                c.drawCircle((float) pix.x, (float) pix.y, inner, mPaint);
            }
        }
    }
}
