/*
 * Wraps a call to OrganizationFragment's onClickCalendar2 AOP method behind the InvokeMethod
 * interface, so generic code can trigger it.
 */
package com.evretra.bls.data.organization.main.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class OrganizationFragment$Invokef6166c1acc856e70bfdb4f50adb4d001 implements InvokeMethod {
    @Override
    public Object invoke(Object o, Object[] invokeMethods) {
        ((OrganizationFragment) o).onClickCalendar2$$12d2e3cdbbc246027a79a78938390e39$$AndroidAOP();
        // Always returns null, and the invokeMethods array is never read.
        return null;
    }
}
