/*
 * Holds stateless helpers for lists of MarketNewsBean. getFilter collects ids from a headline
 * list, and filter then drops items whose id is in that list. syncReadStatus marks items read when
 * the local news table holds their id. deduplication removes entries that match one id.
 */
package com.evretra.bls.news.homenewslist.presenter

import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.module.market.db.MarketNewsDao

object Helper {

    @JvmStatic
    fun getFilter(headline: List<MarketNewsBean>): List<String> {
        return headline.map { it.newsId }
    }

    @JvmStatic
    fun filter(list: List<MarketNewsBean>, filter: List<String>): List<MarketNewsBean> {
        if (filter.isEmpty()) {
            return list
        }
        // Each contains call scans the filter list, so the work grows with the size of both lists.
        return list.filter { !filter.contains(it.newsId) }
    }

    /**
     * 同步本地新闻阅读状态
     *
     * @param list 需要同步的列表
     */
    @JvmStatic
    fun syncReadStatus(
        list: List<MarketNewsBean>?
    ) {
        if (list.isNullOrEmpty()) {
            return
        }
        val newsIds = list.map { it.newsId }
        val storedNews = MarketNewsDao.findData(newsIds)
        val map = storedNews?.associateBy { it.newsId }
        // If no stored row matches, every isRead flag is left as it was and nothing is reset to
        // false.
        if (map == null || map.isEmpty()) {
            return
        }
        list.forEach {
            // Once any match exists, each item is set again, so an item that was read but is not
            // stored becomes false.
            it.isRead = map.containsKey(it.newsId)
        }
    }

    /**
     * 移除列表中与 newsId 相同的条目
     */
    @JvmStatic
    fun deduplication(list: List<MarketNewsBean>?, newsId: String): List<MarketNewsBean> {
        if (list.isNullOrEmpty()) {
            // Returns a new empty mutable list for null or empty input.
            return mutableListOf()
        }
        // When the input is already a MutableList, removal changes the caller's list in place and
        // that same instance is returned.
        val result = if (list is MutableList) list else list.toMutableList()
        result.removeAll {
            it.newsId == newsId
        }
        return result
    }
}
