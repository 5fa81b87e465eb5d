// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** A data set backed by a list of entries (expected in ascending x order). */
public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {

    protected List<T> mEntries;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    /** How getEntryForXValue picks an entry when none sits exactly at x. */
    public enum Rounding {
        UP, DOWN, CLOSEST
    }

    public DataSet(List<T> entries, String label) {
        super(label);
        this.mEntries = entries;
        if (mEntries == null) mEntries = new ArrayList<>();
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        if (mEntries == null || mEntries.isEmpty()) return;
        for (T e : mEntries) calcMinMax(e);
    }

    protected void calcMinMax(T e) {
        if (e == null) return;
        if (e.getX() < mXMin) mXMin = e.getX();
        if (e.getX() > mXMax) mXMax = e.getX();
        calcMinMaxY(e);
    }

    protected void calcMinMaxY(T e) {
        if (e.getY() < mYMin) mYMin = e.getY();
        if (e.getY() > mYMax) mYMax = e.getY();
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    public List<T> getEntries() {
        return mEntries;
    }

    public void setEntries(List<T> entries) {
        mEntries = entries;
        notifyDataSetChanged();
    }

    /** Same as setEntries. */
    public void setValues(List<T> values) {
        setEntries(values);
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public boolean addEntry(T e) {
        if (e == null) return false;
        if (mEntries == null) mEntries = new ArrayList<>();
        calcMinMax(e);
        return mEntries.add(e);
    }

    @Override
    public boolean removeEntry(T e) {
        if (e == null || mEntries == null) return false;
        boolean removed = mEntries.remove(e);
        if (removed) calcMinMax();
        return removed;
    }

    @Override
    public void clear() {
        mEntries.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getEntryIndex(T e) {
        return mEntries.indexOf(e);
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY, Rounding rounding) {
        int index = getEntryIndex(xValue, closestToY, rounding);
        if (index > -1) return mEntries.get(index);
        return null;
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        return getEntryForXValue(xValue, closestToY, Rounding.CLOSEST);
    }

    /**
     * Index of the entry at xValue or, failing that, the nearest one in the rounding direction.
     * Among entries sharing that x, the one closest to closestToY wins (NaN: the first).
     */
    @Override
    public int getEntryIndex(float xValue, float closestToY, Rounding rounding) {
        if (mEntries == null || mEntries.isEmpty()) return -1;
        int best = -1;
        float bestDist = Float.MAX_VALUE;
        // This stub scans every entry, so the nearest x is found even when entries are not sorted;
        // MPAndroidChart binary-searches here and needs the entries sorted by ascending x.
        for (int i = 0; i < mEntries.size(); i++) {
            float x = mEntries.get(i).getX();
            float d = x - xValue;
            if (rounding == Rounding.UP && d < 0) continue;
            if (rounding == Rounding.DOWN && d > 0) continue;
            float ad = Math.abs(d);
            if (ad < bestDist) {
                bestDist = ad;
                best = i;
            }
        }
        if (best == -1) {
            // nothing on the requested side: fall back to the closest entry
            if (rounding != Rounding.CLOSEST) return getEntryIndex(xValue, closestToY, Rounding.CLOSEST);
            return -1;
        }
        if (!Float.isNaN(closestToY)) {
            float bestX = mEntries.get(best).getX();
            float bestYDist = Math.abs(mEntries.get(best).getY() - closestToY);
            for (int i = 0; i < mEntries.size(); i++) {
                T e = mEntries.get(i);
                if (e.getX() != bestX) continue;
                float yd = Math.abs(e.getY() - closestToY);
                if (yd < bestYDist) {
                    bestYDist = yd;
                    best = i;
                }
            }
        }
        return best;
    }

    @Override
    public List<T> getEntriesForXValue(float xValue) {
        List<T> entries = new ArrayList<>();
        // This stub scans every entry for an exact x match, unlike MPAndroidChart, which
        // binary-searches and so relies on the entries being sorted by x.
        for (T e : mEntries) {
            if (e.getX() == xValue) entries.add(e);
        }
        return entries;
    }

    @Override
    public String toString() {
        return "DataSet, label: " + getLabel() + ", entries: " + mEntries.size();
    }
}
