/*
 * Defines the contract for a calendar list screen split into view, model and presenter. The model
 * loads calendar data, reads the saved filter and platform names, and keeps a local cache,
 * reporting load results back through the presenter's m2p methods. The presenter drives the view
 * with p2v calls and receives user actions through v2p methods. IPresenter also inherits the click
 * handlers of CalendarPresenter.
 */
package com.evretra.bls.news.calendarlist.interfaces;

import com.evretra.bls.news.calendarlist.presenter.CalendarPresenter;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarEventBean;
import com.evretra.bls.news.entity.CalendarFilter;
import com.evretra.bls.news.entity.CalendarHolidayBean;
import com.evretra.bls.news.entity.CalendarReminderBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;

import java.util.Calendar;
import java.util.List;

public interface CalendarListMVP {

    interface IView extends IBaseView {
        /**
         * Get数据显示
         * @param allCalendarHoliday
         */
        void p2vShowCalendarHoliday(List<CalendarHolidayBean> allCalendarHoliday);
        /**
         * Each kind of list has an empty-state counterpart, so the view can show either content or
         * an empty state for it.
         */
        void p2vShowCalendarHolidayEmpty();
        void p2vShowCalendarData(List<CalendarDataBean> allCalendarData);
        void p2vShowCalendarDataEmpty();
        void p2vShowCalendarEvent(List<CalendarEventBean> allCalendarEvent);
        void p2vShowCalendarEventEmpty();
        /**
         * The shown model passes the network-error flag straight from the request callback.
         */
        void p2vShowNetFailure(boolean isNetError);

        void p2vRefreshData();
        void p2vRefreshDataByIndex(int index);

        void p2vOpenDetail(CalendarDataBean b);
        void p2vOpenReminderDialog(CalendarReminderBean r, String localId);
        void p2vOpenPlatSelect(PlatSelectEvent event, CalendarVarietiesBean bean);
    }

    interface IModel extends IBaseModel {
        void p2mGetData(Calendar calendar);
        CalendarFilter p2mGetFilter();
        PlatSelectEvent p2mGetPlat(String currencyCode);
        /**
         * The shown implementation stores the second argument as the cached value under a key
         * built from the first.
         */
        void p2mSaveCalendar(String locaId, String remindType);
        /**
         * The shown implementation treats the argument as a local id, not a date, when building
         * the cache key.
         */
        String p2mGetFromCache(String date);
    }

    interface IPresenter extends CalendarPresenter {
        void m2pGetFailure(String subcode, String message);
        /**
         * The shown model passes false here for results that come from the network.
         */
        void m2pGetSuccess(String json, boolean isFromCache);
        void m2pGetNetError(boolean is_net_error, String message);
        void v2pLoadData();
        void v2pSetCurTab(int curTab);
        void v2pSetDate(Calendar v);
        void v2pUpdateDate(Calendar v);
        /**
         * This overloads the inherited v2pOnClickRemind, which takes a CalendarDataBean.
         */
        void v2pOnClickRemind(CalendarEventBean e);
        void v2pOnFilter(CalendarFilter filter);
    }
}
