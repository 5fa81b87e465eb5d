// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.MPPointD;

/** Horizontal bars: the bar's x value is read from the touch's vertical position. */
public class HorizontalBarHighlighter extends BarHighlighter {

    public HorizontalBarHighlighter(BarDataProvider chart) {
        super(chart);
    }

    @Override
    protected MPPointD getValsForTouch(float x, float y) {
        // the horizontal chart's transformer maps (value, x) to (px x, px y); swap back
        MPPointD p = mChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y);
        return MPPointD.getInstance(p.y, p.x);
    }

    @Override
    protected MPPointD getPixelsForValues(YAxis.AxisDependency axis, float x, float y) {
        return mChart.getTransformer(axis).getPixelForValues(y, x);
    }

    @Override
    protected float getDistance(float x1, float y1, float x2, float y2) {
        return Math.abs(y1 - y2);
    }
}
