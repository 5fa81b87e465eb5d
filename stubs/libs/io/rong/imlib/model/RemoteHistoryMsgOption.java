/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 */
package io.rong.imlib.model;

public class RemoteHistoryMsgOption {
    public enum PullOrder {
        DESCEND,
        ASCEND
    }

    private long dataTime;
    private int count;
    private PullOrder order = PullOrder.DESCEND;
    private boolean includeLocalExistMessage;

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public PullOrder getOrder() {
        return order;
    }

    public void setOrder(PullOrder order) {
        this.order = order;
    }

    public boolean isIncludeLocalExistMessage() {
        return includeLocalExistMessage;
    }

    public void setIncludeLocalExistMessage(boolean includeLocalExistMessage) {
        this.includeLocalExistMessage = includeLocalExistMessage;
    }
}
