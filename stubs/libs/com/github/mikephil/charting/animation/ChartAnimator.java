// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.animation;

/** Holds the x/y animation phases (0..1) that renderers multiply values by; the app never animates, so both stay 1. */
public class ChartAnimator {

    protected float mPhaseY = 1f;
    protected float mPhaseX = 1f;

    public float getPhaseY() {
        return mPhaseY;
    }

    public void setPhaseY(float phase) {
        mPhaseY = Math.max(0f, Math.min(1f, phase));
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public void setPhaseX(float phase) {
        mPhaseX = Math.max(0f, Math.min(1f, phase));
    }
}
