package com.evretra.bls.mine.mineset.entity;

/**
 * One row of the settings lists: type 0 is a group head, 1 a row with a value and an arrow,
 * 2 the log-out row (the adapter picks the layout by this type).
 */
public class SetListBean {
    private int type;
    private String name;
    private String values;

    public SetListBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public SetListBean(int type, String name, String values) {
        this.type = type;
        this.name = name;
        this.values = values;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
