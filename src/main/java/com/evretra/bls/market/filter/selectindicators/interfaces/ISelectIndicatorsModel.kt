/*
 * Declares the requests a presenter can send to its model: load indicator fields, count matching
 * stocks and save a filter.
 */
package com.evretra.bls.market.filter.selectindicators.interfaces

import com.evretra.bls.market.filter.selectstock.model.AddSizerInfo
import com.evretra.bls.uilib.base.mvp.IBaseModel

interface ISelectIndicatorsModel:IBaseModel {
    fun p2mGetSizerField(type: Int, marketId: String)
    //获取股票数量
    fun p2mGetStockCount(body: String)
    //保存筛选器的内容
    fun p2mSaveFilter(info: AddSizerInfo)
}
