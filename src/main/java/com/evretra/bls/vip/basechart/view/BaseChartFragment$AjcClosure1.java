/*
 * AspectJ around-closure for BaseChartFragment.onClickStartTime: run takes the fragment and join
 * point from its state and passes them to onClickStartTimeAroundBody.
 */
package com.evretra.bls.vip.basechart.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseChartFragment$AjcClosure1 extends AroundClosure {
    public BaseChartFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args)  {
        Object[] state = this.state;
        BaseChartFragment.onClickStartTimeAroundBody((BaseChartFragment) state[0], (JoinPoint) state[1]);
        return null;
    }

}
