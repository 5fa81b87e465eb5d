/*
 * Holds one hot-search entry parsed from the server reply; only its keyword is read back.
 */
package com.evretra.bls.maincontainer.search.entity;

public class SearchHotBean {
    private int hotId;
    private String hotKeyword;

    public String getHotKeyword() {
        return hotKeyword;
    }
}
