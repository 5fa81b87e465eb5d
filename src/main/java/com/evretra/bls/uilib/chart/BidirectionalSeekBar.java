package com.evretra.bls.uilib.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.evretra.bls.uilib.R;
import com.galvenia.common.utils.BLResUtils;

/**
 * 双向进度条: 显示 0~100 中 [left, right] 这一段 (图表当前可见的范围), 两端各画一个滑块
 */
public class BidirectionalSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float trackHeight;
    private final float thumbRadius;
    private int left = 0;
    private int right = 100;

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

    /**
     * @param left  左端 0~100
     * @param right 右端 0~100, 不小于 left
     */
    public void setProgress(int left, int right) {
        this.left = Math.max(0, Math.min(100, left));
        this.right = Math.max(this.left, Math.min(100, right));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = getPaddingLeft() + thumbRadius;
        float end = getWidth() - getPaddingRight() - thumbRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = trackHeight / 2;
        canvas.drawRoundRect(start, cy - r, end, cy + r, r, r, trackPaint);
        float x1 = start + (end - start) * left / 100f;
        float x2 = start + (end - start) * right / 100f;
        canvas.drawRect(x1, cy - r, x2, cy + r, rangePaint);
        canvas.drawCircle(x1, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(x2, cy, thumbRadius, thumbPaint);
    }
}
