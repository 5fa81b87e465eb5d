/*
 * Contract for the insider-activity screen: the view calls v2p methods on the presenter, the
 * presenter calls p2m on the model, the model answers through m2p, and the presenter updates the
 * view through p2v.
 */
package com.evretra.bls.market.detail.main.tab.company.insider

import com.evretra.bls.market.detail.main.v2.bean.InsiderActivityBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.commonlib.entity.ApiPageBean

interface InsiderActivityDetailMVP {
    interface IModel : IBaseModel {
        /**
         * pageIndex starts at 1; the page size is fixed inside the model.
         */
        fun p2mGetData(stockId: String, pageIndex: Int)
    }

    interface IPresenter : IBasePresenter {
        fun v2pInitData(stockId: String)
        fun v2pGetDataMore()
        fun m2pGetDataSuccess(data: ApiPageBean<InsiderActivityBean>)
        fun m2pGetDataError(isServerError: Boolean)
        fun m2pGetDataEmpty()
    }

    interface IView : IBaseView {
        fun p2vShowData(dataList: MutableList<InsiderActivityBean>)
        fun p2vShowDataMore(dataList: MutableList<InsiderActivityBean>, enableMore: Boolean)
        fun p2vShowError(isServerError: Boolean)
        fun p2vShowEmpty()
    }
}
