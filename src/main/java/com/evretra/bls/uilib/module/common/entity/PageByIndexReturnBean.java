package com.evretra.bls.uilib.module.common.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a list paged by index: the rows, the page index (from 1), the page size and the
 * totals; search results also carry the analysed search terms used for highlighting.
 */
public class PageByIndexReturnBean<T> {

    private ArrayList<T> pageDatas;
    private int pageIndex;
    private int pageSize;
    private int totalCount;
    private int totalPage;
    private String[] ikAnalyzeSearchTerms;

    public ArrayList<T> getPageDatas() {
        return pageDatas;
    }

    public void setPageDatas(List<T> pageDatas) {
        this.pageDatas = pageDatas == null ? null : new ArrayList<>(pageDatas);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Whether a page after this one exists (pageIndex counts from 1).
     */
    public boolean hasMore() {
        return pageIndex < totalPage;
    }

    public String[] getIkAnalyzeSearchTerms() {
        return ikAnalyzeSearchTerms;
    }

    public void setIkAnalyzeSearchTerms(String[] ikAnalyzeSearchTerms) {
        this.ikAnalyzeSearchTerms = ikAnalyzeSearchTerms;
    }
}
