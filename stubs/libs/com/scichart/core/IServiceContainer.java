// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.core;

/** Hands out the objects a component is attached to, by type. */
public interface IServiceContainer {
    <T> T getService(Class<T> type);
}
