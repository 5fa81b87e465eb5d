package com.evretra.bls.uilib.module.common.entity;

/**
 * Body of the search requests: the typed keyword and the 1-based page.
 */
public class SearchReqBean {

    private String keyword;
    private int pageIndex;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

}
