/*
 * Records the history type of a range request and is handed back with a successful reply.
 */
package com.evretra.bls.market.detail.main.model;

import com.evretra.bls.market.define.MarketHistoryTypeDefine;

public class TempKRangeBean {

    private MarketHistoryTypeDefine typeDefine;

    public TempKRangeBean(MarketHistoryTypeDefine typeDefine) {
        this.typeDefine = typeDefine;
    }

    public MarketHistoryTypeDefine getTypeDefine() {
        return typeDefine;
    }
}
