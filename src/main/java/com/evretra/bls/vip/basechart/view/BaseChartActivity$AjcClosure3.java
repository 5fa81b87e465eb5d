/*
 * AspectJ around-closure for BaseChartActivity.onClickEndTime: run takes the activity and join
 * point from its state and passes them to onClickEndTimeAroundBody.
 */
package com.evretra.bls.vip.basechart.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseChartActivity$AjcClosure3 extends AroundClosure {
    public BaseChartActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args)  {
        Object[] state = this.state;
        BaseChartActivity.onClickEndTimeAroundBody((BaseChartActivity) state[0], (JoinPoint) state[1]);
        return null;
    }

}
