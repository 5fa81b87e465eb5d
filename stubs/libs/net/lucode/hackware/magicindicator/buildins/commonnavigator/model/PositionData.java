/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): only the
 * members this app calls, written from the callers.
 * Where one tab sits inside the navigator: its bounds and its content's bounds.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
