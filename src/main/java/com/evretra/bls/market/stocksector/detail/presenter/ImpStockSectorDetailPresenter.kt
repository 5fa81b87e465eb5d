/*
 * Drives the stock sector detail screen: it reads the sector passed in the bundle, asks the model
 * for the sector's chart detail and a paged, sortable stock list, then parses the JSON replies and
 * hands the results to the view. The model gets this presenter and reports back through the m2p*
 * callbacks. v2pParseBundle must run first, because the other requests and the quote field list
 * all read the lateinit sectorBean. The sort field, sort direction and page number are kept
 * between calls, so each page request reuses the last sort.
 */
package com.evretra.bls.market.stocksector.detail.presenter

import android.os.Bundle
import com.evretra.bls.market.R
import com.evretra.bls.market.stocksector.detail.bean.SectorBean
import com.evretra.bls.market.stocksector.detail.bean.SectorChartBean
import com.evretra.bls.market.stocksector.detail.contract.StockSectorDetailContract
import com.evretra.bls.market.stocksector.detail.model.ImpStockSectorDetailModel
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.market.widget.stock.QuoteFieldBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.constants.MarketConstants
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import kotlin.LazyThreadSafetyMode

class ImpStockSectorDetailPresenter(view: StockSectorDetailContract.IView)
    : ImpBasePresenter2<StockSectorDetailContract.IView>(view), StockSectorDetailContract.IPresenter {

    /**
     * The model is built with this presenter, which is how its replies reach the m2p* methods
     * below.
     */
    private val iModel: StockSectorDetailContract.IModel = ImpStockSectorDetailModel(this)

    /**
     * 当前板块的信息 上个页面穿过来的
     */
    private lateinit var sectorBean: SectorBean

    /**
     * Null until the first sort change, and passed to the model as it is.
     */
    private var sortField: Int? = null
    private var isUpToDown: Boolean? = null
    /**
     * Starts at 1 and is reset to 1 for every fresh load.
     */
    private var pageIndex: Int = 1

    override fun v2pParseBundle(bundle: Bundle) {
        // The bundle must hold a parcelable under "action_data", because the !! throws if it is
        // missing.
        sectorBean = bundle.getParcelable("action_data")!!
        getView()?.p2vSetSectorName(sectorBean.sectionName)
        getView()?.p2vUpdateChangeRate(sectorBean.totalChangeRate)
    }

    override fun v2pGetSectionDetail() {
        iModel.p2mGetSectionDetail(sectorBean.marketId, sectorBean.sectionId, sectorBean.sortType)
    }

    override fun v2pGetSectionStocks() {
        pageIndex = 1
        getStocksByType(sortField, isUpToDown)
    }

    /**
     * The page is incremented before the request. If the request fails, m2pGetStocksByTypeFail
     * moves it back, so after a failed page 3 the next call asks for page 3 again.
     */
    override fun v2pGetNextSectionStocks() {
        pageIndex++
        getStocksByType(sortField, isUpToDown)
    }

    override fun v2pOnSortChange(sortBy: Int, sortType: Int) {
        sortField = sortBy
        // Sort type 1 maps to false, 2 maps to true, and any other value maps to null.
        isUpToDown = when (sortType) {
            1 -> false
            2 -> true
            else -> null
        }
        // Any sort change reloads the list from page 1.
        v2pGetSectionStocks()
    }

    override fun v2pGetQuoteFields() = quoteFields
    private fun getStocksByType(sortField: Int?, isUpToDown: Boolean?) {
        iModel.v2pGetStocksByType(sectorBean.marketId, sectorBean.sectionId, sortField, isUpToDown, this.pageIndex)
    }

    override fun m2pGetSectionDetailSuccess(returnModel: ReturnModel?) {
        // A reply whose sub code is not a success is dropped here, and the view is not notified.
        if (!returnModel.isSubCodeSuccess()) return
        val bean = BLJsonUtils.fromJson(returnModel?.bodyMessage, SectorChartBean::class.java)
        // The !! throws if the body cannot be parsed into a SectorChartBean.
        getView()?.p2vGetChartDataSuccess(bean!!)
    }

    override fun m2pGetSectionDetailFail(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        getView()?.p2vGetDataFail(isServerError, errCode, strErrMsg)
    }

    override fun m2pGetStocksByTypeSuccess(returnModel: ReturnModel?) {
        if (!returnModel.isSubCodeSuccess()) return
        // The anonymous TypeToken keeps the generic StockBean argument, so Gson can build the page
        // items as StockBean.
        val bean = BvGsonParse.getGSON().fromJson<ApiPageBean<StockBean>>(returnModel?.bodyMessage, object : TypeToken<ApiPageBean<StockBean>>() {}.type)
        getView()?.p2vGetStocksByTypeSuccess(bean.pageDatas, bean.pageIndex, bean.totalPage)
    }

    override fun m2pGetStocksByTypeFail(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        // Only pages above 1 are rolled back, so a failed first load leaves pageIndex at 1.
        if (pageIndex > 1) pageIndex--
        getView()?.p2vGetDataFail(isServerError, errCode, strErrMsg)
    }

    /**
     * Built once on first access with no locking. It reads sectorBean, so it must not be touched
     * before v2pParseBundle, and it holds eleven column definitions.
     */
    private val quoteFields: List<QuoteFieldBean> by lazy(LazyThreadSafetyMode.NONE) {
        val marketId = sectorBean.marketId
        mutableListOf<QuoteFieldBean>().apply {
            add(QuoteFieldBean(47, id2String(R.string.vip_table_last_price), true, true, 82.dp))
            add(QuoteFieldBean(39, id2String(R.string.Change_rate), true, true, 78.dp, 1))
            add(QuoteFieldBean(65, id2String(R.string.Change_amount), true, true, 88.dp))
            add(QuoteFieldBean(44, id2String(R.string.vip_table_volume), true, false, 88.dp))
            add(QuoteFieldBean(34, id2String(R.string.market_volum_value), true, false, 88.dp))
            add(QuoteFieldBean(73, id2String(R.string.market_earnings_ratio_static), true, false, 81.dp))
            add(QuoteFieldBean(75, id2String(R.string.market_pb_radio), true, false, 92.dp))
            // The label for this column and the next one depends on whether
            // MarketConstants.isVNStock reports the sector's market.
            add(QuoteFieldBean(
                    74,
                    if (MarketConstants.isVNStock(marketId)) id2String(R.string.market_dividend_ratio) else id2String(R.string.market_dividend_ratio_ttm),
                    true,
                    false,
                    92.dp))
            add(QuoteFieldBean(
                    82,
                    if (MarketConstants.isVNStock(marketId)) id2String(R.string.market_dividend) else id2String(R.string.market_dividend_ttm),
                    true,
                    false,
                    80.dp))
            add(QuoteFieldBean(66, id2String(R.string.market_chg_now_year), true, true, 80.dp))
            add(QuoteFieldBean(72, id2String(R.string.market_market_value), true, false, 88.dp))
        }
    }
}
