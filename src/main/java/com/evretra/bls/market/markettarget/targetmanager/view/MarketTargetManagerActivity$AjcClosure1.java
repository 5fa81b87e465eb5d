/*
 * Lets the around advice run the save body. run ignores its arguments and calls
 * onClickSave_aroundBody0 with the activity and join point from state slots 0 and 1, then returns
 * null because the body is void.
 */
package com.evretra.bls.market.markettarget.targetmanager.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketTargetManagerActivity$AjcClosure1 extends AroundClosure {
    public MarketTargetManagerActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        MarketTargetManagerActivity.onClickSave_aroundBody0((MarketTargetManagerActivity) closureState[0],
                (JoinPoint) closureState[1]);
        return null;
    }
}
