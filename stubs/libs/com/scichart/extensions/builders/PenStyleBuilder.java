// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.extensions.builders;

import android.content.Context;
import android.graphics.Color;

import com.scichart.drawing.common.SolidPenStyle;

/** Builders of pens; thickness is in dp. */
public final class PenStyleBuilder {
    private PenStyleBuilder() {
    }

    public static class SolidPenStyleBuilder {
        private final Context context;
        private int color = Color.BLACK;
        private float thickness = 1f;
        private boolean antiAliasing = true;
        private float[] dashes;

        public SolidPenStyleBuilder(Context context) {
            this.context = context;
        }

        public SolidPenStyleBuilder withColor(int color) {
            this.color = color;
            return this;
        }

        public SolidPenStyleBuilder withThickness(float thickness) {
            this.thickness = thickness;
            return this;
        }

        public SolidPenStyleBuilder withAntiAliasing(boolean antiAliasing) {
            this.antiAliasing = antiAliasing;
            return this;
        }

        public SolidPenStyleBuilder withStrokeDashArray(float[] dashes) {
            this.dashes = dashes;
            return this;
        }

        public SolidPenStyle build() {
            float px = context != null ? thickness * context.getResources().getDisplayMetrics().density : thickness;
            return new SolidPenStyle(color, antiAliasing, px, dashes);
        }
    }
}
