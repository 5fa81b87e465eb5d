/*
 * Reads and writes cached k-line rows through DBUtils, building a fresh query on the
 * KLineCacheBean table for each call. Lookups by one id or by a list of ids return either the raw
 * rows or each row's kline JSON parsed into H5KlineBean. Every method catches exceptions and logs
 * or prints them, and lookups then return an empty list or null instead of throwing.
 */
package com.evretra.bls.uilib.module.market.db

import com.evretra.bls.uilib.db.DBUtils
import com.evretra.bls.uilib.entity.market.H5KlineBean
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils

object KLineCacheDao {
    private fun getBuilder() = DBUtils.Builder(KLineCacheBean::class.java)

    @JvmStatic
    fun save(bean: KLineCacheBean) {
        try {
            getBuilder().build().update(bean)
        } catch (e: Exception) {
            LogUtil.printException(e)
        }

    }

    @JvmStatic
    fun findData(ids: List<String?>): List<KLineCacheBean> {
        // An empty id list returns at once, so no query is built with an empty in-clause.
        if (ids.isEmpty()) return ArrayList()
        try {
            return getBuilder().where("stockId", "in", ids).build().search()
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
        return ArrayList()
    }

    @JvmStatic
    fun findKLine(ids: List<String?>): List<H5KlineBean> {
        if (ids.isEmpty()) return ArrayList()
        try {
            return getBuilder().where("stockId", "in", ids).build().search<KLineCacheBean>()
                .map { BLJsonUtils.fromJson(it.kline, H5KlineBean::class.java) }
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
        return ArrayList()
    }

    @JvmStatic
    fun findData(id: String): KLineCacheBean? {
        try {
            return getBuilder().where("stockId", "=", id).build().searchFirst()
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
        return null
    }

    @JvmStatic
    fun findKLine(id: String): H5KlineBean? {
        try {
            // If searchFirst yields null, reading kline throws, and the catch turns that into a
            // null result.
            val bean = getBuilder().where("stockId", "=", id).build().searchFirst()
            return BLJsonUtils.fromJson(bean.kline, H5KlineBean::class.java)
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
        return null
    }

    @JvmStatic
    fun delData() {
        try {
            // Builds no where clause, so every cached row is deleted.
            getBuilder().build().delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun clearExpireData() {
        // Runs as a background task, so this method returns before the delete finishes.
        SimpleTask.runInBackground {
            try {
                // The cutoff is 24*60*60*1000 = 86,400,000 ms before now, so rows stored more than
                // one day ago are deleted.
                val time = DateUtils.getMills() - 24 * 60 * 60 * 1000
                getBuilder().where("time", "<", time).build().delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
