/*
 * Image view that, while mirroring is on (the default) and the layout direction is right-to-left,
 * flips its canvas horizontally about the view's centre before the normal image drawing runs.
 */
package com.evretra.bls.uilib.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 镜像渲染的图片，RTL 布局下水平翻转
 */
public class MirrorImageView extends AppCompatImageView {

    private boolean isMirror = true;

    public MirrorImageView(Context context) {
        super(context);
    }

    public MirrorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MirrorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isMirror && getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            canvas.scale(-1, 1, getWidth() / 2.0f, getHeight() / 2.0f);
        }
        super.onDraw(canvas);
    }

    public void setMirror(boolean isMirror) {
        this.isMirror = isMirror;
        // Redraws so a change of the flag shows at once.
        invalidate();
    }
}
