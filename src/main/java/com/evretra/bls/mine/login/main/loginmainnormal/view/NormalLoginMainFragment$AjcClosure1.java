/*
 * Around-advice closure for onClickClose. Its state array holds the fragment and the join point,
 * and run passes them to the static close body when the aspect proceeds.
 */
package com.evretra.bls.mine.login.main.loginmainnormal.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NormalLoginMainFragment$AjcClosure1 extends AroundClosure {
   public NormalLoginMainFragment$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      NormalLoginMainFragment.onClickClose_aroundBody0((NormalLoginMainFragment)state[0], (JoinPoint)state[1]);
      return null;
   }
}
