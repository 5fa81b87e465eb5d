/*
 * Declares what the presenter can ask the stock filter view to show: the list or an empty state,
 * completion, an error flagged by server origin, and the results of a delete or update.
 */
package com.evretra.bls.market.filter.interfaces

import com.evretra.bls.market.filter.model.FilerStockBean
import com.evretra.bls.market.filter.selectstock.model.AddSizerInfo
import com.evretra.bls.uilib.base.mvp.IBaseView

interface IStockFilterView : IBaseView{


    /**
     * 展示列表
     */
    fun p2vShowList(dates: MutableList<FilerStockBean>)

    /**
     * 展示空数据
     */
    fun p2vShowEmpty()

    /**
     * 展示完成
     */
    fun p2vShowCompleted()

    /**
     * 展示错误
     */
    fun p2vShowError(isServerError: Boolean)

    /**
     * 操作删除成功
     */
    fun p2vDeleteFilterSuccess(id: String)

    /**
     * 更新成功
     */
    fun p2vUpdateFilterSuccess(info: AddSizerInfo)

}
