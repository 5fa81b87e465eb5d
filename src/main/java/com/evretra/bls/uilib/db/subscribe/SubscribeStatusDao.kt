/*
 * Keeps a local table of subscribed signal ids as SubscribeStatusBean rows, using the same lazily
 * built DBUtils.Builder and print-and-swallow error handling as the read status store.
 * loadSubscribeStatus fetches the logged-in user's id list over HTTP and, on a background task,
 * replaces the table contents. syncSubscribeStatus mirrors a single toggle by saving or deleting
 * one row. Reads give an empty list or null on failure.
 */
package com.evretra.bls.uilib.db.subscribe

import com.evretra.bls.uilib.db.DBUtils
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * 添加订阅状态
 */
object SubscribeStatusDao {
    private val build by lazy {
        DBUtils.Builder(SubscribeStatusBean::class.java)
    }

    fun save(bean: SubscribeStatusBean) {
        try {
            build.build().update(bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hands the whole list to one update call; if it throws, the error is printed and nothing is
     * retried.
     */
    fun batchSave(beans: List<SubscribeStatusBean>) {
        try {
            build.build().update(beans)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun asyncSave(bean: SubscribeStatusBean) {
        SimpleTask.runInBackground {
            save(bean)
        }
    }

    fun findData(ids: List<String>): List<SubscribeStatusBean> {
        if (ids.isEmpty()) {
            return arrayListOf()
        }
        try {
            return build.where("id", "in", ids).build().search<SubscribeStatusBean>()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return arrayListOf()
    }

    /**
     * Returns null both when no row matches and when the query throws, so callers cannot tell the
     * two apart.
     */
    fun findById(id: String): SubscribeStatusBean? {
        try {
            return build.where("id", "=", id).build().searchFirst()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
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

    /**
     * 同步订阅信号状态到本地数据库
     * @param id 信号ID
     * @param subscribe 是否订阅
     */
    fun syncSubscribeStatus(id: String, subscribe: Boolean) {
        // Unsubscribing deletes the row rather than storing false, so a missing row is what means
        // not subscribed.
        SimpleTask.runInBackground {
            if (subscribe) {
                save(SubscribeStatusBean(id, true))
            } else {
                delById(id)
            }
        }
    }

    /**
     * 同步网络订阅信号状态
     */
    fun loadSubscribeStatus() {
        // When logged out, returns without touching the table, so rows from an earlier session
        // stay.
        if (!LoginUtil.isLogin()) {
            return
        }
        val params = HttpRequestParam(
            CurLocales.instance().API.MacroDataAPI.getUserStrategyIdList,
            2
        )

        RequestUtil.httpRequest(params, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                val bodyMessage = returnModel.bodyMessage
                // A null or blank body skips the update entirely and keeps the existing rows.
                if (!bodyMessage.isNullOrBlank()) {
                    SimpleTask.runInBackground {
                        try {
                            // Parses the body as a JSON array of id strings; a parse exception
                            // jumps to the catch before clearData runs, so the old rows survive
                            // bad input.
                            val ids = BLJsonUtils.fromJsonToList(
                                returnModel.getBodyMessage(),
                                String::class.java
                            )
                            // Cleared only after a successful parse; a body of [] clears the table
                            // and saves nothing, leaving zero rows, while ["a","b"] leaves two.
                            clearData()
                            if (ids.isNotEmpty()) {
                                val list = arrayListOf<SubscribeStatusBean>()
                                ids.forEach { id ->
                                    list.add(SubscribeStatusBean(id, true))
                                }
                                batchSave(list)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Request errors are ignored, leaving the local table as it was.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

            }
        })
    }
}
