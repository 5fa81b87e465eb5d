/*
 * Read-only pair name and float value, exposed through getters only.
 */
package com.evretra.bls.data.entity;

public class PairValueBean {

    /**
     * pairName : string
     * value : 0
     */

    private String pairName;
    private float value;


    public String getPairName() {
        return pairName;
    }

    public float getValue() {
        return value;
    }
}
