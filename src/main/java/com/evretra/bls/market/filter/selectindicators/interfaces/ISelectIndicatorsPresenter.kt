/*
 * Declares the presenter contract for the indicator-selection screen. The model reports back
 * through the m2p methods with loaded indicator groups, a stock count, or save and load outcomes.
 * The v2p methods take requests about loading, list positions, selection and saving.
 */
package com.evretra.bls.market.filter.selectindicators.interfaces

import com.evretra.bls.market.filter.model.FilerStockBean
import com.evretra.bls.market.filter.selectindicators.entity.IndicatorChildItemBean
import com.evretra.bls.market.filter.selectindicators.entity.IndicatorSelectBean
import com.evretra.bls.market.filter.selectindicators.entity.SearchResultBean
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorParentBean
import com.evretra.bls.uilib.base.mvp.IBasePresenter

interface ISelectIndicatorsPresenter : IBasePresenter {
    /**
     * The model calls this with the parsed list when indicator fields of type 1 load; any other
     * type goes to m2pGetMajorSizerFieldSuccess instead.
     */
    fun m2pGetCommonSizerFieldSuccess(dates: List<StockIndicatorParentBean>)
    fun m2pGetMajorSizerFieldSuccess(dates: List<StockIndicatorParentBean>)
    fun v2pGetSizerField(type: Int)
    fun v2pGetDates(): List<StockIndicatorParentBean>

    fun v2pGetMarketId(): String
    fun v2pInitMarketId(marketId: String)

    fun v2pSetPreSelectIndicator(preSelectInfo: String)
    fun v2pGetFirstTitle(first: Int, last: Int, dates: List<IndicatorChildItemBean>): Int
    fun v2pCalculateChildPosition(bean: SearchResultBean, dates: List<IndicatorChildItemBean>)
    fun v2pCalculateParentPosition(bean: SearchResultBean, dates: List<StockIndicatorParentBean>)
    fun v2pGetChildPosition(index: Int, dates: List<IndicatorChildItemBean>)
    fun v2pBuildChildDates(beans: List<StockIndicatorParentBean>)
    //更新指标的显示
    fun v2pUpdateChildShow(bean: StockIndicatorChildBean)
    //显示输入dialog
    fun v2pShowSettingDialog(bean: StockIndicatorChildBean)
    fun v2pBuildSelectIndicator(): List<IndicatorSelectBean>
    fun v2pUpdateSelectIndicator()
    fun v2pBuildSelectIndicatorInfo(): List<StockIndicatorChildBean.ValueX>
    fun v2pDeleteIndicator(bean: IndicatorSelectBean)
    fun v2pClearSelectIndicator()
    fun v2pUpdateIndustry(beans: List<StockIndicatorChildBean.Value>)
    fun v2pSaveFilter(
        filterId: String,
        filterName: String,
        type: Int,
        selectIndicatorInfo: List<StockIndicatorChildBean.ValueX>
    )
    /**
     * Receives the totalCount parsed from the stock-count response; the model calls nothing when
     * that request fails.
     */
    fun m2pGetStockCount(totalCount: Int)
    //判断是否保存成功
    fun m2pSaveFilterSuccess(bean: FilerStockBean)
    /**
     * msg is either the response's own message or the error callback's text.
     */
    fun m2pSaveFilterFail(msg:String)
    //获取指标出错
    fun m2pGetSizerFieldFail(type: Int, msg: String, isServerError: Boolean)
}
