// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.renderableSeries.paletteProviders;

import com.scichart.core.model.IntegerValues;

/** Per-point fill colours. */
public interface IFillPaletteProvider extends IPaletteProvider {
    IntegerValues getFillColors();
}
