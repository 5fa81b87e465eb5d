/*
 * Defines the MVP contract for the chart-share screen. The view asks the presenter through v2p
 * calls, and the presenter forwards them to the model as p2m calls. The model reports back through
 * m2p callbacks, and the presenter relays each result to the view through the matching p2v method.
 */
package com.evretra.bls.market.sharefreeuse.contract

import com.evretra.bls.market.sharefreeuse.bean.MyChartShareBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface ShareFreeUseContract {
    interface View : IBaseView {
        fun p2vGetMyChartShareSuccess(bean: MyChartShareBean)
        fun p2vGetMyChartShareError()
        fun p2vPostUserChartShareSuccess()
        fun p2vPostUserChartShareError()
    }

    interface Presenter : IBasePresenter {
        fun v2pGetMyChartShare()
        fun v2pPostUserChartShare()
        fun m2pGetMyChartShareSuccess(bean: MyChartShareBean)
        fun m2pGetMyChartShareError()
        fun m2pPostUserChartShareSuccess()
        fun m2pPostUserChartShareError()
    }

    /**
     * Model methods return nothing; their outcome reaches the caller only through the presenter's
     * m2p callbacks.
     */
    interface Model : IBaseModel {
        fun p2mGetMyChartShare()
        fun p2mPostUserChartShare()
    }
}
