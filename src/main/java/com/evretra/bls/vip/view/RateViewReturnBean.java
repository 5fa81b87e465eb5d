/*
 * Holds the parsed rate response as two ForexRateBean lists; the JSON key "long" maps to longX
 * through SerializedName, because long is a Java keyword.
 */
package com.evretra.bls.vip.view;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RateViewReturnBean {

    /**
     * long : []
     * spot : []
     */

    @SerializedName("long")
    private List<ForexRateBean> longX;
    private List<ForexRateBean> spot;

    public List<ForexRateBean> getLongX() {
        return longX;
    }

    public void setLongX(List<ForexRateBean> longX) {
        this.longX = longX;
    }

    public List<ForexRateBean> getSpot() {
        return spot;
    }

    public void setSpot(List<ForexRateBean> spot) {
        this.spot = spot;
    }
}
