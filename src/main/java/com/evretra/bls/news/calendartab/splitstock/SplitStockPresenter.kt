/*
 * Binds the shared calendar-tab presenter to SplitStockModel and passes itself, so the model's
 * callbacks report back into this presenter.
 */
package com.evretra.bls.news.calendartab.splitstock

import com.evretra.bls.news.calendartab.base.BaseCalendarTabMvp
import com.evretra.bls.news.calendartab.base.BaseCalendarTabPresenter

class SplitStockPresenter(view: BaseCalendarTabMvp.IView<SplitStockBean>) :
    BaseCalendarTabPresenter<SplitStockBean>(view) {
    override fun configModel(): BaseCalendarTabMvp.IModel {
        return SplitStockModel(this)
    }
}
