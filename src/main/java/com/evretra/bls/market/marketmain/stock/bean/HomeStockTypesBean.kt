/*
 * Holds the top shortcut menu list together with the stock category list.
 */
package com.evretra.bls.market.marketmain.stock.bean

class HomeStockTypesBean(
    val topMenuList: MutableList<TopShortcutMenuBean>,
    val stockTypeList: List<StockTypeBean>
)
