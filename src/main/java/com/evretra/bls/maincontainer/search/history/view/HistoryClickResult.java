/*
 * Pairs the adapter position of a clicked hot-list row with the entry bound to that row.
 */
package com.evretra.bls.maincontainer.search.history.view;

import com.evretra.bls.uilib.module.common.db.QueryForHistory;

public class HistoryClickResult {
    public int index;
    public QueryForHistory history;

    public HistoryClickResult(int index, QueryForHistory history) {
        this.index = index;
        this.history = history;
    }
}
