/*
 * Stores two ordered tab lists as JSON in shared preferences, one for tabs shown on the market
 * home page and one for tabs the user hid, and reconciles them with the tab list the server
 * returns. syncTabList drops stored entries the server no longer returns, refreshes hidden titles,
 * removes hidden tabs, orders the rest by stored position and saves that result as the new shown
 * list. sort only filters and orders by the stored shown list and saves nothing. Both write
 * positions into each passed-in bean's sort field, so they change the caller's objects.
 */
package com.evretra.bls.market.marketmain.sort

import com.evretra.bls.market.entity.MarketStockBean
import com.evretra.bls.uilib.utils.toJson
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.sp.BLSpUtils

object TabSortManager {
    const val WATCHLIST_MAIN_TYPE = "4131025"
    private const val SELECTED_TAB_KEY = "SELECTED_TAB_KEY"
    private const val UNSELECTED_TAB_KEY = "UNSELECTED_TAB_KEY"

    fun getLocalSelectedTabList(): List<TabSortBean> {
        val json = BLSpUtils.getInstance().getString(SELECTED_TAB_KEY)
        // A missing or blank value gives an empty list, so nothing counts as stored yet.
        if (json.isNullOrBlank()) return ArrayList()
        return try {
            // A null parse result throws here, and the catch turns it into an empty list.
            BLJsonUtils.fromJsonToList(json, TabSortBean::class.java)!!
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    fun getLocalUnselectedTabList(): List<TabSortBean> {
        val json = BLSpUtils.getInstance().getString(UNSELECTED_TAB_KEY)
        if (json.isNullOrBlank()) return ArrayList()
        return try {
            BLJsonUtils.fromJsonToList(json, TabSortBean::class.java)!!
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    fun saveSelectedTabList(list: List<TabSortBean>) {
        BLSpUtils.getInstance().putString(SELECTED_TAB_KEY, list.toJson())
    }

    fun saveUnselectedTabList(list: List<TabSortBean>) {
        BLSpUtils.getInstance().putString(UNSELECTED_TAB_KEY, list.toJson())
    }

    /**
     * Returns the server tabs minus the hidden ones, ordered by the stored shown list, and
     * persists both lists as a side effect.
     */
    @JvmStatic
    fun syncTabList(list: List<MarketStockBean>): List<MarketStockBean> {
        //自选tab
        if (list.isEmpty()) { //说明接口就获取不到屏幕。那么本地也展示不了，直接返回
            return list
        }
        var selected = getLocalSelectedTabList()
        var unselected = getLocalUnselectedTabList()  // 该自选被编辑为选择不展示了
        if (selected.isNotEmpty()) {  //每次自选tab被删除、隐藏后已经选择展示的要删除掉本地的
            // Keeps only stored shown tabs the server still returns.
            selected = selected.filter {
                list.any { s -> s.mainType == it.mainType }
            }
        }
        if (unselected.isNotEmpty()) {   //每次tab重命名后，handle更新下name
            unselected = unselected.filter { tabSortBean: TabSortBean ->
                val indexFound =
                    list.indexOfFirst { it.mainType == tabSortBean.mainType } //找接口的
                if (indexFound != -1) {  //如果删除了，说明接口会返回，但是不需要展示，判断返回的话，需要重命名
                    // Renames the stored hidden tab in place so a server-side rename is kept.
                    tabSortBean.title =
                        list[indexFound].mainName
                }
                indexFound != -1
            }
            // Saved only when hidden tabs were stored, so an empty hidden list is never written
            // here.
            saveUnselectedTabList(unselected)
        }
        var retList = list.toMutableList()
        if (unselected.isNotEmpty()) {  //本地未选择的，那么接口的也需要移除
            // Rebuilds the result in server order, skipping every hidden tab.
            retList.clear()
            list.forEach {
                if (unselected.none { nn -> nn.mainType == it.mainType })
                    retList.add(it)
            }
        }
        if (selected.isNotEmpty()) {
            retList.forEach {   //获取sp中的 如果没有找到则返回 -1
                // Tabs missing from the stored list get -1 and sort to the front; with stored [A,
                // B] and server [C, B, A], the result is C(-1), A(0), B(1). Ties keep server order
                // because the sort is stable.
                it.sort = selected.indexOfFirst { hh -> hh.mainType == it.mainType }
            }
        }
        if (retList.size > 1) {
            // With no stored shown list, the beans' existing sort values decide the order.
            retList.sortWith { p0, p1 -> compareValues(p0.sort, p1.sort) }
        }
        // The whole result becomes the new shown list, so newly added tabs are kept at their
        // current position.
        saveSelectedTabList(retList.map { TabSortBean(it.mainName, it.mainType) })
        return retList
    }

    //行情首页Tab需要排序
    fun sort(list: List<MarketStockBean>): List<MarketStockBean> {
        if (list.isEmpty()) return list  //如果为空，直接返回
        val localSort = getLocalSelectedTabList()
        var filterList = mutableListOf<MarketStockBean>()
        list.forEach {
            // Unlike syncTabList, tabs missing from the stored list are dropped here, so an empty
            // stored list returns an empty result.
            it.sort = localSort.indexOfFirst { hh -> it.mainType == hh.mainType }  //获取sp中的 如果没有找到则返回 -1
            if (it.sort != -1) {
                filterList.add(it)
            }
        }
        if (filterList.size > 1) {
            filterList.sortBy { it.sort }
        }
        return filterList
    }
}
