/*
 * Declares the model, view and presenter contracts for a forex fundamentals screen. The view hands
 * a symbol to the presenter, which passes it to the model. The shown model answers through one of
 * the m2p success, error or empty callbacks. The presenter then turns that answer into the
 * matching p2v call on the view.
 */
package com.evretra.bls.market.detail.main.tab.forex

import com.evretra.bls.market.detail.main.v2.view.basic.Basic2ColumnsBean
import com.evretra.bls.market.detail.main.v2.view.basic.Basic3ColumnsBean
import com.evretra.bls.market.detail.main.v2.view.basic.Basic4ColumnsBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface ForexBasicMVP {
    interface IModel : IBaseModel {
        /**
         * 获取数据
         */
        fun p2mGetData(symbol: String)
    }

    interface IView : IBaseView {

        /**
         * Receives six lists already converted into generic two-, three- and four-column row
         * beans; the shown presenter passes an empty list for any section without data, not null.
         */
        fun p2vShowData(indicatorList: List<ForexBasicIndicatorBean>,
                        issuerRatingList:List<Basic4ColumnsBean>,
                        currencyPolicyList:List<Basic2ColumnsBean>,
                        policyRateList:List<Basic3ColumnsBean>,
                        nationalDebtList:List<Basic3ColumnsBean>,
                        pairPriceList:List<Basic2ColumnsBean>)
        /**
         * isServerError is true only when the request layer reported an API exception, and false
         * when a response arrived with a subCode other than the success code.
         */
        fun p2vShowError(isServerError:Boolean)
        /**
         * 数据为空
         */
        fun p2vShowEmpty()
    }

    interface IPresenter : IBasePresenter {

        fun m2pGetDataSuccess(data: ForexBasicBean)

        fun m2pGetDataError(isServerError: Boolean)
        fun m2pGetDataEmpty()
        fun v2pInitData(symbol: String)
        /**
         * 跳转到经济体界面
         */
        fun v2pJumpToEconomicsCountryActivity()
    }
}
