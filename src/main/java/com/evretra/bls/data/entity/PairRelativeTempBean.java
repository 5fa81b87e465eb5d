/*
 * Serializable holder of a selected PairRelativeTypeBean and an int time. The selection is fixed
 * at construction, while time can be changed later through setTime.
 */
package com.evretra.bls.data.entity;

import java.io.Serializable;

public class PairRelativeTempBean implements Serializable {

    /**
     * Java serialization of this bean also writes selectType. A non-null value must therefore
     * itself be Serializable, or writing fails.
     */
    private PairRelativeTypeBean selectType;
    private int time;


    public PairRelativeTempBean(PairRelativeTypeBean selectType, int time) {
        this.selectType = selectType;
        this.time = time;
    }

    public PairRelativeTypeBean getSelectType() {
        return selectType;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
