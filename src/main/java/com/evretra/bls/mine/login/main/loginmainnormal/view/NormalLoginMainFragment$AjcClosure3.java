/*
 * Around-advice closure for onClickFaceBook. Its state array holds the fragment and the join
 * point, and run passes them to the static Facebook body when the aspect proceeds.
 */
package com.evretra.bls.mine.login.main.loginmainnormal.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NormalLoginMainFragment$AjcClosure3 extends AroundClosure {
   public NormalLoginMainFragment$AjcClosure3(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      NormalLoginMainFragment.onClickFaceBook_aroundBody2((NormalLoginMainFragment)state[0], (JoinPoint)state[1]);
      return null;
   }
}
