// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.core.framework;

/** Something whose redraws can be held back while several changes are made. */
public interface ISuspendable {
    void suspendUpdates();

    void resumeUpdates();
}
