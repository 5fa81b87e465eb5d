// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

/** Told when an editable annotation is dragged. */
public interface OnAnnotationDragListener {
    void onDragStarted(IAnnotation annotation);

    void onDragDelta(IAnnotation annotation, float horizontalOffset, float verticalOffset);

    void onDragEnded(IAnnotation annotation);
}
