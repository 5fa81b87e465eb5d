// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.model.datadistributioncalculator;

/** Tells whether a series' x values are sorted and evenly spaced. */
public interface IDataDistributionCalculator<TX extends Comparable<TX>> {
    boolean isSortedAscending();
}
