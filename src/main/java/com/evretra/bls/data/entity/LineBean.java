/*
 * One chart point: a long time, a float value, a description and, optionally, a preformatted value
 * string. time and value can be changed later; des and valueStr are fixed when the point is built.
 */
package com.evretra.bls.data.entity;

public class LineBean {
    private long time;
    private float value;
    private String des;
    private String valueStr;

    /**
     * This constructor leaves valueStr null, so callers of getValueStr must handle null.
     */
    public LineBean(long time, float value, String des) {
        this.time = time;
        this.value = value;
        this.des = des;
    }

    /**
     * Argument order is time, value, valueStr, des; valueStr comes before des, unlike the field
     * order.
     */
    public LineBean(long time, float value, String valueStr, String des) {
        this.time = time;
        this.value = value;
        this.valueStr = valueStr;
        this.des = des;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public long getTime() {
        return time;
    }

    public float getValue() {
        return value;
    }

    public String getDes() {
        return des;
    }
}
