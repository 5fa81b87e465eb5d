// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.axes;

/** A value on an axis, handed to label formatters. */
public class AxisInfo {
    public Comparable dataValue;
    public String axisId;
    public CharSequence axisFormattedDataValue;

    public AxisInfo(String axisId, Comparable dataValue) {
        this.axisId = axisId;
        this.dataValue = dataValue;
    }
}
