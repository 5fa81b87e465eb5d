/*
 * Draws a crop-frame overlay that fills the view. In circle mode it dims everything outside an
 * oval, inset by half the stroke width, and outlines that oval with a white ring. Otherwise it
 * outlines an inset white rectangle. setCircleCrop switches the mode and triggers a redraw. One
 * Paint is shared by every draw, so each branch sets style, color and width before it draws.
 */
package com.evretra.bls.uilib.imagescrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import com.evretra.commonlib.utils.ScreenUtil;

public class ClipBoundsView extends View {
    private Paint mPaint;
    /**
     * Defaults to true, so the oval mode is drawn until setCircleCrop(false) is called.
     */
    private boolean isCircleCrop = true;
    private Xfermode xfermode;
    private Path cirlcePath;

    private static final int STROKE_WIDTH_DP = 4;
    private int strokeWidth;

    public ClipBoundsView(Context context) {
        this(context, null);
    }

    public ClipBoundsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipBoundsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setFilterBitmap(true);
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xFFFFFFFF);

        // A stroke is centred on its outline, so every shape is inset by strokeWidth / 2 to keep
        // the whole line inside the view.
        strokeWidth = ScreenUtil.dp2px(STROKE_WIDTH_DP);

        // SRC_OVER is ordinary alpha blending, so the dim fill sits over whatever is drawn
        // beneath.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        cirlcePath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // The oval is rebuilt on each draw so it follows the current measured size. For example,
        // strokeWidth 8 and width 200 give an oval from x 4 to 196.
        cirlcePath.reset();
        cirlcePath.addArc(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2, 0, 360);

        if (isCircleCrop) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setXfermode(xfermode);
            // Black at alpha 0x80 gives a half-transparent shade.
            mPaint.setColor(Color.parseColor("#80000000"));
            // DIFFERENCE excludes the oval, so the full-size rect below dims only the outside.
            // The clip is restored before the ring is drawn next.
            canvas.save();
            canvas.clipPath(cirlcePath, Region.Op.DIFFERENCE);
            canvas.drawRect(0, 0, width, height, mPaint);
            canvas.restore();

            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(strokeWidth);
            canvas.drawArc(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2, 0, 360, true, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(strokeWidth);
            canvas.drawRect(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2, mPaint);
        }
    }

    public void setCircleCrop(boolean circleCrop) {
        isCircleCrop = circleCrop;
        invalidate();
    }
}
