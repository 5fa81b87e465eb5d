/*
 * A FrameLayout that wraps an activity's content root and lets the user drag it right from the
 * left edge to close the activity. attachToActivity moves the decor view's first child into this
 * layout and places this layout in the decor. A ViewDragHelper, fed by the intercept and touch
 * handlers, drags that child, and its left offset is kept in mContentLeft for onLayout. On release
 * the content settles either at the right edge or back at 0, depending on speed and distance, and
 * computeScroll drives that settling. Reaching full width finishes the activity.
 */
package com.evretra.bls.uilib.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.evretra.bls.uilib.R;

/**
 * 右滑返回: 包裹 Activity 的内容, 从左边缘向右拖动内容, 超过阈值或速度足够时滑出并关闭 Activity.
 * 阈值取 {@link SwipeBackSensitivity#DEFAULT}.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * A 0x99 alpha over black. At half of the scroll the drawn alpha is (int)(153 * 0.5) = 76, and
     * it reaches 0 at full width.
     */
    private static final int SCRIM_COLOR = 0x99000000;

    private final ViewDragHelper mDragHelper;
    private final float mScrollThreshold = SwipeBackSensitivity.DEFAULT.getScrollThreshold();
    private final float mVelocityThreshold;
    private Activity mActivity;
    private View mContentView;
    private boolean mEnable = true;
    private float mScrollPercent;
    private int mContentLeft;
    private final Rect mProhibitedBounds = new Rect();
    private boolean mTouchInProhibited;

    public SwipeBackLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeBackLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The sensitivity's velocity is scaled by screen density to pixels per second. It is also
        // set as the helper's minimum fling velocity.
        mVelocityThreshold = SwipeBackSensitivity.DEFAULT.getFlyingVelocityThreshold() * density;
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        mDragHelper.setMinVelocity(mVelocityThreshold);
    }

    /**
     * 把 Activity 的内容移入本布局, 本布局放入 DecorView
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        // The window behind is transparent, so the moved content gets an opaque background to stay
        // solid while it is dragged.
        decorChild.setBackgroundColor(activity.getColor(R.color.main_c5));
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    /**
     * 开关右滑手势
     */
    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /**
     * 禁止右滑的区域 (屏幕坐标): 手势从这里开始时不右滑返回
     */
    public void setProhibitedBounds(int left, int top, int right, int bottom) {
        mProhibitedBounds.set(left, top, right, bottom);
    }

    /**
     * 把内容滑出屏幕并关闭 Activity
     */
    public void scrollToFinishActivity() {
        if (mContentView == null) {
            if (mActivity != null) mActivity.finish();
            return;
        }
        // Slides to the right edge. Reaching it triggers finish in onViewPositionChanged. Without
        // attached content, the activity is simply finished.
        mDragHelper.smoothSlideViewTo(mContentView, mContentView.getWidth(), 0);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Screen coordinates, matching setProhibitedBounds. The decision is made on
            // ACTION_DOWN and holds for the whole gesture.
            mTouchInProhibited = mProhibitedBounds.contains((int) event.getRawX(), (int) event.getRawY());
        }
        if (!mEnable || mTouchInProhibited) {
            return false;
        }
        try {
            return mDragHelper.shouldInterceptTouchEvent(event);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable || mTouchInProhibited) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the drag helper.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mContentView != null) {
            // Laying out at mContentLeft keeps the dragged offset if a relayout happens mid-drag.
            mContentView.layout(mContentLeft, 0, mContentLeft + mContentView.getMeasuredWidth(),
                    mContentView.getMeasuredHeight());
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret = super.drawChild(canvas, child, drawingTime);
        // The scrim is drawn only while dragging or settling with some offset. It covers the strip
        // from 0 to the content's left edge.
        if (child == mContentView && mScrollPercent > 0 && mDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            int alpha = (int) (((SCRIM_COLOR >>> 24)) * (1 - mScrollPercent));
            canvas.save();
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            canvas.drawColor((alpha << 24) | (SCRIM_COLOR & 0xffffff));
            canvas.restore();
        }
        return ret;
    }

    @Override
    public void computeScroll() {
        // Advances smoothSlideViewTo and settleCapturedViewAt animations one frame at a time. Each
        // step moves the view through onViewPositionChanged.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        private boolean mEdgeTouched;

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // mEdgeTouched latches once the left edge is touched and is reset on idle, so a drag
            // can only start from the edge.
            boolean edge = mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            if (edge) {
                mEdgeTouched = true;
            }
            return child == mContentView && mEdgeTouched;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A nonzero range lets ViewDragHelper treat the content as draggable sideways.
            return child.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps the content between 0 and its width: with a width of 1080, -20 becomes 0 and
            // 1200 becomes 1080.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            // With 540 of 1080 px dragged, the percent is 0.5.
            mScrollPercent = Math.abs((float) left / changedView.getWidth());
            invalidate();
            // The isFinishing check stops repeated calls at full width from finishing twice. The
            // transition is disabled because the page has already slid out.
            if (mScrollPercent >= 1 && mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            // A fast enough rightward fling finishes. Otherwise the drag finishes only when it is
            // not moving left and is past the distance threshold.
            boolean finish = xvel > mVelocityThreshold || (xvel >= 0 && mScrollPercent > mScrollThreshold);
            mDragHelper.settleCapturedViewAt(finish ? width : 0, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                mEdgeTouched = false;
            }
        }
    }
}
