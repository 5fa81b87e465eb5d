/*
 * Holds a Long start and a Double sc; getSc unboxes sc, so calling it before setSc throws a
 * NullPointerException.
 */
package com.evretra.bls.vip.vipmain_ploy_detail.entity;

public class YieldModel {
    Long start;
    Double sc;
    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public double getSc() {
        return sc;
    }

    public void setSc(Double sc) {
        this.sc = sc;
    }
}
