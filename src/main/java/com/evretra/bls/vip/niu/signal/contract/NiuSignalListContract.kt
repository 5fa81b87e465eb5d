/*
 * Defines the contract among a list screen's view, presenter and model for ranked signal-source
 * trading accounts. The presenter asks the model for a page filtered by sort order and period. The
 * model answers through the success or failure callbacks. The presenter turns those into view
 * calls for a first page, further pages, or a separate VIP list.
 */
package com.evretra.bls.vip.niu.signal.contract

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.vip.niu.list.model.NiuRankAccountBean
import com.evretra.bls.vip.niu.signal.model.NiuSignalListBodyMessageBean
import com.evretra.bls.vip.niu.signal.model.NiuSignalListExtraInfoBean

interface NiuSignalListContract {

    interface IView : IBaseView {
        fun p2vShowData(dataList: List<NiuRankAccountBean>, extraInfo: NiuSignalListExtraInfoBean?)
        /**
         * enableMore tells the view whether another page can still be requested after this batch
         * is appended.
         */
        fun p2vShowDataMore(dataList: List<NiuRankAccountBean>, enableMore: Boolean)
        fun p2vShowDataFail(isServerError: Boolean, message: String)
        fun p2vShowVipData(dataList: List<NiuRankAccountBean>)
        fun p2vShowVipDataFail()
    }

    interface IModel : IBaseModel {
        fun p2mGetData(orderBy: Int, period: Int, pageIndex: Int)
        fun p2mGetVipData()
    }

    interface IPresenter : IBasePresenter {
        fun v2pGetData()
        fun v2pGetDataMore()
        fun m2pGetDataSuccess(data: NiuSignalListBodyMessageBean)
        fun m2pGetDataFail(isServerError: Boolean, message: String)
        fun m2pGetVipDataSuccess(data: NiuSignalListBodyMessageBean)
        fun m2pGetVipDataFail(isServerError: Boolean, message: String)
        fun v2pSelectOrderBy(orderByIndex: Int)
        fun v2pSelectPeriod(periodIndex: Int)
    }
}
