/*
 * Keeps the current user's account-creation draft in a local table through DBUtils, with createId
 * as the user key. update stamps the current user id on the row before writing it, search returns
 * the first row for that user, and the two delete methods remove all of the user's rows or only
 * those for one trading platform.
 */
package com.evretra.bls.market.account.create.model

import com.evretra.bls.uilib.db.DBUtils
import com.evretra.bls.uilib.module.mine.util.LoginUtil

object TradeAccountCreateDao {


    private fun getBuilder(): DBUtils.Builder<TradeAccountCreateBean> {
        return DBUtils.Builder<TradeAccountCreateBean>(TradeAccountCreateBean::class.java, false)
    }

    fun update(bean: TradeAccountCreateBean) {
        // Without this stamp, search and delete would not match the row for the logged-in user.
        bean.createId = "${LoginUtil.getUserId()}"
        getBuilder().build().update(bean)
    }

    fun search(): TradeAccountCreateBean? {
        val builder: DBUtils.Builder<TradeAccountCreateBean> = getBuilder()
        return builder.where("createId", "=", "${LoginUtil.getUserId()}").build().searchFirst()
    }

    fun delete() {
        getBuilder().where("createId", "=", "${LoginUtil.getUserId()}").build().delete()
    }

    /**
     * Removes the current user's draft only when it was kept for this trading platform.
     */
    fun delete(tradingPlatform: Int) {
        getBuilder().where("createId", "=", "${LoginUtil.getUserId()}")
            .and("tradingPlatform", "=", tradingPlatform).build().delete()
    }

}
