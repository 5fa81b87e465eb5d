/*
 * Adapter base that keeps the raw search text and its segmented terms alongside the list data, so
 * subclasses can read them while binding rows; both stay null until set.
 */
package com.evretra.bls.uilib.module.common.basesubsearch.view;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

public abstract class BaseSearchAdapter<VH extends RecyclerView.ViewHolder, T> extends ListDataAdapter<VH, T> {
    protected String searchContent;
    /**
     * The setter stores the caller's array by reference, so later changes to that array show up
     * here.
     */
    protected String[] ikAnalyzeSearchTerms;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public String[] getIkAnalyzeSearchTerms() {
        return ikAnalyzeSearchTerms;
    }

    public void setIkAnalyzeSearchTerms(String[] ikAnalyzeSearchTerms) {
        this.ikAnalyzeSearchTerms = ikAnalyzeSearchTerms;
    }
}
