package com.evretra.bls.vip.view;

/**
 * One cell of the FX volatility table: the text it shows and the percentile that tints it (-1 for
 * none).
 */
public class VolatilityViewBean {

    private final String value;
    private final float percent;

    public VolatilityViewBean(String value, float percent) {
        this.value = value;
        this.percent = percent;
    }

    public String getValue() {
        return value;
    }

    public float getPercent() {
        return percent;
    }
}
