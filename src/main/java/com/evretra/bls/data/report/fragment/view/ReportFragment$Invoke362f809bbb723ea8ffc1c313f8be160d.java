/*
 * Lets an InvokeMethod caller run the AndroidAOP variant of onClickCalendar2 on a ReportFragment
 * target, and ignores the argument array.
 */
package com.evretra.bls.data.report.fragment.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ReportFragment$Invoke362f809bbb723ea8ffc1c313f8be160d implements InvokeMethod {
  @Override
  public Object invoke(Object paramObject, Object[] paramArrayOfObject) {
    ((ReportFragment)paramObject).onClickCalendar2$$1a4e22fd067da32e65f2b571b8d24611$$AndroidAOP();
    // Null is returned whatever the handler did; a target that is not a ReportFragment throws at
    // the cast before this.
    return null;
  }
}
