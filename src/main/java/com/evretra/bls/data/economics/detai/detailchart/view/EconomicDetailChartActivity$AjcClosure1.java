/*
 * Holds the activity and join point captured by onClickApplyVip so that the fast-click aspect can
 * proceed. run casts state slots 0 and 1 back and calls the real click body.
 */
package com.evretra.bls.data.economics.detai.detailchart.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EconomicDetailChartActivity$AjcClosure1 extends AroundClosure {
    public EconomicDetailChartActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object target = state[0];
        Object[] closureState = this.state;
        EconomicDetailChartActivity.onClickApplyVip_aroundBody0((EconomicDetailChartActivity) target, (JoinPoint) closureState[1]);
        return null;
    }
}
