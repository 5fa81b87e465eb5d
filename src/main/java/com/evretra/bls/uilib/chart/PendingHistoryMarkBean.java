/*
 * Holds the three value strings and the date label shown by the history marker for one x index.
 */
package com.evretra.bls.uilib.chart;

class PendingHistoryMarkBean {

    private String space;//挂单
    private String emptySpace;//空仓
    private String multiSpace;//多仓
    private String date;

    /**
     * The arguments take multiSpace second and emptySpace third, which differs from the field
     * order, so callers must pass them in this order.
     */
    public PendingHistoryMarkBean(String space, String multiSpace, String emptySpace, String date) {
        this.space = space;
        this.emptySpace = emptySpace;
        this.multiSpace = multiSpace;
        this.date = date;
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public String getEmptySpace() {
        return emptySpace;
    }

    public void setEmptySpace(String emptySpace) {
        this.emptySpace = emptySpace;
    }

    public String getMultiSpace() {
        return multiSpace;
    }

    public void setMultiSpace(String multiSpace) {
        this.multiSpace = multiSpace;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
