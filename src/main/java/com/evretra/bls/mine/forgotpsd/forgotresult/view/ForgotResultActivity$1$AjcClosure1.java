/*
 * Wraps the span's click body in an AspectJ around-closure. state holds the span, the clicked view
 * and the join point, and run unpacks them in that order to call onClick_aroundBody0.
 */
package com.evretra.bls.mine.forgotpsd.forgotresult.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForgotResultActivity$1$AjcClosure1 extends AroundClosure  {
  public ForgotResultActivity$1$AjcClosure1(java.lang.Object[] args) {
    super(args);
  }

  @Override
  public java.lang.Object run(java.lang.Object[] args) {
    Object[] state = this.state;
    ForgotResultActivity$1.onClick_aroundBody0((ForgotResultActivity$1)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
