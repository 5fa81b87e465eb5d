/*
 * Declares the model, presenter and view contracts of the calendar event detail screen. The view
 * calls the presenter, the presenter calls the model, the model reports back with strings, and the
 * view receives beans.
 */
package com.evretra.bls.news.calendarEvent

import com.evretra.bls.news.calendarEvent.bean.AiNewsPageByCalendarEventBeanPageBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.calendar.CalendarEventDetailBean

/**
 * 日历事件详情
 */
interface CalendarEventDetailIMVP {
    interface IModel: IBaseModel {

        fun p2mGetEventDetail(eventId: String)

        /**
         * pageIndex selects which page of news for the event and start time to fetch.
         */
        fun p2mGetAiNewsPageByCalendarEvent(baseId: String, startTime: Long, pageIndex: Int)
    }

    interface IPresenter{

        fun v2pGetEventDetail(eventId: String)

        fun m2pGetDetailSuccess(returnStr: String?)

        fun m2pGetDetailFailure(message: String?)

        /**
         * isReset distinguishes a fresh list for a new date from loading a further page.
         */
        fun getAiNewsPageByCalendarEvent(isReset: Boolean, baseId: String, startTime: Long)

        fun v2pGetAiNewsSuccess(returnStr: String?)
    }

    interface IView: IBaseView {

        fun p2vGetDetailSuccess(data: CalendarEventDetailBean?)

        fun p2vGetDetailFailure(message: String?)

        /**
         * Called by the view itself after a detail loads, to fill the market group.
         */
        fun setMarketData()

        fun getAiNewsSuccess(
            aiNewsPageIndex: Int,
            pageDates: AiNewsPageByCalendarEventBeanPageBean?
        )
    }
}
