/*
 * Around-advice closure for onClickGoogle. Its state array holds the fragment and the join point,
 * and run passes them to the static Google body when the aspect proceeds.
 */
package com.evretra.bls.mine.login.main.loginmainnormal.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NormalLoginMainFragment$AjcClosure5 extends AroundClosure {
   public NormalLoginMainFragment$AjcClosure5(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      NormalLoginMainFragment.onClickGoogle_aroundBody4((NormalLoginMainFragment)state[0], (JoinPoint)state[1]);
      return null;
   }
}
