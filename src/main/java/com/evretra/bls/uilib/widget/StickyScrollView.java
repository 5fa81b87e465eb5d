/*
 * Keeps marked views inside the scrolled content pinned to the top of the viewport. After every
 * layout it collects, in tree order, each view under the first child whose tag equals "sticky",
 * without searching inside a match. After every layout and scroll, it offsets each collected view
 * with translationY so the view stays at the top once scrolled past. The next marked view caps
 * that offset, so it pushes the previous one up. Translation leaves layout positions unchanged,
 * which lets topInContent keep reading the original offsets.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带吸顶的 NestedScrollView: 内容里 tag 为 "sticky" 的 View 滚过顶部后停在顶部,
 * 被下一个吸顶 View 顶上去.
 */
public class StickyScrollView extends NestedScrollView {
    private static final String STICKY_TAG = "sticky";
    private final List<View> stickyViews = new ArrayList<>();

    public StickyScrollView(@NonNull Context context) {
        this(context, null);
    }

    public StickyScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The list is rebuilt on each layout, so added, removed or retagged views are picked up.
        stickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateSticky();
    }

    private void findStickyViews(View view) {
        if (STICKY_TAG.equals(view.getTag())) {
            stickyViews.add(view);
            // Descendants of a sticky view are not searched, so nested tags are ignored.
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
    }

    private int topInContent(View view) {
        int top = 0;
        View v = view;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        // Sums getTop() up the parent chain as far as the content child, giving the view's offset
        // inside the scrolled content; getTop ignores translation.
        while (v != null && v != this) {
            top += v.getTop();
            if (v == content) break;
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return top;
    }

    private void updateSticky() {
        int scrollY = getScrollY();
        for (int i = 0; i < stickyViews.size(); i++) {
            View view = stickyViews.get(i);
            int top = topInContent(view);
            // The view is pushed down by exactly how far the content has scrolled past its top;
            // top 300 with scrollY 450 gives 150.
            float translation = Math.max(0, scrollY - top);
            if (i + 1 < stickyViews.size()) {
                int nextTop = topInContent(stickyViews.get(i + 1));
                // The offset is capped so the view's bottom never passes the next sticky view's
                // top. With next top 500, top 300 and height 100 the cap is 100, so 150 becomes
                // 100.
                translation = Math.min(translation, Math.max(0, nextTop - top - view.getHeight()));
            }
            view.setTranslationY(translation);
            // Raised while pinned, so it draws above the content scrolling beneath it.
            view.setTranslationZ(translation > 0 ? 1f : 0f);
        }
    }
}
