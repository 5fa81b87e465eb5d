/*
 * Callback contract through which SortAdapter reports a tapped sort entry together with its
 * adapter position.
 */
package com.evretra.bls.market.marketmain.stock.listdetail

import com.evretra.bls.market.marketmain.stock.bean.StockTypeChildBean

interface OnItemClickListener {

    fun onItemClick(sortBean: StockTypeChildBean, position: Int)
}
