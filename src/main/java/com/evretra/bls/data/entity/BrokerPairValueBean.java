/*
 * Serializable holder of one broker's pair values.
 */
package com.evretra.bls.data.entity;

import java.util.List;

/**
 * Pair values of one broker.
 */
public class BrokerPairValueBean implements java.io.Serializable {

    /**
     * Links these values to the BrokerBean whose brokerId has the same value.
     */
    private long brokerId;
    /**
     * Stays null until set.
     */
    private List<PairValueBean> pairValueModels;

    public long getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(long brokerId) {
        this.brokerId = brokerId;
    }

    public List<PairValueBean> getPairValueModels() {
        return pairValueModels;
    }

    public void setPairValueModels(List<PairValueBean> pairValueModels) {
        this.pairValueModels = pairValueModels;
    }
}
