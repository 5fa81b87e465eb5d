package com.evretra.bls.uilib.utils.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.evretra.commonlib.utils.ScreenUtil;

/**
 * Direction-aware drawables: arrows and tags drawn for left-to-right text are flipped for
 * right-to-left layouts.
 */
public class AyDrawableUtils {

    /**
     * The drawable as given in a left-to-right layout, flipped horizontally in a right-to-left one.
     * Its bounds are set to its intrinsic size so it can go straight into compound drawables.
     */
    public static Drawable drawableMirror(Drawable drawable, Resources resources) {
        if (drawable == null) {
            return null;
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        if (!ScreenUtil.isRtl()) {
            drawable.setBounds(0, 0, w, h);
            return drawable;
        }
        Bitmap source = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        Matrix matrix = new Matrix();
        matrix.preScale(-1f, 1f);
        Bitmap mirrored = Bitmap.createBitmap(source, 0, 0, w, h, matrix, false);
        BitmapDrawable result = new BitmapDrawable(resources, mirrored);
        result.setBounds(0, 0, w, h);
        return result;
    }
}
