/*
 * Renders adapter items as text on a virtual cylinder and picks one by scrolling. All motion
 * changes scrollOffset, where each itemHeight of offset is one item. A drag moves it directly; on
 * release the wheel snaps, flings through Scroller or scrolls to the tapped row, and computeScroll
 * feeds Scroller positions back until the scroll ends. onScrollStopped then reports the centred
 * index, but only when it differs from selectedIndex, which setCurrentItem and refreshPosition
 * update silently. In cyclic mode the offset is unbounded and indices wrap by the item count;
 * otherwise it is clamped between the first and last item.
 */
package com.evretra.bls.uilib.widget.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.evretra.bls.uilib.widget.wheel.adapter.Wheel3DAdapter;

/**
 * 3D 滚轮选择器: 条目排在圆柱面上, 离中心越远越扁越淡; 拖动/惯性滚动后停在最近的条目上, 并回调选中位置.
 */
public class Wheel3DView extends View {

    /**
     * 中间选中区的分割线: FILL 通栏, WRAP 只在文字宽度内, NULL 不画
     */
    public enum DividerType {
        FILL, WRAP, NULL
    }

    /**
     * 选中条目改变 (滚动停止后) 的回调
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Raw type, so items are handled as Object and drawn through toString.
     */
    private Wheel3DAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private DividerType dividerType = DividerType.FILL;
    private boolean cyclic = true;
    /**
     * Always odd after setItemsVisible, so one row sits in the middle with equal rows on each
     * side.
     */
    private int itemsVisible = 7;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    /** 条目高度 */
    private float itemHeight;
    /** 滚动距离, 0 时第 0 项在中间 */
    private float scrollOffset;
    private float lastY;
    private float downY;
    private boolean dragging;
    /**
     * Last index recorded by setAdapter, setCurrentItem, refreshPosition or a reported stop; it is
     * -1 before any of these.
     */
    private int selectedIndex = -1;

    public Wheel3DView(Context context) {
        this(context, null);
    }

    public Wheel3DView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Text is 17sp through scaledDensity, so it follows the font scale; rows are 40dp and the
        // divider is at least one pixel thick.
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(17 * scaled);
        centerPaint.setColor(context.getColor(com.evretra.bls.uilib.R.color.main_c1));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(17 * scaled);
        outerPaint.setColor(0xFF8A8F99);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFE5E5E5);
        dividerPaint.setStrokeWidth(Math.max(1f, density));
        itemHeight = 40 * density;
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(Wheel3DAdapter adapter) {
        this.adapter = adapter;
        refreshPosition();
    }

    public Wheel3DAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * 可见条目数 (含中间一项), 偶数时加一
     */
    public void setItemsVisible(int visibleCount) {
        // 6 becomes 7, keeping a centre row with three on each side.
        this.itemsVisible = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
        invalidate();
    }

    /**
     * 直接停在第 index 项, 不回调
     */
    public void setCurrentItem(int index) {
        // Stops any running scroll so computeScroll cannot move the wheel off the new item
        // afterwards.
        scroller.forceFinished(true);
        int count = getItemsCount();
        if (count > 0) {
            // Clamps even in cyclic mode; with no items the offset resets to 0.
            index = Math.max(0, Math.min(index, count - 1));
        } else {
            index = 0;
        }
        scrollOffset = index * itemHeight;
        // Recording selectedIndex here means the next stop on this item triggers no callback.
        selectedIndex = index;
        invalidate();
    }

    public int getCurrentItem() {
        return currentIndex();
    }

    /**
     * 数据改变后把位置收回到有效范围内并重画
     */
    public void refreshPosition() {
        int count = getItemsCount();
        // Cyclic offsets need no clamping because currentIndex wraps them.
        if (!cyclic && count > 0) {
            float max = (count - 1) * itemHeight;
            if (scrollOffset > max) scrollOffset = max;
            if (scrollOffset < 0) scrollOffset = 0;
        }
        selectedIndex = currentIndex();
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int currentIndex() {
        int count = getItemsCount();
        if (count == 0) return 0;
        // Takes the row nearest the centre; the cyclic wrap keeps negatives in range, e.g. index
        // -1 with 5 items gives ((-1 % 5) + 5) % 5 = 4.
        int index = Math.round(scrollOffset / itemHeight);
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        return index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows cover half the cylinder, whose radius is half the view height: itemsVisible *
        // itemHeight = pi * h / 2, so h = 2 * itemsVisible * itemHeight / pi; 7 rows of 40dp need
        // about 178dp plus padding.
        int wantHeight = (int) (itemHeight * itemsVisible * 2 / Math.PI) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // 圆柱半径: 可见的 itemsVisible 项占半圈
        float radius = getHeight() / 2f;
        float halfItem = itemHeight / 2f;

        if (count > 0) {
            // Row at or just above the centre; the loop takes half rows before it and half+1 after
            // it, ten rows in all for 7 visible, and drops any row whose angle reaches a quarter
            // turn.
            int centerIndex = (int) Math.floor(scrollOffset / itemHeight);
            int half = itemsVisible / 2 + 1;
            for (int i = centerIndex - half; i <= centerIndex + half + 1; i++) {
                int dataIndex = i;
                if (cyclic) {
                    dataIndex = ((i % count) + count) % count;
                } else if (i < 0 || i >= count) {
                    continue;
                }
                // distance is arc length along the cylinder; the angle is arc over radius, sin
                // projects it to screen y, and cos squashes the row and fades it, never below 20%
                // opacity.
                float distance = i * itemHeight - scrollOffset;
                double angle = distance / radius;
                if (Math.abs(angle) >= Math.PI / 2) continue;
                float y = centerY + (float) (radius * Math.sin(angle));
                float scaleY = (float) Math.cos(angle);
                // Only the row within half an item of the centre uses centerPaint.
                boolean center = Math.abs(distance) < halfItem;
                Paint paint = center ? centerPaint : outerPaint;
                int alpha = (int) (255 * Math.max(0.2, scaleY));
                paint.setAlpha(alpha);
                Object item = adapter.getItem(dataIndex);
                String text = item == null ? "" : item.toString();
                Paint.FontMetrics fm = paint.getFontMetrics();
                canvas.save();
                canvas.translate(centerX, y);
                canvas.scale(1f, scaleY);
                // The baseline offset centres the glyph box on y before the vertical squash.
                canvas.drawText(text, 0, -(fm.ascent + fm.descent) / 2, paint);
                canvas.restore();
            }
            // Resets the alpha each row changed, so both paints end the frame fully opaque.
            centerPaint.setAlpha(255);
            outerPaint.setAlpha(255);
        }

        if (dividerType != DividerType.NULL) {
            float left = 0;
            float right = getWidth();
            // WRAP spans the centred item's text plus a quarter row on each side; with no items it
            // falls back to the full width.
            if (dividerType == DividerType.WRAP && count > 0) {
                Object item = adapter.getItem(currentIndex());
                float textWidth = centerPaint.measureText(item == null ? "" : item.toString());
                left = centerX - textWidth / 2 - itemHeight / 4;
                right = centerX + textWidth / 2 + itemHeight / 4;
            }
            // The divider lines bound the centre row, half an item above and below the middle.
            canvas.drawLine(left, centerY - halfItem, right, centerY - halfItem, dividerPaint);
            canvas.drawLine(left, centerY + halfItem, right, centerY + halfItem, dividerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items touches are not consumed, so the parent gets them.
        if (getItemsCount() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                dragging = false;
                // Keeps ancestors from intercepting the rest of the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Movement within touch slop stays a tap; beyond it dragging starts, and the
                // offset grows as the finger moves up, which brings later items to the centre.
                if (!dragging && Math.abs(y - downY) > touchSlop) dragging = true;
                if (dragging) {
                    scrollOffset += lastY - y;
                    clampOffset();
                    invalidate();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the system maximum; the tracker is
                // recycled on both UP and CANCEL.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A CANCEL without dragging is not a tap and falls to the fling or snap branches.
                if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // 点击: 滚到点中的条目
                    float distance = event.getY() - getHeight() / 2f;
                    float radius = getHeight() / 2f;
                    // asin inverts onDraw's sin projection to turn the tap's screen distance into
                    // arc length, and the clamp keeps it defined for touches outside the view;
                    // e.g. height 200, radius 100, rows 40, tap at 170: asin(0.7) is about 0.775,
                    // arc about 77.5, so two rows forward.
                    float arc = (float) (radius * Math.asin(Math.max(-1f, Math.min(1f, distance / radius))));
                    int steps = Math.round(arc / itemHeight);
                    smoothScrollTo(Math.round(scrollOffset / itemHeight + steps) * itemHeight);
                } else if (Math.abs(velocity) > minFlingVelocity) {
                    // Velocity is negated: a downward fling has positive Y velocity but must
                    // reduce the offset.
                    fling(-velocity);
                } else {
                    // A slow release snaps to the nearest row.
                    smoothScrollTo(Math.round(scrollOffset / itemHeight) * itemHeight);
                }
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void clampOffset() {
        if (cyclic) return;
        float max = (getItemsCount() - 1) * itemHeight;
        if (scrollOffset < 0) scrollOffset = 0;
        if (scrollOffset > max) scrollOffset = max;
    }

    private void fling(float velocity) {
        int start = (int) scrollOffset;
        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
        int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((getItemsCount() - 1) * itemHeight);
        scroller.fling(0, start, 0, (int) velocity, 0, 0, min, max);
        // 终点对齐到条目
        float target = Math.round(scroller.getFinalY() / itemHeight) * itemHeight;
        if (!cyclic) target = Math.max(0, Math.min(target, max));
        // setFinalY keeps the fling's timing but makes it stop on a row boundary, e.g. a computed
        // end of 437 with 40px rows becomes 440.
        scroller.setFinalY((int) target);
        postInvalidateOnAnimation();
    }

    private void smoothScrollTo(float target) {
        if (!cyclic) {
            target = Math.max(0, Math.min(target, (getItemsCount() - 1) * itemHeight));
        }
        int start = (int) scrollOffset;
        // When already on target no animation runs, so computeScroll would never report the stop;
        // it is reported here instead.
        if ((int) target == start) {
            scrollOffset = target;
            onScrollStopped();
            invalidate();
            return;
        }
        // The duration is a fixed 250ms whatever the distance; positions pass through int, and
        // currentIndex's rounding absorbs the difference.
        scroller.startScroll(0, start, 0, (int) (target - start), 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing. Each frame copies the Scroller position into
        // scrollOffset and requests another frame until the scroller finishes, then reports the
        // stop once.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            clampOffset();
            invalidate();
            if (scroller.isFinished()) {
                onScrollStopped();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void onScrollStopped() {
        int index = currentIndex();
        // Reports only changes, so snapping back onto the same row or onto a setCurrentItem target
        // stays silent.
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }
}
