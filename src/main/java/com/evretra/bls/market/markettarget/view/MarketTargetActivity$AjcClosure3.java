/*
 * Around closure for the help click: run ignores its argument, unpacks the stored state (activity,
 * setting model, join point) and calls openHelpBody, then returns null.
 */
package com.evretra.bls.market.markettarget.view;

import com.evretra.bls.market.entity.SciSettingModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketTargetActivity$AjcClosure3 extends AroundClosure {
    public MarketTargetActivity$AjcClosure3(Object[] args) {
        super(args);

    }

     public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        MarketTargetActivity.openHelpBody((MarketTargetActivity)state[0], (SciSettingModel)state[1], (JoinPoint)state[2]);
        return null;
    }
}
