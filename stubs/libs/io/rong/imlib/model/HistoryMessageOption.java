/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 */
package io.rong.imlib.model;

public class HistoryMessageOption {
    public enum PullOrder {
        DESCEND,
        ASCEND
    }

    private final long dataTime;
    private final int count;
    private final PullOrder order;

    public HistoryMessageOption(long dataTime, int count, PullOrder order) {
        this.dataTime = dataTime;
        this.count = count;
        this.order = order;
    }
}
