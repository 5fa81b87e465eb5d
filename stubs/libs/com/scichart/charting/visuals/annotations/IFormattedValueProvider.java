// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

import com.scichart.charting.visuals.axes.AxisInfo;

/** Formats the value an annotation label shows. */
public interface IFormattedValueProvider {
    CharSequence formatValue(AxisInfo axisInfo);
}
