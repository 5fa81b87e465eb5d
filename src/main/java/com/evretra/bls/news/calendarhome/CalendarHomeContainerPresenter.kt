/*
 * Relays between the view and a CalendarHomeContainerModel that it creates with itself as the
 * callback target. Requests go to the model, success goes to p2vConfigFilter, and errors go to
 * p2vGetFilterError.
 */
package com.evretra.bls.news.calendarhome

import com.evretra.bls.news.calendarhome.entity.CalendarFilterBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter

class CalendarHomeContainerPresenter(val view: CalendarHomeContainerMVP.IView) : ImpBasePresenter(view),
    CalendarHomeContainerMVP.IPresenter {
    private val iModel: CalendarHomeContainerMVP.IModel = CalendarHomeContainerModel(this)
    override fun v2pGetFilter(defaultMainType: String?) {
        iModel.p2mGetCalendarCategory(defaultMainType)
    }

    override fun m2pGetFilterInfoSuccess(bean: CalendarFilterBean?) {
        view.p2vConfigFilter(bean)
    }

    /**
     * isServerError is dropped here; the view receives only the message.
     */
    override fun m2pGetFilterError(isServerError: Boolean, message: String?) {
        view.p2vGetFilterError(message)

    }
}
