/*
 * Declares what the presenter can ask the indicator-selection screen to do: show loaded indicator
 * groups or an error, move the parent and child lists, open one of several input dialogs for an
 * indicator, and refresh the selected and result counts.
 */
package com.evretra.bls.market.filter.selectindicators.interfaces

import com.evretra.bls.market.filter.selectindicators.entity.IndicatorChildItemBean
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorParentBean
import com.evretra.bls.uilib.base.mvp.IBaseView

interface ISelectIndicatorsView : IBaseView {
    fun p2vGetCommonSizerFieldSuccess(beans: List<StockIndicatorParentBean>)
    fun p2vGetMajorSizerFieldSuccess(beans: List<StockIndicatorParentBean>)
    /**
     * serverError separates server-side failures from other errors, in the same way as the flag
     * the presenter gets from the model.
     */
    fun p2vShowError(serverError: Boolean)
    fun p2vScrollChildToPosition(position: Int)
    fun p2vSelectParentPosition(position: Int)
    fun p2vShowChildList(dates: List<IndicatorChildItemBean>)
    fun p2vShowRiseAndFallRangeDialog(bean: StockIndicatorChildBean)
    fun p2vShowIndustry(bean: StockIndicatorChildBean)
    fun p2vShowDoubleAndCustom(bean: StockIndicatorChildBean)
    fun p2vShowSingleAndCustom(bean: StockIndicatorChildBean)
    fun p2vShowDoubleAndEditDialog(bean: StockIndicatorChildBean)
    fun p2vShowSingleAndEditDialog(bean: StockIndicatorChildBean)
    fun p2vShowFixedSingleOneDialog(bean: StockIndicatorChildBean)
    fun p2vShowFixedSingleMoreDialog(bean: StockIndicatorChildBean)
    fun p2vUpdateSelectCount(count: Int)
    fun p2vUpdateResultCount(totalCount: Int)
}
