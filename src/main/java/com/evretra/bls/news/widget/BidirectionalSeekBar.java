/*
 * Draws a track with a highlighted span between two circular thumbs; the positions are integers
 * from 0 to 100 and left is never above right. ACTION_DOWN picks a thumb into dragging. Each later
 * event maps its x through progressAt and moveTo, which moves that thumb no further than the
 * other, redraws and notifies the listener. UP or CANCEL ends the drag. The public setters clamp
 * the same way but only redraw. If a touch-collide container is set, the parent is asked not to
 * intercept for the length of a drag.
 */
package com.evretra.bls.news.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evretra.bls.news.R;
import com.galvenia.common.utils.BLResUtils;

/**
 * Two-thumb seek bar over 0..100: the [left, right] part is the chart's visible window. Dragging a
 * thumb reports the new range; setting the range from code does not.
 */
public class BidirectionalSeekBar extends View {

    /**
     * event is the touch that moved the thumb (ACTION_UP or ACTION_CANCEL when the finger lifts).
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(int progressMin, int progressMax, MotionEvent event);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes from 4dp and 8dp. The track is inset by thumbRadius at each end, so a thumb at 0
     * or 100 is drawn whole inside the padding.
     */
    private final float trackHeight;
    private final float thumbRadius;
    /**
     * Thumb positions in 0..100. setProgress, setLeftProgress, setRightProgress and moveTo each
     * keep left <= right.
     */
    private int left = 0;
    private int right = 100;
    /**
     * 0 none, 1 left thumb, 2 right thumb.
     */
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
        trackPaint.setColor(BLResUtils.getColor(R.color.gray_divider));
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
     * Clamps left first, then raises right to at least left: setProgress(80, 30) gives left 80 and
     * right 80. The listener is not called.
     */
    public void setProgress(int left, int right) {
        this.left = clamp(left);
        this.right = Math.max(this.left, clamp(right));
        invalidate();
    }

    /**
     * Moves only the left thumb and caps it at the current right; setRightProgress mirrors this
     * with a floor at left.
     */
    public void setLeftProgress(int left) {
        this.left = Math.min(clamp(left), right);
        invalidate();
    }

    public void setRightProgress(int right) {
        this.right = Math.max(clamp(right), left);
        invalidate();
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(100, value));
    }

    private float start() {
        return getPaddingLeft() + thumbRadius;
    }

    private float end() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    /**
     * Maps a touch x to a position. With start 20 and end 220, x 70 gives 50 * 100 / 200 = 25.
     * Touches beyond either end clamp to 0 or 100, and before layout, when the span is not
     * positive, it returns 0.
     */
    private int progressAt(float x) {
        float width = end() - start();
        if (width <= 0) return 0;
        return clamp(Math.round((x - start()) * 100 / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the spec. Height asks for one thumb diameter plus vertical padding so the
        // circles are not clipped.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = start();
        float end = end();
        // Vertical centre of the area between top and bottom padding, shared by the track and both
        // thumbs.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = trackHeight / 2;
        canvas.drawRoundRect(start, cy - r, end, cy + r, r, r, trackPaint);
        // Thumb centres lie linearly between start and end, the mapping that progressAt inverts.
        float x1 = start + (end - start) * left / 100f;
        float x2 = start + (end - start) * right / 100f;
        canvas.drawRect(x1, cy - r, x2, cy + r, rangePaint);
        canvas.drawCircle(x1, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(x2, cy, thumbRadius, thumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so it does not take the gesture.
        if (!isEnabled()) return false;
        int progress = progressAt(event.getX());
        switch (event.getActionMasked()) {
            // Tie example with both thumbs at 50: a touch at 40 takes the left thumb and a touch
            // at 60 takes the right one, so the thumbs can be pulled apart either way.
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the one on the side of the touch.
                dragging = Math.abs(progress - left) < Math.abs(progress - right)
                        || (Math.abs(progress - left) == Math.abs(progress - right) && progress < left) ? 1 : 2;
                // touchCollide is only tested for null here. The request goes to the direct
                // parent, which passes it on up, so ancestors do not intercept until UP or CANCEL
                // clears it.
                if (touchCollide != null && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(progress, event);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(progress, event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final x is still applied before the drag ends, so the last report carries
                // the lift or cancel event and the end position.
                moveTo(progress, event);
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
     * With dragging 0 nothing moves and nothing is reported. Otherwise the dragged thumb stops at
     * the other one, so the thumbs never cross.
     */
    private void moveTo(int progress, MotionEvent event) {
        if (dragging == 1) {
            left = Math.min(progress, right);
        } else if (dragging == 2) {
            right = Math.max(progress, left);
        } else {
            return;
        }
        invalidate();
        // Called on each down, move and up of a drag, even when the range did not change.
        if (listener != null) {
            listener.onProgressChanged(left, right, event);
        }
    }
}
