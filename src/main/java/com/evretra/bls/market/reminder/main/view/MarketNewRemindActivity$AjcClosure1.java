/*
 * When AopFastClickLimit proceeds, this closure unpacks its captured state in order: activity,
 * stock bean, remind type (boxed, then turned back into an int), value and join point. It then
 * calls the static body of p2vOpenStockChartDialog.
 */
package com.evretra.bls.market.reminder.main.view;

import com.evretra.bls.market.entity.MarketStockBaseBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MarketNewRemindActivity$AjcClosure1 extends AroundClosure {
    public MarketNewRemindActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketNewRemindActivity.p2vOpenStockChartDialog_aroundBody0((MarketNewRemindActivity) state[0], (MarketStockBaseBean) state[1], Conversions.intValue(state[2]), (String) state[3], (JoinPoint) state[4]);
        return null;
    }
}
