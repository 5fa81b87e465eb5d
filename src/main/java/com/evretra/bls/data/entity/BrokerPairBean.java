/*
 * Serializable holder of the brokers and pairs to choose from.
 */
package com.evretra.bls.data.entity;

import java.util.List;

/**
 * Brokers and pairs offered by the speculative-sentiment data.
 */
public class BrokerPairBean implements java.io.Serializable {

    /**
     * Both lists stay null until they are set; callers should check for null before iterating.
     */
    private List<BrokerBean> broker;
    private List<PairBean> pair;

    public List<BrokerBean> getBroker() {
        return broker;
    }

    public void setBroker(List<BrokerBean> broker) {
        this.broker = broker;
    }

    public List<PairBean> getPair() {
        return pair;
    }

    public void setPair(List<PairBean> pair) {
        this.pair = pair;
    }
}
