// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.renderableSeries.paletteProviders;

import com.scichart.core.model.IntegerValues;

/** Per-point line colours. */
public interface IStrokePaletteProvider extends IPaletteProvider {
    IntegerValues getStrokeColors();
}
