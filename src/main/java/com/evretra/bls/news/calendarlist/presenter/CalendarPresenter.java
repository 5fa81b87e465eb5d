/*
 * Declares the view-to-presenter click handlers for platform selection, reminders and item taps;
 * CalendarListMVP.IPresenter extends this interface.
 */
package com.evretra.bls.news.calendarlist.presenter;

import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;

public interface CalendarPresenter extends IBasePresenter {
    void v2pOnClickPlat(CalendarVarietiesBean nc);
    void v2pOnClickRemind(CalendarDataBean e);
    void v2pOnClickItem(CalendarDataBean e);
}
