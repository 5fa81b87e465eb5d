/*
 * Binds the IPO model into the shared calendar tab presenter, which passes itself to the model as
 * the callback target.
 */
package com.evretra.bls.news.calendartab.ipo

import com.evretra.bls.news.calendartab.base.BaseCalendarTabMvp
import com.evretra.bls.news.calendartab.base.BaseCalendarTabPresenter

class CalendarIPOPresenter(view: BaseCalendarTabMvp.IView<CalendarIPOBean>) : BaseCalendarTabPresenter<CalendarIPOBean>(view) {
    override fun configModel(): BaseCalendarTabMvp.IModel {
        return CalendarIPOModel(this)
    }
}
