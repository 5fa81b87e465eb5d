/*
 * The fast-click aspect runs this around closure to proceed with a share click. Its state holds
 * the presenter at index 0 and the join point at index 1, and run passes both to doClickShare.
 */
package com.evretra.bls.data.market.pendandposition.main.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

    public class ClickShareClosure extends AroundClosure {
        public ClickShareClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state1 = state;
            ImpPendAndPositionPresenter.doClickShare((ImpPendAndPositionPresenter) state1[0], (JoinPoint) state1[1]);
            return null;
        }
    }
