/*
 * Serializable snapshot of speculative data. It holds the id it is about, a type that takes one of
 * the two constants, its SpeculativeDataBean list, refresh time and tip texts, a show-line flag
 * and a time. Everything except time is fixed at construction.
 */
package com.evretra.bls.data.entity;

import java.io.Serializable;
import java.util.List;

public class SpeculativeTempBean implements Serializable {
    public static final int TYPE_BROKER = 1;
    public static final int TYPE_PAIR = 2;
    private long aboutId;
    private int type;//1-broker 2-pair
    private List<SpeculativeDataBean> typeBeans;
    private String refreshTip;
    private String refreshTime;
    private boolean showLine;
    /**
     * time is not a constructor argument. It starts at 0 and changes only through setTime.
     */
    private int time;


    /**
     * The constructor's argument order differs from the field order: refreshTime comes before
     * refreshTip.
     */
    public SpeculativeTempBean(long aboutId, int type, List<SpeculativeDataBean> typeBeans, boolean showLine, String refreshTime, String refreshTip) {
        this.aboutId = aboutId;
        this.type = type;
        this.typeBeans = typeBeans;
        this.showLine = showLine;
        this.refreshTime = refreshTime;
        this.refreshTip = refreshTip;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public long getAboutId() {
        return aboutId;
    }

    public int getType() {
        return type;
    }

    public List<SpeculativeDataBean> getTypeBeans() {
        return typeBeans;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    public String getRefreshTip() {
        return refreshTip;
    }

    /**
     * The copy is given the same typeBeans list, so the copy and the original share that list and
     * its SpeculativeDataBean items. time is not carried over; an original with time 5 yields a
     * copy whose time is 0.
     */
    public SpeculativeTempBean copy() {
        SpeculativeTempBean bean = new SpeculativeTempBean(
                getAboutId(),
                getType(),
                getTypeBeans(),
                isShowLine(),
                getRefreshTime(),
                getRefreshTip());
        return bean;
    }


}
