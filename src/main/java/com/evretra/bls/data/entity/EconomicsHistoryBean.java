/*
 * Serializable holder of one history series. Its identity fields and its text values are set by
 * setters, with no logic.
 */
package com.evretra.bls.data.entity;

import java.util.List;

/**
 * One history series of the speculative data: by broker or by pair, values aligned with the times.
 */
public class EconomicsHistoryBean implements java.io.Serializable {

    /**
     * Of brokerId/brokerName and pairId/pairName, which pair is filled depends on whether the
     * series is per broker or per pair; the unused ids stay 0.
     */
    private int brokerId;
    private String brokerName;
    private long pairId;
    private String pairName;
    /**
     * value.get(i) belongs to time.get(i) of the enclosing history reply; values are text and may
     * need parsing before drawing.
     */
    private List<String> value;

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public long getPairId() {
        return pairId;
    }

    public void setPairId(long pairId) {
        this.pairId = pairId;
    }

    public String getPairName() {
        return pairName;
    }

    public void setPairName(String pairName) {
        this.pairName = pairName;
    }

    public List<String> getValue() {
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }
}
