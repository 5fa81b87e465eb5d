// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.drawing.common;

import android.graphics.Bitmap;

/** A fill from a bitmap texture; drawn plainly in the texture's first pixel colour. */
public class TextureBrushStyle extends BrushStyle {
    public final Bitmap texture;

    public TextureBrushStyle(Bitmap texture) {
        this.texture = texture;
    }

    @Override
    public int getColor() {
        if (texture == null || texture.getWidth() == 0 || texture.getHeight() == 0) return 0;
        return texture.getPixel(0, 0);
    }
}
