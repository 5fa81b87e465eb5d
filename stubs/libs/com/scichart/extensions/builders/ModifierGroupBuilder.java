// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.extensions.builders;

import com.scichart.charting.ClipMode;
import com.scichart.charting.Direction2D;
import com.scichart.charting.modifiers.IChartModifier;
import com.scichart.charting.modifiers.ModifierGroup;
import com.scichart.charting.modifiers.PinchZoomModifier;
import com.scichart.charting.modifiers.ZoomPanModifier;

/** Builds a modifier group; the nested builders add one modifier each and return here. */
public class ModifierGroupBuilder {
    private final ModifierGroup group = new ModifierGroup();

    public ModifierGroupBuilder withMotionEventsGroup(String motionEventsGroup) {
        group.setMotionEventsGroup(motionEventsGroup);
        return this;
    }

    public ModifierGroupBuilder withReceiveHandledEvents(boolean receive) {
        group.setReceiveHandledEvents(receive);
        return this;
    }

    public ModifierGroupBuilder withModifier(IChartModifier modifier) {
        group.getChildModifiers().add(modifier);
        return this;
    }

    public ZoomPanModifierBuilder withZoomPanModifier() {
        return new ZoomPanModifierBuilder();
    }

    public PinchZoomModifierBuilder withPinchZoomModifier() {
        return new PinchZoomModifierBuilder();
    }

    public ModifierGroup build() {
        return group;
    }

    public class ZoomPanModifierBuilder {
        private final ZoomPanModifier modifier = new ZoomPanModifier();

        public ZoomPanModifierBuilder withXyDirection(Direction2D direction) {
            modifier.setDirection(direction);
            return this;
        }

        public ZoomPanModifierBuilder withReceiveHandledEvents(boolean receive) {
            modifier.setReceiveHandledEvents(receive);
            return this;
        }

        public ZoomPanModifierBuilder withClipModex(ClipMode clipMode) {
            modifier.setClipModeX(clipMode);
            return this;
        }

        public ZoomPanModifierBuilder withZoomExtentsY(boolean zoomExtentsY) {
            modifier.setZoomExtentsY(zoomExtentsY);
            return this;
        }

        public ModifierGroupBuilder build() {
            group.getChildModifiers().add(modifier);
            return ModifierGroupBuilder.this;
        }
    }

    public class PinchZoomModifierBuilder {
        private final PinchZoomModifier modifier = new PinchZoomModifier();

        public PinchZoomModifierBuilder withXyDirection(Direction2D direction) {
            modifier.setDirection(direction);
            return this;
        }

        public PinchZoomModifierBuilder withReceiveHandledEvents(boolean receive) {
            modifier.setReceiveHandledEvents(receive);
            return this;
        }

        public ModifierGroupBuilder build() {
            group.getChildModifiers().add(modifier);
            return ModifierGroupBuilder.this;
        }
    }
}
