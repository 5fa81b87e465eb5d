// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Shows any view at (x1, y1), placed by the anchor points. */
public class CustomAnnotation extends AnnotationBase {
    private View content;

    public CustomAnnotation(Context context) {
        super(context);
    }

    public View getContent() {
        return content;
    }

    public void setContent(View view) {
        removeAllViews();
        content = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addView(view, params);
        }
        changed();
    }

    @Override
    public void layoutInArea(int width, int height) {
        layoutAtAnchor(width, height);
    }
}
