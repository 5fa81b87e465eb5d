/*
 * Defines the contract for the broker-list screen: the view asks the presenter for a page, the
 * presenter asks the model, and the model reports back through the m2p methods, after which the
 * presenter picks a first-page or load-more callback on the view.
 */
package com.evretra.bls.market.account.broker.contact

import com.evretra.bls.market.account.broker.bean.BrokerListItemType
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.commonlib.net.ReturnModel

interface SelectBrokerContact {

    interface IModel : IBaseModel {
        /**
         * Implementations inherit this default, so pageSize is 20 only when a caller leaves it
         * out.
         */
        fun p2mQueryBrokerList(pageIndex: Int, pageSize: Int = 20, pageType: Int)
    }

    interface IView : IBaseView {
        fun p2vQueryBrokerListSuccess(brokerList: List<BrokerListItemType>)
        fun p2vQueryBrokerListSuccessNoData()
        fun p2vQueryBrokerListError()
        fun p2vLoadMoreSuccess(brokerList: List<BrokerListItemType>)
        fun p2vLoadMoreSuccessNoData()
        fun p2vLoadMoreError()
    }

    interface IPresenter : IBasePresenter {

        // VP
        fun v2pQueryBrokerList(isLoadMore: Boolean)


        // MP
        fun m2pQueryBrokerListSuccess(returnModel: ReturnModel?)
        fun m2pQueryBrokerListError(isServerError: Boolean, errCode: Int, strErrMsg: String?)


    }
}
