/*
 * Holds the activity and its join point as AspectJ closure state; run passes them to
 * onClickSend_aroundBody0, so proceeding the advice performs the real click body.
 */
package com.evretra.bls.mine.forgotpsd.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForgotPsdActivity$AjcClosure1 extends AroundClosure {
   public ForgotPsdActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ForgotPsdActivity.onClickSend_aroundBody0((ForgotPsdActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}
