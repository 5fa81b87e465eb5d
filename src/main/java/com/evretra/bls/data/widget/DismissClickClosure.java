/*
 * Closure that the click-limiting aspect runs to carry out the dialog's dismissal.
 */
package com.evretra.bls.data.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissClickClosure extends AroundClosure {

  public DismissClickClosure(Object[] args) {

    super(args);
  }

  @Override

  public Object run(Object[] args) {

    // Reads the state array given at construction, not the args passed to run, and expects dialog,
    // view and join point at indexes 0 to 2; returning null suits onClick returning void.
    Object[] state = this.state;

    BankRateDetailExplanationDialog.dismissOnClick((BankRateDetailExplanationDialog) state[0], (View) state[1], (JoinPoint) state[2]);

    return null;

  }
}
