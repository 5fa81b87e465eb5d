/*
 * Stand-in for FloatWindow (com.yhao.floatwindow, not served by any registry): only the members this app
 * calls, written from the callers.
 * Hears the floating window move; override what is needed.
 */
package com.yhao.floatwindow;

public class ViewStateListenerAdapter {
    /** The window's top-left corner moved to (x, y) on the screen. */
    public void onPositionUpdate(int x, int y) {
    }
}
