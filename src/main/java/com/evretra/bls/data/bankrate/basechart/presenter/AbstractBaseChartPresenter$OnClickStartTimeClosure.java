/*
 * Around-advice closure for the start-time click. Its state carries the presenter and the join
 * point, and run, reached when the fast-click aspect proceeds, opens the start-time dialog through
 * the static body and returns null.
 */
package com.evretra.bls.data.bankrate.basechart.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AbstractBaseChartPresenter$OnClickStartTimeClosure extends AroundClosure {
    public AbstractBaseChartPresenter$OnClickStartTimeClosure(Object[] methodArgs) {
        super(methodArgs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AbstractBaseChartPresenter.v2pOnClickStartTimeBody((AbstractBaseChartPresenter) state[0], (JoinPoint) state[1]);
        return null;
    }
}
