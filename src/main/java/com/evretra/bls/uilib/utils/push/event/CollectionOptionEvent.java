/*
 * Carries a news id and a collect flag, set once by the constructor and read through two getters.
 */
package com.evretra.bls.uilib.utils.push.event;

public class CollectionOptionEvent {
    String newsId;
    boolean isCollect;

    public CollectionOptionEvent(String newsId, boolean isCollect) {
        this.newsId = newsId;
        this.isCollect = isCollect;
    }

    public String getNewsId() {
        return newsId;
    }

    public boolean isCollect() {
        return isCollect;
    }
}
