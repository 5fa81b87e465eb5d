// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

/** One data point: x, y, an optional attached object, and whether it is drawn. */
public class Entry {

    private float x = 0f;
    private float y = 0f;
    private Object mData = null;
    private boolean mVisible = true;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.mData = data;
    }

    /** visible=false keeps the entry in the data (and its range) but draws no point for it. */
    public Entry(float x, float y, Object data, boolean visible) {
        this(x, y, data);
        this.mVisible = visible;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        this.mData = data;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    /** A new entry with the same x, y, data and visibility. */
    public Entry copy() {
        return new Entry(x, y, mData, mVisible);
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
