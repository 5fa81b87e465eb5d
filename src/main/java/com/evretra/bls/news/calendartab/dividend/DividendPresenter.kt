/*
 * Dividend presenter that keeps the shared calendar tab presenter's behaviour and supplies a
 * DividendModel that reports back to it.
 */
package com.evretra.bls.news.calendartab.dividend

import com.evretra.bls.news.calendartab.base.BaseCalendarTabMvp
import com.evretra.bls.news.calendartab.base.BaseCalendarTabPresenter

class DividendPresenter(view: BaseCalendarTabMvp.IView<DividendBean>): BaseCalendarTabPresenter<DividendBean>(view) {
    override fun configModel(): BaseCalendarTabMvp.IModel {
        return DividendModel(this)
    }
}
