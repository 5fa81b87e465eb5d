/*
 * Callbacks through which the search model hands the presenter either a decoded result page or an
 * error message with its network flag.
 */
package com.evretra.bls.news.calendarsearch.interfaces;

import com.evretra.bls.news.entity.CalendarSearchModelBean;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

public interface ICalendarSubSearchPresenter {
    void m2pGetSuccess(PageByIndexReturnBean<CalendarSearchModelBean> pageBySubIndexReturnBean);

    void m2pGetNetError(boolean isNetError, String message);
}
