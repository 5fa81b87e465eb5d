/*
 * Model contract: the presenter asks it to fetch one page of new stocks.
 */
package com.evretra.bls.market.marketmain.newshares.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.module.market.entity.NewStocksInfo

interface INewSharesModel : IBaseModel {
    fun p2mGetList(info: NewStocksInfo)
}
