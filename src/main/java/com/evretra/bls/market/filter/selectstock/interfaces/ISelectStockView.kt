/*
 * Callbacks the presenter uses to show results: first and later stock pages apart, the total
 * count, add confirmations, errors and the end of a load.
 */
package com.evretra.bls.market.filter.selectstock.interfaces

import com.evretra.bls.market.filter.selectstock.model.StockListBean
import com.evretra.bls.uilib.base.mvp.IBaseView

interface ISelectStockView : IBaseView{
    fun p2vGetStockSuccess(dates: List<StockListBean.StockBean>)
    fun p2vGetMoreStockSuccess(dates: List<StockListBean.StockBean>)
    fun p2vAddStockSuccess()
    fun p2vShowError(isServerError:Boolean)

    fun p2vShowCompleted()
    fun p2vSowTotalCount(totalCount: Int)
    fun p2vAddSizerSuccess()
}
