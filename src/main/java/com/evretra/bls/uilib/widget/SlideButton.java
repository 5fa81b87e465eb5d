/*
 * Draws a toggle switch as a rounded track and a white circular thumb, both placed by a progress
 * value from 0 to 1. The track colour is blended from grey to the on colour by that same value. A
 * click flips the checked state through setChecked, then passes the new state to the listener,
 * then runs the normal click handling. Every state change goes through animateTo. When the view is
 * attached it animates progress over 150 ms; otherwise it jumps straight to the target. onDraw
 * reads only progress, so drawing follows the animation rather than the checked flag.
 */
package com.evretra.bls.uilib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.evretra.bls.uilib.R;
import com.galvenia.common.utils.BLResUtils;

/**
 * 滑动开关: 点击切换开/关 (先切换再通知点击监听), 点击切换时回调 {@link OnCheckedListener}; 代码设置状态不回调.
 */
public class SlideButton extends View {

    public interface OnCheckedListener {
        void onCheckedChanged(boolean isChecked);
    }

    /**
     * One anti-aliased paint serves both the track and the thumb, so onDraw sets its colour right
     * before each shape.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Track colour at progress 1, resolved once in the constructor; offColor is the colour at
     * progress 0.
     */
    private final int onColor;
    private final int offColor = 0xFFD5D8DE;
    private boolean checked;
    /** 滑块位置 0 (关) - 1 (开) */
    private float progress;
    private ValueAnimator animator;
    private OnCheckedListener onCheckedListener;

    public SlideButton(Context context) {
        this(context, null);
    }

    public SlideButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onColor = BLResUtils.getColor(R.color.system_1);
        // Clickable so that taps reach performClick, which is where the state toggles.
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * 设置状态, 不回调监听 (只有点击回调)
     */
    public void setChecked(boolean checked) {
        // An unchanged state returns early, so the running animation is not restarted.
        if (this.checked == checked) return;
        setCheckedWithoutListener(checked);
    }

    /**
     * 设置状态, 不回调监听
     */
    public void setCheckedWithoutListener(boolean checked) {
        this.checked = checked;
        animateTo(checked ? 1f : 0f);
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        onCheckedListener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips before the listener runs, so the listener receives the new value.
        setChecked(!checked);
        if (onCheckedListener != null) {
            onCheckedListener.onCheckedChanged(checked);
        }
        return super.performClick();
    }

    private void animateTo(float target) {
        // Cancelling first stops two animators writing progress at once. The new one starts from
        // wherever progress was left, so a quick double tap reverses from mid-track.
        if (animator != null) animator.cancel();
        // Without a window there are no frames to animate on, so progress is set directly.
        if (!isAttachedToWindow()) {
            progress = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(150);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 48 by 24 dp; resolveSize lets an exact or smaller parent spec override this.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2f;
        rect.set(left, top, left + w, top + h);
        paint.setColor(blend(offColor, onColor, progress));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The thumb sits inside the track by 2 px or by one twelfth of the height, whichever is
        // larger. For h = 60 the inset is 5 and the thumb radius is 25.
        float inset = Math.max(2f, h / 12f);
        float thumbRadius = radius - inset;
        // The thumb centre runs from left + radius at progress 0 to left + w - radius at progress
        // 1. For w = 120, h = 60 and progress 0.5 it is left + 60.
        float cx = left + radius + (w - 2 * radius) * progress;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    private static int blend(int from, int to, float ratio) {
        // Each channel is interpolated linearly and then truncated; with ratio 0.5, a channel
        // going from 213 to 0 gives 106.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * ratio);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * ratio);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * ratio);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * ratio);
        return Color.argb(a, r, g, b);
    }
}
