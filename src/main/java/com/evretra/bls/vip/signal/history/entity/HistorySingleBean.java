/*
 * Data object for one history signal entry. It adds to SignalBean whether the entry is subscribed
 * or locked, its strategy id, and the path and advice read from JSON.
 */
package com.evretra.bls.vip.signal.history.entity;

import com.evretra.bls.uilib.entity.SignalBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HistorySingleBean extends SignalBean implements Serializable {
    //是否是已经订阅了的历史
    private boolean subscribe;

    //策略对应的的策略ID
    private String strategyId;

    @SerializedName("path")
    private String path;

    @SerializedName("advice")
    private String advice;

    //是否是免费的，还是付费的
    private boolean isLock;

    /**
     * Builds an entry that carries only the lock state and the inherited publish time; every other
     * field keeps its default of null or false.
     */
    public HistorySingleBean(boolean isLock, long publishTime) {
        this.isLock = isLock;
        super.publishTime = publishTime;
    }

    /**
     * No-argument constructor, which Gson uses when it creates instances from JSON.
     */
    public HistorySingleBean() {
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }
}
