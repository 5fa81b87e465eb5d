// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.renderableSeries.paletteProviders;

import com.scichart.core.IServiceContainer;

/** Gives per-point colours; update() runs before each draw of its series. */
public interface IPaletteProvider {
    void attachTo(IServiceContainer services);

    void detach();

    boolean isAttached();

    void update();
}
