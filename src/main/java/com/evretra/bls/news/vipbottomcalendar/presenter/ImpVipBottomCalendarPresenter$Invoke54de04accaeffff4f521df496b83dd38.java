/*
 * Lets InvokeMethod callers run the presenter's remind-click handler directly, casting the target
 * and the first argument to their expected types.
 */
package com.evretra.bls.news.vipbottomcalendar.presenter;

import com.evretra.bls.news.entity.CalendarDataBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVipBottomCalendarPresenter$Invoke54de04accaeffff4f521df496b83dd38 implements InvokeMethod {
    @Override
    public Object invoke(Object t, Object[] p) {
        ((ImpVipBottomCalendarPresenter) t).v2pOnClickRemind$$f93d80ad6b978f9cef0bb2c5a1f639fd$$AndroidAOP((CalendarDataBean) p[0]);
        return null;
    }
}
