/*
 * Event object that pairs a subStr string with an isSub flag. Both values are fixed at
 * construction and exposed only through getters.
 */
package com.evretra.bls.news.event;

public class NewsSubEvent {
    private String subStr;
    private boolean isSub;

    public NewsSubEvent(String subStr, boolean isSub) {
        this.subStr = subStr;
        this.isSub = isSub;
    }

    public String getSubStr() {
        return subStr;
    }

    public boolean isSub() {
        return isSub;
    }
}
