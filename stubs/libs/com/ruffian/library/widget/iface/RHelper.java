/*
 * Stand-in for RWidgetHelper (com.ruffian.library.widget, not served by any registry): only the members
 * this app calls, written from the callers.
 * A view that carries a shape helper.
 */
package com.ruffian.library.widget.iface;

public interface RHelper<T> {
    T getHelper();
}
