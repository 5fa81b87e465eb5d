/*
 * Integer codes for the columns of the new-share tables, running from the variety title through
 * prices, rises, counts and listing times.
 */
package com.evretra.bls.market.marketmain.newshares.model

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
@IntDef(ColumType.type_variety, ColumType.type_issue_price, ColumType.type_issue_value, ColumType.type_expect_list_time,
    ColumType.type_last_price, ColumType.type_day_rise, ColumType.type_all_rise,
    ColumType.type_issue_count, ColumType.type_market_value, ColumType.type_list_time)
annotation class ColumType {
    companion object {
        const val type_variety = 0//新股标题
        const val type_issue_price = 1//发行价
        const val type_issue_value = 2//发行市值
        const val type_expect_list_time = 3//预计上市时间
        const val type_last_price = 4//最新价
        const val type_day_rise = 5//今日涨幅
        const val type_all_rise = 6//总涨幅
        const val type_issue_count = 7//发行数量
        const val type_market_value = 8//总市值
        const val type_list_time = 9//上市时间
    }
}
