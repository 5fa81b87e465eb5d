/*
 * Stand-in for FloatWindow (com.yhao.floatwindow, not served by any registry): only the members this app
 * calls, written from the callers.
 * How the floating window may be moved by the user.
 */
package com.yhao.floatwindow;

public final class MoveType {
    /** Dragged freely; on release it slides to the nearest side edge. */
    public static final int slide = 3;

    private MoveType() {
    }
}
