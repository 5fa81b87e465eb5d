/*
 * Flows children left to right in rows, wrapping to a new row when the next child would pass the
 * available width. It keeps an 8 dp gap between items and between rows. onMeasure and onLayout
 * apply the same wrapping rule separately, so both must change together. In right-to-left layouts
 * each row is mirrored within the view's width. Gone children take no space in either pass.
 */
package com.evretra.bls.uilib.widget.autonewsline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * 自动换行布局: 子 View 从左到右排列, 一行放不下时换到下一行; 子 View 之间横竖各留 8dp
 */
public class AutoNextLineLinearlayout extends ViewGroup {
    private final int gap;

    public AutoNextLineLinearlayout(Context context) {
        this(context, null);
    }

    public AutoNextLineLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 2.75 the gap is 22.
        gap = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit, every child stays on a single row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // An empty row never wraps, so an item wider than maxWidth takes a row by itself. With
            // maxWidth 300, items of 120 and 100 make 228 on one row; a third item of 80 would
            // need 316, so it wraps.
            if (!unbounded && lineWidth > 0 && lineWidth + gap + w > maxWidth) {
                totalHeight += lineHeight + gap;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? gap : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last row's height is added after the loop, because no wrap step counted it.
        totalHeight += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already includes the gap after the previous child, so this test matches the
            // measure pass's lineWidth + gap + w check.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            // In RTL the offset is mirrored against the full width, so the first child sits at the
            // right edge.
            int left = rtl ? width - x - w : x;
            child.layout(left, y, left + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
