/*
 * AspectJ around-closure for BaseChartFragment.onClickEndTime: run takes the fragment and join
 * point from its state and passes them to onClickEndTimeAroundBody.
 */
package com.evretra.bls.vip.basechart.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseChartFragment$AjcClosure3 extends AroundClosure {
    public BaseChartFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args)  {
        Object[] state = this.state;
        BaseChartFragment.onClickEndTimeAroundBody((BaseChartFragment) state[0], (JoinPoint) state[1]);
        return null;
    }

}
