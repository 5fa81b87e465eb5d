/*
 * Declares the empty Model, View and Presenter interfaces that tie the strategy map screen's MVP
 * parts to the base MVP types.
 */
package com.evretra.bls.vip.vipmain_ploy_map

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface VipPloyMapContract {
    interface Model : IBaseModel {
    }

    interface View : IBaseView {
    }

    interface Presenter : IBasePresenter {
    }
}
