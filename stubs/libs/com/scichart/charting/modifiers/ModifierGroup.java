// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.modifiers;

import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.core.observable.ObservableCollection;
import com.scichart.core.utility.touch.ModifierTouchEventArgs;

/** Several modifiers added and removed as one; touches go to each in turn. */
public class ModifierGroup extends ChartModifierBase {
    private final ObservableCollection<IChartModifier> childModifiers = new ObservableCollection<IChartModifier>() {
        @Override
        protected void onItemAdded(IChartModifier item) {
            if (parentSurface != null) item.attachTo(parentSurface);
        }

        @Override
        protected void onItemRemoved(IChartModifier item) {
            if (!contains(item)) item.detach();
        }
    };

    public ModifierGroup(IChartModifier... modifiers) {
        for (IChartModifier modifier : modifiers) childModifiers.add(modifier);
    }

    public ObservableCollection<IChartModifier> getChildModifiers() {
        return childModifiers;
    }

    @Override
    public void attachTo(SciChartSurface surface) {
        super.attachTo(surface);
        for (IChartModifier modifier : childModifiers) modifier.attachTo(surface);
    }

    @Override
    public void detach() {
        for (IChartModifier modifier : childModifiers) modifier.detach();
        super.detach();
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        for (IChartModifier modifier : childModifiers) {
            if (!args.isHandled || modifier.getReceiveHandledEvents()) modifier.onTouch(args);
        }
    }
}
