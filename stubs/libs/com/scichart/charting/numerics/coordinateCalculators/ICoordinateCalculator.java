// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.numerics.coordinateCalculators;

/** Converts between data values and pixels of an axis. */
public interface ICoordinateCalculator {
    float getCoordinate(double dataValue);

    double getDataValue(float pixelCoordinate);

    double getMinAsDouble();

    double getMaxAsDouble();
}
