/*
 * Declares one callback that receives an int height and an int orientation.
 */
package com.evretra.bls.uilib.utils.keyboard;

/**
 * 用于键盘监听
 */
public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}
