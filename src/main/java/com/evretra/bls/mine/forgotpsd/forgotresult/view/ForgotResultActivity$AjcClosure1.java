/*
 * Around-closure for the activity's resend click. run reads the activity and join point from
 * state[0] and state[1] and calls onClickReSend_aroundBody0, which holds the resend logic.
 */
package com.evretra.bls.mine.forgotpsd.forgotresult.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForgotResultActivity$AjcClosure1 extends AroundClosure  {
  public ForgotResultActivity$AjcClosure1(java.lang.Object[] args) {
    super(args);
  }

  @Override
  public java.lang.Object run(java.lang.Object[] args) {
    Object[] state = this.state;
    ForgotResultActivity.onClickReSend_aroundBody0((ForgotResultActivity)state[0],(JoinPoint)state[1]);
    return null;
  }
}
