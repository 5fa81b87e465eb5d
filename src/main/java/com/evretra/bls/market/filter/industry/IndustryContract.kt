/*
 * Ties together the view, presenter and model of the industry filter. The model's request returns
 * nothing, so results come back through the presenter's success and failure methods, in flat or
 * parent-grouped form, while the view only takes a flat list of values or an error flag.
 */
package com.evretra.bls.market.filter.industry

import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorParentBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface IndustryContract {

    interface IView : IBaseView {
        fun showIndustryList(dataList: List<StockIndicatorChildBean.Value>)
        fun showError(isServerError: Boolean) //是否后台接口错误
    }

    interface IPresenter {
        fun getSizerField(type: Int, marketId: String)

        fun m2pGetCommonSizerFieldSuccess(dataList: MutableList<StockIndicatorChildBean>)
        fun m2pGetMajorSizerFieldSuccess(dataList: MutableList<StockIndicatorParentBean>)
        fun m2pGetSizerFieldFail(type: Int,msg: String, isServerError: Boolean)
    }

    interface IModel : IBaseModel {
        fun getSizerField(type: Int, marketId: String)
    }
}
