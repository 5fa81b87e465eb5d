/*
 * Holds one heatmap sector: id, name, sort value and change rate.
 */
package com.evretra.bls.market.stocksector.heatmap.bean

data class StockSectorBean(val sectionId: String, val sectionName: String, val sortData: Double, val totalChangeRate: Double){

}
