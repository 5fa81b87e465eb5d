/*
 * AspectJ around closure whose run, when the fast-click aspect proceeds, calls the second calendar
 * click body with the fragment and join point held in state.
 */
package com.evretra.bls.data.report.fragment.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickCalendar2Closure extends AroundClosure {
    public OnClickCalendar2Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object v = this.state[0];
        ReportFragment.onClickCalendar2AroundBody((ReportFragment) v, (JoinPoint) this.state[1]);
        return null;
    }
}
