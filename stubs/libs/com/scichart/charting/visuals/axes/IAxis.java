// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.axes;

import com.scichart.charting.numerics.labelProviders.ILabelProvider;
import com.scichart.charting.numerics.tickProviders.TickProvider;
import com.scichart.data.model.DoubleRange;
import com.scichart.drawing.common.FontStyle;
import com.scichart.drawing.common.PenStyle;

/** An axis of a chart surface. */
public interface IAxis extends IAxisCore {
    ILabelProvider getLabelProvider();

    void setLabelProvider(ILabelProvider labelProvider);

    TickProvider getTickProvider();

    void setTickProvider(TickProvider tickProvider);

    DoubleRange getGrowBy();

    void setGrowBy(DoubleRange growBy);

    AutoRange getAutoRange();

    void setAutoRange(AutoRange autoRange);

    AxisAlignment getAxisAlignment();

    void setAxisAlignment(AxisAlignment alignment);

    void setIsLabelCullingEnabled(boolean enabled);

    void setDrawMajorBands(boolean draw);

    void setDrawMajorTicks(boolean draw);

    void setDrawMinorTicks(boolean draw);

    void setDrawMajorGridLines(boolean draw);

    void setDrawMinorGridLines(boolean draw);

    boolean getAutoTicks();

    void setAutoTicks(boolean autoTicks);

    int getMaxAutoTicks();

    void setMaxAutoTicks(int maxAutoTicks);

    FontStyle getTickLabelStyle();

    void setTickLabelStyle(FontStyle style);

    PenStyle getMajorGridLineStyle();

    void setMajorGridLineStyle(PenStyle style);

    PenStyle getMinorGridLineStyle();

    void setMinorGridLineStyle(PenStyle style);

    PenStyle getMajorTickLineStyle();

    void setMajorTickLineStyle(PenStyle style);

    PenStyle getMinorTickLineStyle();

    void setMinorTickLineStyle(PenStyle style);

    Comparable getMinimalZoomConstrain();

    void setMinimalZoomConstrain(Comparable constrain);

    int getVisibility();

    void setVisibility(int visibility);

    /** Width in pixels the axis took at the last layout (labels of a vertical axis). */
    int getLayoutWidth();

    int getLayoutHeight();

    void setVisibleRangeChangeListener(VisibleRangeChangeListener listener);
}
