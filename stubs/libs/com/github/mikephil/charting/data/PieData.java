// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/** A pie's single data set. */
public class PieData extends ChartData<IPieDataSet> {

    public PieData() {
        super();
    }

    public PieData(IPieDataSet dataSet) {
        super(dataSet);
    }

    public void setDataSet(IPieDataSet dataSet) {
        mDataSets.clear();
        mDataSets.add(dataSet);
        notifyDataChanged();
    }

    public IPieDataSet getDataSet() {
        return mDataSets.isEmpty() ? null : mDataSets.get(0);
    }

    /** A pie highlight's x is the slice index. */
    @Override
    public Entry getEntryForHighlight(com.github.mikephil.charting.highlight.Highlight highlight) {
        IPieDataSet set = getDataSet();
        int index = (int) highlight.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) return null;
        return set.getEntryForIndex(index);
    }

    /** Sum of all slice values. */
    public float getYValueSum() {
        float sum = 0;
        IPieDataSet set = getDataSet();
        if (set == null) return 0;
        for (int i = 0; i < set.getEntryCount(); i++) sum += set.getEntryForIndex(i).getY();
        return sum;
    }
}
