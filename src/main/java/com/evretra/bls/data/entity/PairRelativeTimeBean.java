package com.evretra.bls.data.entity;

/**
 * A period of the correlation trend: its label and its length in minutes (1000 / 2000 / 3000 stand for day / week / month).
 */
public class PairRelativeTimeBean implements java.io.Serializable {

    private String name;
    private int time;

    public String getName() {
        return name;
    }

    public int getTime() {
        return time;
    }
    public PairRelativeTimeBean(String name, int time) {
        this.name = name;
        this.time = time;
    }
}
