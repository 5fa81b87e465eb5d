// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bars; the y range covers stacked bars' negative and positive sums. */
public class BarDataSet extends BarLineScatterCandleBubbleDataSet<BarEntry> implements IBarDataSet {

    private int mStackSize = 1;
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private int mHighLightAlpha = 120;
    private String[] mStackLabels = new String[]{};

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        mHighLightColor = Color.rgb(0, 0, 0);
        calcStackSize(yVals);
    }

    private void calcStackSize(List<BarEntry> yVals) {
        if (yVals == null) return;
        for (BarEntry e : yVals) {
            float[] vals = e == null ? null : e.getYVals();
            if (vals != null && vals.length > mStackSize) mStackSize = vals.length;
        }
    }

    @Override
    protected void calcMinMaxY(BarEntry e) {
        if (e != null && !Float.isNaN(e.getY())) {
            if (e.getYVals() == null) {
                if (e.getY() < mYMin) mYMin = e.getY();
                if (e.getY() > mYMax) mYMax = e.getY();
            } else {
                if (-e.getNegativeSum() < mYMin) mYMin = -e.getNegativeSum();
                if (e.getPositiveSum() > mYMax) mYMax = e.getPositiveSum();
            }
        }
    }

    @Override
    public void setEntries(List<BarEntry> entries) {
        calcStackSize(entries);
        super.setEntries(entries);
    }

    @Override
    public int getStackSize() {
        return mStackSize;
    }

    @Override
    public boolean isStacked() {
        return mStackSize > 1;
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }

    /** Alpha (0..255) of the highlight drawn over a selected bar. */
    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    @Override
    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

    public void setStackLabels(String[] labels) {
        mStackLabels = labels;
    }

    @Override
    public String[] getStackLabels() {
        return mStackLabels;
    }
}
