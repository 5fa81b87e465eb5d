/*
 * Carries two totals as strings plus a cycle number, and offers Double views of the totals that
 * return null instead of failing.
 */
package com.evretra.bls.market.entity;

/**
 * 当前周期已累计的成交量、成交额（getAccumulatedVolume 接口），cycle 为请求时的周期
 */
public class AccumulatedVolumeBean {
    private int cycle;
    private String totalVolume;
    private String totalTurnover;

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public String getTotalVolume() {
        return totalVolume;
    }

    public String getTotalTurnover() {
        return totalTurnover;
    }

    public Double getTotalVolumeAsDouble() {
        return toDouble(totalVolume);
    }

    public Double getTotalTurnoverAsDouble() {
        return toDouble(totalTurnover);
    }

    /**
     * Null, empty and unparsable strings all give null, e.g. "12.5" gives 12.5 but "abc" gives
     * null, so callers must handle null.
     */
    private static Double toDouble(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
