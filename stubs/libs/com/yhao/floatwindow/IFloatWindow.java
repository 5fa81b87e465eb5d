/*
 * Stand-in for FloatWindow (com.yhao.floatwindow, not served by any registry): only the members this app
 * calls, written from the callers.
 * The floating window that FloatWindow.get() returns.
 */
package com.yhao.floatwindow;

public abstract class IFloatWindow {
    public abstract void show();

    public abstract int getX();

    public abstract int getY();

    public abstract void updateX(int x);

    public abstract void updateY(int y);

    abstract void dismiss();
}
