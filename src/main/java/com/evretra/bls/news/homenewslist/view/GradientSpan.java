/*
 * Draws a run of text under a horizontal gradient. The gradient starts at the paint's colour at
 * the run's left edge and ends at the same RGB with zero alpha at its right edge. getSize and draw
 * measure the run with the same paint, so the reserved width and the gradient span match.
 */
package com.evretra.bls.news.homenewslist.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws the covered characters fading from the text colour to transparent, left to right (the
 * last characters before a folded text's "unfold" label).
 */
public class GradientSpan extends ReplacementSpan {

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Copies the paint's own font metrics into fm so this run keeps the font's ascent and
            // descent for the line.
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float width = paint.measureText(text, start, end);
        int color = paint.getColor();
        Shader old = paint.getShader();
        paint.setShader(new LinearGradient(x, 0, x + width, 0,
                color, Color.argb(0, Color.red(color), Color.green(color), Color.blue(color)), Shader.TileMode.CLAMP));
        canvas.drawText(text, start, end, x, y, paint);
        // The Paint is shared with text drawn after this span, so the earlier shader is put back;
        // otherwise that text would also fade out.
        paint.setShader(old);
    }
}
