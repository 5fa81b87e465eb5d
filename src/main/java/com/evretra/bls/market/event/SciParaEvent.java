/*
 * Immutable event that carries only the integer id of the indicator whose parameters changed.
 */
package com.evretra.bls.market.event;

/**
 * 指标参数已修改：携带指标编号，对应指标收到后按新参数重建
 */
public class SciParaEvent {
    private int target;

    public SciParaEvent(int target) {
        this.target = target;
    }

    public int getTarget() {
        return target;
    }
}
