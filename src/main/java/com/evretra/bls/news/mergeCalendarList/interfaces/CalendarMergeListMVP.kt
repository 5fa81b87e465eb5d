/*
 * Declares how the model, presenter and view of the merged calendar list call each other. As the
 * model implementation shows, the model takes a time range and reports each request back through
 * m2pGetSuccess, m2pGetFailure or m2pGetNetError. It also serves the stored filter, platform
 * varieties and cached content to the presenter.
 */
package com.evretra.bls.news.mergeCalendarList.interfaces

import com.evretra.bls.news.calendarhome.entity.CategoryBean
import com.evretra.bls.news.calendarlist.presenter.CalendarPresenter
import com.evretra.bls.news.entity.CalendarDataBean
import com.evretra.bls.news.entity.CalendarEventBean
import com.evretra.bls.news.entity.CalendarFilter
import com.evretra.bls.news.entity.CalendarReminderBean
import com.evretra.bls.news.mergeCalendarList.bean.MergeCalendarPageBean
import com.evretra.bls.news.mergeCalendarList.bean.MergeListBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean

interface CalendarMergeListMVP {
    interface IModel : IBaseModel {
        /**
         * isFirst is handed back unchanged in m2pGetSuccess. In the shown model, it also sets
         * whether the start time itself is included.
         */
        fun p2mGetData(start: Long, end: Long, isFirst: Boolean)
        fun p2mSaveCalendar(
            cover: String,
            content: String?
        )

        fun p2mGetFilter(): CalendarFilter?
        fun p2mGetPlat(dataId: String): PlatSelectEvent?
        fun p2mGetFromCache(
            cover: String
        ): String?
    }

    interface IPresenter : CalendarPresenter {
        /**
         * The shown model always passes false for isFilter, and passes the raw response body as
         * response.
         */
        fun m2pGetSuccess(response: String?, isFilter: Boolean, isFirst: Boolean)
        fun m2pGetFailure(subCode: String?, message: String?)
        fun m2pGetNetError(isServerError: Boolean, errMsg: String?)
        fun v2pLoadMore(mergeListBean: MergeListBean?)
        fun v2pSetDate(value: CategoryBean?)
        fun v2pOnClickRemind(calendarEvent: CalendarEventBean?)
        fun v2pLoadData()
    }

    interface IView : IBaseView {
        fun p2vShowCalendarDataEmpty()
        fun p2vShowCalendarData( 
            event: MergeCalendarPageBean?,
            isLoadRefresh: Boolean
        )

        fun p2vRefreshData()
        fun p2vOpenReminderDialog(
            reminderBean: CalendarReminderBean?,
            remindTime: String?
        )

        fun p2vOpenDetail(eventBean: CalendarDataBean?)
        /**
         * Both arguments are nullable, so the view must handle a missing event or missing
         * varieties.
         */
        fun p2vOpenPlatSelect(platSelectEvent: PlatSelectEvent?, calendarVarietiesBean: CalendarVarietiesBean?)
        fun p2vRefreshDataByIndex(index: Int)
        fun p2vShowNetFailure(isNetIntervalFailure: Boolean)
    }
}
