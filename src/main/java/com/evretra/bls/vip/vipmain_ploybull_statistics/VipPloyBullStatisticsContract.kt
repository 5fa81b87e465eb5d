/*
 * Declares the empty MVP model, presenter and view roles for the statistics screen, built on the
 * shared base interfaces.
 */
package com.evretra.bls.vip.vipmain_ploybull_statistics

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface VipPloyBullStatisticsContract {
    interface Model : IBaseModel

    interface Presenter : IBasePresenter

    interface View : IBaseView
}
