/*
 * Serializable holder of one broker's id and name.
 */
package com.evretra.bls.data.entity;

/**
 * One broker of the speculative-sentiment data.
 */
public class BrokerBean implements java.io.Serializable {

    /**
     * A long, the same type as BrokerPairValueBean.brokerId, so a broker and its pair values can
     * be matched by it.
     */
    private long brokerId;
    private String brokerName;

    public long getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(long brokerId) {
        this.brokerId = brokerId;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }
}
