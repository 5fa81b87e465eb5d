/*
 * Stores news items in the T_News_Cache table and reads them back through DBUtils builders. A
 * MarketNewsBean is saved as JSON in the data column, and the findMarketNewsData lookups parse it
 * again, while findData returns the raw rows. Each operation creates a fresh builder. Exceptions
 * are caught and become an empty list, null or a no-op instead of propagating. clearExpireData
 * removes old rows by updateTime on a background task.
 */
package com.evretra.bls.uilib.module.news

import com.evretra.bls.uilib.db.DBUtils
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils

object NewsCacheDao {

    /**
     * A new builder per call keeps where conditions from one query out of the next.
     */
    private fun getBuilder(): DBUtils.Builder<NewsCacheBean> {
        return DBUtils.Builder(NewsCacheBean::class.java)
    }

    @JvmStatic
    fun save(bean: MarketNewsBean) {
        try {
            val builder = getBuilder()
            val dbUtils = builder.build()
            // The whole bean is serialized into data, pubTime goes into time, and updateTime is
            // set to now so expiry counts from this save.
            val cacheBean = NewsCacheBean(bean.newsId, bean.toJson(), bean.pubTime, System.currentTimeMillis())
            dbUtils.update(cacheBean)
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    @JvmStatic
    fun save(bean: NewsCacheBean) {
        try {
            val builder = getBuilder()
            val dbUtils = builder.build()
            dbUtils.update(bean)
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    @JvmStatic
    fun findData(ids: List<String>): List<NewsCacheBean> {
        // An empty id list returns at once, so no "in" condition is built with no values.
        if (ids.isEmpty()) {
            return mutableListOf()
        }
        return try {
            val builder = getBuilder().where("newsId", "in", ids)
            val dbUtils = builder.build()
            dbUtils.search()
        } catch (e: Exception) {
            LogUtil.printException(e)
            mutableListOf()
        }
    }

    @JvmStatic
    fun findMarketNewsData(ids: List<String>): List<MarketNewsBean> {
        if (ids.isEmpty()) {
            return mutableListOf()
        }
        return try {
            val builder = getBuilder().where("newsId", "in", ids)
            val dbUtils = builder.build()
            // Each row's JSON is decoded separately, so one bad row makes the catch return an
            // empty list for the whole batch.
            dbUtils.search<NewsCacheBean>().map { BLJsonUtils.fromJson(it.data, MarketNewsBean::class.java) }
        } catch (e: Exception) {
            LogUtil.printException(e)
            mutableListOf()
        }
    }

    @JvmStatic
    fun findData(id: String): NewsCacheBean? {
        return try {
            val builder = getBuilder().where("newsId", "=", id)
            val dbUtils = builder.build()
            dbUtils.searchFirst()
        } catch (e: Exception) {
            LogUtil.printException(e)
            null
        }
    }

    @JvmStatic
    fun findMarketNewsData(id: String): MarketNewsBean? {
        return try {
            val builder = getBuilder().where("newsId", "=", id)
            val dbUtils = builder.build()
            val cache = dbUtils.searchFirst()
            // A failure in either the lookup or the JSON parse ends in the catch below and returns
            // null.
            BLJsonUtils.fromJson(cache.data, MarketNewsBean::class.java)
        } catch (e: Exception) {
            LogUtil.printException(e)
            null
        }
    }

    @JvmStatic
    fun delData() {
        try {
            // No where condition is added before delete, unlike clearExpireData.
            val builder = getBuilder()
            val dbUtils = builder.build()
            dbUtils.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun clearExpireData() {
        // The call returns at once, and pruning runs off the caller's thread.
        SimpleTask.runInBackground {
            try {
                // Entries not updated within the last 360 days are removed
                val expireTime = System.currentTimeMillis() - 360L * 24 * 3600 * 1000
                val builder = getBuilder().where("updateTime", "<", expireTime)
                val dbUtils = builder.build()
                dbUtils.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
