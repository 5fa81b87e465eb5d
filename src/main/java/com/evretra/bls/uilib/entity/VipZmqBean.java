/*
 * Read-only quote record; price and change are kept as strings exactly as received.
 */
package com.evretra.bls.uilib.entity;

/**
 * VIP 模块的行情推送 (JSON): 品种 id, 最新价, 涨跌
 */
public class VipZmqBean {
    private int id;
    private String latest_price;
    private String ups_downs;

    public int getId() {
        return id;
    }

    public String getLatest_price() {
        return latest_price;
    }

    public String getUps_downs() {
        return ups_downs;
    }
}
