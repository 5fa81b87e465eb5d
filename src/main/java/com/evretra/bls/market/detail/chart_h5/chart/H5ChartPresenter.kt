/*
 * Presenter for the chart screen that decides what its trade, order-list and announcement actions
 * do. On init, and again on account or symbol changes, it asks the model whether the symbol can be
 * traded or switched and what permissions the current account has. The model's m2p* callbacks
 * store the answers in fields that v2pGotoTrade reads later. When the stock's data platform
 * differs from the current account's, a dialog can fetch matching symbols. Those results lead to a
 * snapshot, a choice dialog or a message. A snapshot success replaces the working stock and checks
 * permission again.
 */
package com.evretra.bls.market.detail.chart_h5.chart

import android.content.Context

import com.evretra.bls.market.R
import com.evretra.bls.market.detail.chart_h5.DataPlatformAccountDialog
import com.evretra.bls.market.detail.main.v2.bean.AnnouncementF10Bean
import com.evretra.bls.market.entity.MarketCheckTradeBean
import com.evretra.bls.market.marketmocktrading.view.MockTradingActivity
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.entity.calendar.CalendarDividendJumpInfo
import com.evretra.bls.uilib.entity.calendar.CalendarReportJumpInfo
import com.evretra.bls.uilib.entity.calendar.CalendarStockJumpInfo
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.net.ReturnModel
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.json.BLJsonUtils

class H5ChartPresenter(v: H5ChartContract.IView) : ImpBasePresenter2<H5ChartContract.IView>(v), H5ChartContract.IPresenter {

    /**
     * The model reports back only through this presenter's m2p* overrides.
     */
    private val model = H5ChartModel(this)

    /**
     * The stock that trade actions use. It is null until v2pInit and is replaced only by a
     * non-null snapshot.
     */
    private var stockBean: BaseStockBean? = null

    /**
     * Both permission flags start false and keep their last value when no account exists to check.
     * Before the first result, v2pGotoTrade therefore treats the symbol as tradable.
     */
    private var isNoSymbol: Boolean = false

    private var isNotSupport: Boolean = false

    /**
     * Passed to the platform dialog in v2pGotoTrade.
     */
    private var canSwitchSymbol: Boolean = false

    /**
     * The trade check always runs, but the permission check needs a current account. symbolId
     * falls back to stockId and then to "".
     */
    override fun v2pInit(bean: BaseStockBean) {
        stockBean = bean
        model.p2mCheckTrade(bean.symbol, bean.symbolId, bean.dataPlatform)
        AccountOrderManager.currentAccount?.also {
            model.p2mCheckTradePermission(bean.stockId ?: "", bean.symbolId ?: bean.stockId ?: "", it.ct4AccountId, bean.dataPlatform)
        }
    }

    override fun m2pCheckTradeResult(bean: MarketCheckTradeBean) {
        canSwitchSymbol = bean.canSwitchSymbol()
    }

    override fun m2pGetStockOtherSourceMySymbolSuccess(dataPlatform: String, returnModel: ReturnModel) {
        getView()?.p2vHideLoading()
        if (returnModel.isSuccess) {
            // Keeps only entries on the current account's platform. With no account, each entry is
            // compared against null.
            val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MarketStockValueBean::class.java).filter {
                it.dataPlatform == AccountOrderManager.currentAccount?.dataPlatform
            }
            when {
                // No match reuses the failure path, which shows a null message.
                list.isEmpty() -> {
                    m2pGetStockOtherSourceMySymbolFail(null)
                }
                // A single match is fetched directly, while several matches let the user pick one
                // in a dialog.
                list.size == 1 -> {
                    list.first()?.also {
                        v2pGetSnapshot(it)
                    }
                }
                else -> {
                    getView()?.p2vShowChangeVarietyDialog(list)
                }
            }
        } else {
            m2pGetStockOtherSourceMySymbolFail(returnModel.message)
        }
    }

    override fun m2pGetStockOtherSourceMySymbolFail(message: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(message)
    }

    override fun m2pCheckTradePermissionResult(isNoSymbol: Boolean, isNotSupport: Boolean) {
        this.isNoSymbol = isNoSymbol
        this.isNotSupport = isNotSupport
    }


    override fun v2pGetSnapshot(stock: BaseStockBean) {
        model.p2mGetSnapshot(stock)
    }

    /**
     * A null snapshot only hides loading, so stockBean and the flags stay as they were.
     */
    override fun m2pGetSnapshotSuccess(bean: MarketStockValueBean?) {
        getView()?.p2vHideLoading()
        if (bean != null) {
            // From here on, trade actions use the new symbol's platform, so the permission check
            // below must run for it.
            stockBean = bean
            getView()?.p2vSwitchSymbol(bean)
            AccountOrderManager.currentAccount?.also {
                model.p2mCheckTradePermission(bean.stockId ?: "", bean.symbolId ?: bean.stockId ?: "", it.ct4AccountId, bean.dataPlatform)
            }
        }
    }

    /**
     * stockBean changes only once the snapshot succeeds. The canSwitchSymbol result arrives
     * separately and may land before or after it.
     */
    override fun v2pChangeStock(stock: BaseStockBean) {
        v2pGetSnapshot(stock)
        model.p2mCheckTrade(stock.symbol, stock.symbolId, stock.dataPlatform)
    }

    /**
     * Both checks run again for the current stock after an account switch.
     */
    override fun v2pChangeAccount() {
        stockBean?.also {
            model.p2mCheckTrade(it.symbol, it.symbolId, it.dataPlatform)
            AccountOrderManager.currentAccount?.also { account ->
                model.p2mCheckTradePermission(it.stockId ?: "", it.symbolId ?: it.stockId ?: "", account.ct4AccountId, it.dataPlatform)
            }
        }
    }

    @AopKeep
    @BLFastClickLimit
    override fun v2pGotoOrderList(context: Context) {
        // Not logged in opens login. Logged in without an account opens the platform dialog, whose
        // callback does nothing.
        if (LoginUtil.isLogin()) {
            if (AccountOrderManager.currentAccount == null) {
                DataPlatformAccountDialog(
                    context,
                    stockBean?.dataPlatform ?: "",
                    false
                ) {}.show()
            } else PageJumpUtil.openTradeOrderActivity()
        } else {
            PageJumpUtil.startLogin(0)
        }
    }

    @AopKeep
    @CheckLogin
    @BLFastClickLimit
    override fun v2pGotoTrade(context: Context) {
        // Checks run in this order: missing or unknown symbol, then platform mismatch, then
        // unsupported trade. Only when all pass does the order page open.
        if (stockBean == null || isNoSymbol) {
            getView()?.p2vShowMessage(context.getString(R.string.market_no_support_trade_symbol))
            return
        }
        val dataPlatform = AccountOrderManager.currentAccount?.dataPlatform ?: ""
        // For example, a stock on platform "A" with no account gives "" here, so the mismatch
        // dialog shows.
        if (stockBean!!.dataPlatform != dataPlatform) {
            DataPlatformAccountDialog(context, stockBean!!.dataPlatform, canSwitchSymbol) {
                getView()?.p2vShowLoading()
                // Queries with the stock's own platform, while the success callback filters the
                // results to the account's platform.
                model.p2mGetStockOtherSourceMySymbol(stockBean!!.dataPlatform, stockBean!!.symbol)
            }.show()
            return
        }
        if (!isNotSupport) {
            MockTradingActivity.startPlaceOrder(context, stockBean!!.stockId, stockBean!!.symbol, stockBean!!.marketType, stockBean!!.mainType)
        } else {
            getView()?.p2vShowMessage(context.getString(R.string.market_no_support_trade_symbol))
        }
    }

    /**
     * An announcement with a null or empty id is ignored. dataType 1 to 4 picks the target page,
     * and any other value does nothing.
     */
    fun clickAnnouncement(bean: AnnouncementF10Bean, data: BaseStockBean) {
        if (bean.id.isNullOrEmpty()) return
        when (bean.dataType) {
            1 -> {
                // The stock id is passed to the news page only when the item is a stock.
                if (data.isStock) {
                    PageJumpUtil.startMarketNews2(bean.id, "1", data.stockId)
                } else {
                    PageJumpUtil.startMarketNews2(bean.id, "1")
                }
            }
            2 -> {
                // All three calendar cases copy the same stock fields and use showTimestamp as
                // releasedDate.
                PageJumpUtil.startCalendarReport(CalendarReportJumpInfo().apply {
                    id = bean.id
                    mainType = data.mainType
                    stockId = data.stockId
                    marketType = data.marketType
                    symbol = data.symbol
                    releasedDate = bean.showTimestamp
                })
            }
            3 -> {
                PageJumpUtil.startCalendarStock(CalendarStockJumpInfo().apply {
                    id = bean.id
                    mainType = data.mainType
                    stockId = data.stockId
                    marketType = data.marketType
                    symbol = data.symbol
                    releasedDate = bean.showTimestamp
                })
            }
            4 -> {
                PageJumpUtil.startCalendarDividend(CalendarDividendJumpInfo().apply {
                    id = bean.id
                    mainType = data.mainType
                    stockId = data.stockId
                    marketType = data.marketType
                    symbol = data.symbol
                    releasedDate = bean.showTimestamp
                })
            }
        }
    }
}
