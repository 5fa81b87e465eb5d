/*
 * Records a strategy id, a subscribe flag and a flag for whether the change came from a push.
 */
package com.evretra.bls.uilib.event;

public class SubscribedChangeEvent {

    private String strategyId;
    private boolean subscribe;  //状态
    private boolean fromPush;//是否来自于 通知栏的推送

    /**
     * Leaves strategyId null and both flags false.
     */
    public SubscribedChangeEvent() {
    }

    /**
     * fromPush stays false with this constructor.
     */
    public SubscribedChangeEvent(String strategyId, boolean subscribe) {
        this.strategyId = strategyId;
        this.subscribe = subscribe;
    }

    public SubscribedChangeEvent(String strategyId, boolean subscribe, boolean fromPush) {
        this.strategyId = strategyId;
        this.subscribe = subscribe;
        this.fromPush = fromPush;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public boolean isFromPush() {
        return fromPush;
    }
}
