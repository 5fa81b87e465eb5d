/*
 * AspectJ around-closure: it unpacks the span, view and join point saved in its state array, runs
 * the span's real click body, and returns null because onClick is void.
 */
package com.evretra.bls.mine.base.baseeditphone.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AgreementClickSpan$AjcClosure1 extends AroundClosure {
   public AgreementClickSpan$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      AgreementClickSpan.onClickAroundBody((AgreementClickSpan) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
