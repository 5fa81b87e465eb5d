/*
 * Places a view in an ancestor's coordinates by walking up the parent chain and adding each
 * level's offset.
 */
package com.evretra.bls.uilib.imagescrop.entity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

/**
 * View 位置计算
 */
public class ViewSizeUtil {

    private ViewSizeUtil() {
    }

    /**
     * @return child 在祖先 parent 坐标系中的矩形 (child 不在 parent 内时相对于最顶层的父 View)
     */
    public static Rect getViewRectInParent(View child, View parent) {
        int left = 0;
        int top = 0;
        View view = child;
        while (view != null && view != parent) {
            // Each level adds its position in its parent minus its own scroll. For example, a
            // child at left 10 inside a view at left 50 that is scrolled by 20 ends up at 10 + (50
            // - 20) = 40.
            left += view.getLeft() - view.getScrollX();
            top += view.getTop() - view.getScrollY();
            ViewParent p = view.getParent();
            view = p instanceof View ? (View) p : null;
        }
        // 自身的滚动不影响它在父 View 中的位置
        left += child.getScrollX();
        top += child.getScrollY();
        return new Rect(left, top, left + child.getWidth(), top + child.getHeight());
    }
}
