// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.core.framework;

/** A rectangle inside a chart surface, in the surface's pixels. */
public interface IHitTestable {
    int getLeft();

    int getTop();

    int getRight();

    int getBottom();
}
