// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.data.model;

/** A min..max range; axes that share one range object follow each other's changes. */
public interface IRange<T extends Comparable<T>> {
    T getMin();

    T getMax();

    void setMin(T min);

    void setMax(T max);

    void setMinMax(T min, T max);

    double getMinAsDouble();

    double getMaxAsDouble();

    void setMinMaxDouble(double min, double max);

    void addRangeChangeObserver(RangeChangeObserver observer);

    void removeRangeChangeObserver(RangeChangeObserver observer);

    /** Told the old and new bounds whenever the range changes. */
    interface RangeChangeObserver {
        void onRangeChanged(double oldMin, double oldMax, double newMin, double newMax);
    }
}
