package com.evretra.bls.data.entity;

import java.util.List;

/**
 * History of the speculative data: times (seconds) and one series per broker or pair.
 */
public class EconomicsHistoryReturnBean implements java.io.Serializable {

    private List<Long> time;
    private List<EconomicsHistoryBean> history;

    public List<Long> getTime() {
        return time;
    }

    public void setTime(List<Long> time) {
        this.time = time;
    }

    public List<EconomicsHistoryBean> getHistory() {
        return history;
    }

    public void setHistory(List<EconomicsHistoryBean> history) {
        this.history = history;
    }
}
