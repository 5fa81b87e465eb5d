/*
 * Declares the view, presenter and model interfaces for a sector detail screen split along MVP
 * lines. The prefixes give the direction of each call: v2p goes from view to presenter, m2p from
 * model to presenter, and p2v from presenter to view. The m2p methods are the callbacks the model
 * implementation invokes with the raw ReturnModel or error details of each HTTP request. The
 * presenter then turns those results into p2v calls on the view.
 */
package com.evretra.bls.market.stocksector.detail.contract

import android.os.Bundle

import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.market.stocksector.detail.bean.SectorChartBean
import com.evretra.bls.market.widget.stock.QuoteFieldBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.commonlib.net.ReturnModel

/**
 * 板块详情
 */
interface StockSectorDetailContract {

    /**
     * Implemented by the screen. p2vGetDataFail is the only failure callback declared here, and
     * its message may be null. The list loads report success through p2vGetStocksByTypeSuccess
     * with the page index and total page count.
     */
    interface IView : IBaseView {

        /**
         * 获取板块详情成功
         */
        fun p2vGetChartDataSuccess(sectorChartBean: SectorChartBean)

        /**
         * 获取板块详情失败
         */
        fun p2vGetDataFail(isServerError: Boolean, errCode: Int, strErrMsg: String?)

        /**
         * 设置标题
         */
        fun p2vSetSectorName(name: String)

        /**
         * 获取类型列表数据成功
         */
        fun p2vGetStocksByTypeSuccess(dataList: MutableList<StockBean>, pageIndex: Int, totalPage: Int)

        /**
         * 更新涨跌率
         */
        fun p2vUpdateChangeRate(changeRate: Double)
    }

    /**
     * Receives requests from the view and results from the model. The success callbacks take a
     * nullable ReturnModel, so implementations must cope with a null result.
     */
    interface IPresenter : IBasePresenter {
        /**
         * 初始化参数
         */
        fun v2pParseBundle(bundle: Bundle)

        /**
         * 获取版块详情
         */
        fun v2pGetSectionDetail()

        /**
         * 获取分页数据
         */
        fun v2pGetSectionStocks()

        /**
         * 版块类型更改
         */
        fun v2pOnSortChange(sortBy: Int, sortType: Int)

        /**
         * 获取下页数据
         */
        fun v2pGetNextSectionStocks()

        /**
         * 获取行情字段
         */
        fun v2pGetQuoteFields(): List<QuoteFieldBean>

        /**
         * 获取版块详情板块详情成功
         */
        fun m2pGetSectionDetailSuccess(returnModel: ReturnModel?)

        /**
         * 获取版块详情板块详情失败
         */
        fun m2pGetSectionDetailFail(isServerError: Boolean, errCode: Int, strErrMsg: String?)

        /**
         * 获取类型列表数据成功
         */
        fun m2pGetStocksByTypeSuccess(returnModel: ReturnModel?)

        /**
         * 获取类型列表数据失败
         */
        fun m2pGetStocksByTypeFail(isServerError: Boolean, errCode: Int, strErrMsg: String?)
    }

    /**
     * sortType and isUpToDown are nullable. ImpStockSectorDetailModel leaves out the matching
     * query parameter when either is null, while pageIndex is always sent.
     */
    interface IModel : IBaseModel {
        /**
         * 调用接口获取板块热点
         */
        fun v2pGetStocksByType(marketId: String, sectionId: String, sortType: Int?, isUpToDown: Boolean?, pageIndex: Int)

        /**
         * 获取版块详情板块详情
         */
        fun p2mGetSectionDetail(marketId: String, sectionId: String, sort: Int)
    }
}
