/*
 * Read-only pair id (a long) and pair name, exposed through getters only.
 */
package com.evretra.bls.data.entity;

public class PairBean {

    /**
     * pairId : 0
     * pairName : string
     */

    private long pairId;
    private String pairName;


    public long getPairId() {
        return pairId;
    }

    public String getPairName() {
        return pairName;
    }
}
