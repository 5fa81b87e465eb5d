/*
 * Implements InvokeMethod by casting obj to ImpCalendarListPresenter and passing the first
 * argument, as a CalendarEventBean, to its remind-click method, then returning null.
 */
package com.evretra.bls.news.calendarlist.presenter;

import com.evretra.bls.news.entity.CalendarEventBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpCalendarListPresenter$Invoke22ffcfcd52e2e7044808743427ed6889 implements InvokeMethod {

    @Override
    public Object invoke(Object obj, Object[] objArr) {
        ImpCalendarListPresenter impCalendarListPresenter = (ImpCalendarListPresenter) obj;
        // If objArr is empty, this throws ArrayIndexOutOfBoundsException; if it holds a
        // non-CalendarEventBean first element, it throws ClassCastException.
        impCalendarListPresenter.v2pOnClickRemind$$2592e3fdc2e9c1f51d2268787ac83847$$AndroidAOP(
                (CalendarEventBean) objArr[0]);
        return null;
    }
}
