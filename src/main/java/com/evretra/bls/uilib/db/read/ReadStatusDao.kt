/*
 * Stores and queries ReadStatusBean rows through one lazily created DBUtils.Builder that every
 * method reuses. Each synchronous method prints and swallows exceptions, so a failure shows up
 * only as an empty list or no effect; each async variant runs its synchronous counterpart through
 * SimpleTask.runInBackground.
 */
package com.evretra.bls.uilib.db.read

import com.evretra.bls.uilib.db.DBUtils
import com.evretra.commonlib.task.SimpleTask

/**
 * 添加已读状态
 */
object ReadStatusDao {
    private val build by lazy {
        DBUtils.Builder(ReadStatusBean::class.java)
    }

    fun save(bean: ReadStatusBean) {
        try {
            build.build().update(bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gives no completion signal, so a findData called right after is not ordered behind this
     * save.
     */
    fun asyncSave(bean: ReadStatusBean) {
        SimpleTask.runInBackground {
            save(bean)
        }
    }

    fun findData(ids: List<String>): List<ReadStatusBean> {
        // An empty id list returns at once without building an in query.
        if (ids.isEmpty()) {
            return arrayListOf()
        }
        try {
            return build.where("id", "in", ids).build().search<ReadStatusBean>()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return arrayListOf()
    }

    fun delById(id: String) {
        try {
            build.where("id", "=", id).build().delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun asyncDelById(id: String) {
        SimpleTask.runInBackground {
            delById(id)
        }
    }

    fun clearData() {
        try {
            build.build().delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun asyncClearData() {
        SimpleTask.runInBackground {
            clearData()
        }
    }
}
