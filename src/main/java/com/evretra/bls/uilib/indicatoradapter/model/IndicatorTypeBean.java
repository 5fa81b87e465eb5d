package com.evretra.bls.uilib.indicatoradapter.model;

import java.io.Serializable;

/**
 * A navigation tab: its title and the id of the page it opens (tabId); pages are picked by tabId,
 * not by position.
 */
public class IndicatorTypeBean implements IIndicatorBean, Serializable {

    private String name;
    private int tabId;
    /** Drawable res id shown instead of the name in icon-only tab bars; 0 when the tab has none. */
    private int icon;

    public IndicatorTypeBean(String name) {
        this.name = name;
    }

    public IndicatorTypeBean(String name, int tabId) {
        this.name = name;
        this.tabId = tabId;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    @Override
    public boolean showPoint() {
        return false;
    }
}
