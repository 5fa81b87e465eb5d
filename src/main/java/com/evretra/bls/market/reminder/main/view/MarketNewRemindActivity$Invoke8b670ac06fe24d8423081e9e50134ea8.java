/*
 * Forwards an AOP join-point call to the activity's stock-chart dialog method by unpacking the
 * argument array.
 */
package com.evretra.bls.market.reminder.main.view;

import com.evretra.bls.uilib.entity.market.MarketStockBaseBean;
import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketNewRemindActivity$Invoke8b670ac06fe24d8423081e9e50134ea8 implements InvokeMethod{

    /**
     * Arguments must arrive in the order bean, int-convertible value, string-convertible value; a
     * mismatched cast throws, and the result is always null.
     */
    @Override

    public Object invoke(Object joinPointInstant, Object[] args) {
         ((MarketNewRemindActivity)joinPointInstant).p2vOpenStockChartDialog$$e4220d938236d94bc011077c73dc2d15$$AndroidAOP((MarketStockBaseBean)args[0],Conversions.intValue(args[1]),Conversions.stringValue(args[2]));return null;
    }
}
