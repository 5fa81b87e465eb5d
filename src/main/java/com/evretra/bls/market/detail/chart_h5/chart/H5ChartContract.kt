/*
 * Declares the model, view and presenter interfaces of the H5 chart screen, covering snapshot
 * fetching, trade and permission checks, symbol switching and lookups from another data source.
 */
package com.evretra.bls.market.detail.chart_h5.chart

import android.content.Context
import com.evretra.bls.market.entity.MarketCheckTradeBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.commonlib.net.ReturnModel

/**
 * Description: H5中转
 */
interface H5ChartContract {
    /**
     * Every model request returns Unit, so results cannot come back as return values; the
     * presenter declares matching m2p result methods instead.
     */
    interface IModel : IBaseModel {
        /**
         * 获取行情详情
         */
        fun p2mGetSnapshot(stock: BaseStockBean)

        /**
         * 检测是否支持CT4交易
         */
        fun p2mCheckTrade(symbol: String?, symbolId: String?, dataPlatform: String?)

        /**
         * 检测CT4账号是否有该品种交易权限
         */
        fun p2mCheckTradePermission(stockId: String, symbolId: String, accountId: Long, dataPlatform: String)

        /**
         * 从指定数据源获取自选
         */
        fun p2mGetStockOtherSourceMySymbol(dataPlatform: String, symbol: String?)
    }

    /**
     * The view receives either one ready MarketStockValueBean to switch to or a list of candidates
     * for the change-variety dialog.
     */
    interface IView : IBaseView {
        fun p2vSwitchSymbol(bean: MarketStockValueBean)

        fun p2vShowChangeVarietyDialog(list: List<MarketStockValueBean>)

    }

    /**
     * Methods split into v2p entry points taking view input and m2p callbacks taking model
     * results, with a success and fail pair for the other-source symbol lookup.
     */
    interface IPresenter {
        fun v2pInit(bean: BaseStockBean)
        fun v2pGetSnapshot(stock: BaseStockBean)
        fun v2pGotoTrade(context: Context)
        fun v2pChangeStock(stock: BaseStockBean)
        fun v2pChangeAccount()
        fun v2pGotoOrderList(context: Context)
        fun m2pCheckTradeResult(bean: MarketCheckTradeBean)
        /**
         * The permission outcome arrives as two separate flags rather than one status value.
         */
        fun m2pCheckTradePermissionResult(isNoSymbol: Boolean, isNotSupport: Boolean)
        fun m2pGetSnapshotSuccess(bean: MarketStockValueBean?)
        fun m2pGetStockOtherSourceMySymbolSuccess(dataPlatform: String, returnModel: ReturnModel)
        fun m2pGetStockOtherSourceMySymbolFail(message: String?)
    }
}
