// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointD;

/** Bars: the touched bar is chosen by x only; a stacked bar also gets the touched segment. */
public class BarHighlighter extends ChartHighlighter<BarDataProvider> {

    public BarHighlighter(BarDataProvider chart) {
        super(chart);
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        Highlight high = super.getHighlight(x, y);
        if (high == null) return null;
        MPPointD pos = getValsForTouch(x, y);
        BarData barData = mChart.getBarData();
        IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
        if (set != null && set.isStacked()) {
            return getStackedHighlight(high, set, (float) pos.x, (float) pos.y);
        }
        return high;
    }

    public Highlight getStackedHighlight(Highlight high, IBarDataSet set, float xVal, float yVal) {
        BarEntry entry = set.getEntryForXValue(xVal, yVal);
        // A missing entry, or one with empty ranges, gives the unstacked highlight here, unlike
        // MPAndroidChart, which returns null for both; an entry without stack values gives it in
        // both.
        if (entry == null || entry.getYVals() == null) return high;
        float[][] ranges = entry.getRanges();
        if (ranges == null || ranges.length == 0) return high;
        int stackIndex = 0;
        for (int i = 0; i < ranges.length; i++) {
            if (yVal > ranges[i][0] && yVal <= ranges[i][1]) {
                stackIndex = i;
                break;
            }
            if (yVal > ranges[i][1]) stackIndex = i;
        }
        MPPointD pixels = getPixelsForValues(set.getAxisDependency(), high.getX(), ranges[stackIndex][1]);
        return new Highlight(entry.getX(), entry.getY(), (float) pixels.x, (float) pixels.y,
                high.getDataSetIndex(), stackIndex, high.getAxis());
    }

    @Override
    protected float getDistance(float x1, float y1, float x2, float y2) {
        return Math.abs(x1 - x2);
    }
}
