// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.drawing.canvas;

import android.content.Context;

/** Canvas rendering: the surface draws itself with android.graphics.Canvas. */
public class RenderSurface {
    private final Context context;

    public RenderSurface(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
