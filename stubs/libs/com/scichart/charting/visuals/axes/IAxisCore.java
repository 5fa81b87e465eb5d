// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.axes;

import com.scichart.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.scichart.data.model.IRange;

/** The range side of an axis: visible range, data range and pixel conversion. */
public interface IAxisCore {
    String getAxisId();

    void setAxisId(String axisId);

    IRange getVisibleRange();

    void setVisibleRange(IRange range);

    /** The range covered by the data of the series on this axis. */
    IRange getDataRange();

    ICoordinateCalculator getCurrentCoordinateCalculator();

    /** The data value at a pixel of the series area (Double). */
    Comparable getDataValue(float pixelCoordinate);

    boolean isXAxis();
}
