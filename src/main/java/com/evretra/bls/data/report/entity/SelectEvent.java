/*
 * Event carrying one commodity id, which the presenter applies only if its current menu lists it.
 */
package com.evretra.bls.data.report.entity;

public class SelectEvent {

    public int commodityID;

    public SelectEvent( int commodityID) {
        this.commodityID = commodityID;
    }
}
