// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

/** Told when an annotation is selected or unselected. */
public interface OnAnnotationSelectionChangeListener {
    void onSelected(IAnnotation annotation);

    void onUnselected(IAnnotation annotation);
}
