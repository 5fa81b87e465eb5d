// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.drawing.common;

/** A pen painted with a bitmap texture; drawn plainly in the texture's first pixel colour. */
public class TexturePenStyle extends PenStyle {
    public final TextureBrushStyle texture;

    public TexturePenStyle(TextureBrushStyle texture, boolean antiAliasing, float thickness, float[] strokeDashArray) {
        super(texture.getColor(), antiAliasing, thickness, strokeDashArray);
        this.texture = texture;
    }
}
