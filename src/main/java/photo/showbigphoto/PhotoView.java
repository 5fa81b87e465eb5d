package photo.showbigphoto;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Zoomable image view of the big-photo screen; the zooming is that of the PhotoView widget.
 */
public class PhotoView extends com.github.chrisbanes.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
