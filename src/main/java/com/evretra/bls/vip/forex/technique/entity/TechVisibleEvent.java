package com.evretra.bls.vip.forex.technique.entity;

/**
 * Whether the technique page with the given number (1 metal, 2 crude oil, 3 forex) is visible to
 * the user; posted by BaseTechniquePresenter.
 */
public class TechVisibleEvent {

    private final int page;
    private final boolean visible;

    public TechVisibleEvent(int page, boolean visible) {
        this.page = page;
        this.visible = visible;
    }

    public int getPage() {
        return page;
    }

    public boolean isVisible() {
        return visible;
    }
}
