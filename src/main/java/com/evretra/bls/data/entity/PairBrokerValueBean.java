/*
 * Links one pair id to its list of BrokerValueBean entries, each entry holding a broker name and a
 * value, read through getters only.
 */
package com.evretra.bls.data.entity;

import java.util.List;

public class PairBrokerValueBean {

    private long pairId;
    private List<BrokerValueBean> brokerValueModels;


    public long getPairId() {
        return pairId;
    }

    public List<BrokerValueBean> getBrokerValueModels() {
        return brokerValueModels;
    }
}
