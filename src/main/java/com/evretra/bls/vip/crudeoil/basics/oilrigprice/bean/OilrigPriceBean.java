/*
 * Serializable holder for one row of rig-count data: a time span, an oil rig count and a WTI crude
 * price, all kept as strings as parsed from the response JSON and shown as text without
 * conversion.
 */
package com.evretra.bls.vip.crudeoil.basics.oilrigprice.bean;

import java.io.Serializable;

public class OilrigPriceBean implements Serializable {
    private String oilRig;
    private String timeSpan;
    private String wtiCrude;

    public String getOilRig() {
        return oilRig;
    }

    public void setOilRig(String oilRig) {
        this.oilRig = oilRig;
    }

    public String getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(String timeSpan) {
        this.timeSpan = timeSpan;
    }

    public String getWtiCrude() {
        return wtiCrude;
    }

    public void setWtiCrude(String wtiCrude) {
        this.wtiCrude = wtiCrude;
    }
}
