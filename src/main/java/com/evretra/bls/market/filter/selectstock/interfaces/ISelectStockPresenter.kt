/*
 * Contract for the presenter between the stock-selection view and its model. The v2p methods take
 * the view's input and start requests. The m2p methods receive the model's results, as
 * ImpSelectStockModel calls them.
 */
package com.evretra.bls.market.filter.selectstock.interfaces

import com.evretra.bls.market.filter.model.FilerStockBean
import com.evretra.bls.market.filter.selectindicators.entity.IndicatorSelectInfo
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.market.filter.selectstock.model.StockListBean
import com.evretra.bls.uilib.base.mvp.IBasePresenter

interface ISelectStockPresenter :IBasePresenter{
    fun v2pGetStock(marketId: String, selectIndicator: List<StockIndicatorChildBean.ValueX>)
    fun v2pGetMoreStock()
    /**
     * dates holds only the current page, while totalCount is the server's total; info is the
     * request that produced the page.
     */
    fun m2pGetStockSuccess(dates:List<StockListBean.StockBean>, totalCount:Int,info: IndicatorSelectInfo)
    /**
     * isServerError is true when the server answered but marked the call unsuccessful.
     */
    fun m2pGetStockFail(isServerError:Boolean,msg:String,info: IndicatorSelectInfo)
    fun m2pGetStockCompleted()

    fun v2pPostBatchAddMyStock(beans: List<StockListBean.StockBean>)
    fun m2pAddStockSuccess()
    fun m2pAddStockFail(isServerError:Boolean,msg:String)

    fun v2pAddSizer(type: Int, name: String, dates:List<StockIndicatorChildBean.ValueX>)
    fun v2pUpdateSizer(filterId:String,filterName:String,type: Int, selectIndicator:List<StockIndicatorChildBean.ValueX>)
    /**
     * isAdd is true when the request carried no id, so a new sizer rather than an update.
     */
    fun m2pAddSizerSuccess(bean:FilerStockBean,isAdd:Boolean)
    fun m2pAddSizerFail(isServerError: Boolean, msg: String)

    fun v2pUpdateState(type:Int,id:Int)
}
