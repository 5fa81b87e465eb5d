// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

/** Something drawn over a chart at data (or relative) coordinates. */
public interface IAnnotation {
    Comparable getX1();

    void setX1(Comparable x1);

    Comparable getY1();

    void setY1(Comparable y1);

    Comparable getX2();

    void setX2(Comparable x2);

    Comparable getY2();

    void setY2(Comparable y2);

    String getXAxisId();

    void setXAxisId(String id);

    String getYAxisId();

    void setYAxisId(String id);

    boolean isEditable();

    void setIsEditable(boolean editable);

    boolean isSelected();

    void setSelected(boolean selected);

    void setOnAnnotationDragListener(OnAnnotationDragListener listener);

    void setOnAnnotationSelectionChangeListener(OnAnnotationSelectionChangeListener listener);
}
