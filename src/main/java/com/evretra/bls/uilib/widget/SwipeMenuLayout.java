/*
 * Lays out a row whose first visible child is the content and whose other visible children are
 * menu items placed just outside it, to the right or to the left. The menu is revealed by
 * scrolling the whole group horizontally. The measured width covers only the content, so menus sit
 * in the scrolled-off area. menuWidth, summed during measure, bounds the scroll: 0 to menuWidth
 * for left swipe, -menuWidth to 0 otherwise. onInterceptTouchEvent decides when a horizontal drag
 * starts and when a tap on the content closes an open menu. onTouchEvent moves the scroll and, on
 * release, chooses open or close. Both end in a Scroller animation that computeScroll drives frame
 * by frame.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;

/**
 * 侧滑菜单行: 第一个子 View 为内容, 其余子 View 为菜单, 排在内容的右边 (leftSwipe, 左滑打开)
 * 或左边 (右滑打开). 横向拖动超过菜单一半或快速滑动时展开, 否则收回.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Drives the 200 ms open and close animations; computeScroll copies its position into scrollX
     * on each frame.
     */
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;

    private boolean swipeEnable = true;
    private boolean leftSwipe = true;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // Four times the system minimum, so only a clearly fast swipe decides the outcome by speed
        // rather than by position.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    /**
     * 是否可以侧滑
     */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    /**
     * true: 菜单在右边, 左滑打开; false: 菜单在左边, 右滑打开
     */
    public void setLeftSwipe(boolean leftSwipe) {
        if (this.leftSwipe != leftSwipe) {
            this.leftSwipe = leftSwipe;
            // Closing first stops scrollX from pointing at the old side after the menus move
            // across.
            quickClose();
            requestLayout();
        }
    }

    /**
     * 立即收起菜单 (无动画)
     */
    public void quickClose() {
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int maxHeight = 0;
        // Reset on each measure, so it matches the current visible menu children including their
        // horizontal margins.
        menuWidth = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Every visible child is measured against the full parent spec, so each item sizes
            // itself independently.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (first) {
                contentWidth = width;
                first = false;
            } else {
                menuWidth += width;
            }
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // Only the content width counts. With content 300 and two 80-wide items, the measured
        // width is 300 plus padding, and menuWidth 160 lies outside.
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int menuLeft = 0;
        boolean first = true;
        int contentRight = left;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int top = getPaddingTop() + lp.topMargin;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (first) {
                int cl = left + lp.leftMargin;
                child.layout(cl, top, cl + w, top + h);
                contentRight = cl + w + lp.rightMargin;
                first = false;
            } else if (leftSwipe) {
                // Items stack rightwards from the content's right edge: with content right at 300
                // and items of 80, they span 300-380 and 380-460.
                int ml = contentRight + menuLeft + lp.leftMargin;
                child.layout(ml, top, ml + w, top + h);
                menuLeft += w + lp.leftMargin + lp.rightMargin;
            } else {
                // Items stack leftwards from the left padding, so they start at negative x and
                // appear only when scrollX goes negative.
                int mr = left - menuLeft - lp.rightMargin;
                child.layout(mr - w, top, mr, top + h);
                menuLeft += w + lp.leftMargin + lp.rightMargin;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A touch during a running animation stops it in place, so the finger takes over
                // from that position.
                if (!scroller.isFinished()) scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A drag claims the gesture only once horizontal travel exceeds the touch slop and
                // also beats vertical travel, leaving vertical scrolls to the parent.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    lastX = ev.getX();
                    // Stops ancestors, such as a scrolling list, from taking the rest of the
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 菜单打开时点内容区: 收回并吃掉这次点击
                if (getScrollX() != 0 && isOnContent(ev.getX())) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean isOnContent(float x) {
        if (getChildCount() == 0) return false;
        View content = getChildAt(0);
        // Touch x is in view coordinates, while child bounds are in scrolled content coordinates,
        // so scrollX is added. With the menu open by 160, a touch at 50 maps to 210.
        float realX = x + getScrollX();
        return realX >= content.getLeft() && realX <= content.getRight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When swiping is disabled, touch handling falls back to plain view behaviour.
        if (!swipeEnable) return super.onTouchEvent(ev);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Returning true keeps this view receiving the MOVE and UP events of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive dx means the finger moved left since the last event, which raises
                // scrollX and reveals a right-side menu.
                float dx = lastX - ev.getX();
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) dragging = true;
                if (dragging) {
                    int target = (int) (getScrollX() + dx);
                    if (leftSwipe) {
                        // Clamped to the menu range: with menuWidth 160, a target of 200 becomes
                        // 160 and -20 becomes 0.
                        target = Math.max(0, Math.min(target, menuWidth));
                    } else {
                        target = Math.min(0, Math.max(target, -menuWidth));
                    }
                    scrollTo(target, 0);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float vx = velocityTracker.getXVelocity();
                // The tracker is recycled and cleared, so the next gesture obtains a fresh one.
                velocityTracker.recycle();
                velocityTracker = null;
                boolean open;
                if (Math.abs(vx) > minFlingVelocity) {
                    // A fast fling picks the outcome by direction alone. A leftward fling
                    // (negative vx) opens a right-side menu, and a rightward one opens a left-side
                    // menu.
                    open = leftSwipe ? vx < 0 : vx > 0;
                } else {
                    // Otherwise the menu opens only when more than half of it shows; with
                    // menuWidth 160, scrollX 81 opens and 80 closes.
                    open = Math.abs(getScrollX()) > menuWidth / 2;
                }
                if (open) smoothOpen(); else smoothClose();
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void smoothOpen() {
        int target = leftSwipe ? menuWidth : -menuWidth;
        // Scrolls by the remaining distance from the current position, so a partly open menu
        // finishes from where it is.
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 200);
        invalidate();
    }

    private void smoothClose() {
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Returns false once the animation has ended, which stops the redraw loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closing on detach means the row starts closed when it is attached again.
        quickClose();
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margin params are required because measure and layout cast every child's params to
        // MarginLayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
