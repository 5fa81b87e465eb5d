/*
 * Holds the fragment and join point for OrganizationFragment.onClickCalendar2 so the
 * AopFastClickLimit around advice can run that body later.
 */
package com.evretra.bls.data.organization.main.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrganizationFragment$AjcClosure3 extends AroundClosure {
    public OrganizationFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] is the fragment and state[1] the join point, in the order onClickCalendar2
        // packed them; the result is always null.
        OrganizationFragment.onClickCalendar2_aroundBody2((OrganizationFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
