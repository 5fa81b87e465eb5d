/*
 * Declares the three requests a presenter sends to the model: fetch the saved filter list, delete
 * one by id, and update one.
 */
package com.evretra.bls.market.filter.interfaces

import com.evretra.bls.market.filter.selectstock.model.AddSizerInfo
import com.evretra.bls.uilib.base.mvp.IBaseModel

interface IStockFilterModel : IBaseModel {
    /**
     * P -> M
     * 获取个性化
     */
    fun p2mGetSizerByUidList()

    /**
     * 删除
     */
    fun p2mDeleteFilter(id: String)

    /**
     * 更新
     */
    fun p2mUpdateFilter(info: AddSizerInfo)



}
