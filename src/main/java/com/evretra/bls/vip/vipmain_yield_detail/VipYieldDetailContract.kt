/*
 * Defines the MVP roles for the yield detail screen. The view calls v2p methods, the presenter
 * calls the model's p2m method, and the presenter reports back through the view's p2v methods.
 */
package com.evretra.bls.vip.vipmain_yield_detail

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean
import com.evretra.bls.vip.vipmain_yield_detail.entity.VipYieldDetailBean
import com.evretra.commonlib.net.CallBack

interface VipYieldDetailContract {
    interface Model : IBaseModel {
        /**
         * Start and end times are nullable, and the result arrives through callBack.
         */
        fun p2mGetYieldDetailList(
            strategyId: String,
            startTime: Long?,
            endTime: Long?,
            callBack: CallBack
        )
    }

    interface Presenter : IBasePresenter {
        fun v2pGetYieldDetailList(strategyId: String)
        fun v2pCalculateLastThreeMonths()
        fun v2pCalendarSelected(startTimeOrEnd: Boolean, timeInMillis: Long)
    }

    interface View : IBaseView {
        fun p2vShowYieldTable(
            titles: List<Pair<String, String>>,
            list: List<VipYieldDetailBean>
        )

        fun p2vShowCalendarText(startTime: Long, endTime: Long)
        fun vShowCalendarSelectDialog(startTimeOrEnd: Boolean)
        fun p2vShowYieldEmpty()
        fun p2vShowYieldError(httpStatusBean: HttpStatusBean)
    }
}
