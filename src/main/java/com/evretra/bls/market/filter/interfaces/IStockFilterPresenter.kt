/*
 * Declares the presenter side of the stock filter screen: m2p methods receive model results for
 * fetch, delete and update, and v2p methods receive requests coming from the view.
 */
package com.evretra.bls.market.filter.interfaces

import com.evretra.bls.market.filter.model.FilerStockBean
import com.evretra.bls.market.filter.selectstock.model.AddSizerInfo
import com.evretra.bls.uilib.base.mvp.IBasePresenter

interface IStockFilterPresenter : IBasePresenter{


    /**
     * 获取个性化 成功方法
     */
    fun m2pGetSizerByUidListSuccess(dates: MutableList<FilerStockBean>)

    /**
     * 获取个性化 失败方法
     */
    fun m2pGetSizerByUidListFail(msg: String, isServerError: Boolean)

    /**
     * 获取个性化 完成方法
     */
    fun m2pGetSizerByUidListCompleted()

    /**
     * 删除 成功方法
     */
    fun m2pDeleteFilterSuccess(id:String)

    /**
     * 删除 失败方法
     */
    fun m2pDeleteFilterFail(msg:String)

    /**
     * 更新 成功方法
     */
    fun m2pUpdateFilterSuccess(info: AddSizerInfo)

    /**
     * 更新 失败方法
     */
    fun m2pUpdateFilterFail(msg:String)

    /**
     * Receives the whole bean, while the model's delete call takes only an id string.
     */
    fun v2pDelete(bean:FilerStockBean)

    fun v2pGetSizerByUidList()

    /**
     * Its outcome comes back through m2pUpdateFilterSuccess or m2pUpdateFilterFail.
     */
    fun v2pUpdateFilter(bean: FilerStockBean, marketId: String, name:String)



}
