/*
 * Mutable event that syncs indicator selection between the main and secondary charts. It carries a
 * flag saying whether the main-chart indicator was removed and a list of secondary indicator ids
 * to hide.
 */
package com.evretra.bls.market.event;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步主图指标 辅图指标的选中
 */
public class MarketTargetChangeEvent {
    boolean hasRemoveShowMain;
    List<Integer> hideOtherTarget;

    /**
     * The list starts empty rather than null, so readers can iterate it without a check unless the
     * setter later passes null.
     */
    public MarketTargetChangeEvent() {
        hideOtherTarget = new ArrayList<>();
    }

    public boolean isHasRemoveShowMain() {
        return hasRemoveShowMain;
    }

    public void setHasRemoveShowMain(boolean hasRemoveShowMain) {
        this.hasRemoveShowMain = hasRemoveShowMain;
    }

    public List<Integer> getHideOtherTarget() {
        return hideOtherTarget;
    }

    public void setHideOtherTarget(List<Integer> hideOtherTarget) {
        this.hideOtherTarget = hideOtherTarget;
    }
}
