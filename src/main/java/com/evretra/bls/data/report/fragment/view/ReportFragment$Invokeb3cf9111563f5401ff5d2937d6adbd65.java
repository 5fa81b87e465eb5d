/*
 * Lets an InvokeMethod caller run the AndroidAOP variant of onClickCalendar on a ReportFragment
 * target, and ignores the argument array.
 */
package com.evretra.bls.data.report.fragment.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ReportFragment$Invokeb3cf9111563f5401ff5d2937d6adbd65 implements InvokeMethod {
  @Override
  public Object invoke(Object paramObject, Object[] paramArrayOfObject) {
    ((ReportFragment)paramObject).onClickCalendar$$1a4e22fd067da32e65f2b571b8d24611$$AndroidAOP();
    // Null is returned whatever the handler did; a target that is not a ReportFragment throws at
    // the cast before this.
    return null;
  }
}
