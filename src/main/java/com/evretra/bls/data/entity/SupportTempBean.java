/*
 * Serializable holder for two ints, time and curTab. Both are set in the constructor and can be
 * changed later through setters.
 */
package com.evretra.bls.data.entity;

import java.io.Serializable;

public class SupportTempBean implements Serializable {

    private int time;
    private int curTab;

    public SupportTempBean(int time, int curTab) {
        this.time = time;
        this.curTab = curTab;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getCurTab() {
        return curTab;
    }

    public void setCurTab(int curTab) {
        this.curTab = curTab;
    }

}
