/*
 * Around-closure passed to the click-limit aspect: run unpacks the dialog, bean and join point
 * stored in state, calls clickDown_aroundBody0, and returns null because clickDown is void.
 */
package com.evretra.bls.uilib.update;

import com.evretra.bls.uilib.module.common.entity.AppUpdateBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppUpdateDialog$AjcClosure1 extends AroundClosure {
    public AppUpdateDialog$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        AppUpdateDialog.clickDown_aroundBody0((AppUpdateDialog) state[0], (AppUpdateBean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
