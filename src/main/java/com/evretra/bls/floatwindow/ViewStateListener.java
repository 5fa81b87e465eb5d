package com.evretra.bls.floatwindow;

/**
 * What happens to a floating window: position changes while dragged or animated, show, hide,
 * dismiss, the snap animation, the app going to the background, and the finger down and up.
 */
public interface ViewStateListener {
    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();

    void onDown();

    void onUp();
}
