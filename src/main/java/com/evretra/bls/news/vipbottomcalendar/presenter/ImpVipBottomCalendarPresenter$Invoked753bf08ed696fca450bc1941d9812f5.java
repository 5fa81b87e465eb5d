/*
 * Lets InvokeMethod callers run the presenter's item-click handler directly, casting the target
 * and the first argument to their expected types.
 */
package com.evretra.bls.news.vipbottomcalendar.presenter;

import com.evretra.bls.news.entity.CalendarDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVipBottomCalendarPresenter$Invoked753bf08ed696fca450bc1941d9812f5 implements InvokeMethod {
    @Override
    public Object invoke(Object t, Object[] p) {
        ((ImpVipBottomCalendarPresenter) t).v2pOnClickItem$$f93d80ad6b978f9cef0bb2c5a1f639fd$$AndroidAOP((CalendarDataBean) p[0]);
        // Always null, so callers get nothing back from the handler.
        return null;
    }
}
