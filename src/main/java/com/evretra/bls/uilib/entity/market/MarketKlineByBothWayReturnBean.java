/*
 * Pairs the two halves of a both-way candle response, each a HistoryReturnBean with its own
 * parallel lists, one for bars fetched forward and one for bars fetched backward.
 */
package com.evretra.bls.uilib.entity.market;

/**
 * 双向获取N条K线的返回数据实体
 */

public class MarketKlineByBothWayReturnBean {
    private HistoryReturnBean forwardNKline;
    private HistoryReturnBean backwardNKline;

    public HistoryReturnBean getForwardNKline() {
        return forwardNKline;
    }

    public void setForwardNKline(HistoryReturnBean forwardNKline) {
        this.forwardNKline = forwardNKline;
    }

    public HistoryReturnBean getBackwardNKline() {
        return backwardNKline;
    }

    public void setBackwardNKline(HistoryReturnBean backwardNKline) {
        this.backwardNKline = backwardNKline;
    }
}
