/*
 * Closure the fast-click aspect runs to execute the presenter's click body; state[0] is the
 * presenter and state[1] the join point, as packed by v2pOnClickNotification.
 */
package com.evretra.bls.mine.notificationset.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickNotificationClosure extends AroundClosure {
    public OnClickNotificationClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] closureState = this.state;
        ImpNotificationSetPresenter.onClickNotificationBody((ImpNotificationSetPresenter) closureState[0], (JoinPoint) closureState[1]);
        return null;
    }
}
