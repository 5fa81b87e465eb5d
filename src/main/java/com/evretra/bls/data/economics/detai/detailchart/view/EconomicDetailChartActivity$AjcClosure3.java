/*
 * Holds the activity, share bean and join point captured by p2vShowShareDialog. When the
 * fast-click aspect proceeds, run casts state slots 0 to 2 back and calls the body that performs
 * the share, returning null because the method is void.
 */
package com.evretra.bls.data.economics.detai.detailchart.view;

import com.evretra.bls.uilib.widget.share.ShareBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EconomicDetailChartActivity$AjcClosure3 extends AroundClosure {
    public EconomicDetailChartActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object target = state[0];
        Object shareBean = state[1];
        Object[] closureState = this.state;
        EconomicDetailChartActivity.p2vShowShareDialog_aroundBody2((EconomicDetailChartActivity) target, (ShareBean) shareBean, (JoinPoint) closureState[2]);
        return null;
    }
}
