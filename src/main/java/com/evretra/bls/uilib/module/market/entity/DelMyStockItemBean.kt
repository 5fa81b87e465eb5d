/*
 * Immutable pair of a stock ID and its data source, with value equality.
 */
package com.evretra.bls.uilib.module.market.entity

data class DelMyStockItemBean  (
        /** 股票ID  */
        val stockId:String ,
        /** 数据源  */
        val dataPlatform: String
)
