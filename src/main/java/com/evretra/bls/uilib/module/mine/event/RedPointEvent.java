/*
 * Event holding one mutable flag that tells receivers whether a red point should be shown.
 */
package com.evretra.bls.uilib.module.mine.event;

public class RedPointEvent {
    private boolean isShowPoint;

    public boolean isShowPoint() {
        return isShowPoint;
    }

    public void setShowPoint(boolean showPoint) {
        isShowPoint = showPoint;
    }

    public RedPointEvent(boolean isShowPoint) {
        this.isShowPoint = isShowPoint;
    }
}
