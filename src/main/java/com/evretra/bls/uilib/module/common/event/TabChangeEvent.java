/*
 * Event naming a parent tab and, optionally, a sub tab; subTabId stays -1 when only the parent is
 * given.
 */
package com.evretra.bls.uilib.module.common.event;

import com.evretra.bls.uilib.helper.TabConfigManager;

public class TabChangeEvent {

    private int parentTabId;
    private int subTabId = -1;

    public TabChangeEvent(int parentTab) {
        this.parentTabId = parentTab;
    }

    public TabChangeEvent(int parentTabId, int subTabId) {
        this.parentTabId = parentTabId;
        this.subTabId = subTabId;
    }

    public int getParentTabId() {
        return parentTabId;
    }

    public int getSubTabId() {
        return subTabId;
    }

    /**
     * Derives the parent id from the sub tab through TabConfigManager, so callers need only the
     * sub id.
     */
    public static TabChangeEvent createEventBySubTab(int subTabId) {
        return new TabChangeEvent(TabConfigManager.getMainTabIdBySub(subTabId), subTabId);
    }
}
