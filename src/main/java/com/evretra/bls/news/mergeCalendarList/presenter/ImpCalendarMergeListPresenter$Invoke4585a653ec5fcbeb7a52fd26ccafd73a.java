/*
 * Bridges an AOP InvokeMethod call to the presenter's reminder-click overload that takes a
 * calendar event bean.
 */
package com.evretra.bls.news.mergeCalendarList.presenter;

import com.evretra.bls.news.entity.CalendarEventBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpCalendarMergeListPresenter$Invoke4585a653ec5fcbeb7a52fd26ccafd73a implements InvokeMethod{

    @Override
    public Object invoke(Object annoObject, Object[] args) {
        ((ImpCalendarMergeListPresenter)annoObject).v2pOnClickRemind$$db6d52ec75ba5b755999f8bb4ff39414$$AndroidAOP((CalendarEventBean) args[0]);
        // The called method yields no value, so the caller always receives null.
        return null;
    }
}
