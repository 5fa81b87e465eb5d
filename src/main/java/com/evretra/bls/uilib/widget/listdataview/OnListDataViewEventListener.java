package com.evretra.bls.uilib.widget.listdataview;

/**
 * Events of a ListDataView: pull-to-refresh, load of the next page, and the retry button of the
 * error page. A listener overrides only the ones it needs.
 */
public interface OnListDataViewEventListener {

    default void onRefresh() {
    }

    default void onLoadMore() {
    }

    default void onRetry() {
    }
}
