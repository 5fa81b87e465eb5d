/*
 * Carries a floating oil tanker data bean together with a currency value and a selected index, all
 * set once by the constructor and read through public fields.
 */
package com.evretra.bls.vip.crudeoil.oilfloatland;

import com.evretra.bls.vip.crudeoil.basics.oilfloat.entity.OilTankerFloatingBean;

public class OliDataChangeEvent {

    public OilTankerFloatingBean oilTankerFloatingBean;
    public int currency;
    public int selectIndex;

    public OliDataChangeEvent(OilTankerFloatingBean oilTankerFloatingBean, int currency, int selectIndex) {
        this.oilTankerFloatingBean = oilTankerFloatingBean;
        this.currency = currency;
        this.selectIndex = selectIndex;
    }

}
