/*
 * Stand-in for NewbieGuide (com.app.hubert.guide, not served by any registry): only the members this app
 * calls, written from the callers.
 * A highlighted area of a guide page: its shape and where it is.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public interface HighLight {
    Shape getShape();

    /** The area, in the coordinates of the view the guide is anchored to. */
    RectF getRectF(View anchor);

    HighlightOptions getOptions();

    enum Shape {
        CIRCLE, RECTANGLE
    }
}
