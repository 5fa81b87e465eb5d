/*
 * Wraps the refresh body of SpeculativeActivity as an AspectJ around-closure: run ignores its
 * arguments and calls onClickRefresh_aroundBody0 with the activity and join point stored in state.
 */
package com.evretra.bls.data.market.speculative.main.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SpeculativeActivity$AjcClosure1 extends AroundClosure {
   public SpeculativeActivity$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] closureState = this.state;
      SpeculativeActivity.onClickRefresh_aroundBody0((SpeculativeActivity)closureState[0], (JoinPoint)closureState[1]);
      return null;
   }
}
