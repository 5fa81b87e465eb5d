/*
 * Declares the contract for the calendar container screen. The view starts with v2pGetFilter, and
 * the presenter asks the model through p2mGetCalendarCategory. The model answers with m2p calls,
 * which the presenter hands to the view as p2v calls.
 */
package com.evretra.bls.news.calendarhome

import com.evretra.bls.news.calendarhome.entity.CalendarFilterBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

class CalendarHomeContainerMVP {
    interface IView : IBaseView {
        fun p2vConfigFilter(bean: CalendarFilterBean?)
        fun p2vGetFilterError(message: String?)
    }

    interface IModel : IBaseModel {
        fun p2mGetCalendarCategory(defaultMainType: String?)
    }

    interface IPresenter : IBasePresenter {
        fun v2pGetFilter(defaultMainType: String?)
        fun m2pGetFilterInfoSuccess(bean: CalendarFilterBean?)
        fun m2pGetFilterError(isServerError: Boolean, message: String?)
    }
}
