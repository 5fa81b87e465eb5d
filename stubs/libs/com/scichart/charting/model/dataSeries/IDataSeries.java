// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.model.dataSeries;

import java.util.List;

/** A series of points, with x values and one or more y columns. */
public interface IDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> {
    int getCount();

    boolean getHasValues();

    List<TX> getXValues();

    String getSeriesName();

    void setSeriesName(String name);

    boolean getAcceptsUnsortedData();

    void setAcceptsUnsortedData(boolean accepts);

    void clear();

    void removeAt(int index);

    /** Smallest and largest y over the points index from..to (inclusive); NaN when none. */
    double[] getYMinMax(int from, int to);

    void addObserver(Runnable observer);

    void removeObserver(Runnable observer);
}
