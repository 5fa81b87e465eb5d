/*
 * Mutable holder for one indicator parameter that can be switched on or off, with its allowed
 * bounds and current value. The no-argument constructor leaves the name null, checked false and
 * every number 0.
 */
package com.evretra.bls.market.entity;

/**
 * 带勾选的指标参数：名称、是否显示、可调范围 [min, max] 与当前值
 */
public class SciCbBean {
    private String name;
    private boolean checked;
    private int max;
    private int min;
    private int parameter;

    public SciCbBean() {
    }

    /**
     * Argument order is max before min; swapping them inverts the range without any error, since
     * nothing checks min <= parameter <= max.
     */
    public SciCbBean(String name, boolean checked, int max, int min, int parameter) {
        this.name = name;
        this.checked = checked;
        this.max = max;
        this.min = min;
        this.parameter = parameter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getParameter() {
        return parameter;
    }

    /**
     * No clamping to [min, max] happens here, so callers must keep the value in range.
     */
    public void setParameter(int parameter) {
        this.parameter = parameter;
    }
}
