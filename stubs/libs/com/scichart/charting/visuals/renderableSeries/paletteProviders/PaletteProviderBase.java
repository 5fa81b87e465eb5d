// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.renderableSeries.paletteProviders;

import androidx.annotation.NonNull;

import com.scichart.charting.visuals.renderableSeries.IRenderableSeries;
import com.scichart.core.IServiceContainer;

/** Keeps the series (of the given type) the provider is attached to. */
public abstract class PaletteProviderBase<T extends IRenderableSeries> implements IPaletteProvider {
    private final Class<T> seriesType;
    private T renderableSeries;

    protected PaletteProviderBase(Class<T> seriesType) {
        this.seriesType = seriesType;
    }

    /** The series; set once the provider is attached (before any update). */
    @NonNull
    public T getRenderableSeries() {
        return renderableSeries;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        renderableSeries = services.getService(seriesType);
    }

    @Override
    public void detach() {
        renderableSeries = null;
    }

    @Override
    public boolean isAttached() {
        return renderableSeries != null;
    }
}
