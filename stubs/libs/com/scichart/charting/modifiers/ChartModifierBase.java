// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.modifiers;

import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.core.utility.touch.ModifierTouchEventArgs;

/** Keeps the surface a modifier is attached to. */
public abstract class ChartModifierBase implements IChartModifier {
    protected SciChartSurface parentSurface;
    private boolean receiveHandledEvents;
    private String motionEventsGroup;
    private boolean enabled = true;

    @Override
    public void attachTo(SciChartSurface surface) {
        parentSurface = surface;
    }

    @Override
    public void detach() {
        parentSurface = null;
    }

    @Override
    public boolean isAttached() {
        return parentSurface != null;
    }

    public SciChartSurface getParentSurface() {
        return parentSurface;
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
    }

    @Override
    public boolean getReceiveHandledEvents() {
        return receiveHandledEvents;
    }

    @Override
    public void setReceiveHandledEvents(boolean receive) {
        receiveHandledEvents = receive;
    }

    @Override
    public String getMotionEventsGroup() {
        return motionEventsGroup;
    }

    @Override
    public void setMotionEventsGroup(String group) {
        motionEventsGroup = group;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setIsEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
