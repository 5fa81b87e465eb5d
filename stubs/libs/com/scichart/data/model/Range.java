// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.data.model;

import java.util.ArrayList;
import java.util.List;

/** Base range that keeps min and max and tells its observers about changes. */
public abstract class Range<T extends Comparable<T>> implements IRange<T> {
    protected T min;
    protected T max;
    private final List<RangeChangeObserver> observers = new ArrayList<>();

    protected Range(T min, T max) {
        this.min = min;
        this.max = max;
    }

    protected abstract T fromDouble(double value);

    protected abstract double toDouble(T value);

    @Override
    public T getMin() {
        return min;
    }

    @Override
    public T getMax() {
        return max;
    }

    @Override
    public void setMin(T min) {
        setMinMax(min, max);
    }

    @Override
    public void setMax(T max) {
        setMinMax(min, max);
    }

    @Override
    public void setMinMax(T newMin, T newMax) {
        double oldMin = getMinAsDouble();
        double oldMax = getMaxAsDouble();
        this.min = newMin;
        this.max = newMax;
        double nMin = getMinAsDouble();
        double nMax = getMaxAsDouble();
        if (Double.compare(oldMin, nMin) == 0 && Double.compare(oldMax, nMax) == 0) return;
        for (RangeChangeObserver observer : new ArrayList<>(observers)) {
            observer.onRangeChanged(oldMin, oldMax, nMin, nMax);
        }
    }

    @Override
    public double getMinAsDouble() {
        return min == null ? Double.NaN : toDouble(min);
    }

    @Override
    public double getMaxAsDouble() {
        return max == null ? Double.NaN : toDouble(max);
    }

    @Override
    public void setMinMaxDouble(double newMin, double newMax) {
        setMinMax(fromDouble(newMin), fromDouble(newMax));
    }

    @Override
    public void addRangeChangeObserver(RangeChangeObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    @Override
    public void removeRangeChangeObserver(RangeChangeObserver observer) {
        observers.remove(observer);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + min + ", " + max + "]";
    }
}
