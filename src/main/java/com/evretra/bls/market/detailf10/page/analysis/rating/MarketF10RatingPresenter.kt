/*
 * Pages through rating table data for one stock. The view asks for a first load or the next page,
 * the model fetches it, and the success or fail callback updates paging state before telling the
 * view. lastTime keeps the latest response timestamp and is the cursor for the next page.
 */
package com.evretra.bls.market.detailf10.page.analysis.rating

import com.evretra.bls.market.detailf10.bean.MarketF10TableBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class MarketF10RatingPresenter(view: MarketF10RatingMVP.IView) :
    ImpBasePresenter2<MarketF10RatingMVP.IView>(view), MarketF10RatingMVP.IPresenter{
    val model=MarketF10RatingModel(this)
    private var stockId=""
    private var isRequestMore=false
    private var isNoMore=false
    private var lastTime=0L

    override fun v2pGetData(stockId: String) {
        this.stockId=stockId
        // Resetting the cursor and isNoMore lets a fresh load start paging again from the top.
        lastTime=0
        isNoMore=false
        model.p2mGetData(stockId,0,true)
    }

    override fun v2pGetDataMore() {
        // Drops a request while another page is loading or after the last page has arrived.
        if(isRequestMore || isNoMore)
            return
        isRequestMore=true
        model.p2mGetData(stockId,lastTime,false)
    }

    override fun m2pGetDataSuccess(data: MarketF10TableBean, isFirst: Boolean) {
        isRequestMore=false
        view?.p2vHideLoading()

        if(isFirst){
            view?.p2vShowData(data)
        }else{
            // A page of 15 rows sets isNoMore, so later calls return early; 20 rows keeps paging
            // on.
            isNoMore=data.values.size<20
            view?.p2vShowDataMore(data,!isNoMore)
        }
        lastTime=data.timestamp
    }

    override fun m2pGetDataFail(isServerError: Boolean, message: String, isFirst: Boolean) {
        isRequestMore=false
        view?.p2vShowMessage(message)
        view?.p2vHideLoading()
        view?.p2vShowFail(isServerError,isFirst)
    }
}
