/*
 * Declares the contract for the paged shareholder list: the view calls v2p methods on the
 * presenter, the presenter calls the model with p2m, the model answers through m2p, and the
 * presenter drives the view with p2v methods and enableMore.
 */
package com.evretra.bls.market.detail.main.tab.company.profile

import com.evretra.bls.market.detail.main.v2.view.company.CompanyDistShareholderBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

/**
 * 分配股东
 */
interface ProfileDistShareholdersMVP {
    /**
     * 接口层
     */
    interface IModel : IBaseModel {
        fun p2mGetData(stockId: String, pageIndex: Int)

    }

    /**
     * 处理层
     */
    interface IPresenter : IBasePresenter {
        fun v2pInitData(stockId: String)

        fun loadMore(stockId: String)

        /**
         * pageIndex echoes the requested page, so 1 marks a fresh load and larger values mark an
         * appended page.
         */
        fun m2pGetDataSuccess(dataList: List<CompanyDistShareholderBean>, pageIndex: Int)

        fun m2pGetDataError(isServerError: Boolean)
    }

    /**
     * 显示层
     */
    interface IView : IBaseView {
        fun p2vShowData(dataList: List<CompanyDistShareholderBean>)

        fun p2vShowError(isServerError: Boolean)

        fun p2vShowDataMore(dataList: List<CompanyDistShareholderBean>)

        fun enableMore(enable: Boolean)
    }
}
