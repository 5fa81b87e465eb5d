/*
 * Holds one fixed-price update as parsed from pushed JSON and copies it into the price entity that
 * screens use. The manager builds one of these from each received payload and posts it on the
 * event bus, and subscribers may turn it into that entity with the converter.
 */
package com.evretra.bls.vip.zmq.fixprice;

import com.evretra.bls.vip.forex.basics.entity.NationalBean;

public class FixPriceZmqBean {
    private int id;
    private String type;
    private String latestPrice;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLatestPrice() {
        return latestPrice;
    }

    public void setLatestPrice(String latestPrice) {
        this.latestPrice = latestPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 转化为报价实体
     */
    public NationalBean.PairPriceBean convertPairPriceBean(){
        NationalBean.PairPriceBean pairPriceBean = new NationalBean.PairPriceBean();
        pairPriceBean.setName(getName());
        pairPriceBean.setId(getId());
        pairPriceBean.setType(getType());
        pairPriceBean.setLatestPrice(getLatestPrice());
        return pairPriceBean;
    }
}
