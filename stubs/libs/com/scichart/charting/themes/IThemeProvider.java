// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.themes;

/** Colours of a chart theme. */
public interface IThemeProvider {
    int getAxisTickLabelColor();

    int getGridLineColor();

    int getDefaultAnnotationLabelBackgroundColor();

    int getDefaultAnnotationLabelTextColor();
}
