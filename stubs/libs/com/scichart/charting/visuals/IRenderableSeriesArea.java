// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals;

import com.scichart.core.framework.IHitTestable;

/** The part of a surface where series are drawn (inside the axes). */
public interface IRenderableSeriesArea extends IHitTestable {
}
