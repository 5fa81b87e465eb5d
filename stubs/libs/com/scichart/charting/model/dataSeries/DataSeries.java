// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.model.dataSeries;

import com.scichart.charting.model.datadistributioncalculator.IDataDistributionCalculator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Base of the data series: keeps the x column and tells observers (the surfaces) of changes. */
public abstract class DataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> implements IDataSeries<TX, TY> {
    protected final Class<TX> xType;
    protected final Class<TY> yType;
    protected final IDataDistributionCalculator<TX> dataDistributionCalculator;
    protected ArrayList<TX> xValues;
    private String seriesName;
    private boolean acceptsUnsortedData;
    private final List<Runnable> observers = new ArrayList<>();

    protected DataSeries(Class<TX> xType, Class<TY> yType, IDataDistributionCalculator<TX> calculator) {
        this.xType = xType;
        this.yType = yType;
        this.dataDistributionCalculator = calculator;
        initColumns();
    }

    /** Makes empty columns. */
    protected void initColumns() {
        xValues = new ArrayList<>(128);
    }

    /** Makes empty columns of a fixed first-in-first-out capacity. */
    protected void initColumnsAsFifo(int fifoCapacity) {
        // The capacity only sizes the list here: this stub never drops the oldest points when it
        // fills, whereas a SciChart FIFO series discards them.
        xValues = new ArrayList<>(fifoCapacity);
    }

    /** Empties the columns. */
    protected void clearColumns() {
        xValues.clear();
    }

    @Override
    public int getCount() {
        return xValues.size();
    }

    @Override
    public boolean getHasValues() {
        return getCount() > 0;
    }

    @Override
    public List<TX> getXValues() {
        return xValues;
    }

    @Override
    public String getSeriesName() {
        return seriesName;
    }

    @Override
    public void setSeriesName(String name) {
        seriesName = name;
    }

    @Override
    public boolean getAcceptsUnsortedData() {
        return acceptsUnsortedData;
    }

    /**
     * The flag is only stored: this stub never rejects unsorted x values, whereas SciChart throws
     * when unsorted data is appended while it is false.
     */
    @Override
    public void setAcceptsUnsortedData(boolean accepts) {
        acceptsUnsortedData = accepts;
    }

    @Override
    public void clear() {
        clearColumns();
        notifyChanged();
    }

    @Override
    public void addObserver(Runnable observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    @Override
    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    protected void notifyChanged() {
        for (Runnable observer : new ArrayList<>(observers)) observer.run();
    }

    /** Points are kept in the order given; drawing follows that order whether sorted or not. */
    protected void checkSorted(TX x) {
    }

    protected static <T> List<T> toList(Iterable<T> values) {
        if (values instanceof List) return (List<T>) values;
        List<T> list = new ArrayList<>();
        Iterator<T> it = values.iterator();
        while (it.hasNext()) list.add(it.next());
        return list;
    }

    protected static double yToDouble(Comparable<?> value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof java.util.Date) return ((java.util.Date) value).getTime();
        return Double.NaN;
    }
}
