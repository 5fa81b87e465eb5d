/*
 * When AopFastClickLimit proceeds, this closure unpacks the activity, the clicked view and the
 * join point from its state array. It then calls the static body of onClickSearch.
 */
package com.evretra.bls.market.reminder.main.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketNewRemindActivity$AjcClosure5 extends AroundClosure {
    public MarketNewRemindActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketNewRemindActivity.onClickSearch_aroundBody4((MarketNewRemindActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
