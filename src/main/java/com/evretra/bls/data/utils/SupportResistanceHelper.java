/*
 * Keeps the support-and-resistance screen's chosen type and time period in one shared instance;
 * both are 0 until set.
 */
package com.evretra.bls.data.utils;

public class SupportResistanceHelper {

    private int supportResistanceType;
    private int supportTime;

    private static SupportResistanceHelper uniqueInstance = null;

    public static SupportResistanceHelper getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new SupportResistanceHelper();
        }
        return uniqueInstance;
    }

    public int getSupportResistanceType() {
        return supportResistanceType;
    }

    public void setSupportResistanceType(int supportResistanceType) {
        this.supportResistanceType = supportResistanceType;
    }

    /**
     * Returns the value stored by setSupportTime, despite the differing names.
     */
    public int getSupportResistanceTime(){
        return supportTime;
    }

    public void setSupportTime(int timePeriod) {
        supportTime = timePeriod;
    }
}
