/*
 * Draws one centred title for a MagicIndicator navigator and tints part of it as the pager
 * scrolls. onMeasure fills mTextBounds first, and the measured size, onDraw's centring and the
 * getContent* rectangle that the indicator follows all read those bounds. onEnter and onLeave
 * store a fraction and a direction. onDraw then paints the text once in mTextColor and again in
 * mClipColor, inside a clip that covers that fraction of the width.
 */
package com.evretra.bls.uilib.indicatoradapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.evretra.bls.uilib.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * 标题 View: 居中绘制文字, 滑动时文字从一侧按比例染成 clipColor.
 * 子类可通过 additionalWidth() 加宽, 通过 mTextBounds / mPaint 取得文字范围和画笔.
 */
public class ClipPagerTitleView extends View implements IMeasurablePagerTitleView {
    private String mText;
    private int mTextColor = Color.GRAY;
    private int mClipColor;
    private boolean mLeftToRight;
    /**
     * Share of the view width, from 0 to 1, that is drawn in mClipColor; at 0 no overlay is drawn.
     */
    private float mClipPercent;

    protected Paint mPaint;
    protected Rect mTextBounds = new Rect();

    public ClipPagerTitleView(Context context) {
        super(context);
        // The clip takes the theme's main text colour, so a chosen title reads by day and by night.
        mClipColor = context.getColor(R.color.font_1);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 16 sp converted to px: with a scaledDensity of 3 this is 48 px.
        mPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        // 10 dp rounded to whole px on the left and right, with none above or below: a density of
        // 2.75 gives 27.5 + 0.5 = 28 px.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bounds are measured first because both measure methods read them.
        measureTextBounds();
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // For example, text 100 px wide with 28 px paddings on each side gives 156 px.
        int width = mTextBounds.width() + getPaddingLeft() + getPaddingRight() + additionalWidth();
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        }
        // AT_MOST caps the natural width at the offered size; UNSPECIFIED takes the natural width
        // as it is.
        return mode == MeasureSpec.AT_MOST ? Math.min(width, size) : width;
    }

    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the ink height of the current text, not the font's line height that onDraw centres
        // on.
        int height = mTextBounds.height() + getPaddingTop() + getPaddingBottom();
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        }
        return mode == MeasureSpec.AT_MOST ? Math.min(height, size) : height;
    }

    /**
     * 额外加宽的像素
     */
    protected int additionalWidth() {
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText == null) {
            return;
        }
        int x = (getWidth() - mTextBounds.width()) / 2;
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Baseline that centres the font's line box. Top is negative, so with a height of 100, top
        // -40 and bottom 10, y = (100 - 10 + 40) / 2 = 65.
        int y = (int) ((getHeight() - fontMetrics.bottom - fontMetrics.top) / 2);

        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, y, mPaint);

        if (mClipPercent > 0) {
            canvas.save();
            // For example, a 200 px view at 0.3 clips to 60 px from the chosen side.
            float clipWidth = getWidth() * mClipPercent;
            if (mLeftToRight) {
                canvas.clipRect(0, 0, clipWidth, getHeight());
            } else {
                canvas.clipRect(getWidth() - clipWidth, 0, getWidth(), getHeight());
            }
            mPaint.setColor(mClipColor);
            // Same text and position as the base pass, so only the clipped strip changes colour.
            canvas.drawText(mText, x, y, mPaint);
            // Restoring drops the clip, so later drawing on this canvas is not confined to the
            // strip.
            canvas.restore();
        }
    }

    protected void measureTextBounds() {
        if (mText == null) {
            // Null text gives empty bounds, so the measured width is just the padding plus
            // additionalWidth.
            mTextBounds.setEmpty();
        } else {
            mPaint.getTextBounds(mText, 0, mText.length(), mTextBounds);
        }
    }

    /**
     * Selection itself changes nothing; the tint follows only the fractions passed to onEnter and
     * onLeave.
     */
    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        mLeftToRight = !leftToRight;
        // The tint shrinks toward the side opposite leftToRight: a leavePercent of 0.25 leaves 75
        // % of the width coloured.
        mClipPercent = 1.0f - leavePercent;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        mLeftToRight = leftToRight;
        mClipPercent = enterPercent;
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
        // Layout is requested, not just a redraw, because the bounds and the measured size depend
        // on the text.
        requestLayout();
    }

    public float getTextSize() {
        return mPaint.getTextSize();
    }

    public void setTextSize(float textSize) {
        mPaint.setTextSize(textSize);
        // A new text size changes the bounds as well, so this also triggers a new layout.
        requestLayout();
    }

    public void setTextSize(int textSize) {
        setTextSize((float) textSize);
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public int getClipColor() {
        return mClipColor;
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    @Override
    public int getContentLeft() {
        // In parent coordinates: left 300, width 156 and text 100 px wide give 300 + 78 - 50 =
        // 328.
        return getLeft() + getWidth() / 2 - mTextBounds.width() / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Unlike left and right, this adds no getTop offset and spans the font's line height
        // rather than the text bounds.
        return (int) (getHeight() / 2 - (metrics.bottom - metrics.top) / 2);
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + mTextBounds.width() / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        return (int) (getHeight() / 2 + (metrics.bottom - metrics.top) / 2);
    }
}
