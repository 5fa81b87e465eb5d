/*
 * Sits between the detail view and CalendarEventDetailModel: view calls go to the model, and model
 * replies are parsed with BLJsonUtils before they reach the view. Loading a detail starts the
 * first page of related AI news whenever the event has news times. aiNewsPageIndex is the paging
 * state shared by a request and its reply, so the view learns which page a reply belongs to.
 */
package com.evretra.bls.news.calendarEvent.presenter

import com.evretra.bls.news.calendarEvent.CalendarEventDetailIMVP
import com.evretra.bls.news.calendarEvent.bean.AiNewsPageByCalendarEventBeanPageBean
import com.evretra.bls.news.calendarEvent.model.CalendarEventDetailModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.entity.calendar.CalendarEventDetailBean
import com.evretra.bls.uilib.ktx.becomeMillisecond
import com.galvenia.common.json.BLJsonUtils

class CalendarEventDetailPresenter(val iView: CalendarEventDetailIMVP.IView) : ImpBasePresenter(iView) , CalendarEventDetailIMVP.IPresenter {
    val model = CalendarEventDetailModel(this)

    private var aiNewsPageIndex = 1;

    override fun v2pGetEventDetail(eventId: String) {
        model.p2mGetEventDetail(eventId)
    }

    override fun m2pGetDetailSuccess(returnStr: String?) {
        val entity = BLJsonUtils.fromJson(returnStr, CalendarEventDetailBean::class.java)
        entity?.apply {
            // The news request starts before the view gets the detail, using the first news time
            // converted by becomeMillisecond.
            if (!entity.newsTimeList.isNullOrEmpty()) {
                getAiNewsPageByCalendarEvent(true,
                    entity.baseId,
                    entity.newsTimeList!![0].becomeMillisecond())
            }
        }
        // The entity may be null and is passed on as it is, so the view must handle it.
        iView.p2vGetDetailSuccess(entity)
    }

    override fun v2pGetAiNewsSuccess(returnStr: String?) {
        if (!returnStr.isNullOrEmpty()) {
            try {
                val entity = BLJsonUtils.fromJson(returnStr, AiNewsPageByCalendarEventBeanPageBean::class.java)
                iView.getAiNewsSuccess(aiNewsPageIndex, entity)
            } catch (e: Exception) {
                e.printStackTrace()
                iView.getAiNewsSuccess(aiNewsPageIndex, null)
            }

        } else {
            iView.getAiNewsSuccess(aiNewsPageIndex, null)
        }
    }


    override fun m2pGetDetailFailure(message: String?) {
        iView.p2vGetDetailFailure(message)
    }

    override fun getAiNewsPageByCalendarEvent(isReset: Boolean, baseId: String, startTime: Long) {
        iView.p2vShowLoading()
        // A reset sets page 1 and each later call adds one, so a reset followed by two more calls
        // requests pages 1, 2 and 3.
        if (isReset) {
            aiNewsPageIndex = 1;
        } else {
            aiNewsPageIndex++;
        }
        model.p2mGetAiNewsPageByCalendarEvent(baseId, startTime, aiNewsPageIndex)
    }
}
