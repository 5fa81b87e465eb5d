/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry; the
 * served 2.x uses other packages): only the members this app calls, written from the callers.
 * Handed to headers and footers when they are set up; the app's headers and footers only receive it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
