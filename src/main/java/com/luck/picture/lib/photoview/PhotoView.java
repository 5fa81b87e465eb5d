package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picture selector's zoomable image view; the zooming is that of the PhotoView widget.
 */
public class PhotoView extends com.github.chrisbanes.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
