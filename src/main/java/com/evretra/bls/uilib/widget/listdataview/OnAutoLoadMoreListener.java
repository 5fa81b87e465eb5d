package com.evretra.bls.uilib.widget.listdataview;

/**
 * Called when a list scrolls near its end, so the next page can be fetched before it is reached.
 */
public interface OnAutoLoadMoreListener {
    void onAutoLoadMore();
}
