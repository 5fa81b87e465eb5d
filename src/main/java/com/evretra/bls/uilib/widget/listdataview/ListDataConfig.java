package com.evretra.bls.uilib.widget.listdataview;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Settings of a ListDataView, applied by setConfig.
 */
public class ListDataConfig {

    private RefreshHeader header;
    private RefreshFooter footer;

    /**
     * Rows per page. With finishByPageSize, a page shorter than this ends the list.
     */
    private int pageSize = 20;

    /**
     * Whether the list decides by itself to allow or stop loading more after each page.
     */
    public boolean autoEnableLoadMore = true;

    /**
     * Whether pull-to-refresh is allowed.
     */
    public boolean autoEnableRefresh = true;

    /**
     * Whether the "no more" bottom row is shown when the list has ended.
     */
    public boolean autoShowBottom = true;

    /**
     * The bottom row is shown only when the list has at least this many rows.
     */
    private int showBottomLimitSize = 0;

    /**
     * Whether the end of the list is judged by a page shorter than pageSize.
     */
    private boolean finishByPageSize = true;

    public RefreshHeader getHeader() {
        return header;
    }

    public void setHeader(RefreshHeader header) {
        this.header = header;
    }

    public RefreshFooter getFooter() {
        return footer;
    }

    public void setFooter(RefreshFooter footer) {
        this.footer = footer;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isAutoEnableLoadMore() {
        return autoEnableLoadMore;
    }

    public void setAutoEnableLoadMore(boolean autoEnableLoadMore) {
        this.autoEnableLoadMore = autoEnableLoadMore;
    }

    public boolean isAutoEnableRefresh() {
        return autoEnableRefresh;
    }

    public ListDataConfig setAutoEnableRefresh(boolean autoEnableRefresh) {
        this.autoEnableRefresh = autoEnableRefresh;
        return this;
    }

    public boolean isAutoShowBottom() {
        return autoShowBottom;
    }

    public ListDataConfig setAutoShowBottom(boolean autoShowBottom) {
        this.autoShowBottom = autoShowBottom;
        return this;
    }

    public int getShowBottomLimitSize() {
        return showBottomLimitSize;
    }

    public void setShowBottomLimitSize(int showBottomLimitSize) {
        this.showBottomLimitSize = showBottomLimitSize;
    }

    public boolean isFinishByPageSize() {
        return finishByPageSize;
    }

    public void setFinishByPageSize(boolean finishByPageSize) {
        this.finishByPageSize = finishByPageSize;
    }
}
