/*
 * Response holding a list of PairRelativeBean stocks and a list of long times, both read-only
 * here.
 */
package com.evretra.bls.data.entity;

import java.util.List;

public class PairRelativeReturnBean {

    private List<PairRelativeBean> stocks;
    private List<Long> times;

    public List<PairRelativeBean> getStocks() {
        return stocks;
    }

    public List<Long> getTimes() {
        return times;
    }
}
