/*
 * Implements InvokeMethod the same way for the CalendarDataBean overload: it casts obj to
 * ImpCalendarListPresenter, forwards objArr[0] to that remind-click method and returns null.
 */
package com.evretra.bls.news.calendarlist.presenter;

import com.evretra.bls.news.entity.CalendarDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpCalendarListPresenter$Invokebe56895f95453c2abb1be6e48deaa225 implements InvokeMethod {

    @Override
    public Object invoke(Object obj, Object[] objArr) {
        ImpCalendarListPresenter impCalendarListPresenter = (ImpCalendarListPresenter) obj;
        // Only objArr[0] is read, so any extra elements are ignored. A null obj throws
        // NullPointerException.
        impCalendarListPresenter.v2pOnClickRemind$$e9bafb837e0898c11a2ff96b9ec97f7b$$AndroidAOP(
                (CalendarDataBean) objArr[0]);
        return null;
    }
}
