// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.renderableSeries;

import com.scichart.charting.model.dataSeries.IDataSeries;
import com.scichart.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.scichart.drawing.common.PenStyle;

/** A series drawn on a surface from a data series. */
public interface IRenderableSeries {
    IDataSeries getDataSeries();

    void setDataSeries(IDataSeries dataSeries);

    String getXAxisId();

    void setXAxisId(String id);

    String getYAxisId();

    void setYAxisId(String id);

    PenStyle getStrokeStyle();

    void setStrokeStyle(PenStyle style);

    IPaletteProvider getPaletteProvider();

    void setPaletteProvider(IPaletteProvider provider);

    boolean getIsVisible();

    void setIsVisible(boolean visible);

    ISeriesRenderPassData getCurrentRenderPassData();
}
