/*
 * Records the history type, end time and isPre flag of a kline request. It is handed back
 * untouched with the reply so the presenter can match the reply to its request. The fields are set
 * only in the constructor.
 */
package com.evretra.bls.market.detail.main.model;

import com.evretra.bls.market.define.MarketHistoryTypeDefine;

public class TempKBean {

    private MarketHistoryTypeDefine typeDefine;
    private long endTime;
    private boolean isPre;

    public TempKBean(MarketHistoryTypeDefine typeDefine, long endTime, boolean isPre) {
        this.typeDefine = typeDefine;
        this.endTime = endTime;
        this.isPre = isPre;
    }

    public MarketHistoryTypeDefine getTypeDefine() {
        return typeDefine;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isPre() {
        return isPre;
    }
}
