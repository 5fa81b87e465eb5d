/*
 * Caches the NT4 server list per logged-in user in the local database, keyed by the user id as a
 * string. update serializes the whole list to JSON into one row, search parses it back, and delete
 * drops that user's row.
 */
package com.evretra.bls.market.account.server.model

import com.evretra.bls.uilib.db.DBUtils
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.galvenia.common.json.BLJsonUtils

object TradeServerSelectDao {

    private fun getBuilder(): DBUtils.Builder<TradeServerNT4DaoBean> {
        return DBUtils.Builder(TradeServerNT4DaoBean::class.java, false)
    }

    fun update(list: List<TradeServerNT4Bean>) {
        val info = TradeServerNT4DaoBean()
        info.createId = LoginUtil.getUserId().toString()
        info.list = BLJsonUtils.toJson(list)
        getBuilder().build().update(info)
    }

    fun search(): List<TradeServerNT4Bean> {
        val bean = getBuilder()
                .where("createId", "=", LoginUtil.getUserId().toString())
                .build()
                .searchFirst()

        // A missing row or an empty stored string both yield an empty list, so callers never get
        // null.
        if (bean != null && bean.list.isNotEmpty()) {
            val listToJson = bean.list
            return BLJsonUtils.fromJsonToList(listToJson, TradeServerNT4Bean::class.java)
        }
        return emptyList()
    }

    fun delete() {
        getBuilder()
                .where("createId", "=", LoginUtil.getUserId().toString())
                .build()
                .delete()
    }
}
