// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

import android.content.Context;

/** A rectangle between (x1, y1) and (x2, y2), filled with the view's background. */
public class BoxAnnotation extends AnnotationBase {
    public BoxAnnotation(Context context) {
        super(context);
    }
}
