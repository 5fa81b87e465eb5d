/*
 * Stand-in for NewbieGuide (com.app.hubert.guide, not served by any registry): only the members this app
 * calls, written from the callers.
 * A layout placed next to a highlight: above it (Gravity.TOP), below it (BOTTOM), to its left or
 * right, or centred on it, padding away from it. Subclasses may adjust the margins (offsetMargin) and
 * fill the inflated layout (onLayoutInflated).
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.core.Controller;

public class RelativeGuide {
    final int layout;
    final int gravity;
    final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Lets a subclass change the computed margins before they are applied. */
    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    /** Lets a subclass fill the inflated layout. */
    protected void onLayoutInflated(View view, Controller controller) {
    }

    View inflate(ViewGroup parent, RectF rect, Controller controller) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST));
        MarginInfo info = new MarginInfo();
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        switch (gravity) {
            case Gravity.TOP:
                info.gravity = Gravity.BOTTOM;
                info.leftMargin = (int) rect.left;
                info.bottomMargin = (int) (parent.getHeight() - rect.top + padding);
                break;
            case Gravity.BOTTOM:
                info.gravity = Gravity.TOP;
                info.leftMargin = (int) rect.left;
                info.topMargin = (int) (rect.bottom + padding);
                break;
            case Gravity.LEFT:
                info.gravity = Gravity.END;
                info.topMargin = (int) rect.top;
                info.rightMargin = (int) (parent.getWidth() - rect.left + padding);
                break;
            case Gravity.RIGHT:
                info.gravity = Gravity.TOP;
                info.topMargin = (int) rect.top;
                info.leftMargin = (int) (rect.right + padding);
                break;
            default:
                info.gravity = Gravity.TOP;
                info.leftMargin = (int) (rect.centerX() - w / 2f);
                info.topMargin = (int) (rect.centerY() - h / 2f);
                break;
        }
        offsetMargin(info, parent, view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, info.gravity);
        if (info.leftMargin == 0 && info.rightMargin == 0 && (gravity == Gravity.TOP || gravity == Gravity.BOTTOM
                || gravity == Gravity.CENTER)) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        lp.leftMargin = info.leftMargin;
        lp.topMargin = info.topMargin;
        lp.rightMargin = info.rightMargin;
        lp.bottomMargin = info.bottomMargin;
        parent.addView(view, lp);
        onLayoutInflated(view, controller);
        return view;
    }

    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }
}
