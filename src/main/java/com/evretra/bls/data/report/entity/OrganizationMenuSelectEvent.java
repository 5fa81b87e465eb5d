/*
 * Immutable event carrying a mechanism id, type id and cftc type. The presenter rebuilds its
 * drop-down menu only when the mechanism id matches its current selection.
 */
package com.evretra.bls.data.report.entity;

public class OrganizationMenuSelectEvent {

    private final int mMechanismId;
    private final int mTypeId;
    private final int cftcType;

    public OrganizationMenuSelectEvent(int mechanismId, int typeId, int cftcType) {
        this.mMechanismId = mechanismId;
        this.mTypeId = typeId;
        this.cftcType = cftcType;
    }

    public int getMechanismId() {
        return mMechanismId;
    }

    public int getTypeId() {
        return mTypeId;
    }

    public int getCftcType() {
        return cftcType;
    }
}
