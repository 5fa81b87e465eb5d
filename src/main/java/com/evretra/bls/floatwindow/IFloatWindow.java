package com.evretra.bls.floatwindow;

import android.view.View;

/**
 * A floating window built with FloatWindow.with(...).build() and found with FloatWindow.get(tag).
 */
public interface IFloatWindow {
    void show();

    void hide();

    boolean isShowing();

    int getX();

    int getY();

    void updateX(int x);

    void updateY(int y);

    View getView();
}
