/*
 * Bridges an AOP InvokeMethod call to the presenter's reminder-click method that takes a calendar
 * data bean.
 */
package com.evretra.bls.news.mergeCalendarList.presenter;

import com.evretra.bls.news.entity.CalendarDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpCalendarMergeListPresenter$Invoke0a29ca494c4c51963cd3010a21383ca4 implements InvokeMethod{

    @Override
    public Object invoke(Object annoObject, Object[] args) {
        ((ImpCalendarMergeListPresenter)annoObject).v2pOnClickRemind$$dbf17bd0f4124b8304b14448339e5ef4$$AndroidAOP((CalendarDataBean) args[0]);
        return null;
    }
}
