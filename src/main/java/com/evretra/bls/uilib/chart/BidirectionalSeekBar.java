/*
 * Draws a track, the span between left and right, and a circle at each end over positions 0 to
 * 100. In onTouchEvent, ACTION_DOWN picks a thumb. Each event's x becomes a position through
 * progressAt, and moveTo moves the chosen thumb no further than the other, redraws and reports the
 * range with the thumb's number. setProgress only clamps and redraws. If a touch-collide container
 * is set, the parent is asked not to intercept for the length of a drag.
 */
package com.evretra.bls.uilib.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evretra.bls.uilib.R;
import com.galvenia.common.utils.BLResUtils;

/**
 * 双向进度条: 显示 0~100 中 [left, right] 这一段 (图表当前可见的范围), 两端各画一个滑块
 */
public class BidirectionalSeekBar extends View {

    /**
     * lastTouchType is the thumb the user moved: 1 left, 2 right.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(int progressMin, int progressMax, int lastTouchType);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes from 4dp and 8dp. The track is inset by thumbRadius at both ends so thumbs at 0
     * and 100 are drawn whole.
     */
    private final float trackHeight;
    private final float thumbRadius;
    /**
     * Positions in 0..100; setProgress and moveTo both keep left <= right.
     */
    private int left = 0;
    private int right = 100;
    /** 0 none, 1 left thumb, 2 right thumb. */
    private int dragging;
    private OnSeekBarChangeListener listener;
    private ViewGroup touchCollide;

    public BidirectionalSeekBar(Context context) {
        this(context, null);
    }

    public BidirectionalSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trackHeight = 4 * density;
        thumbRadius = 8 * density;
        trackPaint.setColor(0xFFE5E5E5);
        rangePaint.setColor(BLResUtils.getColor(R.color.system_1));
        thumbPaint.setColor(BLResUtils.getColor(R.color.system_1));
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A scroll container that must not take the touch away while a thumb is dragged.
     */
    public void setTouchCollide(ViewGroup touchCollide) {
        this.touchCollide = touchCollide;
    }

    /**
     * @param left  左端 0~100
     * @param right 右端 0~100, 不小于 left
     */
    public void setProgress(int left, int right) {
        // setProgress(120, 50) clamps left to 100 and raises right to 100. The listener is not
        // called.
        this.left = Math.max(0, Math.min(100, left));
        this.right = Math.max(this.left, Math.min(100, right));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Inverse of the x mapping in onDraw. With paddingLeft 0, thumbRadius 16 and width 232, start
     * is 16 and the span 200, so x 116 maps to 50. Before layout it returns 0.
     */
    private int progressAt(float x) {
        float start = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - start;
        if (width <= 0) return 0;
        return Math.max(0, Math.min(100, Math.round((x - start) * 100 / width)));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int progress = progressAt(event.getX());
        switch (event.getActionMasked()) {
            // With both thumbs at 50, a touch at 40 ties and is not past right, so the left thumb
            // is taken. Any touch past right takes the right thumb.
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken.
                dragging = Math.abs(progress - left) <= Math.abs(progress - right) && progress <= right ? 1 : 2;
                if (touchCollide != null && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(progress);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final x is applied before the drag ends, so the last report matches where
                // the finger left.
                moveTo(progress);
                dragging = 0;
                if (touchCollide != null && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * With dragging 0 nothing moves and nothing is reported. The lastTouchType passed on is the
     * dragging value, 1 or 2.
     */
    private void moveTo(int progress) {
        if (dragging == 1) {
            left = Math.min(progress, right);
        } else if (dragging == 2) {
            right = Math.max(progress, left);
        } else {
            return;
        }
        invalidate();
        // Called on each down, move and up of a drag, even when the range is unchanged.
        if (listener != null) {
            listener.onProgressChanged(left, right, dragging);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = getPaddingLeft() + thumbRadius;
        float end = getWidth() - getPaddingRight() - thumbRadius;
        // Vertical centre of the padded content area, shared by the track and both thumbs.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = trackHeight / 2;
        canvas.drawRoundRect(start, cy - r, end, cy + r, r, r, trackPaint);
        // With start 16, end 216 and left 25, x1 = 16 + 200 * 25 / 100 = 66.
        float x1 = start + (end - start) * left / 100f;
        float x2 = start + (end - start) * right / 100f;
        canvas.drawRect(x1, cy - r, x2, cy + r, rangePaint);
        canvas.drawCircle(x1, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(x2, cy, thumbRadius, thumbPaint);
    }
}
