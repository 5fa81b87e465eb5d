/*
 * Declares the three requests a presenter hands the model: fetch a filtered stock page, add a
 * batch of stocks by id, and save a sizer.
 */
package com.evretra.bls.market.filter.selectstock.interfaces

import com.evretra.bls.market.filter.selectindicators.entity.IndicatorSelectInfo
import com.evretra.bls.market.filter.selectstock.model.AddSizerInfo
import com.evretra.bls.market.filter.selectstock.model.AddStocksInfo
import com.evretra.bls.uilib.base.mvp.IBaseModel

interface ISelectStockModel :IBaseModel{
    fun p2mGetStock(info:IndicatorSelectInfo)
    fun p2mPostBatchAddMyStock(info:AddStocksInfo)
    fun p2mAddSizer(info:AddSizerInfo)
}
