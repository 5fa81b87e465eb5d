/*
 * Lookup contract for a stock bean by id; the result may be null.
 */
package com.evretra.bls.uilib.helper

import com.evretra.bls.uilib.entity.BaseStockBean

interface IMarketCache {

    fun getStock(stockId: String?): BaseStockBean?

}
