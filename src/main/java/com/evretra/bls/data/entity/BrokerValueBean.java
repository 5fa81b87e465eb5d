/*
 * Read-only broker name and float value, exposed through getters only.
 */
package com.evretra.bls.data.entity;

public class BrokerValueBean {

    /**
     * brokerName : string
     * value : 0
     */

    private String brokerName;
    private float value;

    public String getBrokerName() {
        return brokerName;
    }

    public float getValue() {
        return value;
    }
}
