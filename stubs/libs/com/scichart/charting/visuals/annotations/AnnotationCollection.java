// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.core.observable.ObservableCollection;

/** The annotations of a surface; adding one puts its view over the chart. */
public class AnnotationCollection extends ObservableCollection<IAnnotation> {
    private final SciChartSurface surface;

    public AnnotationCollection(SciChartSurface surface) {
        this.surface = surface;
    }

    @Override
    protected void onItemAdded(IAnnotation item) {
        if (item instanceof AnnotationBase) {
            AnnotationBase annotation = (AnnotationBase) item;
            annotation.attachTo(surface);
            surface.addAnnotationView(annotation);
        }
        surface.invalidateElement();
    }

    @Override
    protected void onItemRemoved(IAnnotation item) {
        if (item instanceof AnnotationBase) {
            AnnotationBase annotation = (AnnotationBase) item;
            if (!contains(annotation)) {
                surface.removeAnnotationView(annotation);
                annotation.detach();
            }
        }
        surface.invalidateElement();
    }
}
