// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.utils;

/** A mutable float point (marker offsets, centres). */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    public static MPPointF getInstance() {
        return new MPPointF();
    }

    public static void recycleInstance(MPPointF instance) {
        // no pool in this stand-in
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
