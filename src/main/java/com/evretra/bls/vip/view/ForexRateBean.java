package com.evretra.bls.vip.view;

/**
 * One spot or forward FX rate row: its quote id, name, latest price and change. The old* values
 * keep what the row showed before a push, so a redraw can colour the move.
 */
public class ForexRateBean {

    private int id;
    private String name;
    private String latestPrice;
    private String upsDowns;
    private String oldLatestPrice;
    private String oldUpsDowns;
    private String oldZmqLatestPrice;
    private String oldZmqUpsDowns;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLatestPrice() {
        return latestPrice;
    }

    public void setLatestPrice(String latestPrice) {
        this.latestPrice = latestPrice;
    }

    public String getUpsDowns() {
        return upsDowns;
    }

    public void setUpsDowns(String upsDowns) {
        this.upsDowns = upsDowns;
    }

    public String getOldLatestPrice() {
        return oldLatestPrice;
    }

    public void setOldLatestPrice(String oldLatestPrice) {
        this.oldLatestPrice = oldLatestPrice;
    }

    public String getOldUpsDowns() {
        return oldUpsDowns;
    }

    public void setOldUpsDowns(String oldUpsDowns) {
        this.oldUpsDowns = oldUpsDowns;
    }

    public String getOldZmqLatestPrice() {
        return oldZmqLatestPrice;
    }

    public void setOldZmqLatestPrice(String oldZmqLatestPrice) {
        this.oldZmqLatestPrice = oldZmqLatestPrice;
    }

    public String getOldZmqUpsDowns() {
        return oldZmqUpsDowns;
    }

    public void setOldZmqUpsDowns(String oldZmqUpsDowns) {
        this.oldZmqUpsDowns = oldZmqUpsDowns;
    }
}
