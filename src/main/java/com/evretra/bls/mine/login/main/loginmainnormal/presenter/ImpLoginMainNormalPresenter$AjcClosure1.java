/*
 * Around-advice closure for v2pClickAgreement. It keeps the presenter, the URL and the join point
 * in its state array, and when the advice proceeds it calls the static body with them.
 */
package com.evretra.bls.mine.login.main.loginmainnormal.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImpLoginMainNormalPresenter$AjcClosure1 extends AroundClosure {
   public ImpLoginMainNormalPresenter$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ImpLoginMainNormalPresenter.v2pClickAgreement_aroundBody0((ImpLoginMainNormalPresenter)state[0], (String)state[1], (JoinPoint)state[2]);
      return null;
   }
}
