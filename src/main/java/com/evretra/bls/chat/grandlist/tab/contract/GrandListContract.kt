/*
 * Defines the MVP contract for a paged list of GrandItemBean rows: the view asks the presenter to
 * load or extend the list, the presenter asks the model for one page, and the model replies
 * through the m2p methods so the presenter can pick which view method to call.
 */
package com.evretra.bls.chat.grandlist.tab.contract

import com.evretra.bls.chat.grandlist.tab.model.GrandItemBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface GrandListContract {
    interface View : IBaseView {
        fun p2vShowData(dataList: List<GrandItemBean>)

        fun p2vShowDataMore(dataList: List<GrandItemBean>, enableMore: Boolean)

        fun p2vShowEmpty()

        fun p2vShowFail(isServerError: Boolean)
    }

    interface Presenter : IBasePresenter {
        fun v2pGetData(reportType: Int, accountId: String)

        fun v2pGetDataMore()

        fun m2pGetDataSuccess(dataList: List<GrandItemBean>, pageIndex:Int, totalPages:Int)

        fun m2pGetDataFail(isServerError: Boolean, message: String)
    }

    interface Model : IBaseModel {
        fun p2mGetData(reportType: Int, accountId: String, pageIndex: Int)
    }
}
