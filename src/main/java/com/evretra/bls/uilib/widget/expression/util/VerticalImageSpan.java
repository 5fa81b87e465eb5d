/*
 * An ImageSpan that reserves line height for its drawable and draws it centered vertically between
 * the line's top and bottom.
 */
package com.evretra.bls.uilib.widget.expression.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 竖直居中ImageSpan
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    public VerticalImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public VerticalImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

        /**
         * Sets the line metrics so the line is as tall as the drawable, shifted up by a quarter of
         * the font height. For example, a 40 px drawable with a 24 px font gives drHeight 20,
         * centerY 6, ascent -26 and descent 14. The width returned is the drawable's right bound.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                final int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
                final int drHeight = (rect.bottom - rect.top) / 2;
                final int centerY = fontHeight / 4;
                final int startY = drHeight - centerY;
                fm.ascent = -(drHeight + centerY);
                fm.top = fm.ascent;
                fm.bottom = startY;
                fm.descent = startY;
            }
            return rect.right;
        }

        /**
         * Ignores the baseline y and shifts the drawable down to the middle of top..bottom. For
         * example, top 0, bottom 40 and a drawable 40 px tall give transY 0.
         */
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable d = getDrawable();
            canvas.save();
            final int transY = (bottom - top - d.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }


}
