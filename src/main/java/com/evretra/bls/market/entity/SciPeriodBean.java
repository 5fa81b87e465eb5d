/*
 * Indicator period setting whose bounds are fixed at construction; only the current value can
 * change later, and it is not checked against [min, max].
 */
package com.evretra.bls.market.entity;

/**
 * 指标周期参数：可调范围 [min, max] 与当前值
 */
public class SciPeriodBean {
    private int max;
    private int min;
    private int parameter;

    /**
     * Note that max comes before min.
     */
    public SciPeriodBean(int max, int min, int parameter) {
        this.max = max;
        this.min = min;
        this.parameter = parameter;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int getParameter() {
        return parameter;
    }

    public void setParameter(int parameter) {
        this.parameter = parameter;
    }
}
