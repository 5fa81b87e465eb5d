// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.data.model;

/** A range of doubles; empty (0..0) when made without bounds. */
public class DoubleRange extends Range<Double> {

    public DoubleRange() {
        super(0d, 0d);
    }

    public DoubleRange(Double min, Double max) {
        super(min, max);
    }

    @Override
    protected Double fromDouble(double value) {
        return value;
    }

    @Override
    protected double toDouble(Double value) {
        return value;
    }
}
