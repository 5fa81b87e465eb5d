// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets of one chart and their combined x/y ranges (per axis side too). */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;
    protected float mLeftAxisMax = -Float.MAX_VALUE;
    protected float mLeftAxisMin = Float.MAX_VALUE;
    protected float mRightAxisMax = -Float.MAX_VALUE;
    protected float mRightAxisMin = Float.MAX_VALUE;
    protected List<T> mDataSets;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public ChartData(List<T> sets) {
        this.mDataSets = sets == null ? new ArrayList<T>() : sets;
        notifyDataChanged();
    }

    /** Recomputes the ranges after data sets or entries changed. */
    public void notifyDataChanged() {
        calcMinMax();
    }

    protected void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        mLeftAxisMax = -Float.MAX_VALUE;
        mLeftAxisMin = Float.MAX_VALUE;
        mRightAxisMax = -Float.MAX_VALUE;
        mRightAxisMin = Float.MAX_VALUE;
        if (mDataSets == null) return;
        for (T set : mDataSets) {
            // Unlike MPAndroidChart, which only reads each data set's stored range here, this stub
            // first recomputes every data set's own min/max, so any notifyDataChanged also
            // refreshes ranges that were left stale inside a set.
            set.calcMinMax();
            if (set.getEntryCount() == 0) continue;
            if (mYMax < set.getYMax()) mYMax = set.getYMax();
            if (mYMin > set.getYMin()) mYMin = set.getYMin();
            if (mXMax < set.getXMax()) mXMax = set.getXMax();
            if (mXMin > set.getXMin()) mXMin = set.getXMin();
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                if (mLeftAxisMax < set.getYMax()) mLeftAxisMax = set.getYMax();
                if (mLeftAxisMin > set.getYMin()) mLeftAxisMin = set.getYMin();
            } else {
                if (mRightAxisMax < set.getYMax()) mRightAxisMax = set.getYMax();
                if (mRightAxisMin > set.getYMin()) mRightAxisMin = set.getYMin();
            }
        }
        // an axis without data sets shares the other axis' range
        if (mLeftAxisMax == -Float.MAX_VALUE) {
            mLeftAxisMax = mRightAxisMax;
            mLeftAxisMin = mRightAxisMin;
        }
        if (mRightAxisMax == -Float.MAX_VALUE) {
            mRightAxisMax = mLeftAxisMax;
            mRightAxisMin = mLeftAxisMin;
        }
    }

    public int getDataSetCount() {
        return mDataSets == null ? 0 : mDataSets.size();
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisMin : mRightAxisMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisMax : mRightAxisMax;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public T getDataSetByIndex(int index) {
        if (mDataSets == null || index < 0 || index >= mDataSets.size()) return null;
        return mDataSets.get(index);
    }

    public void addDataSet(T d) {
        if (d == null) return;
        mDataSets.add(d);
        calcMinMax();
    }

    /** The entry a highlight points at (its data set, x and y), or null. */
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight.getDataSetIndex() >= mDataSets.size()) return null;
        return mDataSets.get(highlight.getDataSetIndex()).getEntryForXValue(highlight.getX(), highlight.getY());
    }

    public void setValueFormatter(ValueFormatter f) {
        if (f == null) return;
        for (IDataSet set : mDataSets) set.setValueFormatter(f);
    }

    public void setValueTextColor(int color) {
        for (IDataSet set : mDataSets) set.setValueTextColor(color);
    }

    public void setValueTextSize(float size) {
        for (IDataSet set : mDataSets) set.setValueTextSize(size);
    }

    public void setDrawValues(boolean enabled) {
        for (IDataSet set : mDataSets) set.setDrawValues(enabled);
    }

    public void setHighlightEnabled(boolean enabled) {
        for (IDataSet set : mDataSets) set.setHighlightEnabled(enabled);
    }

    public boolean isHighlightEnabled() {
        for (IDataSet set : mDataSets) {
            if (!set.isHighlightEnabled()) return false;
        }
        return true;
    }

    public void clearValues() {
        if (mDataSets != null) mDataSets.clear();
        notifyDataChanged();
    }

    /** Number of entries over all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public T getMaxEntryCountSet() {
        if (mDataSets == null || mDataSets.isEmpty()) return null;
        T max = mDataSets.get(0);
        for (T set : mDataSets) {
            if (set.getEntryCount() > max.getEntryCount()) max = set;
        }
        return max;
    }
}
