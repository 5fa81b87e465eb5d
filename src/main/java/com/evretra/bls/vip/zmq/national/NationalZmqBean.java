/*
 * Holds one government-bond yield update as parsed from pushed JSON, carrying id, type, name,
 * yield rate and rate change exactly as received. The national manager posts it on the event bus,
 * and subscribers can turn it into the bond entity through the converter.
 */
package com.evretra.bls.vip.zmq.national;

import com.evretra.bls.vip.forex.basics.entity.NationalBean;

public class NationalZmqBean {

    private int id;
    private String type;
    private String yieldRate;
    private String rateChange;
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

    public String getYieldRate() {
        return yieldRate;
    }

    public void setYieldRate(String yieldRate) {
        this.yieldRate = yieldRate;
    }

    public String getRateChange() {
        return rateChange;
    }

    public void setRateChange(String rateChange) {
        this.rateChange = rateChange;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 转化国债的
     */
    public NationalBean.NationalDebtBean convertNationalDebtBean(){
        NationalBean.NationalDebtBean nationalDebtBean = new NationalBean.NationalDebtBean();
        nationalDebtBean.setName(getName());
        nationalDebtBean.setId(getId());
        nationalDebtBean.setRateChange(getRateChange());
        nationalDebtBean.setType(getType());
        nationalDebtBean.setYieldRate(getYieldRate());
        return nationalDebtBean;
    }
}
