package com.galvenia.common.ui.listdataview;

/**
 * Three callbacks, each taking no arguments and returning nothing, for refresh, load-more and
 * retry events.
 */
public interface OnListDataViewEventListener {
    void onRefresh();

    void onLoadMore();

    void onRetry();
}
