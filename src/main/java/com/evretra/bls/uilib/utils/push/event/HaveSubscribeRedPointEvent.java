/*
 * Carries a strategy id string, set by the constructor and read or replaced through its getter and
 * setter.
 */
package com.evretra.bls.uilib.utils.push.event;

public class HaveSubscribeRedPointEvent {
    //是否有未读的订阅信号推送
    String strategyId;

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public HaveSubscribeRedPointEvent(String strategyId) {
        this.strategyId = strategyId;
    }
}
