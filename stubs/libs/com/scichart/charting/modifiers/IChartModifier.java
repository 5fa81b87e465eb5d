// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.modifiers;

import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.core.utility.touch.ModifierTouchEventArgs;

/** Reacts to touches on a chart surface. */
public interface IChartModifier {
    void attachTo(SciChartSurface surface);

    void detach();

    boolean isAttached();

    void onTouch(ModifierTouchEventArgs args);

    boolean getReceiveHandledEvents();

    void setReceiveHandledEvents(boolean receive);

    String getMotionEventsGroup();

    void setMotionEventsGroup(String group);
}
